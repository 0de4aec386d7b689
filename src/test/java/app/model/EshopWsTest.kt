package app.model

import app.virtualcard.RegistrationStatus
import app.virtualcard.StatusCode
import app.virtualcard.VirtualCardConfig
import app.virtualcard.VirtualCardLib
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import server.EshopBackend
import server.StubServer

/** The eshop web service client as VirtualCardLib configures it, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class EshopWsTest {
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
        ws = lib.eshopWs
    }

    @After
    fun tearDown() {
        lib.release()
        StubServer.stop()
    }

    private fun config(url: String) = VirtualCardConfig(url, 5000, 5000, 5000, "service-key", "https://finish.example/",
        "https://parent.example/", "https://reset.example/", 1, "Dalvonia", 1, 1, 1,
        RuntimeEnvironment.getApplication(), intArrayOf(1, 2, 3, 4), 0, "12345678", "cz.dalvonia.app.files")

    private suspend fun login(password: String = "Heslo123") = ws.registerCard(null, "jana@example.com", password, IP, LANG)!!

    @Test
    fun loginGivesASessionThatRenews() = runBlocking {
        val login = login()
        assertEquals(0, login.id)
        val alive = ws.getDeliveryOptions(null, login.sessionId, IP, LANG)!!
        assertEquals(0, alive.responseId)
        assertTrue(!alive.endOfSession.isBefore(login.endOfSession))

        val refused = login("wrong")
        assertEquals(StatusCode.ESHOP_WS_BAD_LOGIN_OR_PASSWORD, StatusCode.lookup.fromCode(refused.id))
        val gone = ws.getDeliveryOptions(null, "no-such-session", IP, LANG)!!
        assertEquals(StatusCode.ESHOP_WS_SESSION_IS_NOT_VALID, StatusCode.lookup.fromCode(gone.responseId))
    }

    @Test
    fun customerUpdateIsReadBack() = runBlocking {
        val login = login()
        val changed = ws.placeOrder(null, login.sessionId, login.customerId, "Jana N.", "Ing.", "Jana", null, "Malá",
            "+420777000111", "jana@example.com", LocalDate.of(1990, 5, 17), null, false, null, null, null, null, null, IP, LANG)!!
        assertEquals(0, changed.id)
        val customer = ws.getCardBalance(null, login.sessionId, IP, LANG)!!.customers.single()
        assertEquals("Malá", customer.lastName)
        assertEquals("Ing.", customer.title)
        assertEquals(LocalDate.of(1990, 5, 17), customer.dateOfBirth.toLocalDate())
    }

    @Test
    fun virtualCardIsCreatedAndBlocked() = runBlocking {
        val login = login()
        val card = ws.getDeliveryStatus(null, login.sessionId, login.customerId, "Můj telefon", IP, LANG)!!.card
        assertEquals(RegistrationStatus.REGISTERED.code, card.voState)

        assertEquals(0, ws.sendVoucher(null, login.sessionId, card.tokenId, RegistrationStatus.BLOCKED_TEMPORARY, IP, LANG)!!.id)
        val cards = ws.getAccount(null, login.sessionId, login.customerId, IP, LANG)!!.cards
        assertEquals(card.tokenId, cards.single().tokenId)
        assertEquals(RegistrationStatus.BLOCKED_TEMPORARY.code, cards.single().voState)
    }

    @Test
    fun couponIsIssuedOnlyAfterTheGatewayPaid() = runBlocking {
        val login = login()
        val card = ws.getDeliveryStatus(null, login.sessionId, login.customerId, "Můj telefon", IP, LANG)!!.card
        val from = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).plusDays(1)
        val order = ws.submitOrder(null, login.sessionId, "jana@example.com", listOf(card.tokenId), null, null, null, 1, from,
            1, 1, "1,2", 550.0, null, null, null, 0.0, 0.0, 0.0, 1, IP, LANG)!!
        val payment = ws.getOrderStatus(null, login.sessionId, "https://gatewayreturn.example/", order.orderId, "GET", LANG, IP)!!

        val early = ws.getInvoice("not-paid", null, login.sessionId, IP, LANG)!!
        assertEquals(StatusCode.ESHOP_WS_PROCESSPAYMENTGATEWAYRESULT_ERROR, StatusCode.lookup.fromCode(early.id))
        assertTrue(ws.getCardDetails(null, login.sessionId, card.tokenId, true, IP, LANG)!!.coupons.isEmpty())

        // the payment page, as the WebView opens it: it sends the browser back with the gateway's data
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(payment.gatewayRedirectUrl).build()).execute()
        val back = page.header("Location")!!
        assertTrue(back, back.startsWith("https://gatewayreturn.example/"))
        val gatewayData = okhttp3.HttpUrl.Builder().scheme("https").host("x").build().resolve(back)!!.queryParameter("paymentGWData")!!

        assertEquals(order.orderId, ws.getInvoice(gatewayData, null, login.sessionId, IP, LANG)!!.orderId)
        ws.getInvoice(gatewayData, null, login.sessionId, IP, LANG) // settling twice issues nothing more
        val coupon = ws.getCardDetails(null, login.sessionId, card.tokenId, false, IP, LANG)!!.coupons.single()
        assertEquals("1,2", coupon.zones)
        assertEquals(from.plusDays(30), coupon.dateTimeTo.toLocalDateTime())
    }

    @Test
    fun transportFailuresBecomeLibraryErrors() = runBlocking {
        StubServer.stop()
        try {
            login()
            fail("no server, no answer")
        } catch (e: VirtualCardLibException) {
            assertEquals(StatusCode.WS_CALL_ERROR, e.status)
            assertNotNull(e.cause)
        }
    }

    companion object {
        const val IP = "127.0.0.1"
        const val LANG = "cs"
    }
}
