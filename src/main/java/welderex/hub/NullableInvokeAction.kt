/*
 * Runs the wrapped callback if present; a null one makes invoke a no-op.
 */
package welderex.hub

class NullableInvokeAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
