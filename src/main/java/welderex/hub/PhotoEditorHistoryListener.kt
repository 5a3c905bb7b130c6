/*
 * Implements DrawingViewController by updating the shared ViewRecyclerPool and passing each event
 * on to an optional OnPhotoEditorListener, which stays null until it is assigned.
 */
package welderex.hub

import com.welderex.lib.ocr.photoeditor.DrawingView
import com.welderex.lib.ocr.photoeditor.PhotoEditorView

class PhotoEditorHistoryListener(mPhotoEditorView: PhotoEditorView, val state: ViewRecyclerPool) : DrawingViewController {

  override fun setEraserMode(mode: Boolean) {
    listener?.onEraserModeChanged(mode)
  }

  override fun undo() {
    listener?.onUndo()
  }

  override fun bindDrawingView(drawingView: DrawingView) {
    // Removes one scrap entry, if there is any, then records the new drawing view in items.
    if (state.scrapViews.size > 0) {
      state.scrapViews.pop()
    }
    state.items.add(drawingView)
    listener?.onDrawingViewAdded()
  }

  override fun clearDrawing() {
    if (state.scrapViews.size > 0) {
      state.scrapViews.clear()
    }
    listener?.onDrawingCleared()
  }

  var listener: OnPhotoEditorListener? = null

}
