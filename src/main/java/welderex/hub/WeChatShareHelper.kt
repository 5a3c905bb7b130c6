/*
 * Sends an image or a web page link to the WeChat timeline through the WeChat open SDK. Both share
 * methods run the same guards in order: the app is installed, then WechatApiManager supplies an
 * SDK handle, then the content is present. At the first failed guard they show a toast and return
 * without sending. Each request is tagged with a transaction id from uniqueTransactionId before it
 * is handed to the SDK handle.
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

object WeChatShareHelper {
    /**
     * Returns the object itself, for callers that reach it through an instance accessor.
     */
    val instance: WeChatShareHelper get() = this

    /**
     * The log tag is the simple class name, computed on first use.
     */
    val tag by lazy {
        WeChatShareHelper::class.java.simpleName
    }

    /**
     * Joins the type prefix with the current epoch milliseconds, e.g. "img" followed by the
     * millisecond count.
     */
    fun uniqueTransactionId(type: String) = "$type" + System.currentTimeMillis()

    fun shareImage(context: Activity, bitmap: Bitmap?) {
        if (false == WelderexAppShareApi.isWechatInstalled()) {
            WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
            return
        }
        val wxApi = WechatApiManager.instance.getWxApi()
        if (null == wxApi) {
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }
        if (null == bitmap) {
            val key = R.string.hub_sharing_failed_picture_exception
            WelderexAppUiApi.showToast(key)
            return
        }
        val imgObj = WXImageObject(bitmap)
        val WXMediaMessage = WXMediaMessage(imgObj)
        // The full bitmap goes into the image object, and a 150 by 150 scaled copy is encoded as
        // PNG for the thumbnail bytes.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        // The source bitmap is recycled once the scaled copy exists, so the caller must not draw
        // or read it after this call.
        bitmap.recycle()
        WXMediaMessage.thumbData = WelderexAppFileApi.getBitmapBytes(thumbBmp, Bitmap.CompressFormat.PNG, true)
        val req = SendMessageToWX.Req()
        req.transaction = uniqueTransactionId("img")
        req.message = WXMediaMessage
        // The timeline scene posts to the user's Moments rather than to a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        req.userOpenId = null
        wxApi.sendReq(req)
    }

    fun shareWebpage(
        context: Activity,
        title: String,
        url: String,
        text: String?,
        iconBitmap: Bitmap?
    ) {
        if (false == WelderexAppShareApi.isWechatInstalled()) {
            WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
            return
        }
        val wxApi = WechatApiManager.instance.getWxApi()
        if (null == wxApi) {
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }
        // Only an empty title is refused; the url is not checked.
        if (title.length == 0) {
            WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
            return
        }

        val page = WXWebpageObject()
        page.webpageUrl = url
        val wxMediaMessage = WXMediaMessage(page)
        wxMediaMessage.title = title
        // A null text becomes an empty description.
        wxMediaMessage.description = text.orEmpty()
        // An IOException while setting the thumbnail is only logged, and the request is still
        // sent.
        try {
            if (null == iconBitmap) {
                // Fallback thumbnail: the app logo resource
                val logoResId by SharedPrefDelegate("0024", 0)
                val sharingIcon = AppBaseApplication.getInstance().resources.run {
                    val shareLogo = logoResId
                    BitmapFactory.decodeResource(this,shareLogo)
                }
                wxMediaMessage.setThumbImage(sharingIcon)
            } else {
                wxMediaMessage.setThumbImage(iconBitmap)
            }
        } catch (e: IOException) {
            WelderexLogApi.exception(tag, e)
        }

        val req = SendMessageToWX.Req()
        req.transaction = uniqueTransactionId("webpage")
        req.message = wxMediaMessage
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        wxApi.sendReq(req)
    }
}
