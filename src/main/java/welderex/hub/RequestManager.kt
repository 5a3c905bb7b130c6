package welderex.hub

/** The request bookkeeping of the app's servers under the names some callers use (see [HubRequestManager]). */
object RequestManager {
    @JvmStatic
    fun tag(): String = HubRequestManager.tag()

    @JvmStatic
    fun cid(): String? = HubRequestManager.getClientId()

    @JvmStatic
    fun checkCallLimit(url: String): Boolean = HubRequestManager.isApiCallAllowed(url)

    @JvmStatic
    fun recordCall(url: String) = HubRequestManager.countApiCall(url)
}
