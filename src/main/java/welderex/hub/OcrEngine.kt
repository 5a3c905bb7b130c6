// Stand-in for the on-device OCR engine (its recognition model is not served): the members this app calls.
package welderex.hub

import android.content.Context
import android.graphics.Bitmap

/**
 * Runs text recognition on a bitmap and reports to an [OcrRecognizeCallback]. Without the engine's
 * model no recognition can run, so every request is answered with a failure, as the engine does
 * when its model is not loaded.
 */
@Suppress("UNUSED_PARAMETER")
class OcrEngine(context: Context) {
    /** The recognition model: its character labels, which a result's word indexes point into. */
    class Predictor {
        val wordLabels: List<String> = emptyList()
    }

    val predictor = Predictor()

    fun recognize(bitmap: Bitmap, callback: OcrRecognizeCallback) {
        callback.onFail(IllegalStateException("OCR model not loaded"))
    }
}
