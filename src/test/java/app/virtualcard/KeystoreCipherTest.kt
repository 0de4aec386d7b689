package app.virtualcard

import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session store's cipher (Customer.setSessionId / getDecryptedSessionId), on the host's key store stand-in. */
@RunWith(RobolectricTestRunner::class)
class KeystoreCipherTest {
    @Test
    fun sessionIdRoundTripsThroughTheKeyStore() {
        AndroidKeyStoreProvider.install()
        val session = "6f1c2a90-session".toByteArray()
        val first = KeystoreCipher.encrypt("EshopSessionId", session)
        val second = KeystoreCipher.encrypt("EshopSessionId", session)
        assertFalse(first.contentEquals(second)) // a fresh IV each time, under the one stored key
        assertArrayEquals(session, KeystoreCipher.decrypt("EshopSessionId", first))
        assertArrayEquals(session, KeystoreCipher.decrypt("EshopSessionId", second))
    }
}
