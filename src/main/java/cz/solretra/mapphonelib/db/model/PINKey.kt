/*
 * Holds an account's stored PIN-derived AES key and provides helpers to build such a key and
 * decrypt with it. computeFromPINString hashes a PIN into the 16 bytes kept in key, and decrypt
 * uses a PINKey's bytes as an AES-128 key in CBC mode with PKCS5 padding. equals and hashCode
 * compare the key array by content, not by reference.
 */
package cz.solretra.mapphonelib.db.model

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

data class PINKey(
        var id: Int = 0,
        val key: ByteArray?,
        var accountId: Int,
        var createdWhen: Date) {

    /**
     * Two instances loaded separately with identical key bytes, account and date count as equal,
     * because key is compared with contentEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PINKey) return false
        if (id != other.id) return false
        if (!key.contentEquals(other.key)) return false
        if (accountId != other.accountId) return false
        if (createdWhen != other.createdWhen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        // contentHashCode keeps hashing consistent with the content-based equals.
        result = 31 * result + key.contentHashCode()
        result = 31 * result + accountId
        result = 31 * result + createdWhen.hashCode()
        return result
    }

    companion object {
        private val IV = ByteArray(16)

        // Derives a 16-byte key from the SHA-512 digest of the PIN, optionally followed by the salt
        fun computeFromPINString(pin: String?, salt: String?, concat: Boolean): ByteArray? {
            try {
                val hashmd = MessageDigest.getInstance("SHA-512")
                return if (concat) {
                    val pinAndSalt = pin + salt
                    // SHA-512 yields 64 bytes, and the first 16 become an AES-128 key.
                    hashmd.digest(pinAndSalt.toByteArray(Charset.forName("UTF-8"))).copyOfRange(0, 16)
                } else {
                    // When concat is false the salt is ignored entirely.
                    hashmd.digest(pin!!.toByteArray(Charset.forName("UTF-8"))).copyOfRange(0, 16)
                }
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // This is reached only after a caught exception, so callers must handle null.
            return null
        }

        fun decrypt(encoded: ByteArray?, pinKey: PINKey?): ByteArray? {
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val key = SecretKeySpec(pinKey!!.key, "AES")
                val iv = IvParameterSpec(PINKey.IV)
                cipher.init(Cipher.DECRYPT_MODE, key, iv)
                // Any failure is caught and turned into a null result, such as a wrong key causing
                // a padding error or a null pinKey.
                return cipher.doFinal(encoded)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
