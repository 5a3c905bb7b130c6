/*
 * Finds the CA certificate that signed a given certificate. The constructor groups the CA
 * certificates by subject name. Within each name they keep insertion order, and duplicates are
 * dropped. transform looks up the certificate's issuer name and returns the first candidate whose
 * public key verifies its signature, or null. Equality and hash code depend only on that map.
 */
package welderex.hub

import java.security.cert.X509Certificate
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

class IssuerCertificateIndex constructor(vararg caCerts: X509Certificate) :
    CertificateTransformer {
    private val issuerToCertificates: MutableMap<X500Principal, LinkedHashSet<X509Certificate>> = run {
        val map = mutableMapOf<X500Principal, LinkedHashSet<X509Certificate>>()

        for (caCert in caCerts) {
            // Index each certificate by its subject name.
            val subjectX500Principal = caCert.subjectX500Principal
            val certListForSubject = map.getOrPut(subjectX500Principal) { linkedSetOf() }
            certListForSubject.add(caCert)
        }
        map
    }

    override fun transform(cert: X509Certificate): X509Certificate? {
        val certList = issuerToCertificates[cert.issuerX500Principal] ?: return null
        // Any exception from verify counts as a mismatch, so a candidate with the right name but
        // another key is skipped.
        return certList.firstOrNull {
            try {
                cert.verify(it.publicKey)
                true // This Certificate has verified.
            } catch (e: Exception) {
                false // This Certificate's public key is not the same as the signature's key.
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is IssuerCertificateIndex && other.issuerToCertificates == issuerToCertificates
    }

    override fun hashCode(): Int {
        return issuerToCertificates.hashCode()
    }
}
