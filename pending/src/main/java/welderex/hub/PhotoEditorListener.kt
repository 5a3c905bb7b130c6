package welderex.hub

import com.welderex.image.zoom.ui.WelderexZoomImageView
import com.welderex.lib.ocr.photoeditor.DrawingView
import com.welderex.lib.ocr.photoeditor.PhotoEditorView

interface PhotoEditorListener {
    fun onEdit(edit: PhotoEdit)
    fun onCrop(crop: PhotoCrop)
    fun onReset()

    /**
     * Each view must be assigned before it is read, or an UninitializedPropertyAccessException is
     * thrown.
     */
    class EditorViews {
        lateinit var editorView: PhotoEditorView
        lateinit var zoomView: WelderexZoomImageView
        lateinit var drawingView: DrawingView
    }
}
