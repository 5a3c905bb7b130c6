/*
 * Turns a delivered string into a share URL using the activity's source tag, and shows that URL as
 * a QR code on the exam result share screen, swapping the bottom buttons for the QR panel. Any
 * exception is logged under the activity's tag and skips the remaining steps.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi

class ShareChannelQrListener(private val activity: ExamResultShareNewActivity) : StringCallback2 {
    override fun deliver(str: String) {
        kotlin.run {
            try {
                val shareUrl = SchemeShareHelper.SchemeRouter.buildShareUrlForPage(str, activity.sourceTag)
                LogUtils.FileUtils.deleteContents(LogUtils.FileUtils.getImageDirPath() + "share_picture.png")
                activity.reviewBitmap = ImageHelper.BitmapUtils.createQrCode(shareUrl, 140, 140, 4)
                // The QR image view is null-checked, but the two layouts are cast directly, so a
                // missing one throws into the catch.
                if (activity.findCachedView(R.id.iv_review_QR) as ImageView? != null) {
                    (activity.findCachedView(R.id.iv_review_QR) as ImageView).setImageBitmap(activity.reviewBitmap)
                }
                (activity.findCachedView(R.id.ll_bottom_btns) as LinearLayout).visibility = View.GONE
                (activity.findCachedView(R.id.ll_review_result_qr) as LinearLayout).visibility = View.VISIBLE
                (activity.findCachedView(R.id.ll_review_result_qr) as LinearLayout).post(ShareResultRunnable(1, activity, str))
            } catch (e: Exception) {
                WelderexLogApi.exception(activity.logTag(), e)
            }
        }
    }
}
