/*
 * Wraps a no-argument action so that each call to invoke runs it once.
 */
package welderex.hub

class CallbackInvoker(private val action: Function0<Unit>) : Function0<Unit> {
    public override fun invoke() {
      action.invoke()
    }
}
