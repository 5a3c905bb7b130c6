package welderex.hub

/**
 * The signed server URLs of the account requests, built as [ApiUrlBuilder] builds them.
 */
object HubUrls {
    /** The signed URL of [api] on the [domain] server ([envApi] and [params] as the callers pass them). */
    @JvmStatic
    fun buildUrl(envApi: Any?, params: Any?, domain: String, api: String): String =
        ApiUrlBuilder.build(envApi, params, domain, api)
}
