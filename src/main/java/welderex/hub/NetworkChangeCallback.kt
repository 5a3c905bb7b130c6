// The app's listener of network changes: the members its callers use.
package welderex.hub

/** Told when the network becomes available or is lost. */
interface NetworkChangeCallback {
    fun onNetworkAvailable()

    fun onNetworkLost()
}
