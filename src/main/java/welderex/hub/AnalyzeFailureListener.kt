package welderex.hub

import com.huawei.hmf.tasks.OnFailureListener
import com.welderex.lib.ocr.PhotoEditorActivity
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.log.api.WelderexLogApi

/**
 * Recognition of the painted region failed (PhotoTextHighlighter): logged, the loading state ends,
 * the photo text search is closed and the edit reset, as when nothing was painted.
 */
class AnalyzeFailureListener(private val activity: PhotoEditorActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        WelderexLogApi.exception(activity.logTag(), e)
        activity.viewModel.loading.postValue(false)
        activity.viewModel.highlightResult.postValue(false)
        WelderexOcrPpModule.photoTextSearchListener?.close()
        activity.viewModel.resetEdit()
    }
}
