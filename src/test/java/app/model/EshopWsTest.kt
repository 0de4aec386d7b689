/*
 * Runs the eshop web service client, taken from a configured VirtualCardLib, against a StubServer
 * that carries an EshopBackend holding one account. setUp starts the server, adds the backend and
 * the account, and configures the library with the server's root URL before it reads eshopWs, so
 * each test's client talks to that server. tearDown releases the library and stops the server. One
 * test checks that each refusal arrives as a response whose id maps through StatusCode.lookup to a
 * named status. The other checks that a call with no server throws.
 */
package app.model

import app.virtualcard.StatusCode
import app.virtualcard.VirtualCardConfig
import app.virtualcard.VirtualCardLib
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import server.EshopBackend
import server.StubServer

/** The eshop web service client as VirtualCardLib configures it: how the service's refusals and a lost server reach the library. */
@RunWith(RobolectricTestRunner::class)
class EshopWsTest {
    /**
     * The key given here and the one passed to config are the same string, so the backend and the
     * client share it; one backend serves every setUp of this instance.
     */
    private val backend = EshopBackend("service-key")
    private lateinit var server: StubServer
    private lateinit var lib: VirtualCardLib
    private lateinit var ws: EshopWs

    @Before
    fun setUp() {
        server = StubServer.start()
        server.add(backend)
        backend.addAccount("jana@example.com", "Heslo123", "Jana", "Nová")
        lib = VirtualCardLib.getInstance()
        lib.configure(config(server.url("/")))
        // The client is read only after configure, so it is built from this test's config and
        // points at this test's server.
        ws = lib.eshopWs
    }

    @After
    fun tearDown() {
        lib.release()
        StubServer.stop()
    }

    /**
     * Only the base URL varies between callers; every other argument is fixed.
     */
    private fun config(url: String) = VirtualCardConfig(url, 5000, 5000, 5000, "service-key", "https://finish.example/",
        "https://parent.example/", "https://reset.example/", 1, "Dalvonia", 1, 1, 1,
        RuntimeEnvironment.getApplication(), intArrayOf(1, 2, 3, 4), 0, "12345678", "cz.dalvonia.app.files")

    /**
     * registerCard serves as the login with the account's e-mail and the given password; the !!
     * turns a null response into a NullPointerException, so the test fails at this call rather
     * than later.
     */
    private suspend fun login(password: String = "Heslo123") = ws.registerCard(null, "jana@example.com", password, IP, LANG)!!

    @Test
    fun refusalsOfTheServiceCarryItsCodes() = runBlocking {
        // A wrong password still yields a response, not an exception; the refusal is carried in
        // its id.
        val refused = login("wrong")
        assertEquals(StatusCode.ESHOP_WS_BAD_LOGIN_OR_PASSWORD, StatusCode.lookup.fromCode(refused.id))
        // A session id the backend never issued is refused through responseId, a different field
        // from the id used by the other responses.
        val gone = ws.getDeliveryOptions(null, "no-such-session", IP, LANG)!!
        assertEquals(StatusCode.ESHOP_WS_SESSION_IS_NOT_VALID, StatusCode.lookup.fromCode(gone.responseId))

        val login = login()
        // The card comes from the delivery status of the fresh session; its tokenId is the card
        // reference used by the order, the card details and the basket below.
        val card = ws.getDeliveryStatus(null, login.sessionId, login.customerId, "Telefon", IP, LANG)!!.card
        val order = ws.submitOrder(null, login.sessionId, "jana@example.com", listOf(card.tokenId), null, null, null, 1,
            LocalDateTime.now().withNano(0), 1, 1, "1,9", 550.0, null, null, null, 0.0, 0.0, 0.0, 1, IP, LANG)!!
        // Called for its effect on the backend; the result is not checked.
        ws.getOrderStatus(null, login.sessionId, "https://gatewayreturn.example/", order.orderId, "GET", LANG, IP)
        // a gateway result that the gateway never gave settles nothing
        val unpaid = ws.getInvoice("not-paid", null, login.sessionId, IP, LANG)!!
        assertEquals(StatusCode.ESHOP_WS_PROCESSPAYMENTGATEWAYRESULT_ERROR, StatusCode.lookup.fromCode(unpaid.id))
        // With no settled payment, the card has no coupons.
        assertTrue(ws.getCardDetails(null, login.sessionId, card.tokenId, true, IP, LANG)!!.coupons.isEmpty())
        val zones = ws.getBasket(null, login.sessionId, LocalDateTime.now(), 1, 1, "1,9", 4, card.tokenId, "", IP, LANG)!!
        // The basket request for this card is refused, and the refusal is read from id.
        assertEquals(StatusCode.ESHOP_WS_INVALID_ZONES, StatusCode.lookup.fromCode(zones.id))
    }

    @Test
    fun transportFailuresBecomeLibraryErrors() = runBlocking {
        // Stopping the server before the first call leaves the configured URL with nothing
        // listening, so the call fails in transport instead of getting a service answer.
        StubServer.stop()
        try {
            login()
            fail("no server, no answer")
        } catch (e: VirtualCardLibException) {
            assertEquals(StatusCode.WS_CALL_ERROR, e.status)
            // The exception keeps the underlying transport failure as its cause.
            assertNotNull(e.cause)
        }
    }

    companion object {
        const val IP = "127.0.0.1"
        const val LANG = "cs"
    }
}
