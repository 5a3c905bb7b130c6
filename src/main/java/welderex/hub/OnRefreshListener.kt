/*
 * Declares a single onRefresh method, with no arguments or result, for implementers to react to a
 * refresh.
 */
package welderex.hub

interface OnRefreshListener {
    fun onRefresh()
}
