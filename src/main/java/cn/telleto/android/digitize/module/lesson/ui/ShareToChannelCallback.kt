/*
 * Maps a share channel code to a platform name and shares the given bitmap there, after first
 * storing the bitmap on the activity.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.graphics.Bitmap
import com.welderex.framework.api.WelderexAppShareApi

class ShareToChannelCallback internal constructor(
    private val activity: ExamResultShareActivity,
    private val shareChannel: String
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.shareBitmap = bitmap
        activity.pendingBitmap = bitmap
        // The codes match ShareChannelBottomDialog's. An unknown code gives null, so nothing is
        // shared, though the bitmap is still stored.
        val channel = when (shareChannel) {
            "0" -> "wechat_moments"
            "1" -> "wechat_friends"
            "2" -> "qq_zone"
            "3" -> "qq"
            "4" -> "sina_weibo"
            else -> null
        }
        if (!channel.isNullOrEmpty()) {
            WelderexAppShareApi.shareImage(channel, activity, activity.pendingBitmap)
        }
    }
}
