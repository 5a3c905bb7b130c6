package welderex.hub

import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Returns the certificates cleaned by the pinner's [CertificateChainCleaner], or the raw
 * certificates when there is no cleaner, each cast to [X509Certificate].
 */
class CertificateListLambda(
    val pinner: CertificatePinner,
    val certificates: List<Certificate>,
    val hostname: String
) :
    () -> List<X509Certificate?>? {
    override fun invoke(): List<X509Certificate> {
        val nonNullCleaner = pinner.certificateChainCleaner
        // The map keeps list order; any element that is not an X509Certificate throws
        // ClassCastException.
        return (nonNullCleaner?.clean(hostname, certificates) ?: certificates).map { it as X509Certificate }
    }
}
