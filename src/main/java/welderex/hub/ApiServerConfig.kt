package welderex.hub

/** The server-URL helper the request code passes when building an API URL (as BindEmailCoroutine passes ApiUrls.ApiRequestHelper). */
typealias ApiServerConfig = ApiUrls.ApiRequestHelper
