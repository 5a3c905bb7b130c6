/*
 * Socket adapter for okhttp that handles TLS sockets through Android's SSLSockets API. It
 * recognizes supported sockets, writes the ALPN names of the requested protocols into the socket's
 * SSL parameters, and reads back the negotiated application protocol.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build

import java.io.IOException

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

import okhttp3.internal.SuppressSignatureCheck

@SuppressLint(value = ["NewApi"])
@SuppressSignatureCheck
class AndroidSocketAdapter2 : SocketPlatform {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    @SuppressLint(value = ["NewApi"])
    override fun selectedProtocol(socket: SSLSocket): String? {
        val __protocol = socket.applicationProtocol
        // An empty protocol means none was negotiated
        return if (__protocol == null || __protocol == "") null else __protocol
    }

    @SuppressLint(value = ["NewApi"])
    override fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        try {
            SslSocketCompat.prepareSocket(sslSocket)
            val __params = sslSocket.sslParameters
            __params.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = __params
        } catch (__ex: IllegalArgumentException) {
            // Illegal-argument failures from the platform are rethrown as IOException, so callers
            // handle them as connection errors.
            throw IOException("Android internal error", __ex)
        }
    }

    override fun isSupported(): Boolean =
        TlsPlatform.isAndroid() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
}
