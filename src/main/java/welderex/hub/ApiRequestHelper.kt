package welderex.hub

/** The request helper that hub request code names without its holder: [ApiUrls.ApiRequestHelper]. */
typealias ApiRequestHelper = ApiUrls.ApiRequestHelper
