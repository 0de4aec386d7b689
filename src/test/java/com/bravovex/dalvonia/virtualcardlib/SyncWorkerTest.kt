/*
 * Checks that starting the app enqueues SyncWorker and that a run restores the customer's
 * visual-inspection keys. setUp recreates a previous session: it configures the library, activates
 * and binds the card, deletes all VisualInspectionKey rows and releases the library. Each test
 * then triggers the enqueue through VirtualCardServiceImpl and waits until WorkManager's database
 * records a finished period of SyncWorker. It then checks the library's config, the restored keys,
 * the main activity's tab, or the session end the backend holds.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.app.Application
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.dalvonia.core.StoreManagerImpl
import app.prefs.Preferences
import app.util.VirtualCardServiceImpl
import app.virtualcard.SecurityLevel
import app.virtualcard.StatusCode
import app.virtualcard.VirtualCardConfig
import app.virtualcard.VirtualCardLib
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.dalvonia.app.Device
import cz.dalvonia.app.MainActivity_
import cz.dalvonia.app.R
import cz.dalvonia.app.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import server.EshopBackend
import server.StubServer

/** J41: the app configures the library and enqueues SyncWorker, which syncs the logged-in customer's keys. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    private lateinit var app: Application
    private lateinit var server: StubServer
    private lateinit var backend: EshopBackend

    /** Logged in to the card before (the card bound), the keys lost since, the library released: a new start of the app. */
    @Before
    fun setUp() {
        Device.start()
        app = RuntimeEnvironment.getApplication()
        server = StubServer.start()
        // The service key comes from the app's resources, so the backend and both library
        // configurations agree on it.
        backend = EshopBackend(app.getString(R.string.vcard_eshop_service_key))
        server.add(backend)
        backend.addAccount("jana@example.com", "Heslo123", "Jana", "Nová")
        // Set for the run and cleared in tearDown. The first test expects the library's eshopWsUrl
        // to equal this URL after the worker configures it.
        System.setProperty("dalvonia.url.eshop", server.url("/"))

        val before = VirtualCardLib.getInstance()
        before.configure(VirtualCardConfig(server.url("/"), 5000, 5000, 5000, app.getString(R.string.vcard_eshop_service_key),
            "f", "p", "r", 1, "Dalvonia", 1, 1, 1, app, intArrayOf(1, 2, 3, 4), 0, "12345678", "cz.dalvonia.app.files"))
        assertEquals(StatusCode.OK, before.activateCard("jana@example.com", "Heslo123", "device-1"))
        // Binding runs on IO while idleUntil turns the main looper for its steps.
        val bind = GlobalScope.async(Dispatchers.IO) { before.bindVirtualCardAsync("Telefon") }
        idleUntil { bind.isCompleted }
        assertEquals(StatusCode.OK, runBlocking { bind.await() })
        // The rows are deleted straight through Room's open helper, so only a sync can bring the
        // keys back.
        VirtualCardLib.getDatabase()!!.openHelper.writableDatabase.execSQL("DELETE FROM VisualInspectionKey")
        assertEquals(0, publicKeys())
        // Released, so the worker has to configure the library again.
        before.release()
    }

    @After
    fun tearDown() {
        VirtualCardLib.getInstance().release()
        StubServer.stop()
        System.clearProperty("dalvonia.url.eshop")
    }

    /** Turns the main looper (the library's binding steps run on it) until done, at most 30 s. */
    private fun idleUntil(done: () -> Boolean) {
        // A 30 s deadline. Unlike a check, running out returns silently, so callers assert
        // afterwards.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The app takes its card bean (as its card screens do), which enqueues SyncWorker; its first run starts at once. */
    private fun runSyncWorker() {
        // Called only for its side effect: taking the instance enqueues SyncWorker.
        VirtualCardServiceImpl.getInstance(app)
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // True once any SyncWorker spec has periodCount > 0, that is, one periodic run has
        // finished. The work database is queried on IO.
        val ran = { runBlocking(Dispatchers.IO) { specs.getWorkSpecIdAndStatesForName("SyncWorker").any { specs.getWorkSpec(it.id)!!.periodCount > 0 } } }
        idleUntil(ran)
        assertTrue(ran())
    }

    private fun publicKeys(): Int {
        // The window runs from two days back to ten days ahead of now in that zone.
        val today = LocalDateTime.now(ZoneId.of("Europe/Prague"))
        return runBlocking {
            VirtualCardLib.getDatabase()!!.customerPhotoDao.getTicketsInPeriod(SecurityLevel.PUBLIC, null, today.minusDays(2), today.plusDays(10))
        }.size
    }

    @Test
    fun theAppEnqueuesTheWorkerThatSyncsTheLoggedInCustomer() {
        runSyncWorker()
        assertEquals(server.url("/"), VirtualCardLib.getInstance().config!!.eshopWsUrl)
        // At least 8 public keys are back in the window after the run.
        assertTrue(publicKeys() >= 8)
    }

    /** Issue 27: a run in the app's process leaves the app's library as it was: the Virtual ODIS tab opens the card. */
    @Test
    fun theVirtualOdisTabStillOpensTheCardAfterARun() {
        // These preferences and the stored user make the app start logged in, past its first
        // launch, with the card already approved.
        val prefs = Preferences(app)
        prefs.firstLaunch().put(false)
        prefs.accessToken().put("token-of-test")
        prefs.virtualOdisApproved().put(true) // the card opened from the tab before
        StoreManagerImpl.getInstance(app).boxStore.boxFor(User::class.java).put(User().apply { userID = "U1"; email = "jana@example.com" })
        // The main activity exists before the run, so the run happens inside the app's process
        // alongside its library.
        val main = Robolectric.buildActivity(MainActivity_::class.java).setup()
        runSyncWorker()
        main.get().findViewById<BottomNavigationView>(R.id.frg_tabs_bottom_navigation_view)!!.selectedItemId = R.id.bb_menu_virtual_odis
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started intent; generateSequence stops at the first null.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        main.pause().stop().destroy()
        // The card activity must be among those started once the tab is selected.
        assertTrue(started.toString(), VirtualCardLib.VIRTUAL_CARD_ACTIVITY in started)
    }

    /** Issue 27: a run renews the eshop session (the library's periodic part) a minute before its end. */
    @Test
    fun aRunRenewsTheSessionNearItsEnd() {
        // The backend ends the session in 1 unit of its own time.
        backend.endSessionsIn("jana@example.com", 1)
        runSyncWorker()
        // After the run, the session must end more than 10 minutes from now.
        assertTrue(backend.sessionEnd("jana@example.com").isAfter(LocalDateTime.now(ZoneId.of("Europe/Prague")).plusMinutes(10)))
    }
}
