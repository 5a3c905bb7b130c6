// The app's api base helpers: the capped-call check/count and a log tag.
package welderex.hub

object BaseApi {
    @JvmStatic
    fun onApiCallLimitedCheck(url: String): Boolean = HubRequestManager.isApiCallAllowed(url)

    @JvmStatic
    fun recordApiCall(url: String) = HubRequestManager.countApiCall(url)

    @JvmStatic
    fun getTag(): String = "BaseApi"
}
