package welderex.hub

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Wraps a trust manager so server chains are checked against a hostname through the Android
 * extensions API.
 */
class TrustManagerWrapper(
    /** The trust manager that identifies this wrapper in `equals` and `hashCode`  */
    val trustManager: X509TrustManager,
    /** Android API used to evaluate the certificate chain for a host  */
    val extensions: X509TrustManagerExtensions
) : g63() {

    override fun a(
        hostname: String,
        chain: MutableList<X509Certificate?>
    ): MutableList<X509Certificate?> {
        try {
            // The auth type is always passed as "RSA". The returned list is the chain as verified
            // for this host.
            return extensions.checkServerTrusted(
                chain.toTypedArray<X509Certificate?>(),
                "RSA",
                hostname
            )
        } catch (e: CertificateException) {
            // Certificate failures surface as a peer-unverified SSL error that keeps the original
            // exception as its cause.
            val ssle = SSLPeerUnverifiedException(e.message)
            ssle.initCause(e)
            throw ssle
        }
    }

    /**
     * 当且仅当 `other` 是同一类的实例，并且它们的关联 `trustManager`
     * 是同一个对象时返回 `true`。
     * 否则返回 `false`。
     */
    public override fun equals(other: Any?): Boolean {
        return (other is TrustManagerWrapper)
                && (other.trustManager === this.trustManager)
    }

    /**
     * 返回关联的 `trustManager` 的身份哈希码。
     */
    override fun hashCode(): Int {
        // Identity hash, matching equals, which compares trust managers by reference.
        return System.identityHashCode(this.trustManager)
    }
}
