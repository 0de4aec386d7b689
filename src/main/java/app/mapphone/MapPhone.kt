package app.mapphone

import android.content.ContentValues
import android.graphics.Bitmap
import android.util.Log

import androidx.room.withTransaction

import com.google.zxing.WriterException

import cz.solretra.mapphonelib.db.MapPhoneDatabase
import cz.solretra.mapphonelib.db.ext.getAccountByEmail
import cz.solretra.mapphonelib.db.ext.insertAllAndAssignIds
import cz.solretra.mapphonelib.db.model.Account
import cz.solretra.mapphonelib.db.model.AccountStatus
import cz.solretra.mapphonelib.db.model.DeviceIdentification
import cz.solretra.mapphonelib.db.model.IdentityPack
import cz.solretra.mapphonelib.db.model.PINKey
import cz.solretra.mapphonelib.db.model.ProductNew
import cz.solretra.mapphonelib.db.model.VISNew
import cz.solretra.mapphonelib.util.MapPhoneCrypto
import cz.solretra.mapphonelib.util.QrImages
import app.signature.ResultHolder
import app.signature.SignatureVerifier

import java.util.Date

class MapPhone private constructor() {
	
	private lateinit var db: MapPhoneDatabase
	private lateinit var config: MapPhoneConfig
	
	/**
	 * Insert or update all records in a single transaction
	 */
	private suspend fun syncProductsAsync(account: Account, updatedIDs: DeviceIdentification, identityPack: IdentityPack?, products: List<ProductNew>?, visNews: List<VISNew>?){
		// update locally
		db.withTransaction {
			db.accountDao.update(account)
			db.cardDao.updateDeviceIdentifications(updatedIDs)
			
			// A null pack or product list leaves existing rows untouched; it never deletes them.
			if (identityPack != null) {
				db.identityPackDao.insertIdentityPacks(identityPack)
			}
			if (products != null) {
				db.tandemDao.insertProducts(*products.toTypedArray())
			}
			// A null visNews list skips the insert, while an empty list inserts nothing.
			visNews?.let { db.parkingDao.insertVisNews(*it.toTypedArray()) }
		}
	}
	
	/**
	 * Delete an Account and all its related data from the database.
	 */
	private suspend fun deleteAccountLocalAsync(account: Account) {
		// All deletes share one transaction, so a failure part way leaves the identity packs, PIN
		// keys and account in place.
		db.withTransaction {
			
			// Delete Identity Packs
			val identityPacks = db.identityPackDao.getIdentityPacksByAccountId(account.id)
			db.identityPackDao.deleteIdentityPacks(*identityPacks.toTypedArray())
			
			// Delete PIN Keys
			val pinKeys = db.productDao.getPinKeysByAccountId(account.id)
			db.productDao.deletePinKeys(*pinKeys.toTypedArray())
			
			// Pass the account's products to TandemDao
			val products = db.tandemDao.getProductsByAccountId(account.id)
			// The account's products are updated rather than deleted, so they outlive the account
			// row.
			db.tandemDao.updateProducts(*products.toTypedArray())
			
			// Delete Account
			db.accountDao.delete(account)
		}
	}
	
	/**
	 * Builds the packet data via MPCrypto.
	 */
	fun getMapPhoneData(
		tickets: Array<TicketProduct>,
		products: Array<PassportProduct>,
		card: CardRecord,
		deviceIdHash: ByteArray?,
		imsiHash: ByteArray?
	): ByteArray {
		// The three trailing arguments are always 1, 0 and 0 here.
		val packets = MapPhoneCrypto.instance.data(tickets, products, card, deviceIdHash, imsiHash, 1, 0, 0)
		return packets
	}
	
	/**
	 * Bind this @email to the existing ODIS user in a single transaction
	 */
	private suspend fun odisBindExistingAsync(email: String,  confirm: ResultHolder<String>) {
		db.withTransaction {
			var account = db.getAccountByEmail(email)
			if (account == null) {
				account = Account(
					email = email,
					status = AccountStatus.ACTIVE_BOUND,
					userName = email,
				)
			}
			
			// has been bound as existing user ... so update status
			account.status = AccountStatus.ACTIVE_BOUND
			
			// store the confirmed public key there
			account.publicKey = confirm.value?.let { SignatureVerifier.instance.toModulusExponent(it) }
			
			// Insert and id assignment must run before the PIN key is built, so that account.id
			// refers to the stored row; an account found by email keeps its row and is written
			// again with the new status and key.
			db.accountDao.insertAllAndAssignIds(account)
			
			// compute PIN hash from the email and the username
			val username = account.userName
			// The PIN hash depends on the email, the account's userName and the configured salt;
			// for a newly created account userName equals the email.
			val hashedPIN = PINKey.computeFromPINString(email, username, config.salt)
			
			// save new PIN hash
			val pinKey = PINKey(
				pinHash = hashedPIN,
				accountId = account.id,
				created = Date(),
			)
			db.productDao.insertPinKeys(pinKey)
		}
	}
	
	/**
	 * Generate QR code bitmaps from account data and IMSIs
	 */
	 @Throws(MapPhoneException::class)
	private suspend fun showQRCodes(
		tickets: Array<TicketProduct>,
		products: Array<PassportProduct>,
		card: CardRecord,
		deviceIdHash: ByteArray?,
		IMSI: String,
		qrCodeSize: Int = 400,
	): Array<Bitmap> {
		// Convert IMSI to ByteArray for MPCrypto
		val imsiBytes = if (config.needsBytes) IMSI.toByteArray() else null
		
		// Generate packets via MPCrypto
		val packets = getMapPhoneData(tickets, products, card, deviceIdHash, imsiBytes)
		
		// Only WriterException from the QR encoder is mapped to MapPhoneException; an exception
		// from splitting or building packets passes through unchanged.
		return try {
			// Split into packets
			val packetList = packets.splitIntoPackets()
			
			// Generate QR code bitmaps
			packetList.map { packet ->
				QrImages.encode(content = packet, widthPx = qrCodeSize)
			}.toTypedArray()
		} catch (e: WriterException) {
			Log.e(ContentValues.TAG, "showQRCodes: ", e)
			throw MapPhoneException(e, MapPhoneStatus.UNKNOWN, "Selhalo generovani QR kodu...")
		}
		
	}
	
	companion object Factory {
		/**
		 * The instance is created lazily once, and db and config must be set before any method
		 * uses them.
		 */
		val instance: MapPhone by lazy { MapPhone() }
	}
	
}
