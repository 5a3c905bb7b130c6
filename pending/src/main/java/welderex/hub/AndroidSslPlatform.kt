/*
 * Sets and reads the ALPN application protocols of an SSLSocket through the standard SSLParameters
 * API, overriding d and f of wi3. d drops HTTP_1_0, writes each remaining protocol's b value into
 * the socket's parameters and assigns them back, while f returns the negotiated protocol or null.
 * isSupported is computed once, when the companion loads.
 */
package welderex.hub

import javax.net.ssl.SSLSocket
import okhttp3.internal.SuppressSignatureCheck

class AndroidSslPlatform : wi3() {
    @SuppressSignatureCheck
    override fun d(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<sm3>
    ) {
        val sslParameters = sslSocket.sslParameters
        // Example: a list of HTTP_1_0 plus one other protocol yields an array holding only that
        // other protocol's b value.
        val names = protocols
            .filter { it != sm3.HTTP_1_0 }
            .map { it.b }
            .toTypedArray()

        sslParameters.applicationProtocols = names
        sslSocket.sslParameters = sslParameters
    }

    @SuppressSignatureCheck
    override fun f(sslSocket: SSLSocket): String? {
        return try {
            // takeIf turns an empty negotiated protocol into null, the same result as when none
            // was negotiated.
            sslSocket.applicationProtocol.takeIf { !it.isNullOrEmpty() }
        } catch (ignored: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        /** True when SSLSocket supports reading the negotiated application protocol. */
        val isSupported: Boolean = run {
            val javaVersion = System.getProperty("java.specification.version")
            // A value such as "1.8" is not an integer, so toIntOrNull returns null and the
            // reflective probe decides instead.
            val majorVersion = javaVersion?.toIntOrNull()
            if (majorVersion != null) {
                majorVersion >= 9 // ALPN available in Java 9+
            } else {
                // Unknown version: probe for the method reflectively.
                try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (noSuchMethod: NoSuchMethodException) {
                    false
                }
            }
        }
    }
}
