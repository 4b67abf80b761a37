// Stand-in for the device's CA store, KeyStore "AndroidCAStore", which Robolectric lacks: it loads
// certificates, where user-installed CAs are under "user:..." aliases.
package unnamed

import java.io.InputStream
import java.security.Provider
import java.security.cert.Certificate
import org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi

class CaStoreProvider : Provider("CaStore", "1", "CA store") {
    init {
        put("KeyStore.AndroidCAStore", Spi::class.java.name)
    }

    class Spi : BcKeyStoreSpi.Std() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = certificates.forEach(::engineSetCertificateEntry)
    }

    companion object {
        val certificates = LinkedHashMap<String, Certificate>()
    }
}
