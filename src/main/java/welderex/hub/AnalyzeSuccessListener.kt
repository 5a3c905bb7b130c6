package welderex.hub

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.mlsdk.text.MLText
import com.welderex.lib.ocr.PhotoEditorActivity
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import kotlinx.coroutines.launch

/**
 * The text recognised in the painted region (PhotoTextHighlighter): kept on the view model, and its
 * lines handed to the photo text search, which clears the canvas when it is done. Without any text
 * the edit is reset.
 */
class AnalyzeSuccessListener(private val activity: PhotoEditorActivity) : OnSuccessListener<MLText> {
    override fun onSuccess(result: MLText) {
        val viewModel = activity.viewModel
        viewModel.mlText = result
        val lines = ArrayList<String>()
        for (block in result.blocks) {
            val blockLines = block.textLineList?.mapNotNull { it.value }.orEmpty()
            if (blockLines.isNotEmpty()) lines.addAll(blockLines) else block.value?.let { lines.add(it) }
        }
        viewModel.ocrText = lines.joinToString("\n")
        viewModel.loading.postValue(false)
        viewModel.highlightResult.postValue(lines.isNotEmpty())
        // With auto-save on (OCR history's switch), the recognised region and its text go into the OCR history.
        val bitmap = activity.currentBitmap
        if (lines.isNotEmpty() && bitmap != null && viewModel.autoSave) viewModel.viewModelScope.launch {
            saveOcrHistory(bitmap, viewModel, Gson().toJson(result), result.blocks.firstOrNull()?.languageList?.firstOrNull()?.language ?: "")
        }
        val listener = WelderexOcrPpModule.photoTextSearchListener
        if (lines.isNotEmpty() && listener != null) {
            listener.open(activity, lines, PhotoEditorCompletionHandler(activity))
        } else {
            viewModel.resetEdit()
        }
    }
}
