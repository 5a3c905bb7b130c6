/*
 * Checks, in order, that QQ is installed, that AppHub holds a QQ entry object, and that the
 * picture file exists and is under 5 MB. It stops with a toast at the first check that fails. When
 * all pass, it packs the path into a share Bundle and hands it to the entry object together with
 * the one listener that reports the result.
 */
package welderex.hub

import android.app.Activity
import android.os.Bundle
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.io.File

/**
 * Shares to Qzone through the QQ entry object the hub set up; each failed check shows a toast, and
 * every outcome is logged and shown by [shareListener].
 */
object QqZoneShareHelper {
    val instance: QqZoneShareHelper get() = this

    val tag: String by lazy { QqZoneShareHelper::class.java.simpleName }

    /**
     * Every share call uses this one object, so it holds no per-share state. onCancel shows a
     * toast but logs nothing, and onWarning logs but shows nothing.
     */
    val shareListener: AuthCallback = object : AuthCallback {
        override fun onComplete(response: Any?) {
            WelderexLogApi.nLog("$tag->onComplete() $response")
            WelderexAppUiApi.showToast(R.string.hub_share_success)
        }

        override fun onError(error: AuthError?) {
            WelderexLogApi.eLog("$tag->onError() errorCode=${error?.errorCode} errorMessage=${error?.errorMessage}")
            WelderexAppUiApi.showToast(R.string.hub_share_error)
        }

        override fun onCancel() {
            WelderexAppUiApi.showToast(R.string.hub_share_cancle)
        }

        override fun onWarning() {
            WelderexLogApi.nLog("$tag->onWarning() -19")
        }
    }

    /** Shares the local picture [shareImagePath] (under 5 MB) to Qzone. */
    fun shareImage(context: Activity, shareImagePath: String) {
        if (!WelderexAppShareApi.isQQInstalled()) {
            WelderexAppUiApi.showToast(R.string.hub_share_qq_not_install)
            return
        }
        val api = AppHub.instance.tencentApi
        if (api == null) {
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }
        val file = File(shareImagePath)
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, and a file of exactly that size is
        // refused because the test is >=. exists() is checked first, so a missing file never
        // reaches the size test.
        if (!file.exists() || file.length() >= 5 * 1024 * 1024) {
            WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
            return
        }
        val params = Bundle()
        params.putInt("req_type", 3)
        // The path goes in as a one-element list under imageUrl.
        params.putStringArrayList("imageUrl", arrayListOf(shareImagePath))
        // The app's display name comes from the app_name string resource of the running
        // application.
        params.putString("appName", AppBaseApplication.getInstance().getString(R.string.app_name))
        params.putInt("cflag", 1)
        api.shareToQzone(context, params, shareListener)
    }
}
