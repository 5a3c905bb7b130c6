/*
 * Wraps a no-argument action so that invoking the wrapper runs it.
 */
package welderex.hub

class UnitActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
