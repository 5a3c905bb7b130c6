// The Honor ID sign-in plugin: Honor sign-in is not available, so it never yields an account.
package com.welderex.plugin.honor.honorId

import android.app.Activity
import android.content.Intent
import com.welderex.log.api.WelderexLogApi

object HonorIdRequestHelper {
    /** openId, avatar and display name of a sign-in result; null since no Honor sign-in can happen. */
    @JvmStatic
    fun parseAuthResultFromIntent(data: Intent?): Triple<String?, String?, String?>? = null

    /** Honor's silent sign-in; answers with no account (all null). */
    @JvmStatic
    fun silentSignIn(activity: Activity?, callback: (String?, String?, String?, String?) -> Unit) {
        WelderexLogApi.error("HonorIdRequestHelper", "silentSignIn(): Honor sign-in not available")
        callback(null, null, null, null)
    }
}
