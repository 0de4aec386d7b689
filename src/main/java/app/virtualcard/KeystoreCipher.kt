package app.virtualcard

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Management of Android keystore keys.
 */
object KeystoreCipher {
    /** Request use of StrongBox backed key if available. */
    var strongBoxBacked = false

    /** Encrypt using key specified by [alias]. If the key does not exist, create a new one. */
    fun encrypt(alias: String, data: ByteArray): ByteArray {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        var key: SecretKey? = null
        // A key is generated only on first use of an alias; later calls reuse it so earlier output
        // stays decryptable.
        if (!keyStore.containsAlias(alias)) {
            // Sizes are tried in this order: 256 first, 192 if that fails, 128 last.
            val keyLengths = intArrayOf(256, 192, 128)
            var i = 0 // Try the largest key size first, then fall back to smaller ones
            while (true) {
                try {
                    val keyGen = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore"
                    )
                    val b = KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setKeySize(keyLengths[i])
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    // setIsStrongBoxBacked needs API 28; below that the flag is ignored.
                    if (Build.VERSION.SDK_INT >= 28 /* Build.VERSION_CODES.P */) {
                        b.setIsStrongBoxBacked(strongBoxBacked) // min version 28
                    }
                    keyGen.init(b.build())
                    key = keyGen.generateKey()
                    break
                } catch (e: Exception) {
                    Log.d(KeystoreCipher::class.simpleName, "Error Crypto.generateKey()", e)
                    // Only the failure of the last size, 128, is rethrown.
                    if (i == keyLengths.size - 1) {
                        throw e
                    }
                    i++
                }
            }
        } else {
            key = (keyStore.getKey(alias, null) as SecretKey)
        }
        // The algorithm string must match the block mode and padding the key was created with, or
        // init fails.
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // No IV is passed, so the cipher picks a fresh random one for each call.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = cipher.iv
        val encrypted = cipher.doFinal(data)
        // Result layout: 16 byte IV followed by the encrypted data
        val result = iv.copyInto(ByteArray(encrypted.size + 16), 0, 0)
        return encrypted.copyInto(result, 16, 0)
    }

    /** Decrypt [data] produced by [encrypt]: the first 16 bytes are the IV. */
    fun decrypt(alias: String, data: ByteArray): ByteArray {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // Unlike encrypt, a missing alias is not handled by creating a key.
        val key = (keyStore.getKey(alias, null) as SecretKey)
        // Input shorter than 16 bytes makes copyOf pad with zeros and copyOfRange throw.
        val iv = data.copyOf(16)
        val encrypted = data.copyOfRange(16, data.size)
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val params = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, key, params)
        return cipher.doFinal(encrypted)
    }
}
