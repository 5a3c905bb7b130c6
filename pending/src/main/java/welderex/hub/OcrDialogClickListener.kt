/*
 * Handles a click in the OCR dialog according to the kind given at construction: 0 dismisses in
 * camera mode or otherwise returns to the camera, 1 takes a picture, and any other value goes to
 * the dialog's own action handler.
 */
package welderex.hub

import android.view.View
import com.welderex.framework.base.AppBaseActivity
import com.welderex.lib.ocr.OcrImageCapturedCallback
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.bean.TranslationRequestType

class OcrDialogClickListener(
    private val dialog: OcrTextRecognitionDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (dialog.viewModel.cameraMode.value == true) dialog.dismiss() else dialog.backToCamera()
            }
            1 -> {
                val listener = WelderexOcrPpModule.translationListener
                // With no translation listener the check is skipped; a failed check or a null
                // imageCapture ends the click without taking a picture.
                if (listener != null && !listener.onUserAuthCheck(dialog.activity as AppBaseActivity, TranslationRequestType.OCR)) return
                val cam = dialog.imageCapture ?: return
                val exec = dialog.cameraExecutor
                cam.takePicture(
                    exec,
                    OcrImageCapturedCallback(dialog)
                )
            }
            else -> dialog.handleActionClick()
        }
    }
}
