/*
 * Forwards one string to the two-argument callback, always passing 1 first.
 */
package welderex.hub

class PairInvokeAdapter(private val callback: (Int, String) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) = callback(1, p1)
}
