/*
 * Runs the virtual card activity end to end under Robolectric. Each test prepares the customer
 * through the library's own calls against the local server's EshopBackend, opens the activity the
 * way the host app does, then polls navigation routes and the texts of the Compose semantics tree,
 * clicking nodes by their label. setUp must run first: it starts the server, registers the account
 * and configures the shared library instance. tearDown destroys the activities newest first, lets
 * pending work settle, then releases the library and fails the test if any screen threw on the
 * main thread. Library calls go through background, which keeps turning the main looper while they
 * run on IO.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.Settings
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import cz.dalvonia.app.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.threeten.bp.LocalDateTime
import viewmodel.TicketNewViewModel
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.DocumentType
import app.resources.StringIds
import app.virtualcard.AppUtils
import app.virtualcard.CustomerPhoto
import app.virtualcard.RegistrationStatus
import app.virtualcard.StatusCode
import app.virtualcard.VirtualCardConfig
import app.virtualcard.VirtualCardLib
import cz.dalvonia.app.ActivityRule
import cz.dalvonia.app.ComposeSemantics
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.threeten.bp.LocalDate
import server.EshopBackend
import server.StubServer

/** The virtual card screens as the app opens them (VirtualCardLib.openApp), against the stand-in eshop. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardActivityTest {
    @get:Rule
    val activities = ActivityRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the account, photo approvals and sent messages that the tests assert on; its key is
     * the same string passed as the service key in setUp.
     */
    private val backend = EshopBackend("service-key")
    /**
     * The shared singleton, reconfigured in every setUp and released in every tearDown.
     */
    private lateinit var lib: VirtualCardLib
    /**
     * Every controller open() built, so tearDown can take each one down even when a test fails
     * midway.
     */
    private val opened = ArrayList<ActivityController<VirtualCardActivity>>()

    /** What the screens threw on the main thread (an uncaught coroutine failure: on a device the app crashes). */
    private val crashes = ArrayList<Throwable>()

    @Before
    fun setUp() {
        // Uncaught failures on this thread, including coroutine failures on the main looper, land
        // here instead of ending the run, so tearDown can report them all together.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // A zero animator scale makes animated transitions finish at once, so the screens do not
        // linger between states while tests poll.
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        AndroidKeyStoreProvider.install()
        // A fresh server for each test, stopped in tearDown after the library is released.
        val server = StubServer.start()
        server.add(backend)
        // The account that logIn activates with USER and PASSWORD; the screens show its first and
        // last name, which several tests wait for.
        backend.addAccount(USER, PASSWORD, "Jana", "Nová")
        lib = VirtualCardLib.getInstance()
        // Configured only after the server has started, because the server's root URL is the first
        // argument.
        lib.configure(VirtualCardConfig(server.url("/"), 5000, 5000, 5000, "service-key", "https://finish.example/",
            "https://parent.example/", "https://reset.example/", 1, "Dalvonia", 1, 1, 1, context,
            intArrayOf(0xffd32f2f.toInt(), 0xff388e3c.toInt(), 0xff1976d2.toInt(), 0xfffbc02d.toInt()), 0, "12345678",
            "cz.dalvonia.app.files"))
    }

    @After
    fun tearDown() {
        // Newest first, and each inside runCatching, so an activity that has already finished or
        // fails to stop does not keep the others alive.
        for (c in opened.asReversed()) runCatching { c.pause().stop().destroy() }
        // the view models' loads on IO end before the library closes its database
        repeat(10) { ComposeSemantics.settle(); Thread.sleep(20) }
        // Cleared before release, so this test's handler does not stay on the shared test thread.
        Thread.currentThread().uncaughtExceptionHandler = null
        lib.release()
        StubServer.stop()
        // Compared with an empty list so that a failure message lists every throwable that was
        // collected.
        assertEquals("the screens crashed", emptyList<Throwable>(), crashes)
    }

    /** Turns the main looper until [done], at most 30 s (the library's calls run on IO). */
    private fun idleUntil(what: String, done: () -> Boolean) {
        // A wall-clock deadline of 30 s; check throws IllegalStateException naming what was
        // awaited.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Settling runs pending main-thread work, and the short sleep gives IO threads time to
            // make progress before done is checked again.
            ComposeSemantics.settle()
            Thread.sleep(10)
        }
    }

    /**
     * Runs block on the IO dispatcher and keeps the main looper turning until it completes,
     * because library work may post back to the main thread, and blocking that thread could stall
     * it. runBlocking on a completed job only returns its result, or rethrows the block's
     * exception.
     */
    private fun <T> background(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        idleUntil("the library") { job.isCompleted }
        return runBlocking { job.await() }
    }

    /** Opens the virtual card as the app does: VirtualCardLib.openApp from the app's activity, then the intent it started. */
    private fun open(): VirtualCardActivity {
        // The host activity that openApp is called with; Robolectric records the intent that
        // openApp starts instead of launching it.
        val host = activities.launch(ComponentActivity::class.java)
        lib.openApp(host)
        val intent = shadowOf(host).nextStartedActivity
        // setup() drives the activity through create, start and resume, so it is composed before
        // the first settle.
        val c = Robolectric.buildActivity(VirtualCardActivity::class.java, intent).setup()
        opened += c
        ComposeSemantics.settle()
        return c.get()
    }

    /**
     * Any exception while reading the controller counts as no route yet, so callers of idleUntil
     * keep polling instead of failing.
     */
    private fun VirtualCardActivity.route(): String? =
        runCatching { navController.currentDestination?.route }.getOrNull()

    /**
     * Collects plain text, editable text and content descriptions from the node and, recursively,
     * from all its descendants. A clickable row that contains the text Adult therefore reports
     * Adult itself.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + children.flatMap { it.texts() }

    /**
     * Any failure while reading the tree, such as before the first composition, gives an empty
     * list.
     */
    private fun Activity.shown(): List<String> = runCatching { ComposeSemantics.nodes(this).flatMap { it.texts() } }.getOrDefault(emptyList())

    private fun Activity.click(label: String) {
        // Matches a clickable whose own texts or descendant texts equal the label exactly,
        // ignoring case (a substring is not enough), and takes the last match in the order that
        // ComposeSemantics.nodes returns.
        val node = ComposeSemantics.nodes(this).lastOrNull { n -> SemanticsActions.OnClick in n.config && n.texts().any { it.equals(label, ignoreCase = true) } }
            ?: error("no clickable '$label'; shown: ${shown()}")
        // Invokes the node's OnClick action directly instead of sending touches, then settles so
        // that recomposition and navigation take effect.
        node.config[SemanticsActions.OnClick].action!!()
        ComposeSemantics.settle()
    }

    /**
     * Activating the card is the log-in that every other step needs; any other status fails the
     * test at once.
     */
    private fun logIn() = assertEquals(StatusCode.OK, lib.activateCard(USER, PASSWORD, "device-1"))

    /** J31: no customer closes the screens; a customer whose data is not complete starts with the onboarding. */
    @Test
    fun startDecision() {
        // With nobody logged in, the activity only finishes.
        val none = open()
        idleUntil("finish") { none.isFinishing }

        logIn()
        val incomplete = open()
        idleUntil("onboarding") { incomplete.route() == VirtualCardActivity.Route.OnBoardingRoute.route }
        assertTrue(incomplete.shown().toString(), incomplete.shown().isNotEmpty())
    }

    /** Logged in with all data (birth date, an approved photo) and this device's card registered. */
    private fun withRegisteredCard() {
        // The data must be complete before the card can be bound.
        withCompleteData()
        assertEquals(StatusCode.OK, background { lib.bindVirtualCardAsync("Telefon") })
    }

    /** Logged in with all data: a birth date and an approved photo. */
    private fun withCompleteData() {
        logIn()
        // An 8 by 8 bitmap encoded as PNG; NO_WRAP keeps the Base64 text on one line.
        val png = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val photo = CustomerPhoto(DocumentType.PHOTO, "photo.png",
            Base64.encodeToString(AppUtils.instance.toPngBytes(png), Base64.NO_WRAP))
        assertEquals(StatusCode.OK, background {
            // Only the birth date and the photo are given; every other argument is null.
            lib.updateCustomer(null, null, null, null, LocalDate.of(1990, 5, 1), null, null, arrayOf(photo), null)
        })
        // The approval happens on the backend, so syncUser is needed for the local store to see
        // it.
        backend.approvePhotos(USER)
        assertEquals(StatusCode.OK, background { lib.syncUser() })
    }

    /** J32: the card screen shows the name, the QR code and the photo; removing the card leaves it. */
    @Test
    fun cardScreen() {
        withRegisteredCard()
        val card = open()
        idleUntil("the card screen") { card.route() == VirtualCardActivity.Route.VirtualCardRoute.route && "Jana Nová" in card.shown() }
        idleUntil("the QR code") { context.getString(StringIds.qrCodeDescription) in card.shown() }
        assertTrue(card.shown().toString(), context.getString(StringIds.photoDescription) in card.shown())
        // shown for inspection: full brightness, the screen kept on
        assertEquals(1f, card.window.attributes.screenBrightness)
        // The keep-screen-on flag must be set among the window flags.
        assertTrue(card.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        card.click(context.getString(StringIds.closeButton))
        // the screen closes, or (when the card's flow reports no card first) restarts on the states screen
        idleUntil("the card screen to go") { card.isFinishing || card.isDestroyed }
        // After closing, the library must report no card.
        assertNull("no card is bound any more", background { lib.fetchCard() })
    }

    /** A ticket of the bound card, bought and paid through the library (as TicketNew / TicketPay do). */
    private fun boughtTicket() {
        // createOrder returns the payment gateway URL; the renewal test reads the second argument
        // back as the tariff profile and the third as the zones.
        val gateway = background { lib.createOrder(1, 1, "1,2", LocalDateTime.now(), TicketNewViewModel.RETURN_URL) }
        // Payment is confirmed with the data taken from the gateway's redirect, as the payment
        // screen does.
        assertEquals(StatusCode.OK, background { lib.processPaymentGatewayResultAsync(paymentGWData(gateway)) })
    }

    /** The gateway page pays and sends the browser back to the app's return URL with the payment's data. */
    private fun gatewayReturn(gateway: String): String =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(gateway).build()).execute()
            .use { it.header("Location")!! }

    /**
     * The query parameter is URL-decoded by Uri before it is passed on.
     */
    private fun paymentGWData(gateway: String) = Uri.parse(gatewayReturn(gateway)).getQueryParameter("paymentGWData")!!

    /** J33: a ticket on the card opens its detail, whose "send ticket document" reaches the eshop. */
    @Test
    fun ticketDetailSendsTheDocument() {
        withRegisteredCard()
        boughtTicket()
        // single() also asserts that the purchase produced exactly one ticket.
        val ticket = background { lib.fetchTickets() }!!.single()
        val card = open()
        idleUntil("the ticket on the card") { "Adult" in card.shown() && card.route() == VirtualCardActivity.Route.VirtualCardRoute.route }
        card.click("Adult")
        // The detail is recognised by its route together with the ticket's zones, 1,2.
        idleUntil("the ticket detail") { card.route() == VirtualCardActivity.Route.TicketDetailRoute.route && "1,2" in card.shown() }

        card.click(context.getString(StringIds.sendTicketDocumentButtonLabel))
        idleUntil("the document request") { backend.messages().isNotEmpty() }
        // Exactly one message, naming the ticket's transaction id.
        assertEquals(listOf("Ticket document " + ticket.eshopTransactionId), backend.messages())
    }

    /** J34: from the card, a new ticket is chosen, ordered and paid on the gateway page; the ticket comes to the card. */
    @Test
    fun buyAndPayATicket() {
        withRegisteredCard()
        val card = open()
        idleUntil("the card screen") { card.route() == VirtualCardActivity.Route.VirtualCardRoute.route && "Jana Nová" in card.shown() }
        card.click(context.getString(StringIds.ticketsButton))
        idleUntil("the offer") { "Zone 2" in card.shown() }
        // The chosen duration and zone are checked later on the ticket as zones "2" and tariff
        // profile 2.
        card.click("90 days")
        card.click("Zone 2")
        card.click(context.getString(R.string.ticket_new_buy))
        // Both conditions are needed: the route can change before the WebView is attached.
        idleUntil("the payment page") { card.route() == VirtualCardActivity.Route.TicketPayRoute.route && webView(card) != null }

        val page = webView(card)!!
        // Fetches the URL the WebView loaded and takes its redirect as the page the browser would
        // open next.
        val back = gatewayReturn(shadowOf(page).lastLoadedUrl)
        // Calls the screen's own WebViewClient as if the page had started loading the return URL,
        // which is how the screen receives the payment's result.
        shadowOf(page).webViewClient.onPageStarted(page, back, null)
        idleUntil("the payment result") { context.getString(StringIds.paymentOkTitle) in card.shown() }
        val ticket = background { lib.fetchTickets() }!!.single()
        assertEquals("2", ticket.zonesNo)
        assertEquals(2, ticket.tariffProfileNo.toInt())
    }

    private fun webView(activity: Activity): WebView? {
        // Depth-first over the view tree; the first WebView found in child order wins, and null
        // means none is attached yet.
        fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    /** J35: a customer whose data is missing goes through both onboarding pages to the personal data. */
    @Test
    fun onboardingContinuesToEditUser() {
        logIn()
        val start = open()
        idleUntil("onboarding") { start.route() == VirtualCardActivity.Route.OnBoardingRoute.route }
        start.click(context.getString(StringIds.onBoardingFirstButton))
        idleUntil("the second page") { start.route() == VirtualCardActivity.Route.OnBoardingSecondRoute.route }
        start.click(context.getString(StringIds.onBoardingSecondButton))
        idleUntil("the personal data") { start.route() == VirtualCardActivity.Route.EditUserRoute.route }
    }

    /** J39: with the data complete and no card, the onboarding leads to the states screen, which creates the card. */
    @Test
    fun statesScreenCreatesTheCard() {
        withCompleteData()
        val start = open()
        idleUntil("onboarding") { start.route() == VirtualCardActivity.Route.OnBoardingRoute.route }
        start.click(context.getString(StringIds.onBoardingFirstButton))
        idleUntil("the second page") { start.route() == VirtualCardActivity.Route.OnBoardingSecondRoute.route }
        start.click(context.getString(StringIds.onBoardingSecondButton))
        // The states screen is recognised by its create button, since no route is checked here.
        idleUntil("the states screen") { context.getString(R.string.create_virtual_card) in start.shown() }

        start.click(context.getString(R.string.create_virtual_card))
        // Each poll runs fetchCard through background, which turns the main looper itself, so the
        // screen keeps working while the test waits.
        idleUntil("the new card") { background { lib.fetchCard() }?.registrationStatus == RegistrationStatus.REGISTERED }
        // the activity restarts on the card
        idleUntil("the card screen") { opened.last().get().let { it.route() == VirtualCardActivity.Route.VirtualCardRoute.route && "Jana Nová" in it.shown() } }
    }

    /** Pulling the card screen down refreshes it: a ticket paid elsewhere comes to the card. */
    @Test
    fun pullToRefreshBringsNewTickets() {
        withRegisteredCard()
        val card = open()
        idleUntil("the card screen") { card.route() == VirtualCardActivity.Route.VirtualCardRoute.route && "Jana Nová" in card.shown() }
        // The order is created after the card screen is showing, so the screen cannot have loaded
        // its ticket yet.
        val gateway = background { lib.createOrder(1, 1, "4", LocalDateTime.now(), TicketNewViewModel.RETURN_URL) }
        // Paid directly through eshopWs with the session from loadSession, bypassing the screens,
        // as a payment made elsewhere.
        background { lib.eshopWs.getInvoice(paymentGWData(gateway), null, lib.loadSession().second, "", "en") }
        // Before the refresh, the new ticket must not be shown.
        assertTrue("Adult" !in card.shown())

        val view = ComposeSemantics.root(card) as View
        val x = view.width / 2f
        val t = SystemClock.uptimeMillis()
        // A drag straight down from y 300: 20 moves, each 50 px lower and 16 ms later, reaching y
        // 1300, then the release at 400 ms. That is 1000 px in total, with a frame settled between
        // moves.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300f, 0))
        for (i in 1..20) {
            ComposeSemantics.settle(java.time.Duration.ofMillis(16))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, x, 300f + i * 50f, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 1300f, 0))
        idleUntil("the new ticket") { "Adult" in card.shown() }
    }

    /** A customer whose card was removed is not offered a new one here: the states screen links to the eshop. */
    @Test
    fun aRemovedCardIsBoughtAgainOnTheEshop() {
        withRegisteredCard()
        // The card is removed before the activity opens, so the screens start from a customer who
        // had a card.
        background { lib.removeCard() }
        val start = open()
        idleUntil("onboarding") { start.route() == VirtualCardActivity.Route.OnBoardingRoute.route }
        start.click(context.getString(StringIds.onBoardingFirstButton))
        idleUntil("the second page") { start.route() == VirtualCardActivity.Route.OnBoardingSecondRoute.route }
        start.click(context.getString(StringIds.onBoardingSecondButton))
        idleUntil("the states screen") { context.getString(R.string.buy_virtual_card) in start.shown() }
        assertTrue(start.shown().toString(), context.getString(R.string.create_virtual_card) !in start.shown())

        start.click(context.getString(R.string.buy_virtual_card))
        // The button starts an ACTION_VIEW intent with the configured eshopWsUrl instead of
        // navigating inside the activity.
        val eshop = shadowOf(start).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, eshop.action)
        assertEquals(lib.config!!.eshopWsUrl, eshop.dataString)
    }

    /** A blocked card starts on the states screen, which cannot create another card but leads to the personal data. */
    @Test
    fun blockedCardStartsOnTheStatesScreen() {
        withRegisteredCard()
        background {
            val (_, session) = lib.loadSession()
            // Sends BLOCKED_TEMPORARY for the bound card's id through eshopWs.sendVoucher, and
            // syncVirtualCard then brings that state into the local store before the activity
            // opens.
            lib.eshopWs.sendVoucher(null, session, lib.fetchCard()!!.eshopCustomerCardId, RegistrationStatus.BLOCKED_TEMPORARY, "", "en")
            lib.syncVirtualCard()
        }
        val start = open()
        idleUntil("the states screen") { context.getString(R.string.cannot_create_virtual_card) in start.shown() }
        assertEquals(VirtualCardActivity.Route.StatesRoute.route, start.route())
        start.click(context.getString(R.string.edit_user))
        idleUntil("the personal data") { start.route() == VirtualCardActivity.Route.EditUserRoute.route }
    }

    /** Renewing from a ticket's detail offers the same profiles and zones, valid from the ticket's end. */
    @Test
    fun renewalStartsFromTheTicket() {
        withRegisteredCard()
        // Tariff profile 3 with zones 1 and 3; the offer is later expected to carry the same
        // values.
        val gateway = background { lib.createOrder(1, 3, "1,3", LocalDateTime.now(), TicketNewViewModel.RETURN_URL) }
        background { lib.processPaymentGatewayResultAsync(paymentGWData(gateway)) }
        val ticket = background { lib.fetchTickets() }!!.single()
        val card = open()
        idleUntil("the ticket on the card") { "Adult" in card.shown() && card.route() == VirtualCardActivity.Route.VirtualCardRoute.route }
        card.click("Adult")
        idleUntil("the ticket detail") { "1,3" in card.shown() }
        card.click(context.getString(StringIds.openTicketButtonLabel))
        // The offer's values are read only after loading has ended, so they are final.
        idleUntil("the offer") { "Zone 3" in card.shown() && !card.providerViewModel.loading.value }

        val offer = card.providerViewModel
        assertEquals(setOf(1, 3), offer.zones.value)
        assertEquals(3, offer.tariffProfileNo.value)
        // The renewal starts where the ticket's validity ends.
        assertEquals(ticket.validTo, offer.validFrom.value)
    }

    /** A gateway return whose payment was not completed shows the eshop's reason as a warning, and no ticket comes. */
    @Test
    fun anUnpaidReturnIsShownAsAWarning() {
        withRegisteredCard()
        val card = open()
        idleUntil("the card screen") { card.route() == VirtualCardActivity.Route.VirtualCardRoute.route && "Jana Nová" in card.shown() }
        card.click(context.getString(StringIds.ticketsButton))
        idleUntil("the offer") { "Zone 1" in card.shown() }
        card.click("Zone 1")
        card.click(context.getString(R.string.ticket_new_buy))
        idleUntil("the payment page") { webView(card) != null }

        val page = webView(card)!!
        // A return whose paymentGWData is not a known payment; the warning and its reason come
        // back from the eshop.
        shadowOf(page).webViewClient.onPageStarted(page, TicketNewViewModel.RETURN_URL + "?paymentGWData=unknown", null)
        idleUntil("the payment result") { context.getString(StringIds.paymentWarningTitle) in card.shown() }
        assertTrue(card.shown().toString(), "Payment was not completed" in card.shown())
        // No ticket was created for the unpaid order.
        assertEquals(0, background { lib.fetchTickets() }!!.size)
    }

    companion object {
        /**
         * Registered with the backend in setUp and used by logIn.
         */
        const val USER = "jana@example.com"
        const val PASSWORD = "Heslo123"
    }
}
