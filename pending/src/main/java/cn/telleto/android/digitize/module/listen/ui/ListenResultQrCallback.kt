/*
 * Turns a delivered share link into a QR code shown on the listen-result screen, then starts the
 * channel share in a coroutine. It builds the channel URL, renders the QR, stores it on the
 * activity, hides the bottom buttons and shows the QR panel.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.databinding.ActivityListenTrainResultBinding
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BitmapHelper
import welderex.hub.FileHelper
import welderex.hub.ShareLinks
import welderex.hub.StringCallback2
import kotlinx.coroutines.launch

class ListenResultQrCallback(
    val activity: ListenResultShareActivity) : StringCallback2 {
    override fun deliver(shareLink: String) {
        try {
            // 拼接分享链接
            val url = ShareLinks.buildShareUrl(
                shareLink, activity.shareChannel
            )

            // Any share_picture.png left from an earlier call is deleted before the new QR is
            // made.
            FileHelper.deleteFile(FileHelper.cacheDirPath() + "share_picture.png")
            val qrSize = 140
            val qrCodeBitmap = BitmapHelper.createQrCode(
                url, qrSize, qrSize, 4
            )
            activity.qrBitmap = qrCodeBitmap
            val rb = activity.getDatabind<ActivityListenTrainResultBinding>()
            rb.layoutResultContent.ivReviewQR.setImageBitmap(activity.qrBitmap)
            rb.llBottomBtns.visibility = View.GONE
            rb.layoutResultContent.llReviewResultQr.visibility = View.VISIBLE

            // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                shareToChannelWork(rb, activity, shareLink)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(activity.logTag(), e)
        }
    }
}
