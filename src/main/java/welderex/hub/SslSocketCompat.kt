package welderex.hub

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import javax.net.ssl.SSLSocket

/** Android 10+ socket set-up before the ALPN list is applied. */
object SslSocketCompat {
    /** Turns on TLS session tickets for a platform socket (Android 10 and later). */
    @SuppressLint("NewApi")
    @JvmStatic
    fun prepareSocket(sslSocket: SSLSocket) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && SSLSockets.isSupportedSocket(sslSocket)) {
            SSLSockets.setUseSessionTickets(sslSocket, true)
        }
    }
}
