/*
 * Shares an image or a web link to Sina Weibo. Both public methods validate their own input first,
 * then go through send, which checks the app and the hub's Weibo API. Before sharing, send
 * registers a WeiboApiWrapper as the activity's second result listener, so the share result
 * returns as a toast.
 */
package welderex.hub

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import java.util.UUID

/**
 * Shares to Sina Weibo through the Weibo API the hub set up. The result comes back to the
 * activity's second result listener, so the activity must be an AppDispatcherActivity to hear it.
 */
object WeiboShareHelper {
    val instance: WeiboShareHelper get() = this

    val tag: String by lazy { WeiboShareHelper::class.java.simpleName }

    /** The last picture decoded for a share. */
    var lastBitmap: Bitmap? = null

    fun shareImage(context: Activity, bitmap: Bitmap?) {
        if (null == bitmap) {
            WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
            return
        }
        val message = WeiboMultiMessage()
        message.imageObject = ImageObject().apply { setImageData(bitmap) }
        send(context, message)
    }

    /** A link with its title and summary; the picture (or the app logo, preference "0024") is the thumbnail. */
    fun shareWebpage(context: Activity, title: String, url: String, summary: String?, bitmap: Bitmap?) {
        if (title.isEmpty()) {
            WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
            return
        }
        // Without a bitmap the logo is decoded from the resource id stored in preferences,
        // defaulting to 0. decodeResource returns null when it cannot decode, which the check
        // below handles.
        val thumb = bitmap ?: run {
            val logoResId by SharedPrefDelegate("0024", 0)
            BitmapFactory.decodeResource(AppBaseApplication.getInstance().resources, logoResId)
        }
        val message = WeiboMultiMessage()
        message.textObject = TextObject().apply { text = title }
        message.mediaObject = WebpageObject().apply {
            // Each share gets a fresh random identifier.
            identify = UUID.randomUUID().toString()
            this.title = title
            description = summary.orEmpty()
            actionUrl = url
            defaultText = title
            // A null thumb leaves thumbData unset, and the link is still shared without a picture.
            if (thumb != null) {
                thumbData = WelderexAppFileApi.getBitmapBytes(
                    Bitmap.createScaledBitmap(thumb, 150, 150, true), Bitmap.CompressFormat.PNG, true
                )
            }
        }
        send(context, message)
    }

    private fun send(context: Activity, message: WeiboMultiMessage) {
        // Input checks in the callers run before these, so a null bitmap or an empty title shows
        // its own toast even without Weibo installed.
        if (!WelderexAppShareApi.isWeiboInstalled()) {
            WelderexAppUiApi.showToast(R.string.hub_share_sina_weibo_not_install)
            return
        }
        val api = AppHub.instance.weiboApi
        if (null == api) {
            WelderexAppUiApi.showToast(R.string.hub_share_error)
            return
        }
        // The listener has to be in place before shareMessage starts. For any other activity the
        // share still goes out, but no result toast follows.
        if (context is AppDispatcherActivity) {
            context.activityResultListener2 = WeiboApiWrapper(api)
        } else {
            WelderexLogApi.eLog("$tag->send() context($context) must be AppDispatcherActivity!")
        }
        // The result comes back through the activity's result listener, where WeiboApiWrapper
        // passes it to doResultIntent.
        api.shareMessage(context, message, true)
    }
}
