/*
 * When a captured bitmap is ready, shows it, hides the camera, flags recognition as running,
 * stores the bitmap on the fragment, and starts asynchronous text analysis whose outcome goes to
 * success and failure listeners. A retry restarts capture.
 */
package welderex.hub

import android.graphics.Bitmap
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentPhotoRecognizeBinding
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment
import com.huawei.hmf.tasks.Task
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLText

class OcrRecognitionListener(private val fragment: OcrTextRecognitionDialogFragment) : BitmapCallback {
    override fun onBitmapReady(drawable: Bitmap) {
        (fragment.binding!! as FragmentPhotoRecognizeBinding).ivPhoto.setImageBitmap(drawable)
        fragment.getRecognitionViewModel().cameraVisible.postValue(false)
        fragment.getRecognitionViewModel().recognizing.postValue(true)
        fragment.currentBitmap = drawable

        // The frame wraps the same bitmap that is displayed and stored, so the analysis reads that
        // image.
        val frame: MLFrame = MLFrame.fromBitmap(drawable)
        val task: Task<MLText> = fragment.textAnalyzer.value.asyncAnalyseFrame(frame)
        // Results arrive later through these listeners, not from this method.
        task.addOnSuccessListener(TextAnalyzeSuccessListener(fragment))
        task.addOnFailureListener(TextAnalyzeFailureListener(fragment))
    }

    override fun onRetry() {
        fragment.restartCapture()
    }
}
