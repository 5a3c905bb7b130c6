/*
 * Builds a share image and hands it to the share API. A share URL becomes a QR code shown in the
 * dialog, and the shared content and bottom bar are captured as bitmaps and merged. The result
 * goes to the platform chosen by shareType. The dialog's bitmap fields are filled in sequence,
 * with shareBitmap built last from the two captures.
 */
package welderex.hub

import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.base.AppDispatcherActivity
import kotlinx.coroutines.delay

suspend fun shareQrCodeCoroutine(content: DialogShareContent, shareType: String) {
    // shareParam must be non-null here, or the !! throws before anything is drawn.
    val imageUrl = SchemeShareHelper.buildShareUrl(content.shareKey, shareType, content.shareParam!!, 0L)
    val qrCodeSize = ScreenUtilsHolder.dp2px(content.requireContext(), 95f)
    content.qrCodeBitmap = BitmapUtils.createQrCode(imageUrl, qrCodeSize, qrCodeSize, 4)
    content.rootView.findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(content.qrCodeBitmap)
    // A null recommendInfo or null text also fails the comparison with false, so the default hint
    // stays.
    if (content.recommendInfo?.text()?.isEmpty() == false) {
        content.rootView.findViewById<TextView>(R.id.tv_recommend_def).setText(R.string.click_qrcode_anim)
    }
    // A WebView is captured through its surrounding content layout
    content.contentBitmap = if (content.shareView is WebView) {
        BitmapUtils.viewToBitmap(content.findCachedView(R.id.ll_content) as LinearLayout)
    } else {
        BitmapUtils.viewToBitmap(content.shareView)
    }
    if (content.isReadingShare) {
        content.rootView.findViewById<TextView>(R.id.tv_recommend_title).setText(content.getString(R.string.app_share_reading_title))
        content.rootView.findViewById<TextView>(R.id.tv_recommend_def).setText(content.getString(R.string.app_share_reading_def))
        content.rootView.findViewById<TextView>(R.id.tv_recommend_def).setVisible(false)
    }
    // Both flags can be true; this branch runs second, so the book title wins.
    if (content.isBookShare) {
        content.rootView.findViewById<TextView>(R.id.tv_recommend_title).setText(content.getString(R.string.app_share_book_title, content.bookName))
        content.rootView.findViewById<TextView>(R.id.tv_recommend_def).setText(content.getString(R.string.app_share_reading_def))
        content.rootView.findViewById<TextView>(R.id.tv_recommend_def).setVisible(false)
    }
    // Waits 300 ms after the text changes above before the bottom bar is captured.
    delay(300L)
    content.bottomBitmap = BitmapUtils.viewToBitmap(content.rootView.findViewById<ConstraintLayout>(R.id.rl_share_bottom))
    val mergedBitmap = BitmapUtils.mergeBitmapsVertically(content.requireContext(), content.bottomBitmap, content.contentBitmap)
    content.shareBitmap = mergedBitmap

    // If merging yields null, loading stays shown and nothing is shared.
    if (content.shareBitmap != null) {
        content.dismissLoading()
        val shareTypeString = when (shareType) {
            "0" -> "wechat_moments"
            "1" -> "wechat_friends"
            "2" -> "qq_zone"
            "3" -> "qq"
            "4" -> "sina_weibo"
            else -> null
        }
        when {
            // An unrecognised shareType code maps to null and nothing is shared, although loading
            // was already dismissed.
            shareTypeString == null || shareTypeString.isEmpty() -> {

            }
            else -> {
                // The hosting activity must be an AppDispatcherActivity, or the cast throws.
                WelderexAppShareApi.shareImage(shareTypeString, content.activity as AppDispatcherActivity, content.shareBitmap)
            }
        }
    }
}
