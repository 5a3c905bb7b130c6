/*
 * Receives a path and turns it into a share URL and a QR bitmap. It shows the bitmap in the result
 * layout in place of the bottom buttons, then launches listenResultShareCoroutine.
 */
package welderex.hub

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.databinding.ActivityListenTrainResultBinding
import cn.telleto.android.digitize.module.listen.ui.ListenResultShareActivity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch

class ReviewQrShareListener(private val activity: ListenResultShareActivity) : StringCallback2 {
    override fun deliver(path: String) {
        try {
            val url = SchemeShareHelper.buildShareUrlForPage(path, activity.defaultTag)
            // Deletes share_picture.png under the image directory before the new QR bitmap is
            // built.
            FileHelper.deleteContents("${FileHelper.getImageDirPath()}share_picture.png")
            activity.posterBitmap = BitmapHelper.createQrCode(url, 140, 140, 4)
            val binding = activity.binding as ActivityListenTrainResultBinding
            binding.layoutResultContent.ivReviewQR.setImageBitmap(activity.posterBitmap)
            binding.llBottomBtns.visibility = View.GONE
            binding.layoutResultContent.llReviewResultQr.visibility = View.VISIBLE
            val lifecycleScope = activity.lifecycleScope
            // The coroutine is tied to the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch { listenResultShareCoroutine(binding, activity, path) }
        } catch (e: Exception) {
            // Any exception, including one from building the URL or the QR code, is only logged.
            // Views that were updated before the failure keep their new state.
            WelderexLogApi.exception(activity.logTag(), e)
        }
    }
}
