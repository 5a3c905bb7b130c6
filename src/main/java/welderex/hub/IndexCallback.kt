/*
 * Binds a fixed index to an Int callback so it can run as a no-argument function.
 */
package welderex.hub

class IndexCallback(
    private val callback: (Int) -> Unit,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        callback(index)
    }
}
