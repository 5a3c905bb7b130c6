/*
 * Couples a zoomable image view with a drawing layer on top of it. Touches the drawing view passes
 * on go to the zoom attacher, and each zoom change posts a reset that matches the paint scale to
 * the zoom and re-enables drawing. Brush changes go to touchController, which also takes the
 * listener given to onCrop, while onEdit sets the shape the drawing view draws next.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.welderex.image.zoom.ui.WelderexZoomImageView
import com.welderex.lib.ocr.photoeditor.DrawingView
import com.welderex.lib.ocr.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

@SuppressLint("ClickableViewAccessibility")
class PhotoEditorPresenter(views: PhotoEditorListener.EditorViews) :
    PhotoEditorListener, ZoomScaleChangeListener {
    private val editorView: PhotoEditorView = views.editorView
    val zoomImageView: WelderexZoomImageView = views.zoomView
    val drawingView: DrawingView = views.drawingView
    val touchController = PhotoEditorHistoryListener(editorView, ViewRecyclerPool())
    val editorState = ViewRecyclerPool()
    /**
     * Main-looper handler, so the reset runs on the UI thread after the current zoom event.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept as one instance so removeCallbacks in onScaleChange can cancel the pending post.
     */
    private val drawingRunnable = Runnable { onReset() }

    init {
        zoomImageView.setOnScaleChangeListener(this)
        drawingView.setBrushViewChangeListener(touchController)
        drawingView.setOnTouchEventPassed { event: MotionEvent ->
            zoomImageView.attacher.onTouchEvent(event)
        }
        views.editorView.setClipSourceImage(false)
    }


    override fun onReset() {
        // The paint scale factor follows the current zoom scale before drawing is switched on.
        drawingView.setPaintScaleFactor(zoomImageView.getScale())
        drawingView.isDrawingEnabled = true
    }

    /** A zoom change resets the drawing layer to the new scale; changes queued before it runs are handled once. */
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        handler.removeCallbacks(drawingRunnable)
        handler.post(drawingRunnable)
    }


    override fun onEdit(shapeBuilder: ShapeBuilder) {
        drawingView.setCurrentShapeBuilder(shapeBuilder)

    }

    override fun onCrop(onPhotoEditorListener: OnPhotoEditorListener) {
        touchController.listener = onPhotoEditorListener
    }


}
