/*
 * Wraps a no-argument callback as a Function0 that simply calls it.
 */
package welderex.hub

class CallbackInvoker(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }

}
