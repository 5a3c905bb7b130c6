/*
 * Turns a captured camera frame into an upright bitmap and opens the OCR fragment's clip dialog
 * with it. The first plane's bytes are decoded as an encoded image and rotated by the frame's
 * rotationDegrees when that is nonzero. The frame is then closed, and the dialog is launched on
 * the main dispatcher from the fragment's lifecycle scope. Capture errors are only logged.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CaptureCallback(private val fragment: OcrTextRecognitionDialogFragment) :
    ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        val rotation = image.imageInfo.rotationDegrees
        val bitmap   = fragment.run {
            val buffer = image.planes[0].buffer
            val bytes  = ByteArray(buffer.remaining()).also { buffer[it] }
            val bmp    = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (rotation == 0) bmp else
                Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
        }
        // The frame is closed only after its bytes are copied and decoded, so the bitmap no longer
        // depends on the buffer.
        image.close()
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.openClipDialog(bitmap)
        }
    }

    override fun onError(exc: ImageCaptureException) {
        WelderexLogApi.eLog("Photo capture failed: ${exc.message}")
    }
}
