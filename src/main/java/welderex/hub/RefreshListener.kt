/*
 * Declares a one-method callback, onRefresh, with no arguments and no result.
 */
package welderex.hub

interface RefreshListener {
    fun onRefresh()
}
