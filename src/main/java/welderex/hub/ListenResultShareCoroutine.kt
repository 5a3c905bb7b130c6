/*
 * Builds and shares a listening-result card. It shows the QR section with the activity's poster
 * bitmap and pauses briefly. It then captures the share card as a bitmap, stores that on the
 * activity, sends it to the channel chosen by a code and shows the bottom buttons.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.databinding.ActivityListenTrainResultBinding
import cn.telleto.android.digitize.module.listen.ui.ListenResultShareActivity
import com.welderex.framework.api.WelderexAppShareApi
import kotlinx.coroutines.delay

suspend fun listenResultShareCoroutine(binding: ActivityListenTrainResultBinding, activity: ListenResultShareActivity, shareChannel: String) {
    binding.layoutResultContent.llReviewResultQr.visibility = View.VISIBLE
    binding.layoutResultContent.ivReviewQR.setImageBitmap(activity.posterBitmap)
    // Suspends for 100 ms before capture so the QR section that was just shown can be drawn.
    delay(100)
    ImageTools.BitmapUtils.captureCardView(activity.window, binding.cvShareContent) { bitmap ->
        activity.shareBitmap = bitmap
        // Codes "0" to "4" map to channel names. Any other code gives null, so nothing is shared,
        // but the bottom buttons still appear.
        val channel = when (shareChannel) {
            "0" -> "wechat_moments"
            "1" -> "wechat_friends"
            "2" -> "qq_zone"
            "3" -> "qq"
            "4" -> "sina_weibo"
            else -> null
        }
        if (!channel.isNullOrEmpty()) {
            activity.shareBitmap?.let { sharedBitmap ->
                WelderexAppShareApi.shareImage(channel, activity, sharedBitmap)
            }
        }
        binding.llBottomBtns.visibility = View.VISIBLE
    }
}
