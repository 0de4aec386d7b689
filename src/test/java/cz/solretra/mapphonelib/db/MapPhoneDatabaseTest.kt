/*
 * Opens one Room database per test instance and closes it after each test. A single blocking
 * coroutine writes accounts, products, device identifications, PIN keys and VIS rows through the
 * DAOs and reads them back, with each step building on the rows the last one left.
 */
package cz.solretra.mapphonelib.db

import androidx.room.Room
import cz.solretra.mapphonelib.db.model.Account
import cz.solretra.mapphonelib.db.model.AccountStatus
import cz.solretra.mapphonelib.db.model.DeviceIdentification
import cz.solretra.mapphonelib.db.model.ProductNew
import cz.solretra.mapphonelib.db.model.ProductStatus
import cz.solretra.mapphonelib.db.model.ProductType
import cz.solretra.mapphonelib.db.model.VISNew
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The MapPhone store behind buying, listing and showing tickets (J26-J28), opened as MapPhone.init opens it. */
@RunWith(RobolectricTestRunner::class)
class MapPhoneDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MapPhoneDatabase::class.java,
        "XTMapPhoneDatabase").build()

    @After
    fun close() = db.close()

    @Test
    fun accountProductsAndKeysRoundTrip() = runBlocking {
        // bind: the account gets its row id, found again by e-mail (LIKE) and updated
        val account = Account(email = "a@b.cz", status = AccountStatus.ACTIVE_BOUND, userName = "a@b.cz")
        // insert returns the new row ids, and single() demands exactly one. Copying that id into
        // the object lets update and the equality check below match the same row.
        account.id = db.accountDao.insert(account).single().toInt()
        account.publicKey = "modulus"
        db.accountDao.update(account)
        assertEquals(listOf(account), db.accountDao.findByEmail("a@b.cz"))
        assertEquals(emptyList<Account>(), db.accountDao.findByUserName("x@b.cz"))

        // sync: products of the account, stored with type and status by name, then cancelled
        val now = Date(1_700_000_000_000)
        // now is fixed at 1_700_000_000_000 ms and the end is 86 400 000 ms later. An id of 0
        // leaves the row id to the database, as the returned ids compared below show.
        val ticket = ProductNew(0, ProductType.TICKET, "24 h", now, now, Date(now.time + 86_400_000), byteArrayOf(1, 2),
            byteArrayOf(3), account.id, 77L, ProductStatus.OK, 10, null)
        // The second row differs only by productId 78 and the transmitted flag, so lookups by
        // product id tell the two apart.
        val ids = db.tandemDao.insertProducts(ticket, ticket.copy(productId = 78L, isTransmitted = true))
        val stored = db.tandemDao.getProductsByAccountId(account.id)
        // Rows come back in insert order, one to one with the returned ids.
        assertEquals(ids.map { it.toInt() }, stored.map { it.id })
        assertEquals(ticket.copy(id = ids[0].toInt()), stored[0])
        assertEquals(true, stored[1].isTransmitted)
        db.tandemDao.updateProducts(*stored.map { it.copy(status = ProductStatus.CANCELLED) }.toTypedArray())
        assertEquals(ProductStatus.CANCELLED, db.tandemDao.getProductsById(78L).single().status)
        db.tandemDao.deleteProducts(stored[0])
        // Deleting the first row by entity leaves only product 78 under the account.
        assertEquals(listOf(78L), db.tandemDao.getProductsByAccountId(account.id).map { it.productId })

        // the device row is replaced by its id; keys and symbols are found by account and time
        db.cardDao.insertDeviceIdentifications(DeviceIdentification("dev-1"))
        db.cardDao.updateDeviceIdentifications(DeviceIdentification("dev-1", true, 250))
        assertEquals(listOf(DeviceIdentification("dev-1", true, 250)), db.cardDao.getAllDeviceIdentifications())
        db.productDao.insertPinKeys(cz.solretra.mapphonelib.db.model.PINKey(0, byteArrayOf(9), account.id, now))
        assertArrayEquals(byteArrayOf(9), db.productDao.getPinKeysByAccountId(account.id).single().key)
        db.parkingDao.insertVisNews(VISNew("old", "s0", 0, now.time - 1), VISNew("cur", "s1", now.time, now.time + 1000))
        // The row stored with 0 and now − 1 is left out, and the one with now and now + 1000 is
        // kept. So a first time equal to now still counts as valid.
        assertEquals(listOf("cur"), db.parkingDao.getValidVisNews(now).map { it.serverId })

        db.accountDao.delete(account)
        assertTrue(db.accountDao.findByEmail("a@b.cz").isEmpty())
    }
}
