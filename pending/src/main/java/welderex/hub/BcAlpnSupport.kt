/*
 * Adapts Bouncy Castle JSSE sockets to the TLS adapter contract. Availability comes from
 * AlpnConfig, ALPN names are set before the handshake, and the negotiated protocol is read back
 * afterwards.
 */
package welderex.hub

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BcAlpnSupport : TlsSocketAdapter {
    override fun isSupported(): Boolean = AlpnConfig.supported

    override fun isSupportedSocket(socket: SSLSocket): Boolean = socket is BCSSLSocket

    override fun configureProtocols(
        socket: SSLSocket,
        s: String?,
        protocols: List<Protocol>,
    ) {
        // Other socket types are left untouched, so the cast below cannot fail.
        if (!isSupportedSocket(socket)) return
        socket as BCSSLSocket
        val params = socket.getParameters()
        params.applicationProtocols = protocols.toHttpProtocolNames().toTypedArray()
        socket.setParameters(params)
    }

    /**
     * Yields null both when nothing was negotiated and when the name is empty. The cast assumes
     * callers checked isSupportedSocket first.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        (socket as BCSSLSocket).applicationProtocol.takeUnless { it == null || it == "" }

    companion object
}
