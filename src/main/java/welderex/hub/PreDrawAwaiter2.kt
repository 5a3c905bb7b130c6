/*
 * Resumes a continuation with a view's size on the first pre-draw pass where
 * MeasurableView.LayoutSizes.measure returns one, then stops listening.
 */
package welderex.hub

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PreDrawAwaiter2(
    private val viewHolder: MeasurableView<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<DpSize2>
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        // A null measurement keeps the listener registered, so the next pass tries again.
        MeasurableView.LayoutSizes.measure(viewHolder)?.let { dpSize ->
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else viewHolder.view.viewTreeObserver.removeOnPreDrawListener(this)
            // resume only once
            if (!resumed) {
                resumed = true
                continuation.resume(dpSize)
            }
        }
        // Returning true lets every frame draw, whether or not a size was found.
        return true
    }
}
