/*
 * Adapts a lambda to ActionNotifier.Listener, running it on every notification.
 */
package welderex.hub

class InvokeActionListener(val action: () -> Unit) : ActionNotifier.Listener {
    override fun onNotify() {
        action()
    }
}
