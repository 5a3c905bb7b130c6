/*
 * Adapts OkHttp's TLS setup to Conscrypt sockets. FACTORY creates an adapter only when Conscrypt
 * is supported and the socket is a Conscrypt socket. On such a socket, configureSocket turns on
 * session tickets and sets the ALPN protocol names, and selectedProtocol reads back the negotiated
 * protocol. Both methods check matchesSocket first, so any other socket is left unchanged and
 * reports null.
 */
package welderex.hub

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter2  : SocketPlatform {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // The Protocol list is first turned into ALPN name strings by TlsPlatform.
            Conscrypt.setApplicationProtocols(
                sslSocket, TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    companion object {
        val FACTORY: DeferredSocketAdapter.DelegateFactory = (object : DeferredSocketAdapter.DelegateFactory{
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Checks platform support before the socket type, so a Conscrypt socket still gets
                // no delegate when ConscryptPlatform is unsupported.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            override fun createDelegate(sslSocket: SSLSocket): SocketPlatform {
                return ConscryptSocketAdapter2()
            }

        })
    }
}
