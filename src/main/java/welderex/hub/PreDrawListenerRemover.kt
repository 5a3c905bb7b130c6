/*
 * Removes the pre-draw listener when invoked; the completion cause is ignored.
 */
package welderex.hub

import android.view.View
import android.view.ViewTreeObserver

class PreDrawListenerRemover(
    private val viewRef: MeasurableView<View>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawAwaiter2
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // A dead observer cannot be used, so the view's current observer removes the listener
        // instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            val currentView = viewRef.view
            currentView.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

}
