package welderex.hub

/**
 * Host name to addresses lookup handed to the HTTP client: the package's resolvers implement it
 * as OkHttp's Dns, so it is that type under this package's name.
 */
typealias DnsResolver = okhttp3.Dns
