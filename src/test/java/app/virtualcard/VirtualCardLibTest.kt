/*
 * Calls VirtualCardLib as the screens do, with the eshop answered by EshopBackend on StubServer
 * and the library's database and key store in the Robolectric environment. Each test begins with
 * activateCard, which logs in and stores the customer; loggedInWithCard goes on to bind a virtual
 * card and returns its eshop card id. Suspending calls go through background, which keeps the main
 * looper turning while they run on the IO dispatcher. The tests follow session renewal, password
 * change and logout, the customer update, card removal, a binding with a failing step, a coupon
 * paid through the gateway redirect, and the daily inspection keys with the visual element and QR
 * code drawn from them.
 */
package app.virtualcard

import android.os.Looper
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import server.EshopBackend
import server.StubServer

/** The virtual card library as the app calls it, on its Room database, against the stand-in eshop. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardLibTest {
    private val backend = EshopBackend("service-key")
    private lateinit var lib: VirtualCardLib

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        val server = StubServer.start()
        server.add(backend)
        backend.addAccount("jana@example.com", "Heslo123", "Jana", "Nová")
        lib = VirtualCardLib.getInstance()
        lib.configure(VirtualCardConfig(server.url("/"), 5000, 5000, 5000, "service-key", "https://finish.example/",
            "https://parent.example/", "https://reset.example/", 1, "Dalvonia", 1, 1, 1, RuntimeEnvironment.getApplication(),
            intArrayOf(0xffd32f2f.toInt(), 0xff388e3c.toInt(), 0xff1976d2.toInt(), 0xfffbc02d.toInt()), 0, "12345678",
            "cz.dalvonia.app.files"))
    }

    @After
    fun tearDown() {
        lib.release()
        StubServer.stop()
    }

    /** Off the main thread, as the screens call it, with the main looper kept turning. */
    private fun <T> background(block: suspend () -> T): T {
        // While the job runs on IO, this thread idles the main looper every 5 ms so work posted
        // there can run; blocking this thread would leave that work waiting.
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The job has already completed, so await returns at once or rethrows the block's
        // exception.
        return runBlocking { job.await() }
    }

    private fun loggedInWithCard(): String {
        // activateCard returns its status directly and is called without background.
        assertEquals(StatusCode.OK, lib.activateCard("jana@example.com", "Heslo123", "device-1"))
        assertEquals(StatusCode.OK, background { lib.bindVirtualCardAsync("Telefon") })
        return background { lib.fetchCard() }!!.eshopCustomerCardId
    }

    @Test
    fun loginStoresTheCustomerAndItsSessionRenews() {
        assertEquals(StatusCode.OK, lib.activateCard("jana@example.com", "Heslo123", "device-1"))
        assertTrue(lib.isLoggedIn())
        val customer = runBlocking { lib.getCustomer() }!!
        assertEquals("Nová", customer.lastName)
        assertNotNull(customer.getDecryptedSessionId())
        val until = customer.sessionValidTo!!

        assertEquals(StatusCode.OK, background { lib.renewUserSessionAsync() })
        // Renewal must not move the session's end earlier; an equal end passes.
        assertFalse(runBlocking { lib.getCustomer() }!!.sessionValidTo!!.isBefore(until))
        // The later activateCard after logout uses the new password, which shows the backend took
        // the change.
        assertEquals(StatusCode.OK, lib.changePassword("Heslo123", "Nove4567"))

        lib.logout()
        assertFalse(lib.isLoggedIn())
        assertEquals(StatusCode.OK, lib.activateCard("jana@example.com", "Nove4567", "device-1"))
    }

    @Test
    fun customerUpdateReachesTheEshopAndComesBack() {
        lib.activateCard("jana@example.com", "Heslo123", "device-1")
        val status = background {
            // The nulls and the empty array leave the other fields as they were: per the asserts
            // below, the first name stays while the last name and date of birth change.
            lib.updateCustomer(null, null, null, "Malá", LocalDate.of(1990, 5, 17), null, null, emptyArray(), null)
        }
        assertEquals(StatusCode.OK, status)
        val customer = runBlocking { lib.getCustomer() }!!
        assertEquals("Malá", customer.lastName)
        assertEquals("Jana", customer.firstName)
        assertEquals(LocalDate.of(1990, 5, 17), customer.dateOfBirth)
    }

    @Test
    fun boundCardIsStoredAndItsRemovalUnbindsIt() {
        val cardId = loggedInWithCard()
        // A freshly bound card is in the REGISTERED state.
        assertEquals(RegistrationStatus.REGISTERED.code, background { lib.fetchCard() }!!.cardStateId)

        assertEquals(StatusCode.OK, background { lib.removeCard() })
        // After removal fetchCard returns null, while the checks below show the customer is still
        // logged in.
        assertEquals(null, background { lib.fetchCard() })
        val customer = runBlocking { lib.getCustomer() }!!
        assertTrue(cardId.isNotEmpty() && customer.isLoggedIn)
    }

    /** J39: a binding step that fails (the tickets' sync here) is passed over; the card is bound and its keys synced. */
    @Test
    fun aFailingBindingStepStillBindsTheCardWithItsKeys() {
        assertEquals(StatusCode.OK, lib.activateCard("jana@example.com", "Heslo123", "device-1"))
        // The added part answers paths ending in /GetCoupons with HTTP 500 and returns null for
        // every other path.
        StubServer.start().add(object : StubServer.Part() {
            override fun answer(request: RecordedRequest, url: HttpUrl): MockResponse? =
                if (url.encodedPath.endsWith("/GetCoupons")) MockResponse().setResponseCode(500) else null
        })
        assertEquals(StatusCode.OK, background { lib.bindVirtualCardAsync("Telefon") })
        assertNotNull(background { lib.fetchCard() })
        // Keys are looked up from two days back to ten days ahead of the current time in the
        // Europe/Prague zone.
        val today = LocalDateTime.now(ZoneId.of("Europe/Prague"))
        assertTrue(background {
            VirtualCardLib.getDatabase()!!.customerPhotoDao.getTicketsInPeriod(SecurityLevel.PUBLIC, null, today.minusDays(2), today.plusDays(10))
        }.isNotEmpty())
    }

    @Test
    fun couponPaidOnTheGatewayIsSyncedIntoTheDatabase() {
        val cardId = loggedInWithCard()
        val ws = lib.eshopWs
        val session = runBlocking { lib.getCustomer() }!!.getDecryptedSessionId()!!
        // Validity starts an hour from now with nanoseconds cleared, so from.plusDays(90) can be
        // compared to the stored validTo for exact equality.
        val from = LocalDateTime.now(ZoneId.of("Europe/Prague")).withNano(0).plusHours(1)
        val order = background {
            ws.submitOrder(null, session, "jana@example.com", listOf(cardId), null, null, null, 1, from, 1, 2, "1,2", 1450.0,
                null, null, null, 0.0, 0.0, 0.0, 1, "", "cs")!!
        }
        val payment = background { ws.getOrderStatus(null, session, "https://gatewayreturn.example/", order.orderId, "GET", "cs", "")!! }
        // The order alone adds no ticket; nothing appears until the payment is processed.
        assertTrue(background { lib.fetchTickets() }!!.isEmpty())

        // the payment page, as the web view opens it, returns with the gateway's data
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(payment.gatewayRedirectUrl).build()).execute().header("Location")!!
        // substringAfter keeps everything after the first paymentGWData=, and that whole remainder
        // is handed to the library.
        assertEquals(StatusCode.OK, background { lib.processPaymentGatewayResultAsync(back.substringAfter("paymentGWData=")) })

        val ticket = background { lib.fetchTickets() }!!.single()
        assertEquals(order.orderId, ticket.eshopTransactionId)
        assertEquals("1,2", ticket.zonesNo)
        // The ticket's validity ends 90 days after the chosen start, with DAY as its time unit.
        assertEquals(from.plusDays(90), ticket.validTo)
        assertEquals(TimeUnit2.DAY, ticket.tariffProfileTimeTypeCode)
    }

    @Test
    fun visualInspectionKeysAreStoredOncePerDayAndGiveTheElement() {
        loggedInWithCard()
        val db = VirtualCardLib.getDatabase()!!
        val today = LocalDateTime.now(ZoneId.of("Europe/Prague"))
        val keys = background { db.customerPhotoDao.getTicketsInPeriod(SecurityLevel.PUBLIC, null, today.minusDays(2), today.plusDays(10)) }
        // The window from two days back to ten ahead spans 12 days and must hold at least eight
        // keys.
        assertTrue(keys.size >= 8)
        // Turning each secret into a list makes the byte arrays compare by content, so the set is
        // as large as the key list only if no two keys share a secret.
        assertEquals(keys.size, keys.map { it.secret.toList() }.toSet().size) // each day its own secret

        // Syncing again must not add copies: the count in the same window stays the same.
        assertEquals(StatusCode.OK, background { lib.syncCards(SecurityLevel.PUBLIC) })
        assertEquals(keys.size, background {
            db.customerPhotoDao.getTicketsInPeriod(SecurityLevel.PUBLIC, null, today.minusDays(2), today.plusDays(10))
        }.size)

        val element = background { lib.getVisualInspectionElement() }!!
        // The element's first code is a single digit from 0 to 9, and it has a second colour.
        assertTrue(element.firstCode in 0..9 && element.secondColor != null)
        // The QR bitmap comes back at the requested width of 300.
        assertEquals(300, background { lib.getQrCodeAsync(300) }!!.width)
    }
}
