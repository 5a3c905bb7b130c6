/*
 * Prepares the result screen for sharing by showing the QR row with posterBitmap, then captures
 * the share area and passes the bitmap to ShareToChannelCallback.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.view.View
import cn.telleto.android.digitize.databinding.ActivityListenTrainResultBinding
import welderex.hub.BitmapHelper
import kotlinx.coroutines.delay

suspend fun ListenResultShareActivity.shareToChannel(
    binding: ActivityListenTrainResultBinding,
    shareChannel: String
) {

    binding.layoutResultContent.llReviewResultQr.visibility = View.VISIBLE
    binding.layoutResultContent.ivReviewQR.setImageBitmap(posterBitmap)
    // 延迟后再截取分享内容
    delay(100L)
    // This must come after the QR row is shown, so that the QR appears in the captured image.
    BitmapHelper.captureWindow(
        window, binding.cvShareContent,
        ShareToChannelCallback(this, shareChannel, binding)
    )
}
