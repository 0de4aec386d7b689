/*
 * Exercises the library's database through its DAOs, opened the way the library opens it. Before
 * each test, the library's config is set to a default config carrying only the application
 * context. After each test, release closes the database, and the next access through db opens it
 * again. One test walks customers, a card flow, tickets, photos, inspection keys and the cascading
 * delete of a customer. The other rewrites the file as version 7 and checks that reopening
 * migrates it to version 8.
 */
package com.bravovex.dalvonia.virtualcardlib.db

import android.database.sqlite.SQLiteDatabase
import app.customer.Card
import app.customer.Customer
import app.customer.CustomerPhoto
import app.customer.Ticket2
import app.customer.VisualInspectionKey
import app.model.CardType
import app.model.DocumentType
import app.model.PaymentMethod
import app.model.VerificationStatus
import app.virtualcard.SecurityLevel
import app.virtualcard.TicketType
import app.virtualcard.TimeUnit2
import app.virtualcard.VirtualCardConfig
import app.virtualcard.VirtualCardLib
import app.virtualcard.ZoneSearchType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

/** The virtual card's store (J31-J41), opened as the library opens it: VirtualCardLib.getDatabase(). */
@RunWith(RobolectricTestRunner::class)
class VirtualCardLibDbTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so after release() the next access reopens the
     * database; the migration test relies on this.
     */
    private val db: VirtualCardLibDb get() = VirtualCardLib.getDatabase()!!

    @Before
    fun configure() {
        // getDatabase needs the context from the config; every other setting keeps its default.
        VirtualCardLib.getInstance().config = VirtualCardConfig().apply { context = this@VirtualCardLibDbTest.context }
    }
    /**
     * The database's visualInspectionKeyDao, which this test uses for Ticket2 rows.
     */
    private val ticketDao get() = db.visualInspectionKeyDao!!
    /**
     * The fixed base time from which every validity, approval and key period here is offset.
     */
    private val t0 = LocalDateTime.of(2024, 3, 1, 8, 0, 0)

    @After
    fun close() = VirtualCardLib.getInstance().release()

    /**
     * A virtual card of customer C1 with the given state and bound flag; the key id 7 and the sign
     * bytes {5} are read back from the bound card below.
     */
    private fun card(id: String, state: Int, bound: Boolean) = Card(0, id, "C1", null, CardType.VIRTUAL_CARD, "tok", "123", null, t0,
        "card", t0, t0.plusYears(1), state, bound, 7, byteArrayOf(5), t0)

    /**
     * A ticket on card K1 of customer C1, valid from t0 until validTo.
     */
    private fun ticket(transaction: String, validTo: LocalDateTime) = Ticket2().apply {
        eshopTransactionId = transaction; eshopCustomerCardId = "K1"; eshopCustomerId = "C1"; purchased = t0
        customerProfileName = "Adult"; tariffProfileName = "24 h"; tariffProfileTimeTypeCode = TimeUnit2.HOUR
        tariffProfileTimeTypeValue = 24; zonesNo = "101"; couponTypeNo = TicketType.SHORT_TIME
        journeyTypeNo = ZoneSearchType.ZONES_ENUMERATION; passengersCount = 1; validFrom = t0; this.validTo = validTo
        amount = 40f; paymentMethodType = PaymentMethod.EMV_CARD; lastSync = t0
    }

    @Test
    fun customerCardTicketsPhotosAndKeys() = runBlocking {
        db.customerDao.insertPhoto(Customer(eshopCustomerId = "C1", login = "a@b.cz", firstName = "Jana", isLoggedIn = true))
        assertEquals("Jana", db.customerDao.getCustomerById("C1")!!.firstName)
        assertEquals(listOf("C1"), db.customerDao.getAllSnapshot().map { it.eshopCustomerId })

        // the card screen's bound card: registered or blocked and bound; the stream sees a later insert
        db.ticketDao.insertPhoto(card("K0", 4, false))
        // Completed on the first emission, so the insert below happens only after the flow has
        // delivered its initial result. Without it, the insert could fold into the first result,
        // and take(2) would wait until the timeout.
        val subscribed = CompletableDeferred<Unit>()
        val cards = async(Dispatchers.IO) {
            withTimeout(30000) {
                // Filters on states 1, 2 and 3 and on bound: K0 (state 4, unbound) is excluded, so
                // the first list is empty, and K1 (state 1, bound) forms the second.
                db.ticketDao.observePhotos("C1", CardType.VIRTUAL_CARD, intArrayOf(1, 2, 3), true)
                    .onEach { subscribed.complete(Unit) }.take(2).toList()
            }
        }
        subscribed.await()
        db.ticketDao.insertPhoto(card("K1", 1, true))
        assertEquals(listOf(emptyList(), listOf("K1")), cards.await().map { list -> list.map { it.eshopCustomerCardId } })
        val customer = db.customerDao.getCustomerById("C1")!!
        val bound = customer.getBoundVirtualCardAsync()!!
        assertEquals(7.toByte(), bound.structureStaticDataKeyId)
        assertArrayEquals(byteArrayOf(5), bound.structureStaticDataSign)

        // tickets of the card, and the newest validity end at or after a time
        ticketDao.insertPhoto(ticket("T1", t0.plusDays(1)))
        ticketDao.insertPhoto(ticket("T2", t0.plusDays(30)))
        val tickets = ticketDao.observeByCard("K1").first()
        assertEquals(setOf("T1", "T2"), tickets.map { it.eshopTransactionId }.toSet())
        assertEquals(TimeUnit2.HOUR, tickets[0].tariffProfileTimeTypeCode)
        // Returns the latest validity end at or after the given time: with it at t0 plus 2 days,
        // T1 (ending t0 plus 1 day) is too early, so T2's t0 plus 30 days comes back.
        assertEquals(t0.plusDays(30), ticketDao.updateLastSync("K1", t0.plusDays(2)))
        ticketDao.deletePhoto(ticketDao.getSyncRecords("K1").first { it.eshopTransactionId == "T1" })
        assertEquals(listOf("T2"), ticketDao.getSyncRecords("K1").map { it.eshopTransactionId })

        // the last approved photo, and the pending one
        fun photo(id: String, state: VerificationStatus, approved: LocalDateTime?) = CustomerPhoto(0, id, "C1", DocumentType.PHOTO, state,
            byteArrayOf(1), null, null, null, 1, "image/jpeg", t0, approved, t0, null, null, t0)
        db.cardDao.insertPhoto(photo("P1", VerificationStatus.APPROVED, t0))
        db.cardDao.insertPhoto(photo("P2", VerificationStatus.APPROVED, t0.plusDays(1)))
        db.cardDao.insertPhoto(photo("P3", VerificationStatus.NOT_APPROVED, null))
        // Of the two approved photos, P2, approved one day later, is the last one; P3 is not
        // approved and is not considered.
        assertEquals("P2", customer.getLastApprovedCustomerPhotoByImageTypeAsync(DocumentType.PHOTO)!!.eshopCustomerPhotoId)
        assertEquals("P3", db.cardDao.findRecords("C1", DocumentType.PHOTO, VerificationStatus.NOT_APPROVED)!!.eshopCustomerPhotoId)
        assertEquals("P2", db.cardDao.observeRecords("C1", DocumentType.PHOTO, VerificationStatus.APPROVED).first()!!.eshopCustomerPhotoId)

        // visual inspection keys: stored, found by period, expired ones purged
        val keys = db.customerPhotoDao
        keys.saveVisualInspectionKey(VisualInspectionKey(11, SecurityLevel.PUBLIC, 1, "K1", false, t0, t0.plusDays(1), byteArrayOf(1, 2)))
        keys.saveVisualInspectionKey(VisualInspectionKey(12, SecurityLevel.PUBLIC, 1, "K1", false, t0.plusDays(1), t0.plusDays(2), byteArrayOf(3)))
        // Key 12 covers exactly t0 plus 1 day to t0 plus 2 days.
        assertEquals(12, keys.getTicketInPeriod(SecurityLevel.PUBLIC, "K1", t0.plusDays(1), t0.plusDays(2))!!.eshopVisualInspectionKeyId)
        // At t0 plus 1 hour, only key 11 (from t0 to t0 plus 1 day) is active; key 12 has not
        // started.
        assertEquals(listOf(11), keys.getActiveTickets(SecurityLevel.PUBLIC, "K1", t0.plusHours(1)).map { it.eshopVisualInspectionKeyId })
        // At t0 plus 1 day and 1 hour, key 11 has ended and is purged, while key 12 still runs.
        keys.deleteExpiredTickets(SecurityLevel.PUBLIC, t0.plusDays(1).plusHours(1))
        assertEquals(listOf(12), keys.getTicketsInPeriod(SecurityLevel.PUBLIC, "K1", t0, t0.plusDays(3)).map { it.eshopVisualInspectionKeyId })

        // deleting the customer cascades to its cards, tickets and photos
        db.customerDao.deletePhoto(db.customerDao.getCustomerById("C1")!!)
        assertEquals(emptyList<Ticket2>(), ticketDao.getSyncRecords("K1"))
        assertNull(db.cardDao.getRecords("C1", DocumentType.PHOTO, VerificationStatus.APPROVED))
    }

    @Test
    fun version7FileIsMigratedTo8() = runBlocking {
        // Written at the current version, so the file exists with this row before it is altered.
        db.customerDao.insertPhoto(Customer(eshopCustomerId = "C7", login = "old@b.cz"))
        // Closed first, so that plain SQLite can open and alter the same file.
        VirtualCardLib.getInstance().release()
        // the file as version 7 left it: Customer without the three photo state columns
        val file = context.getDatabasePath("VirtualCardLib.db")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            for (column in listOf("Photo", "PersonalIdentityDocument", "DiscountEntitlementDocument")) {
                // Drops the three photo state columns, one per document kind, from the Customer
                // table.
                old.execSQL("ALTER TABLE Customer DROP COLUMN CustomerLast${column}PhotoStateId")
            }
            // With the version set back to 7, the next open must run the migration to 8.
            old.version = 7
        }
        // The new config lets the next access to db open the altered file and migrate it.
        configure()
        val customer = db.customerDao.getCustomerById("C7")!!
        assertEquals("old@b.cz", customer.login)
        // The migrated column starts empty for rows that existed before.
        assertNull(customer.portraitPhotoStatus)
        customer.portraitPhotoStatus = VerificationStatus.APPROVED
        // Updating and rereading shows that the new column is writable, not merely present.
        db.customerDao.updatePhoto(customer)
        assertEquals(VerificationStatus.APPROVED, db.customerDao.getCustomerById("C7")!!.portraitPhotoStatus)
        assertEquals(8, db.openHelper.readableDatabase.version)
    }
}
