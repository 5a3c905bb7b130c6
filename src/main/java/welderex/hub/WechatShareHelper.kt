/*
 * Sends an image or a web link to a WeChat chat. Each method checks in turn that WeChat is
 * installed, that the hub has registered its API, and that there is content, showing a toast and
 * returning at the first failure. It then builds a media message with a 150x150 thumbnail, a
 * transaction id from uniqueTransactionId and the session scene before calling sendReq.
 */
package welderex.hub

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.IOException

/**
 * Shares to a WeChat chat (the session scene) through the WeChat API the hub set up; each failed
 * check shows a toast and sends nothing.
 */
object WechatShareHelper {
    val instance: WechatShareHelper get() = this

    /**
     * Computed on first use as the simple class name, WechatShareHelper, and used only as the log
     * tag.
     */
    val tag: String by lazy { WechatShareHelper::class.java.simpleName }

    /** The type followed by the current milliseconds. */
    fun uniqueTransactionId(type: String) = type + System.currentTimeMillis()

    /** Sends [bitmap] with a 150x150 thumbnail; the bitmap is recycled afterwards. */
    fun shareImage(context: Activity, bitmap: Bitmap?) {
        // The checks run in a fixed order, so a missing app reports not-installed even when the
        // bitmap is also null.
        if (!WelderexAppShareApi.isWechatInstalled()) {
            WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
            return
        }
        val wxApi = AppHub.instance.wechatApi
        if (null == wxApi) {
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }
        if (null == bitmap) {
            WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
            return
        }
        val message = WXMediaMessage(WXImageObject(bitmap))
        // The thumbnail is scaled before recycle, because a recycled bitmap can no longer be read.
        // uniqueTransactionId then gives "img" followed by the millisecond count, for example
        // "img12345".
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        bitmap.recycle()
        message.thumbData = WelderexAppFileApi.getBitmapBytes(thumbBmp, Bitmap.CompressFormat.PNG, true)
        val req = SendMessageToWX.Req()
        req.transaction = uniqueTransactionId("img")
        req.message = message
        // WXSceneSession targets a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.userOpenId = null
        wxApi.sendReq(req)
    }

    /** Sends a web page link; without [iconBitmap] the app logo (preference "0024") is the thumbnail. */
    fun shareWebpage(context: Activity, title: String, url: String, text: String?, iconBitmap: Bitmap?) {
        if (!WelderexAppShareApi.isWechatInstalled()) {
            WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
            return
        }
        val wxApi = AppHub.instance.wechatApi
        if (null == wxApi) {
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }
        if (title.isEmpty()) {
            WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
            return
        }
        val page = WXWebpageObject()
        page.webpageUrl = url
        val message = WXMediaMessage(page)
        message.title = title
        // A null text becomes an empty description.
        message.description = text.orEmpty()
        try {
            if (null == iconBitmap) {
                // The logo resource id is read from preferences and defaults to 0 when nothing is
                // stored.
                val logoResId by SharedPrefDelegate("0024", 0)
                message.setThumbImage(BitmapFactory.decodeResource(AppBaseApplication.getInstance().resources, logoResId))
            } else {
                message.setThumbImage(iconBitmap)
            }
        } catch (e: IOException) {
            WelderexLogApi.exception(tag, e)
        }
        val req = SendMessageToWX.Req()
        req.transaction = uniqueTransactionId("webpage")
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        // The message goes out even when setting the thumbnail failed and was only logged.
        wxApi.sendReq(req)
    }
}
