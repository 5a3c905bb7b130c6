// The Honor IAP plugin: Honor IAP is not available here.
package com.welderex.plugin.honor.honorapi

import android.app.Activity
import android.widget.Toast
import com.welderex.log.api.WelderexLogApi

object HonorIapRequestHelper {
    /** Would open Honor's subscription management page; tells the user it is not available. */
    @JvmStatic
    fun showSubscription(activity: Activity?, productId: String?) {
        WelderexLogApi.error("HonorIapRequestHelper", "showSubscription($productId): Honor IAP not available")
        activity?.let { Toast.makeText(it, "当前设备不支持该订阅管理", Toast.LENGTH_SHORT).show() }
    }
}
