package welderex.hub

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.mlsdk.text.MLText
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment

/**
 * Text recognised on the clipped photo (OcrRecognitionListener): kept on the view model, handed to
 * the page that opened the dialog (textResultListener) and the dialog closes; the page shows it again
 * for the next photo.
 */
class TextAnalyzeSuccessListener(private val fragment: OcrTextRecognitionDialogFragment) : OnSuccessListener<MLText> {
    override fun onSuccess(result: MLText) {
        val viewModel = fragment.getRecognitionViewModel()
        viewModel.mlText = result
        viewModel.ocrText = result.stringValue
        viewModel.loading.postValue(false)
        fragment.textResultListener?.invoke(result)
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
    }
}
