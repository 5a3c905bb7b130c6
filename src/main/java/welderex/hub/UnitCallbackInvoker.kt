/*
 * Wraps an action as a function object that simply calls it when invoked.
 */
package welderex.hub

class UnitCallbackInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
