/*
 * Gets a view's layout sizes. It returns them at once when MeasurableView.measure has them.
 * Otherwise it suspends on a cancellable continuation handed to a PreDrawSizeListener registered
 * on the view's tree observer. Two awaiters are equal when their view and attached flag match.
 */
package welderex.hub

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

class PreDrawAwaiter<T : View>(
    override val view: T,
    val attached: Boolean
) : MeasurableView<T> {
    override val hasPadding: Boolean
        get() = attached

    override suspend fun load(): LayoutSizes = MeasurableView.measure(this)
        ?: suspendCancellableCoroutine { cont ->
            val viewTreeObserver = view.viewTreeObserver
            val listener = PreDrawSizeListener(this, viewTreeObserver, cont)
            viewTreeObserver.addOnPreDrawListener(listener)
            cont.invokeOnCancellation(PreDrawListenerRemover(this, viewTreeObserver, listener))
        }

    override fun equals(other: Any?): Boolean {
        return this === other || other is PreDrawAwaiter<*> && view == other.view && attached == other.attached
    }

    override fun hashCode(): Int = 31 * view.hashCode() + attached.hashCode()
}
