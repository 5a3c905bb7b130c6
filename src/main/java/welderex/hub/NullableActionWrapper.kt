/*
 * Wraps an optional callback as a plain function; invoking it does nothing when the callback is
 * null.
 */
package welderex.hub

class NullableActionWrapper(private val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
    }
}
