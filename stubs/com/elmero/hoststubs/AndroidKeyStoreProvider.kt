// Stands in for the device's Android keystore; part of the host (Robolectric), not of the app.
// Robolectric has no "AndroidKeyStore" JCA provider, which security-crypto's MasterKey and Tink's
// AndroidKeysetManager ask for as soon as EncryptedSharedPreferences opens. This one keeps AES keys
// in memory for the life of the JVM: a KeyStore that finds them by alias and a KeyGenerator that
// reads KeyGenParameterSpec's alias and key size. The host calls install() before the app runs.
package com.elmero.hoststubs

import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the device's Android keystore") {

    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        // Shared by every KeyStore instance, as the device's keystore is.
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Registers the provider once; a copy from another class loader (sandbox) is replaced. */
        @JvmStatic
        @Synchronized
        fun install() {
            val present = Security.getProvider(NAME)
            if (present is AndroidKeyStoreProvider) return
            if (present != null) Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            throw UnsupportedOperationException()
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) { throw UnsupportedOperationException() }
        override fun engineStore(stream: OutputStream?, password: CharArray?) { throw UnsupportedOperationException() }
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // KeyGenParameterSpec is read by name: the host may load it in another class loader
            // (Robolectric's sandbox) than this provider's.
            val spec = params ?: throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
            alias = spec.javaClass.getMethod("getKeystoreAlias").invoke(spec) as String
            keySize = (spec.javaClass.getMethod("getKeySize").invoke(spec) as Int).takeIf { it > 0 } ?: 256
        }
        override fun engineInit(random: SecureRandom?) { throw UnsupportedOperationException("KeyGenParameterSpec required") }
        override fun engineInit(keysize: Int, random: SecureRandom?) { throw UnsupportedOperationException("KeyGenParameterSpec required") }

        override fun engineGenerateKey(): SecretKey {
            val key = SecretKeySpec(ByteArray(keySize / 8).also { SecureRandom().nextBytes(it) }, "AES")
            keys[alias ?: throw IllegalStateException("not initialized")] = key
            return key
        }
    }
}
