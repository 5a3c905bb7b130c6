/*
 * Runs when a photo edit ends. It clears the drawing layer and posts editFinished, which is
 * allowed from any thread. On failure it also resets the edit.
 */
package welderex.hub

import com.welderex.lib.ocr.PhotoEditorActivity

class PhotoEditorCompletionHandler(
    private val activity: PhotoEditorActivity,
) : (Boolean) -> Unit {
    override fun invoke(aSuccess: Boolean) {
        val editorActivity = activity
        editorActivity.binding.photoEditorView.drawingView.clearAll()
        editorActivity.viewModel.editFinished.postValue(true)
        if (!aSuccess) {
            editorActivity.viewModel.resetEdit()
        }
    }
}
