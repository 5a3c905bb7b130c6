/*
 * Receives the captured share image, stores it on the activity, and shares it to the platform
 * picked by the shareChannel code.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.graphics.Bitmap
import android.view.View
import cn.telleto.android.digitize.databinding.ActivityListenTrainResultBinding
import com.welderex.framework.api.WelderexAppShareApi

class ShareToChannelCallback(
    private val activity: ListenResultShareActivity,
    private val shareChannel: String,
    private val binding: ActivityListenTrainResultBinding
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        activity.shareBitmap = bitmap
        // Only the codes "0" to "4" map to a channel name; for example, "3" gives "qq", and any
        // other code gives null, so nothing is shared.
        val channel = when (shareChannel) {
            "0" -> "wechat_moments"
            "1" -> "wechat_friends"
            "2" -> "qq_zone"
            "3" -> "qq"
            "4" -> "sina_weibo"
            else -> null
        }
        if (!channel.isNullOrEmpty() && activity.shareBitmap != null)
            WelderexAppShareApi.shareImage(channel, activity, activity.shareBitmap!!)
        // The bottom buttons are made visible in every case, even when the bitmap is null or the
        // code is unknown.
        binding.llBottomBtns.visibility = View.VISIBLE
    }
}
