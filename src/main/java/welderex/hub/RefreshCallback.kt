/*
 * A single-method contract: implementers supply refresh(), which takes no arguments and returns
 * nothing.
 */
package welderex.hub

interface RefreshCallback {
    fun refresh()
}
