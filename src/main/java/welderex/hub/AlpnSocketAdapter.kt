/*
 * Configures TLS application protocol negotiation through the socket's SSL parameters and reads
 * back the protocol the handshake chose. The companion flag tells whether the running platform
 * offers this API.
 */
package welderex.hub

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class AlpnSocketAdapter : okhttp3.internal.platform.Platform() {
    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        val parameters = socket.sslParameters
        parameters.applicationProtocols =
            protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }.toTypedArray()
        socket.sslParameters = parameters
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        try {
            // An empty result means nothing was negotiated and becomes null, like an unsupported
            // call.
            return socket.applicationProtocol?.takeIf { it != "" }
        } catch (_: UnsupportedOperationException) {
            return null
        }
    }

    companion object {
        @JvmField
        val supportsAlpn: Boolean =
            System.getProperty("java.specification.version")
                ?.toIntOrNull()
                ?.let { it >= 9 }
                ?: try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (_: NoSuchMethodException) {
                    false
                }
    }
}
