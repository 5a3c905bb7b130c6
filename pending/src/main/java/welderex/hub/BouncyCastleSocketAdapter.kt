/*
 * Adapts Bouncy Castle TLS sockets for protocol negotiation. The nested factory claims a socket
 * only when Bouncy Castle is available and the socket is a BCSSLSocket, then creates an adapter.
 * That adapter reads the negotiated ALPN protocol and writes the offered protocol list into the
 * socket's parameters.
 */
package welderex.hub

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket

/** A [SocketPlatform] that uses the Bouncy Castle TLS support. */
class BouncyCastleSocketAdapter : SocketPlatform {
  override fun matchesSocket(socket: SSLSocket): Boolean = socket is BCSSLSocket

  override fun selectedProtocol(socket: SSLSocket): String? {
    val bcsslSocket = socket as BCSSLSocket
    val alpnResult = bcsslSocket.applicationProtocol
    // An empty negotiated protocol is reported as null, the same as no negotiation.
    return when (alpnResult) {
      null, "" -> null
      else -> alpnResult
    }
  }

  override fun configureSocket(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (!matchesSocket(socket)) return
    val socket = socket as BCSSLSocket

    // Reads the current parameters, replaces only the ALPN list, and assigns them back so other
    // settings are kept.
    val sslParameters = socket.getParameters()
    val protocolNames = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
    sslParameters.applicationProtocols = protocolNames

    socket.parameters = sslParameters
  }

  override val isSupported get() = BcSupport.isAvailable

  class SocketAdapterFactory : DelegateFactory {
    override fun matchesSocket(socket: SSLSocket): Boolean =
      BcSupport.isAvailable && socket is BCSSLSocket

    override fun createDelegate(socket: SSLSocket) = BouncyCastleSocketAdapter()
  }

  companion object {
    val FACTORY: DelegateFactory = SocketAdapterFactory()
  }
}
