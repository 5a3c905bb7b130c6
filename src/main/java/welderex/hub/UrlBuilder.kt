package welderex.hub

/** Callers that import UrlBuilder on its own reach [ServerUrls.UrlBuilder]. */
typealias UrlBuilder = ServerUrls.UrlBuilder
