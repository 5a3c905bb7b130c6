/*
 * Waits one second, then does nothing if a capture has been requested meanwhile. Otherwise it
 * starts highlighting regions of the drawing view if it holds text, or posts false to the
 * highlight result.
 */
package welderex.hub

import com.welderex.lib.ocr.PhotoEditorActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun checkDrawingView(_this: PhotoEditorActivity) {
        delay(1000)
        if (!_this.captureRequested) {
            val drawView = _this.binding.photoEditorView.drawingView
            if (drawView.hasText) {
                _this.launch {
                    PhotoTextHighlighter(drawingView = drawView, context = _this).highlightRegions()
                }
            } else {
                _this.viewModel.highlightResult.postValue(false)
            }
        }
    }
