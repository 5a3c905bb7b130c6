/*
 * Routes one View click to one of five actions, chosen by the integer kind fixed at construction,
 * and casts the untyped target to the type that action needs. Kind 1 builds a share image once per
 * activity. It renders a QR code, snapshots the result card into a PNG, hides the original result
 * views and shows the snapshot sized to the screen, then opens the share dialog. The fallback
 * branch starts OCR model loading on an IO coroutine scope kept in loadScope. That scope is
 * replaced on each click and cancelled when the clicked view leaves the window. Kinds 0, 2 and 3
 * hand the click straight to their target.
 */
package welderex.hub

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import cn.telleto.android.digitize.module.camera.ui.BookScanGuideFragment
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.card.MaterialCardView
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.lib.ocr.OcrRecognitionActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shared click listener; [kind] selects which target type [target] is and what the click does.
 */
class ViewClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Only the OCR branch uses this. It is null until the first such click, then holds the latest
     * click's scope so the next click can cancel a load that is still running.
     */
    private var loadScope: CoroutineScope? = null

    /**
     * kind 0 expects BookScanGuideFragment, 1 ExamResultShareActivity, 2 WelderexSignOnActivity, 3
     * CollectionPopupMenu, and anything else OcrRecognitionActivity. A mismatched target throws
     * ClassCastException on click.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The fragment is held as its AppBaseFragment base type, so handleClick is
                // resolved against that declared type.
                val fragment: AppBaseFragment = target as BookScanGuideFragment
                fragment.handleClick()
            }

            1 -> {
                val activity = target as ExamResultShareActivity
                // The image is built only on the first click, because the finally block sets
                // shareImageDone even on failure. Later clicks, and a failed build, are not redone
                // and go straight to the dialog.
                if (!activity.shareImageDone) {
                    try {
                        val shareUrl = SchemeShareHelper.buildShareUrlForPage("3", activity.pageId)
                        // Every build writes to the same fixed file name in the image directory,
                        // and deleteContents is called on that path before the new PNG is saved
                        // below.
                        val imagePath = FileUtils.getImageDirPath() + "share_picture.png"
                        FileUtils.deleteContents(imagePath)
                        // The QR code (140x140, margin 4) is set and its container made visible
                        // before the card is captured, so the snapshot taken next includes it.
                        activity.qrBitmap = ImageTools.BitmapUtils.createQrCode(
                            url = shareUrl,
                            width = 140,
                            height = 140,
                            margin = 4
                        )
                        (activity.findCachedView(R.id.iv_review_QR) as ImageView?)?.setImageBitmap(activity.qrBitmap)
                        (activity.findCachedView(R.id.ll_review_result_qr) as LinearLayout).visibility =
                            View.VISIBLE
                        // The card is captured into cardBitmap here; the same bitmap is then saved
                        // to disk and shown in iv_review_share_image.
                        activity.cardBitmap = ImageTools.BitmapUtils.viewToBitmap(
                            activity.findCachedView(R.id.cv_share_content) as MaterialCardView
                        )
                        // Reads shareBitmap, a separate field from cardBitmap; when it is null the
                        // message prints "null".
                        WelderexLogApi.error(
                            logTag = activity.logTag,
                            message = "share image width : ${activity.shareBitmap?.width} " +
                                    "height: ${activity.shareBitmap?.height}"
                        )
                        // After the PNG is written, five result views are hidden so the shown
                        // snapshot takes their place.
                        ImageTools.BitmapUtils.saveBitmapAsPng(activity.cardBitmap, imagePath)
                        (activity.findCachedView(R.id.tv_result_title) as AppCompatTextView).visibility = View.GONE
                        (activity.findCachedView(R.id.imageView) as ImageView).visibility = View.GONE
                        (activity.findCachedView(R.id.tv_result_subtitle) as AppCompatTextView).visibility = View.GONE
                        (activity.findCachedView(R.id.linearLayout) as LinearLayout).visibility = View.GONE
                        (activity.findCachedView(R.id.cardView2) as MaterialCardView).visibility = View.GONE
                        // The layout params are changed in place and then assigned back to the
                        // view so the new size is applied.
                        val layoutParams =
                            (activity.findCachedView(R.id.iv_review_share_image) as ImageView).layoutParams
                        val screenWidth = activity.resources.displayMetrics.widthPixels
                        val screenHeight = activity.resources.displayMetrics.heightPixels
                        // On a wide screen the width is 2/3 of the screen width. For 2400x1080 in
                        // landscape this gives 1600 wide and 1080*2/3 = 720 high.
                        if (screenHeight < screenWidth) {
                            layoutParams.width = screenWidth * 2 / 3
                            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                layoutParams.height = screenHeight * 2 / 3
                            } else {
                                // The screen is wider than tall but the configuration is not
                                // landscape, so the height is set to the full screen width.
                                layoutParams.height = screenWidth
                            }
                            (activity.findCachedView(R.id.iv_review_share_image) as ImageView).layoutParams =
                                layoutParams
                        } else {
                            // On a tall screen such as 1080x2400 the image is 1080 wide and
                            // 2400*2/3 = 1600 high.
                            layoutParams.width = screenWidth
                            layoutParams.height = screenHeight * 2 / 3
                            (activity.findCachedView(R.id.iv_review_share_image) as ImageView).layoutParams =
                                layoutParams
                        }
                        (activity.findCachedView(R.id.iv_review_share_image) as ImageView).visibility =
                            View.VISIBLE
                        (activity.findCachedView(R.id.iv_review_share_image) as ImageView).setImageBitmap(
                            activity.cardBitmap
                        )
                        // imagePath is set only when every step above succeeds; after an exception
                        // it keeps its earlier value.
                        activity.imagePath = imagePath
                    } catch (exception: Exception) {
                        // The exception is logged and swallowed, and any view changes made before
                        // it stay in place.
                        WelderexLogApi.exception(
                            logTag = activity.logTag,
                            e = exception,
                        )
                    } finally {
                        activity.shareImageDone = true
                    }
                }
                // The share dialog is shown on every kind-1 click, whether or not the image was
                // built.
                if (activity.imagePath == null) {
                    activity.shareBottomDialog.show()
                } else {
                    activity.shareBottomDialog.show()
                }
            }

            2 -> {
                val activity = target as WelderexSignOnActivity
                // Opens the user services agreement, passing the app environment's getAtypeId
                // value as a string.
                WelderexUserPolicyApi.showUserServicesAgreement(
                    activity,
                    WelderexAppEnvApi.getAtypeId().toString()
                )
            }

            3 -> {
                val menu = target as CollectionPopupMenu
                // onToggle is called with true only if it is set, and the menu is dismissed either
                // way.
                menu.onToggle?.invoke(true)
                menu.dismiss()
            }

            else -> {
                // Any kind other than 0–3 lands here.
                val activity = target as OcrRecognitionActivity
                // Loads the cls, det and rec model files from the "models" directory with all
                // three stages enabled, LITE_POWER_FULL power mode and OpenCL turned on.
                val ocrConfig = OcrConfig(0).apply {
                    modelPath = "models"
                    clsModelFilename = "ch_ppocr_mobile_v2.0_cls_slim_opt.nb"
                    detModelFilename = "ch_ppocr_mobile_v2.0_det_slim_opt.nb"
                    recModelFilename = "ch_ppocr_mobile_v2.0_rec_slim_opt.nb"
                    enableCls = true
                    enableDet = true
                    enableRec = true
                    powerMode = PowerMode.LITE_POWER_FULL
                    useOpenCL = true
                }
                // The status text is set on the click thread before any loading work starts.
                activity.binding.tvStatus.setText("开始加载模型")

                val ocr = activity.ocr
                val callback = ModelLoadCallback(activity)
                // A new scope is created on every click and also passed to ocr.apply. The previous
                // click's scope is cancelled first, and the scope ends when the view leaves the window.
                loadScope?.cancel()
                val scope = CoroutineScope(Dispatchers.IO)
                loadScope = scope
                // If v is null no detach listener is added, and the scope is then cancelled only
                // by the next click. Each click adds its own listener to the view.
                v?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {}

                    override fun onViewDetachedFromWindow(view: View) {
                        // The listener removes itself before cancelling, so it runs once per
                        // detach.
                        view.removeOnAttachStateChangeListener(this)
                        scope.cancel()
                    }
                })
                scope.launch(context = Dispatchers.IO) {
                    // apply gets the same scope it runs in, so a cancel (from the next click or
                    // from detach) stops both this coroutine and any work apply launches in that
                    // scope.
                    ocr.apply(
                        config = ocrConfig,
                        coroutineScope = scope,
                        callback = callback,
                    )
                }
            }
        }
    }
}
