/*
 * Configures and reads ALPN on SSL sockets through the platform SSLSockets and SSLParameters APIs.
 * isSupported limits the adapter to a Dalvik VM at API 29 or later, and isSupportedSocket checks
 * each socket. configureProtocols writes the protocol names into the socket's parameters, and
 * getSelectedProtocol reads back the one that was negotiated.
 */
package welderex.hub

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

/** ALPN support through the SSLSockets / SSLParameters APIs available from Android 10 (API 29). */
class AlpnSocketAdapter2 : TlsSocketAdapter {
    
    override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }
    
    override fun configureProtocols(socket: SSLSocket, hostname: String, protocols: List<Protocol>) {
        try {
            SocketTuning.enableSessionTickets(socket)
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols =
                ModuleCompat.toHttpProtocolNames(protocols).toTypedArray()
            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }
    
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol
        // An empty string from the socket counts as no negotiated protocol, so it maps to null
        // just like a missing value.
        return if (protocol == null || protocol == "") null else protocol
    }
    
    override fun isSupported(): Boolean {
        return ModuleCompat.isDalvikVm && Build.VERSION.SDK_INT >= 29
    }
}
