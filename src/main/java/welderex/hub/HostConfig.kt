package welderex.hub

/** Base URLs of the app's server hosts (see [ApiUrls.ApiRequestHelper]). */
object HostConfig {
    /** "https://<prefix><env><host>/" for a host prefix such as "pay.". */
    @JvmStatic
    fun getBaseUrl(prefix: String, env: String): String? = ApiUrls.ApiRequestHelper.buildDomainUrl(prefix, env)
}
