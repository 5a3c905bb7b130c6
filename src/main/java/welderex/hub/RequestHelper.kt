package welderex.hub

/** The request bookkeeping of the app's servers under the names some callers use (see [HubRequestManager]). */
object RequestHelper {
    @JvmStatic
    fun logTag(): String = HubRequestManager.tag()

    @JvmStatic
    fun clientId(): String? = HubRequestManager.getClientId()

    @JvmStatic
    fun getCid(): String? = HubRequestManager.getClientId()

    @JvmStatic
    fun checkApiCallLimit(url: String): Boolean = HubRequestManager.isApiCallAllowed(url)

    @JvmStatic
    fun onApiCallLimitedCheck(url: String): Boolean = HubRequestManager.isApiCallAllowed(url)

    @JvmStatic
    fun recordApiCall(url: String) = HubRequestManager.countApiCall(url)
}
