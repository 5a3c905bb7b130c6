// The camera word lookup's OCR engine holder: Tesseract over the downloaded tessdata pack.
package welderex.hub

import android.graphics.Rect
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.googlecode.tesseract.android.TessBaseAPI
import com.welderex.log.api.WelderexLogApi

/**
 * Holds the Tesseract engine that [DictOcrCoroutine] reads camera frames with. The OCR pack is
 * downloaded into the app's "tessdata/" folder (DownloadTask, package type 7); without its trained
 * data the engine is not started and [tessBaseApi] is null, so no frame is read.
 * [mode] picks how DictOcrCoroutine reads a frame: 1 the middle word of one line, 2 and 3 one box
 * read as single characters.
 */
class TesseractEngine : BaseViewModel() {

    var mode = 1

    private val engine = lazy {
        val api = TessBaseAPI()
        // init takes the folder that holds tessdata/.
        if (api.init(FileUtils.getFilePathIn(null, ""), LANGUAGE)) {
            api
        } else {
            WelderexLogApi.error(TAG, "no trained data for $LANGUAGE, OCR is off")
            api.end()
            null
        }
    }

    val tessBaseApi: TessBaseAPI? by engine

    override fun onCleared() {
        // Only an engine that was started needs ending; clearing an unused page starts none.
        if (engine.isInitialized()) engine.value?.end()
        super.onCleared()
    }

    companion object {
        const val TAG = "TesseractEngine"

        /** The camera lookup reads English words. */
        private const val LANGUAGE = "eng"

        /** Whether [rect] lies wholly inside an image of [width] x [height]. */
        @JvmStatic
        fun isRectInBounds(width: Int, height: Int, rect: Rect): Boolean =
            rect.left >= 0 && rect.top >= 0 && rect.right <= width && rect.bottom <= height && !rect.isEmpty
    }
}
