/*
 * Declares a single no-argument callback with no result.
 */
package welderex.hub

interface SimpleCallback {
    fun onCallback()
}
