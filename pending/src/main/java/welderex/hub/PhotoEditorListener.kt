package welderex.hub

import com.welderex.image.zoom.ui.WelderexZoomImageView
import com.welderex.lib.ocr.photoeditor.DrawingView
import com.welderex.lib.ocr.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

interface PhotoEditorListener {
    fun onEdit(edit: ShapeBuilder)
    fun onCrop(crop: OnPhotoEditorListener)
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
