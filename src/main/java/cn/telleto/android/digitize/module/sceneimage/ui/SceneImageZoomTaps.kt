// Tap listeners of the scene image's zoom view (the view has none of its own): taps, long presses and taps beside the shown image.
package cn.telleto.android.digitize.module.sceneimage.ui

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import com.welderex.image.zoom.ui.WelderexZoomImageView
import welderex.hub.OutsideTapListener
import welderex.hub.PhotoLongTapHandler
import welderex.hub.PhotoTapHandler
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Watches a zoom view's touches (after its own zoom handling) and reports taps with the point inside the shown image (0..1). */
private class ZoomImageTaps(private val view: WelderexZoomImageView) : View.OnTouchListener {
    var photoTap: PhotoTapHandler? = null
    var photoLongTap: PhotoLongTapHandler? = null
    var outsideTap: OutsideTapListener? = null

    private val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            dispatch(e, false)
            return false
        }

        override fun onLongPress(e: MotionEvent) = dispatch(e, true)
    })

    /** The shown image's rectangle in the view, or null while there is no image. */
    private fun displayRect(): RectF? {
        val d = view.drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        view.imageMatrix.mapRect(rect)
        return rect
    }

    fun dispatch(e: MotionEvent, long: Boolean) {
        val rect = displayRect() ?: return
        if (rect.contains(e.x, e.y) && rect.width() > 0f && rect.height() > 0f) {
            val x = (e.x - rect.left) / rect.width()
            val y = (e.y - rect.top) / rect.height()
            if (long) photoLongTap?.onPhotoLongTap(view, x, y) else photoTap?.onPhotoTap(view, x, y)
        } else {
            outsideTap?.onOutsidePhotoTap(view)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // false: the view's own zoom and drag handling still gets the event.
        return false
    }
}

private val zoomImageTaps = WeakHashMap<WelderexZoomImageView, WeakReference<ZoomImageTaps>>()

private fun WelderexZoomImageView.taps(): ZoomImageTaps =
    zoomImageTaps[this]?.get() ?: ZoomImageTaps(this).also {
        setOnTouchListener(it)
        zoomImageTaps[this] = WeakReference(it)
    }

fun WelderexZoomImageView.setOnPhotoTapListener(listener: PhotoTapHandler?) {
    taps().photoTap = listener
}

fun WelderexZoomImageView.setOnPhotoLongTapListener(listener: PhotoLongTapHandler?) {
    taps().photoLongTap = listener
}

fun WelderexZoomImageView.setOnOutsidePhotoTapListener(listener: OutsideTapListener?) {
    taps().outsideTap = listener
}

/** The view zooms without animation, so there is no transition to time; kept for the callers. */
@Suppress("UNUSED_PARAMETER")
fun WelderexZoomImageView.setZoomTransitionDuration(millis: Int) {}

/** The view zooms without animation, so there is no transition to ease; kept for the callers. */
@Suppress("UNUSED_PARAMETER")
fun WelderexZoomImageView.setZoomInterpolator(interpolator: Interpolator) {}
