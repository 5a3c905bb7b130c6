/*
 * Reacts to a channel picked in the share bottom dialog. It builds a share URL for that channel
 * from the activity's share info and renders it as a 140 by 140 QR bitmap stored on the activity.
 * It then shows the QR in the result layout and captures the share card, handing the activity and
 * channel tag to ShareCaptureCallback.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.telleto.android.digitize.module.lesson.popup.ShareChannelBottomDialog
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.card.MaterialCardView
import com.welderex.log.api.WelderexLogApi

class ShareChannelListener(private val activity: ExamResultShareActivity) : ShareChannelBottomDialog.OnShareChannelListener {
    override fun onChannelSelected(channelTag: String) {
        // Any exception in these steps is logged under the activity's tag and the remaining steps
        // are skipped. The capture call comes last, after the QR image and its layout have been
        // set.
        try{
            // 1. 准备参数用于生成二维码
            val shareUrl = SchemeRouter.buildShareUrlForPage(
                channelTag,
                activity.shareInfo
            )

            // 2. 生成二维码图片
            activity.qrBitmap = BitmapUtils.createQrCode(shareUrl, 140, 140, 4)

            // 3. 显示二维码
            if (activity.findViewById<ImageView>(R.id.iv_review_QR) != null) {
                // The null check lets a layout without this image view skip only this step.
                activity.findViewById<ImageView>(R.id.iv_review_QR).setImageBitmap(activity.qrBitmap)
            }
            // 4. 显示二维码布局
            activity.findViewById<LinearLayout>(R.id.ll_review_result_qr).visibility = View.VISIBLE

            // 5. 截图 和 分享
            BitmapUtils.captureCardView(
                window = activity.getWindow(),
                cardView = activity.findViewById<MaterialCardView>(R.id.cv_share_content),
                ShareCaptureCallback(activity, channelTag)
            )
        }catch (e: Exception) {
            WelderexLogApi.exception(activity.logTag(), e)
        }
    }
}
