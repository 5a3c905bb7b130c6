package welderex.hub

import com.huawei.hmf.tasks.OnFailureListener
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment
import com.welderex.log.api.WelderexLogApi

/**
 * Recognition of the clipped photo failed (OcrRecognitionListener): logged, the loading state ends
 * and the camera starts again for a new photo, as the dialog does after a failed capture.
 */
class TextAnalyzeFailureListener(private val fragment: OcrTextRecognitionDialogFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        WelderexLogApi.exception(fragment.logTag(), e)
        fragment.getRecognitionViewModel().loading.postValue(false)
        fragment.restartCapture()
    }
}
