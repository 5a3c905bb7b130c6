// The app's api call cap: the shared counter of capped server calls kept by HubRequestManager.
package welderex.hub

object ApiCallLimiter {
    @JvmStatic
    fun check(url: String): Boolean = HubRequestManager.isApiCallAllowed(url)

    @JvmStatic
    fun isCallAllowed(url: String): Boolean = HubRequestManager.isApiCallAllowed(url)

    /** Counts one answered call of a capped url. */
    @JvmStatic
    fun record(url: String) = HubRequestManager.countApiCall(url)

    @JvmStatic
    fun recordCall(url: String) = HubRequestManager.countApiCall(url)
}
