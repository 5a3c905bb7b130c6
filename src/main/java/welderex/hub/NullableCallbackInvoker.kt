/*
 * Calls the wrapped action when invoked, and does nothing if it is null.
 */
package welderex.hub

class NullableCallbackInvoker(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
