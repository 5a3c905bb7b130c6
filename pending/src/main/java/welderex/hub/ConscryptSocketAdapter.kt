/*
 * Adapts Conscrypt-backed SSL sockets for protocol negotiation: configureProtocols and
 * getSelectedProtocol act only when Conscrypt.isConscrypt recognizes the socket, and otherwise do
 * nothing or return null.
 */
package welderex.hub

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

internal class ConscryptSocketAdapter : TlsSocketAdapter {

    override fun isSupported(): Boolean = ConscryptConfig.isSupported

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupportedSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Enables session tickets and passes the protocol list as names from
            // ModuleCompat.toHttpProtocolNames; hostname is not used.
            Conscrypt.setApplicationProtocols(sslSocket,
                ModuleCompat.toHttpProtocolNames(protocols).toTypedArray<String>())
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (isSupportedSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    companion object
}
