/*
 * Wraps a no-argument callback so that invoking the object runs onAction.
 */
package welderex.hub

class CallbackAction(val onAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAction()
    }
}
