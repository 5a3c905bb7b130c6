/*
 * Shares an image or a web page to QQ through a QqShareClient. Both entry points check that QQ is
 * installed and that a client can be created, then validate their input and fill a Bundle of share
 * parameters. The Bundle is passed with the one shared listener, which logs cancel, complete,
 * error and warning results and shows a toast for the first three. Any check that fails before the
 * share shows a toast and returns without calling the client.
 */
package welderex.hub

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.io.File

object ShareHelper {
    /**
     * instance returns the object itself, for callers that use a singleton-style accessor.
     */
    val instance: ShareHelper get() = this

    private val TAG by lazy { ShareHelper::class.java.simpleName }

    /**
     * One listener serves every share from both methods; onWarning only logs and shows no toast.
     */
    private val shareListener: AuthCallback = object : AuthCallback {
        override fun onCancel() {
            WelderexLogApi.error(TAG, "onCancel()")
            WelderexAppUiApi.showToast(R.string.hub_share_cancle)
        }

        override fun onComplete(response: Any?) {
            WelderexLogApi.error(TAG, "onComplete() $response")
            WelderexAppUiApi.showToast(R.string.hub_share_success)
        }

        override fun onError(error: ShareError?) {
            // error!! throws if the client reports an error with a null value.
            WelderexLogApi.error(TAG, "onError() errorCode=${error!!.code} errorMessage=${error.detail}")
            WelderexAppUiApi.showToast(R.string.hub_share_error)
        }

        override fun onWarning() {
            WelderexLogApi.error(TAG, "onWarning() -19")
        }
    }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param shareImagePath 分享图片本地路径，不能为空
     */
    fun shareImage(context: Activity, shareImagePath: String) {
        if (!WelderexAppShareApi.isQQInstalled()) {
            WelderexAppUiApi.showToast(R.string.hub_share_qq_not_install)
            return
        }
        // A null from initQqApi means there is no client, so the share ends with the generic error
        // toast.
        val shareApi: QqShareClient? = QqShareManager.instance.initQqApi()
        if (shareApi == null) {
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }

        // A path to a missing file is refused here, before any size check or share call.
        val f = File(shareImagePath)
        if (!f.exists()) {
            WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
            return
        }

        // 图片大小，单位为字节，应用的图片大小不能超过5M。如果上传的图片大于5M， 应用会在调用的时候返回错误。
        if (f.length() >= (5 * 1024 * 1024)) {
            WelderexLogApi.error(TAG, "SHARE_IMAGE_TOO_LARGE_ERROR")
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }

        // imageLocalUrl carries the same path that was checked above.
        val params = Bundle()
        params.putString("imageLocalUrl", shareImagePath)

        // appName is read from the app_name string resource in com.mobile.auth.R, the same way as
        // in shareWebPage.
        params.putString(
            "appName",
            AppBaseApplication.getInstance().getString(com.mobile.auth.R.string.app_name)
        )

        // req_type is 5 here and 1 in shareWebPage; cflag is 2 in both.
        params.putInt("req_type", 5)
        params.putInt("cflag", 2)


        shareApi.shareToQq(context, params, shareListener)
    }

    /**
     * 分享网页
     *
     * @param context 上下文
     * @param title 要分享的标题，不能为空
     * @param url 要分享标题的超链接(URL)，不能为空
     * @param summary 要分享的摘要，可为空
     * @param imageUrl 要分享图片的URL或者本地路径(可选)
     */
    fun shareWebPage(
        context: Activity,
        title: String,
        url: String,
        summary: String?,
        imageUrl: String?,
    ) {
        if (!WelderexAppShareApi.isQQInstalled()) {
            WelderexAppUiApi.showToast(R.string.hub_share_qq_not_install)
            return
        }
        val shareApi: QqShareClient? = QqShareManager.instance.initQqApi()
        if (shareApi == null) {
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }
        // An empty title stops the share with a toast before any parameters are built.
        if (title.isEmpty()) {
            WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
            return
        }
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title)
        // A null or empty summary is sent as an empty string, so the summary key is always
        // present.
        if (summary.isNullOrEmpty()) {
            params.putString("summary", "")
        }
        else {
            params.putString("summary", summary)
        }
        params.putString("targetUrl", url)
        // A null or empty image URL, or any URL containing android_asset, is replaced by a local
        // file. The logo resource id comes through SharedPrefDelegate, is decoded to a bitmap and
        // saved under the image storage folder, and that file path is sent.
        if (imageUrl.isNullOrEmpty() || imageUrl.contains("android_asset")) {
            val logoResId: Int by SharedPrefDelegate("0024", 0)
            val smallBitmap = BitmapFactory.decodeResource(
                AppBaseApplication.getInstance().resources,
                logoResId
            )
            val filePath = WelderexAppFileApi.getFileStoragePath("image/")
            val name = "share_picture.png"
            // Every fallback share writes to the same path, filePath plus share_picture.png.
            BitmapFileHelper.saveBitmapToFile(smallBitmap, filePath + name)
            params.putString("imageUrl", filePath + name)
        }
        else {
            params.putString("imageUrl", imageUrl)
        }

        params.putString(
            "appName",
            AppBaseApplication.getInstance().getString(com.mobile.auth.R.string.app_name)
        )
        params.putInt("cflag", 2)

        shareApi.shareToQq(context, params, shareListener)
    }
}
