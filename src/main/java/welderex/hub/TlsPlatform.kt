package welderex.hub

import okhttp3.Protocol
import okhttp3.internal.platform.Platform

/** The TLS platform facts the socket adapters ask for, answered by OkHttp's own Platform. */
object TlsPlatform {
    /** ALPN names of [protocols], without HTTP/1.0 (which has no ALPN id). */
    @JvmStatic
    fun alpnProtocolNames(protocols: List<Protocol>): List<String> = Platform.alpnProtocolNames(protocols)

    @JvmStatic
    fun isAndroid(): Boolean = Platform.isAndroid
}
