/*
 * Maps a share-channel index string to a share-platform key, builds a share URL and a QR code for
 * it, and shows the QR panel in the activity's result layout. After two short delays on the
 * activity's lifecycle scope, it captures the share card as a bitmap, passes it to the share API
 * and brings back the bottom buttons. The callback reads and writes the activity's shareKey,
 * qrBitmap, shareBitmap and view bindings directly.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BitmapHelper
import welderex.hub.FileUtil
import welderex.hub.ShareLinks
import welderex.hub.StringCallback2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareUrlCallback(private val activity: ReadingResultShareActivity) :
    StringCallback2 {
    override fun deliver(shareChannel: String) {
        // Only INITIAL_INDEX and the strings 1 to 4 map to a platform; any other index gives null,
        // so nothing is shared but the buttons still return.
        val channel: String? =
            when (shareChannel) {
                //分享至朋友圈
                ReadingResultShareActivity.INITIAL_INDEX.toString() -> "wechat_moments"
                1.toString() -> "wechat_friends" // 分享至微信
                2.toString() -> "qq_zone"  // 分享至QQ空间
                3.toString() -> "qq" // 分享至QQ好友
                4.toString() -> "sina_weibo" // 分享至新浪微博
                else -> null
            }
        try {
            val shareUrl = ShareLinks.buildShareUrl(shareChannel, activity.shareKey)
            // Removes the cached share picture before a new capture.
            FileUtil.deleteFile(FileUtil.getCacheDir() + "share_picture.png")

            activity.qrBitmap = BitmapHelper.createQrCode(shareUrl, 140, 140, 4)

            activity.databind.layoutResultContent.ivReviewQR.setImageBitmap(activity.qrBitmap)
            //隐藏底部
            activity.databind.llBottomBtns.visibility = View.GONE
            activity.databind.layoutResultContent.llReviewResultQr.visibility = View.VISIBLE

            activity.lifecycleScope.launch {
                // Suspends between the view changes and the capture, so the main thread can apply
                // the new layout before the window is captured.
                delay(100)
                activity.databind.layoutResultContent.llReviewResultQr.visibility = View.VISIBLE
                activity.databind.layoutResultContent.ivReviewQR.setImageBitmap(activity.qrBitmap)
                delay(100)

                BitmapHelper.captureWindow(
                    activity.window,
                    activity.databind.cvShareContent
                ) {
                    activity.shareBitmap = it
                    if (channel?.isNotEmpty() == true) {
                        WelderexAppShareApi.shareImage(
                            channel,
                            activity,
                            activity.shareBitmap
                        )
                    }

                    // Runs only after the capture, so the buttons are left out of the shared
                    // image.
                    activity.databind.llBottomBtns.visibility = View.VISIBLE

                }
            }

        } catch (e: Exception) {
            WelderexLogApi.exception(activity.logTag(), e)
        }
    }
}
