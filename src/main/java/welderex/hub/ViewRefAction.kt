/*
 * Wraps a shared view reference as a no-argument callback. The view is read at call time, so
 * action runs only if a view is set then.
 */
package welderex.hub

import android.view.View
import kotlin.jvm.internal.Ref

class ViewRefAction(
    private val viewRef: Ref.ObjectRef<View?>,
    private val action: (View) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewRef.element?.let(action)
    }
}
