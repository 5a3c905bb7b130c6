/*
 * Merges the background and watermark bitmaps vertically and shares the result to the
 * wechat_moments target. When there is no watermark, or the merge returns null, nothing is shared.
 */
package welderex.hub

import android.graphics.Bitmap
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.common.dictation.ui.DictationFinishActivity
import com.welderex.framework.api.WelderexAppShareApi
import kotlinx.coroutines.CoroutineScope

class ShareDictImageJob(
    private val watermark: Bitmap?,
    private val background: Bitmap,
    private val activity: DictationFinishActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        val overlay = this.watermark ?: return
        val app = BaseApplication.getInstance()
        val merged = BitmapUtils.mergeBitmapsVertically(app, background, overlay)
        if (merged != null) {
            WelderexAppShareApi.shareImage("wechat_moments", activity, merged)
        }
    }
}
