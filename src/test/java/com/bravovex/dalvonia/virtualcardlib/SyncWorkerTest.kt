package com.bravovex.dalvonia.virtualcardlib

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import app.AppConfig
import app.util.VirtualCardServiceImpl
import app.virtualcard.SecurityLevel
import app.virtualcard.StatusCode
import app.virtualcard.VirtualCardConfig
import app.virtualcard.VirtualCardLib
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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

    @After
    fun tearDown() {
        VirtualCardLib.getInstance().release()
        StubServer.stop()
        System.clearProperty("dalvonia.url.eshop")
    }

    /** Turns the main looper (the library's binding steps run on it) until done, at most 30 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun publicKeys(): Int {
        val today = LocalDateTime.now(ZoneId.of("Europe/Prague"))
        return runBlocking {
            VirtualCardLib.getDatabase()!!.customerPhotoDao.getTicketsInPeriod(SecurityLevel.PUBLIC, null, today.minusDays(2), today.plusDays(10))
        }.size
    }

    @Test
    fun theAppEnqueuesTheWorkerThatSyncsTheLoggedInCustomer() {
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        // what the manifest's InitializationProvider does on a device (Robolectric creates no providers)
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        val server = StubServer.start()
        val backend = EshopBackend(app.getString(cz.dalvonia.app.R.string.vcard_eshop_service_key))
        server.add(backend)
        backend.addAccount("jana@example.com", "Heslo123", "Jana", "Nová")
        System.setProperty("dalvonia.url.eshop", server.url("/"))

        // logged in before, the keys lost since
        val before = VirtualCardLib.getInstance()
        before.configure(VirtualCardConfig(server.url("/"), 5000, 5000, 5000, app.getString(cz.dalvonia.app.R.string.vcard_eshop_service_key),
            "f", "p", "r", 1, "Dalvonia", 1, 1, 1, app, intArrayOf(1, 2, 3, 4), 0, "12345678", "cz.dalvonia.app.files"))
        assertEquals(StatusCode.OK, before.activateCard("jana@example.com", "Heslo123", "device-1"))
        val bind = GlobalScope.async(Dispatchers.IO) { before.bindVirtualCardAsync("Telefon") }
        idleUntil { bind.isCompleted }
        assertEquals(StatusCode.OK, runBlocking { bind.await() })
        VirtualCardLib.getDatabase()!!.openHelper.writableDatabase.execSQL("DELETE FROM VisualInspectionKey")
        assertEquals(0, publicKeys())
        before.release()

        val configured = VirtualCardLib.getInstance()
        VirtualCardServiceImpl.getInstance(app)
        assertEquals(server.url("/"), configured.config!!.eshopWsUrl)

        // the worker runs at once: configure, sync, release
        idleUntil { configured.instance == null }
        VirtualCardLib.getInstance().configure(AppConfig.instance.virtualCardConfig!!)
        assertTrue(publicKeys() >= 8)
    }
}
