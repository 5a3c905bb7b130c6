/*
 * Wraps a no-argument callback as a function object that calls it on each invoke.
 */
package welderex.hub

internal class CallbackInvoker2(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
