package welderex.hub

import android.view.View
import android.widget.LinearLayout
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppShareApi

/**
 * Posted once the QR code of the exam result is shown: captures the share card and sends it to
 * [shareChannel] ("0" moments, "1" wechat friends, "2" qzone, "3" qq, "4" weibo), then brings the
 * bottom buttons back. [variant] is the caller's action index (1: share the exam result).
 */
class ShareResultRunnable(
    private val variant: Int,
    private val activity: ExamResultShareNewActivity,
    private val shareChannel: String
) : Runnable {
    override fun run() {
        val channel = when (shareChannel) {
            "0" -> "wechat_moments"
            "1" -> "wechat_friends"
            "2" -> "qq_zone"
            "3" -> "qq"
            "4" -> "sina_weibo"
            else -> null
        }
        BitmapHelper.captureWindow(activity.window, activity.findCachedView(R.id.cv_share_content)) {
            activity.shareBitmap = it
            if (!channel.isNullOrEmpty() && it != null) {
                WelderexAppShareApi.shareImage(channel, activity, it)
            }
            (activity.findCachedView(R.id.ll_bottom_btns) as LinearLayout).visibility = View.VISIBLE
        }
    }
}
