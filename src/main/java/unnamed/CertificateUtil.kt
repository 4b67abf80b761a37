/*
 * Tells whether a certificate's issuer is a user-installed CA. It loads the AndroidCAStore key
 * store and looks for a "user:" alias whose certificate subject equals that issuer.
 */
package unnamed

import android.net.http.SslCertificate
import java.security.KeyStore
import java.security.cert.X509Certificate

object CertificateUtil {
    fun isUserCertificate(certificate: SslCertificate): Boolean {
        // A certificate with no X.509 form gives false.
        val issuer = certificate.x509Certificate?.issuerX500Principal ?: return false
        val store = KeyStore.getInstance("AndroidCAStore").apply { load(null) }
        return store.aliases().toList().any {
            it.startsWith("user:") && (store.getCertificate(it) as X509Certificate).subjectX500Principal == issuer
        }
    }
}
