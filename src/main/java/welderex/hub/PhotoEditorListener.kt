package welderex.hub

import com.welderex.image.zoom.ui.WelderexZoomImageView
import com.welderex.lib.ocr.photoeditor.DrawingView
import com.welderex.lib.ocr.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

interface PhotoEditorListener {
    fun onEdit(edit: ShapeBuilder)
    fun onCrop(crop: OnPhotoEditorListener)
    fun onReset()

    /** The screen's form of [onCrop]: each stroke the user finishes starts [callback]'s text analysis. */
    fun loginOnCrop(callback: PhotoEditorCallback) = onCrop(object : OnPhotoEditorListener {
        override fun onEraserModeChanged(mode: Boolean) {}
        override fun onUndo() {}
        override fun onDrawingViewAdded() = callback.startAnalysis()
        override fun onDrawingCleared() {}
    })

    /** The screen's form of [onEdit]: draws with the brush [settings]. */
    fun editAction(settings: ShapeSettings) = onEdit(settings.toShapeBuilder())

    /** The screen's form of [onReset]. */
    fun reset() = onReset()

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
