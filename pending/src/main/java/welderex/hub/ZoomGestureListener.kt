/*
 * Turns gestures on a review view into zoom changes and delayed actions. A double tap logs the
 * view's scale state, then either calls zoomBy with initScale or stores the tap event and calls
 * zoomBy with its reciprocal. A confirmed single tap sets a flag on the view and posts a runnable
 * to it after 100 ms.
 */
package welderex.hub

import android.view.GestureDetector
import android.view.MotionEvent

import cn.telleto.android.digitize.widgets.GestureWebView
import com.welderex.log.api.WelderexLogApi

/**
 * zoom gesture listener
 */
class ZoomGestureListener(private val imageView: ReviewFragmentBase): GestureDetector.SimpleOnGestureListener() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        WelderexLogApi.error(
            GestureWebView.readTag(imageView),
            "onDoubleTap() time=${System.currentTimeMillis()} "+
                    "currentScale=${imageView.currentScale} "+
                    "initScale=${imageView.initScale} topGap=${imageView.topGap} "+
                    "contentHeight=${imageView.contentHeight}")

        imageView.apply {
            // Example: with initScale 2.0 the threshold is 2.4, so a currentScale of 3.0 takes the
            // first branch and 2.0 takes the second.
            if (currentScale > initScale * 1.2) {
                //zoom out
                zoomBy(initScale)
            } else {
                // The tap event is stored only on this branch, before zoomBy runs.
                tapEvent = e
                //zoom in
                zoomBy(1/initScale)
            }
        }

        // Returning true consumes the double tap.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        WelderexLogApi.error(
            GestureWebView.readTag(imageView),
            "onSingleTapConfirmed() time=${System.currentTimeMillis()}"
        )
        // The flag is set before the runnable is posted.
        imageView.singleTapConfirmed = true
        imageView.postDelayed(
            ViewActionRunnable(imageView, 3),
            100L
        )

        return super.onSingleTapConfirmed(e)
    }
}
