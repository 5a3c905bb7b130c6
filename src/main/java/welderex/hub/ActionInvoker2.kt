/*
 * Wraps a function as a function-typed object, and invoking it just runs the wrapped action.
 */
package welderex.hub

class ActionInvoker2(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
