package welderex.hub

import java.security.cert.X509Certificate

/**
 * Maps a certificate to another certificate.
 */
interface CertificateTransformer {
    /**
     * @param certificate Original certificate.
     * @return Resulting certificate, or null if there is none.
     */
    fun transform(certificate: X509Certificate): X509Certificate?
}
