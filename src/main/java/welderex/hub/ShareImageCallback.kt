/*
 * Receives the rendered result image, stores it on the activity and logs its size. It then shares
 * the image to the platform chosen by the codes "0" to "4"; any other code skips sharing. The
 * bottom button row is made visible again in every case.
 */
package welderex.hub

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.log.api.WelderexLogApi

class ShareImageCallback(
    private val activity: ExamResultShareNewActivity,
    private val platform: String
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.shareBitmap = bitmap
        activity.cachedBitmap = bitmap
        WelderexLogApi.error(
            activity.logTag(),
            "share image width : ${activity.cachedBitmap?.width} height: ${activity.cachedBitmap?.height}"
        )
        // Example: "2" picks the third key, while "9" yields null and nothing is shared.
        val platformStr = when (platform) {
            "0" -> "wechat_moments"
            "1" -> "wechat_friends"
            "2" -> "qq_zone"
            "3" -> "qq"
            "4" -> "sina_weibo"
            else -> null
        }
        if (!platformStr.isNullOrEmpty()) {
            WelderexAppShareApi.shareImage(platformStr, activity, activity.cachedBitmap)
        }
        activity.findViewById<LinearLayout>(R.id.ll_bottom_btns)?.visibility = View.VISIBLE
    }
}
