/*
 * An action that calls the given callback with 0.
 */
package welderex.hub

class ZeroIntCallbackAction(
    private val callback: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(0)
    }
}
