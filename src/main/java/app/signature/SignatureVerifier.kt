/*
 * Turns an XML RSA key value into a plain "modulus|exponent" text form, rebuilds an RSAPublicKey
 * from that text, and checks SHA512withRSA signatures with the key. The expected flow is
 * toModulusExponent, then parsePublicKey on its result, then verifySignature with the returned
 * key. The object keeps no state between calls. Expected failures give null or false rather than
 * throwing.
 */
package app.signature

import android.util.Base64
import android.util.Log
import java.io.IOException
import java.io.StringReader
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec
import java.security.spec.RSAPublicKeySpec
import org.jdom2.Element
import org.jdom2.JDOMException
import org.jdom2.input.SAXBuilder
import org.xml.sax.EntityResolver
import org.xml.sax.InputSource

object SignatureVerifier {
    fun toModulusExponent(rsaKeyValue: String?): String? {
        var toModulusExponent: String? = null
        try {
            val docBuilder: SAXBuilder = SAXBuilder()
            // External entities resolve to nothing, so the XML cannot pull in outside content
            docBuilder.entityResolver = EntityResolver { _, _ -> InputSource(StringReader("")) }
            val document: org.jdom2.Document =
                docBuilder.build(StringReader(rsaKeyValue))

            val root: Element = document.rootElement
            // The root must have Modulus and Exponent children, each holding Base64 text.
            val modulusElem: Element = root.getChild("Modulus")
            val exponentElem: Element = root.getChild("Exponent")
            val exponent: ByteArray = Base64.decode(exponentElem.text.trim { it <= ' ' }, 0)
            val modulus: ByteArray = Base64.decode(modulusElem.text.trim { it <= ' ' }, 0)
            // Signum 1 reads the bytes as unsigned, so a modulus whose first byte has its high bit
            // set is not taken as negative. For example, exponent text AQAB decodes to bytes 01 00
            // 01, which gives 65537.
            val modulusBig: BigInteger = BigInteger(1, modulus)
            val publicExpoBig: BigInteger = BigInteger(1, exponent)
            // Building a real key through KeyFactory makes an invalid pair fail as
            // InvalidKeySpecException before any text is produced.
            val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
            val keySpec: KeySpec =
                RSAPublicKeySpec(modulusBig, publicExpoBig)
            val key: RSAPublicKey =
                keyFactory.generatePublic(keySpec) as RSAPublicKey
            // Both numbers are written in decimal, for example "<modulus digits>|65537", which is
            // the form parsePublicKey expects.
            toModulusExponent = key.modulus.toString() + "|" + key.publicExponent
        } catch (ex: NoSuchAlgorithmException) {
            // Ignore this exception
        } catch (ex: InvalidKeySpecException) {
        } catch (ex: JDOMException) {
        } catch (ex: IOException) {
        }

        return toModulusExponent
    }

    fun parsePublicKey(rsaKeyValue: String?): RSAPublicKey? {
        // With limit 0, trailing empty pieces are dropped. Input with no '|' leaves no
        // keyParts[1], and non-digit pieces fail in BigInteger; both errors happen outside the try
        // below.
        val keyParts: Array<String> = Regex("\\|").split(rsaKeyValue!!, 0).toTypedArray()
        val modulusBig: BigInteger =
            BigInteger(keyParts[0])
        val publicExpoBig: BigInteger =
            BigInteger(keyParts[1])
        var key: RSAPublicKey? = null
        var keyFactory: KeyFactory
        var keySpec: KeySpec
        try {
            keyFactory = KeyFactory.getInstance("RSA")
            keySpec = RSAPublicKeySpec(modulusBig, publicExpoBig)
            key = keyFactory.generatePublic(keySpec) as RSAPublicKey
        } catch (ex: NoSuchAlgorithmException) {
            // Ignore this exception, key remains null
        } catch (ex: InvalidKeySpecException) {
        }

        return key
    }

    fun verifySignature(
        data: ByteArray?, dataOffset: Int, dataLen: Int,
        binSig: ByteArray?, offset: Int, sigLen: Int, rsaKeyValue: RSAPublicKey?
    ): Boolean {
        var sign: Signature
        try {
            // The signature is checked over data[dataOffset, dataOffset+dataLen) against
            // binSig[offset, offset+sigLen). A plain mismatch returns false from verify, while
            // setup or format errors are logged and also end as false.
            sign = Signature.getInstance("SHA512withRSA")
            sign.initVerify(rsaKeyValue)
            sign.update(data, dataOffset, dataLen)
            return sign.verify(binSig, offset, sigLen)
        } catch (ex: NoSuchAlgorithmException) {
            Log.w("VerifySignature", ex.message, ex)
        } catch (ex: InvalidKeyException) {
            Log.w("VerifySignature", ex.message, ex)
        } catch (ex: SignatureException) {
            Log.w("VerifySignature", ex.message, ex)
        }
        return false
    }
}
