/*
 * Verifies a peer's certificate chain for a hostname through Android's platform trust manager
 * extensions and returns the chain those extensions verify. Trust failures become
 * SSLPeerUnverifiedException. Equality and hashing follow the identity of the wrapped trust
 * manager.
 */
package welderex.hub

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.SuppressSignatureCheck
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidCertificateChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
    @SuppressSignatureCheck
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            // The auth type is always the fixed string "RSA", whatever key the chain carries.
            return trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            val ssle = SSLPeerUnverifiedException(e.message)
            // initCause keeps the original CertificateException reachable as the cause.
            ssle.initCause(e)
            throw ssle
        }

    }

    override fun equals(other: Any?): Boolean {
        return other is AndroidCertificateChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        // The identity hash matches the === test in equals, so equal cleaners hash alike.
        return System.identityHashCode(trustManager)
    }
}
