/*
 * Picks how TLS sockets are handled on Android. It builds a list of socket adapters and keeps only
 * those that report support. For each socket call it uses the first adapter that matches the
 * socket. Trust managers get an Android-extension chain cleaner when X509TrustManagerExtensions
 * accepts the manager, and a basic cleaner over a trust root index otherwise. Cleartext checks go
 * to the platform NetworkSecurityPolicy.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.internal.SuppressSignatureCheck

@SuppressSignatureCheck
class AndroidSocketAdapter : PlatformBase() {
    // 提供者
    val providers = listOfNotNull(

        if (isAndroid && Build.VERSION.SDK_INT >= 29) AndroidSocketAdapter2() else null,

        DeferredSocketAdapter(ConscryptSocketAdapter.FACTORY),
        DeferredSocketAdapter(ConscryptSocketAdapter2.FACTORY),
        DeferredSocketAdapter(BouncyCastleSocketAdapter.FACTORY),

        ).filter { it.isSupported() }

    /**
     * The extensions constructor throws IllegalArgumentException for a manager it cannot wrap;
     * that exception is swallowed so the basic cleaner is used instead.
     */
    override fun buildTrustManager(manager: X509TrustManager): CertificateChainCleaner {
        var trustExtensions: X509TrustManagerExtensions? = null

        try {
            trustExtensions = X509TrustManagerExtensions(manager)
        } catch (_: IllegalArgumentException) {
        }

        return if (trustExtensions != null) {
            AndroidCertificateChainCleaner(manager, trustExtensions)
        } else {
            BasicCertificateChainCleaner(buildTrustRootIndex(manager))
        }
    }

    /**
     * If no provider matches the socket, nothing is configured and no error is raised.
     */
    override fun configureTlsSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        providers.find { it.matchesSocket(sslSocket) }?.configureSocket(sslSocket, hostname, protocols)
    }

    /**
     * Null when no provider matches the socket.
     */
    override fun selectProtocol(sslSocket: SSLSocket): String? =
        providers.find { it.matchesSocket(sslSocket) }?.selectedProtocol(sslSocket)

    @SuppressLint("NewApi")
    override fun isCleartextPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * The same condition under which the first adapter is added: Android with API 29 or newer.
         */
        val SUPPORTED: Boolean = PlatformBase.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
