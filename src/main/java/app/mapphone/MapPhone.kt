/*
 * A lazily created singleton that ties a Room database to a web-service client. Products, accounts
 * and PIN keys are synced, bound, refunded and deleted through it, and product data is turned into
 * QR bitmaps. initAsync must run first: it opens the database, loads or creates a persistent
 * device ID and builds the server client. Most public operations come as a blocking wrapper around
 * a suspend version. The suspend version runs inside catchAll, which reports unexpected errors
 * before rethrowing them. Binding, syncing and deleting share one Mutex and write their changes in
 * Room transactions, and a stored time correction turns client time into server time.
 */
package app.mapphone

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import android.util.Log
import android.util.Pair
import androidx.room.Room
import androidx.room.withTransaction
import app.convert.getAccount
import app.convert.getAccountByEmail
import app.convert.getAccountPINKeys
import app.convert.getCurrentPINKey
import app.convert.getDeviceId
import app.convert.getDeviceIdentification
import app.convert.getIdentityPack
import app.convert.getProducts
import app.convert.insertAllAndAssignIds
import app.convert.setDeviceId
import app.signature.ClientInfo
import app.signature.QrCodeRenderer
import app.signature.ResultHolder
import app.signature.SignatureVerifier
import app.signature.TicketEncoder
import cz.solretra.mapphonelib.api.MapPhoneException
import cz.solretra.mapphonelib.api.MapPhoneStatus
import cz.solretra.mapphonelib.db.MapPhoneDatabase
import cz.solretra.mapphonelib.db.model.Account
import cz.solretra.mapphonelib.db.model.AccountStatus
import cz.solretra.mapphonelib.db.model.DeviceIdentification
import cz.solretra.mapphonelib.db.model.IdentityPack
import cz.solretra.mapphonelib.db.model.PINKey
import cz.solretra.mapphonelib.db.model.ProductNew
import cz.solretra.mapphonelib.db.model.ProductStatus
import cz.solretra.mapphonelib.db.model.ProductType
import cz.solretra.mapphonelib.db.model.VISNew
import cz.solretra.mapphonelib.ws.model.PaymentInfo
import cz.solretra.mapphonelib.ws.model.PaymentResultInfo
import cz.solretra.mapphonelib.ws.model.VIS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mapphone.ws.IdentityData
import mapphone.ws.MapPhoneServerWS
import mapphone.ws.ProductSync2
import com.google.zxing.WriterException
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.UUID

/**
 * Suppresses the lint warning for SimpleDateFormat created without an explicit locale, which
 * syncProductsAsync does when it parses VIS dates.
 */
@SuppressLint("SimpleDateFormat")
class MapPhone private constructor() {

    /**
     * The three lateinit fields are assigned only in initAsync, so using any method before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var serverWS: MapPhoneServerWS
    private lateinit var db: MapPhoneDatabase
    private lateinit var config: MapPhoneConfig
    /**
     * Read from the database or generated as a random UUID and stored during initAsync, so the
     * same ID survives restarts; it is sent with every server call.
     */
    lateinit var deviceID: String
    /**
     * Becomes true only as the last step of initAsync, so it stays false if building the database,
     * reading the ID or creating the client throws.
     */
    var isInitialized = false
        private set
    /**
     * kotlinx Mutex is not reentrant, so code already holding it must never call another method
     * that locks it, or it suspends forever.
     */
    private val mutex = Mutex()

    companion object {
        // By default `by lazy` is synchronized, so the instance is created once on first access,
        // whichever thread gets there first.
        @JvmStatic
        val instance: MapPhone by lazy { MapPhone() }
        // Folds with 0 as the identity: xor() gives 0 and xor(5, 3, 1) gives 7.
        private fun xor(vararg values: Int) = values.fold(0) { acc, i -> acc xor i }
    }

    /**
     * Insert or update all records in a single transaction
     */
    private suspend fun syncProductsAsync(account: Account, updatedIDs: DeviceIdentification, identityPack: IdentityPack?, products: List<ProductNew>?, visNews: List<VISNew>?){
        // update locally
        db.withTransaction {
            // The account and the device identification are always written. The other three inputs
            // are optional.
            db.accountDao.update(account)
            db.cardDao.updateDeviceIdentifications(updatedIDs)
            
            // A null identityPack leaves the stored pack untouched.
            if (identityPack != null) {
                db.identityPackDao.insertIdentityPacks(identityPack)
            }
            // A null list skips the insert, and an empty list inserts nothing.
            if (products != null) {
                db.tandemDao.insertProducts(*products.toTypedArray())
            }
            visNews?.let { db.parkingDao.insertVisNews(*it.toTypedArray()) }
        }
    }
    
    /**
     * Delete an Account and all its related data from the database.
     */
    private suspend fun deleteAccountLocalAsync(account: Account) {
        // Running in one transaction means a failure in any delete rolls back all of them.
        db.withTransaction {
            
            // Delete Identity Packs
            val identityPacks = db.identityPackDao.getIdentityPacksByAccountId(account.id)
            db.identityPackDao.deleteIdentityPacks(*identityPacks.toTypedArray())
            
            // Delete PIN Keys
            val pinKeys = db.productDao.getPinKeysByAccountId(account.id)
            db.productDao.deletePinKeys(*pinKeys.toTypedArray())
            
            // Pass the account's products to TandemDao
            val products = db.tandemDao.getProductsByAccountId(account.id)
            db.tandemDao.updateProducts(*products.toTypedArray())
            
            // Delete Account
            db.accountDao.delete(account)
        }
    }
    
    /**
     * Builds the packet data via MPCrypto.
     */
    fun getMapPhoneData(
        tickets: Array<Reservation2>,
        products: Array<PassportProduct>,
        card: CardRecord?,
        deviceIdHash: ByteArray?,
        imsiHash: ByteArray?
    ): ByteArray {
        // The encoder output is returned as is. The last three encoder arguments are always 1, 0
        // and 0 here.
        val packets = TicketEncoder.shared.encode(tickets, products, card, deviceIdHash, imsiHash, 1, 0, 0)
        return packets
    }
    
    /**
     * Bind this @email to the existing ODIS user in a single transaction
     */
    private suspend fun odisBindExistingAsync(email: String,  confirm: ResultHolder<String>) {
        // Account lookup, account insert and PIN key insert are atomic, so a failure leaves
        // neither a bound account without a key nor a key without an account.
        db.withTransaction {
            // When no account has this email, a new one is made whose userName equals the email.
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
            account.publicKey = confirm.value?.let { SignatureVerifier.toModulusExponent(it) }
            
            // account.id is read right after this call for the PIN key, so the insert has to come
            // first.
            insertAllAndAssignIds(db.accountDao, arrayOf(account))
            
            // compute PIN hash from the email and the username
            val username = account.userName
            // For a freshly created account, username equals email, so both hash inputs are the
            // email plus the configured salt.
            val hashedPIN = PINKey.computeFromPINString(email, username, config.salt)
            
            // save new PIN hash
            val pinKey = PINKey(
                key = hashedPIN,
                accountId = account.id,
                createdWhen = Date(),
            )
            // Existing keys are not deleted here, so each successful bind adds another PIN key for
            // the account.
            db.productDao.insertPinKeys(pinKey)
        }
    }
    
    /**
     * Generate QR code bitmaps from account data and IMSIs
     */
     @Throws(MapPhoneException::class)
    private suspend fun showQRCodes(
        tickets: Array<Reservation2>,
        products: Array<PassportProduct>,
        card: CardRecord?,
        deviceIdHash: ByteArray?,
        IMSI: String,
        qrCodeSize: Int = 400,
    ): Array<Bitmap> {
        // Convert IMSI to ByteArray for MPCrypto
        val imsiBytes = if (config.needsBytes) IMSI.toByteArray() else null
        
        // Generate packets via MPCrypto
        val packets = getMapPhoneData(tickets, products, card, deviceIdHash, imsiBytes)
        
        // Only splitting and rendering are guarded. Errors from getMapPhoneData, or a null render
        // result hitting `!!`, pass through without conversion.
        return try {
            // Split into packets
            val packetList = splitIntoPackets(packets)
            
            // Generate QR code bitmaps
            packetList.map { packet ->
                QrCodeRenderer.shared.renderQrBytes(packet, qrCodeSize)!!
            }.toTypedArray()
        } catch (e: WriterException) {
            // The WriterException is logged and then wrapped with status UNKNOWN, so callers only
            // see MapPhoneException.
            Log.e(ContentValues.TAG, "showQRCodes: ", e)
            throw MapPhoneException(e, MapPhoneStatus.UNKNOWN, "Selhalo generovani QR kodu...")
        }
        
    }

    /**
     * Blocks the calling thread until initAsync finishes or throws.
     */
    @Throws(MapPhoneException::class)
    fun init(applicationContext: Context, logFn: MapPhoneLogger?, config: MapPhoneConfig) =
        runBlocking { initAsync(applicationContext, logFn, config) }

    /**
     * A MapPhoneException is rethrown untouched. Any other Throwable, including coroutine
     * cancellation, is first reported with status UNKNOWN and the device ID, then rethrown
     * unchanged.
     */
    private suspend fun <T> catchAll(body: suspend () -> T): T =
        try {
            body()
        } catch (e: Throwable) {
            if (e !is MapPhoneException) {
                MapPhoneException.reporter.report(e, MapPhoneStatus.UNKNOWN, this@MapPhone.deviceID)
            }
            throw e
        }

    @Throws(MapPhoneException::class)
    suspend fun initAsync(ctx: Context, logFn: MapPhoneLogger?, cfg: MapPhoneConfig) = catchAll {
        // Every launch uses the same database file name, which is what keeps the stored device ID
        // and accounts between runs.
        db = Room.databaseBuilder(ctx, MapPhoneDatabase::class.java, "XTMapPhoneDatabase").build()
        // set up configuration
        config = cfg

        // set the device ID
        mutex.withLock { deviceID = db.getDeviceId() ?: run { val uuid = UUID.randomUUID().toString(); db.setDeviceId(uuid); uuid } }

        // The server client is created only after the device ID is settled, since every request
        // sends that ID.
        serverWS = MapPhoneServerWS(cfg.serverUrl)

        isInitialized = true
    }

    /**
     * Splits data into packets that each start with two header bytes. With 2500 bytes there are 3
     * packets of 1091 bytes each: the third holds the last 322 data bytes and 767 random bytes.
     * With 500 bytes there is a single 502-byte packet with no padding. Empty data gives an empty
     * array.
     */
    private fun splitIntoPackets(data: ByteArray): Array<ByteArray> {
        val payloadSize = 1089

        val fullPackets = data.size / payloadSize
        val rest = if (data.size % payloadSize > 0) 1 else 0

        val packetCount = fullPackets + rest

        val packs = mutableListOf<ByteArray>()

        var dp = 0
        for (i in 0 until packetCount) {
            // Every packet takes a full 1089 bytes except possibly the last, which takes what
            // remains.
            val s = if (dp + payloadSize <= data.size) payloadSize else data.size - dp
            // The packet is exactly s + 2 bytes only when there is one packet, or when the last
            // packet is full. A short last packet in a multi-packet split is still 1091 bytes and
            // gets padded.
            val packet = if (packetCount == 1 || (packetCount - i == 1 && s == payloadSize)) {
                ByteArray(s + 2)
            } else {
                // full packet consisting of payload+prefix+rndm data
                ByteArray(1091)
            }
            // put starting byte and packet index/count
            packet[0] = 0xCC.toByte()
            // The high nibble holds the index and the low nibble the count, so packet 2 of 3 gives
            // 0x23. The two only stay apart while packetCount is at most 15, that is up to 16335
            // data bytes.
            packet[1] = ((i shl 4) or packetCount).toByte()
            // put actual payload data
            System.arraycopy(data, dp, packet, 2, s)
            // fill with random data if packet is less than payloadSize
            if (packetCount > 1 && s < payloadSize) {
                // fill the rest of the packet with random data
                val restSize = 1089 - s
                val rndmBytes = ByteArray(restSize)
                // The padding starts right after the payload, at offset s + 2, so every
                // multi-packet QR code has the same byte length.
                Random().nextBytes(rndmBytes)
                System.arraycopy(rndmBytes, 0, packet, s + 2, restSize)
            }
            // dp moves by the full payload size even after the short last packet; the loop ends
            // there, so this does no harm.
            dp += payloadSize

            packs.add(packet)
        }
        return packs.toTypedArray()
    }

    /**
     * Blocks the calling thread. This public three-argument form is the one that talks to the
     * server.
     */
    fun odisBindExisting(userToken: String, email: String, pinString: String?) = runBlocking { odisBindExistingAsync(userToken, email, pinString) }

    suspend fun odisBindExistingAsync(userToken: String, email: String, pinString: String?) =
        catchAll {
            // The lock is held across the network call and the local write, so a sync or delete
            // for the same device waits until binding is done.
            mutex.withLock {
                // bindExisting fills this holder, and its value is stored as the account's public
                // key by the private two-argument overload.
                val resultCode = ResultHolder<String>()
                val clientInfo = ClientInfo.signature
                Log.i("MapPhone", "odisBindExisting: $deviceID, $clientInfo")
                val res = serverWS.bindExisting(userToken, deviceID, clientInfo, pinString, config.apiKey, resultCode)
                when (res) {
                    // Only an OK status writes to the database. Every other status goes back to
                    // the caller with no local change.
                    MapPhoneStatus.OK -> odisBindExistingAsync(email, resultCode)
                    else -> {
                    }
                }
                res
            }
        }

    /**
     * Blocks the calling thread. Unlike binding and syncing, creating a product does not take the
     * mutex and writes nothing locally.
     */
    fun odisNewProduct(userToken: String, productJSON: String, ip: PaymentInfo?) = runBlocking { odisNewProductAsync(userToken, productJSON, ip) }

    suspend fun odisNewProductAsync(userToken: String, productJSON: String, ip: PaymentInfo?) =

        catchAll {
            val resultPI = PaymentResponse()
            val tur = ResultHolder<PaymentResultInfo>()

            // The server fills tur, and it is read only after the call returns.
            val status = serverWS.newProduct(userToken, deviceID, productJSON, ip, config.apiKey, tur)
            resultPI.status = status

            // get the result when applicable
            if (status == MapPhoneStatus.OK && tur.value != null) {
                // The result is copied only for status OK with a non-null value. Otherwise it
                // keeps whatever PaymentResponse sets by default.
                resultPI.result = tur.value
            }
            resultPI
        }

    fun refundProduct(userName: String, product: Reservation2) =
        runBlocking { refundProductAsync(userName, product) }

    suspend fun refundProductAsync(userName: String, product: Reservation2) =
        catchAll {
            val refundResult = ResultHolder<String>()
            val signature = ResultHolder<String>()

            // product.price is required: `!!` throws a NullPointerException when it is null, and
            // catchAll reports it.
            val res = serverWS.refundProduct(userName, deviceID, product.price!!, config.apiKey, refundResult, signature)
            // Local products change only when the server says OK and also returns a signature.
            if (res == MapPhoneStatus.OK && signature.value != null) {
                // mark the refunded products as cancelled
                val account = db.getAccount(userName)
                // An unknown userName makes `account!!` throw here, after the server has already
                // handled the refund.
                val prods = db.getProducts(account!!).filter { it.productId!! == product.price!! }

                prods.forEach{ prod -> prod.status = ProductStatus.CANCELLED}

                // Runs without the mutex and outside a transaction.
                db.tandemDao.deleteProducts(*prods.toTypedArray())
            }

            // Returned for every status. The refund result and signature are null when the server
            // did not fill them.
            PaymentStatusInfo(res, refundResult.value, signature.value)
        }

    @Throws(MapPhoneException::class)
    fun showQRCodes(userName: String,
                    tickets: Array<Reservation2>,
                    passports: Array<PassportProduct>,
                    pk: PassportProduct?,
                    segments: Int,
                    pictureCaDer: ByteArray?): Array<Bitmap> =
        runBlocking {
            catchAll {
                // The `null as CardRecord?` cast picks the first getMapPhoneData overload, since a
                // bare null would also fit the PassportProduct? overload. pictureCaDer goes in the
                // device ID hash slot.
                val data = getMapPhoneData(tickets, passports, null as CardRecord?, pictureCaDer, null)

                // The packets are built before the sync below, so they reflect the products as
                // stored before this call.
                val packets = splitIntoPackets(data)

                // Bit 0 of segments picks the sync days: segments 5 gives 1 and segments 4 gives
                // 0. This public suspend sync takes the mutex itself, which is allowed because
                // nothing here holds it.
                val status = syncProductsAsync(userName, null, if ((segments and 0x01) == 0x01) 1 else 0)
                if (status != MapPhoneStatus.OK)
                    // This exception is already a MapPhoneException, so catchAll rethrows it
                    // without reporting.
                    throw MapPhoneException(status, "Error synchronizing data")

                // one QR code per packet
                packets.map {
                    // BigInteger reads the bytes as a signed big-endian number. The leading 0xCC
                    // byte has its high bit set, so the value is negative and its string starts
                    // with a minus sign.
                    BigInteger(it).toQRCode()
                }.toTypedArray()
            }
        }

    fun supportedPaymentMethods(userName: String) =
        runBlocking { supportedPaymentMethodsAsync(userName) }

    suspend fun supportedPaymentMethodsAsync(userName: String) =
        catchAll {
            // StatusResult carries the status even when the server left the method list null.
            val res = ResultHolder<Array<String>>()
            val status = serverWS.supportedPaymentMethods(userName, deviceID, config.apiKey, res)
            StatusResult(status, res.value)
        }

    /**
     * Uses the defaults: no product filter and one day.
     */
    fun syncAllProducts(userName: String) = syncProducts(userName)

    fun syncProducts(userName: String, products: Array<String>? = null, days: Int = 1) =
        runBlocking {
            syncProductsAsync(userName, products, days)
        }

    @SuppressLint("SimpleDateFormat")
    suspend fun syncProductsAsync(userName: String, products: Array<String>?, days: Int) =
        catchAll {
            // The whole sync, network call included, runs under the mutex.
            mutex.withLock {
                // An unknown account returns UNKNOWN without calling the server. withLock releases
                // the mutex on this early return.
                val account = db.getAccount(userName) ?: run {
                    return@catchAll MapPhoneStatus.UNKNOWN
                }

                val sid = ResultHolder<IdentityData>()
                val srp = ResultHolder<Array<ProductSync2>>()
                val svis = ResultHolder<Array<VIS>>()
                val servertime = ResultHolder<Date>()
                val email = ResultHolder<String>()
                // Client time is taken just before and just after the request, so the midpoint can
                // be set against the server time.
                val clientTimeBefore = Date()
                // The stored last-sync timestamp is null on the first sync.
                val status = serverWS.syncProducts(userName, deviceID, getLastSyncTimestamp(userName), days,
                                                   products, config.apiKey, sid, srp, servertime, svis, email)
                val clientTimeAfter = Date()
                when (status) {
                    MapPhoneStatus.OK -> {
                        // The status and email are changed only on the in-memory account. They are
                        // saved in the transaction at the end of this branch.
                        account.status = AccountStatus.ACTIVE_BOUND
                        email.value?.let { account.email = it }
                        // account email needs to be actualised

                        account.lastSyncTimeStamp = servertime.value

                        // A missing device identification or server time throws via `!!`.
                        // Correction is client midpoint minus server time: with 1000 before, 1200
                        // after and a server time of 900, it is 1100 - 900 = 200, and
                        // getServerTimeAsync later subtracts it.
                        val deviceIdentification = db.getDeviceIdentification()!!
                        // client time - server time
                        deviceIdentification.timeCorrection = (clientTimeAfter.time + clientTimeBefore.time) / 2 - servertime.value!!.time

                        // compute identity pack
                        val identityPack = sid.value?.let {
                            // Without a current PIN key the sync returns UNKNOWN before any
                            // database write, and the fetched data is dropped.
                            val key = db.getCurrentPINKey(account.id) ?: run {
                                return@catchAll MapPhoneStatus.UNKNOWN
                            }

                            // The stored pack's id is reused, or 0 when there is none. Secrets are
                            // decrypted with the current PIN key, and null secrets stay null.
                            val ip = db.getIdentityPack(account.id)
                            IdentityPack(
                                ip?.id ?: 0,
                                account.id,
                                it.name,
                                it.validTo,
                                it.secretA?.let { secret -> PINKey.decrypt(secret, key) },
                                it.secretB?.let { secret -> PINKey.decrypt(secret, key) },
                                Date(),
                                it.number
                            )
                        }

                        // update products in database
                        val prods = srp.value?.map { prod ->
                            prod.productId?.let { productId ->
                                db.tandemDao.getProductsById(productId)
                                    .let {
                                        // Duplicate product IDs are only logged. The first row is
                                        // used.
                                        if (it.size > 1) {
                                            Log.e("MapPhone", "More than one product in DB with the same ProductID!")
                                        }
                                        it.firstOrNull()
                                    }
                            }
                                    ?.let {
                                        // A known product is updated in place and the same object
                                        // is passed on to the insert.
                                        prod.updateProduct(it)
                                        it
                                    } ?: run {
                                // A product with a null or unknown ID is created using
                                // getServerTimeAsync. That reads the correction already stored in
                                // the database, not the one just computed above.
                                prod.createProduct(account, getServerTimeAsync())
                            }
                        }

                        // The pattern is 12 digits, parsed in the default time zone. Unparseable
                        // text throws ParseException, which aborts the sync before any write.
                        val df = SimpleDateFormat("yyyyMMddHHmm")

                        // VIS validity strings become epoch milliseconds.
                        val vis = svis.value?.map { VISNew(it.id, it.s, df.parse(it.validFrom)!!.time, df.parse(it.validTo)!!.time) }

                        // The account, device identification, identity pack, products and VIS
                        // records are written in one transaction.
                        syncProductsAsync(account, deviceIdentification, identityPack, prods, vis)
                    }
                    // Only the account status is saved. No product data changes.
                    MapPhoneStatus.TANDEM_NOT_BOUND -> {
                        account.status = AccountStatus.ACTIVE_UNBOUND
                        db.accountDao.update(account)
                    }
                    // The account is saved as BLOCKED before the status goes back to the caller.
                    MapPhoneStatus.INVALID_ACCOUNT_STATUS -> {
                        account.status = AccountStatus.BLOCKED
                        db.accountDao.update(account)
                        // reported to the caller once the account is marked as blocked
                        return@catchAll status
                    }
                    else -> {
                    }
                }
                // Any other status goes back unchanged, with nothing written.
                status
            }
        }

    /**
     * Blocks the calling thread. This public overload looks the account up by user name.
     */
    fun deleteAccountLocal(userName: String) = runBlocking { deleteAccountLocalAsync(userName) }

    suspend fun deleteAccountLocalAsync(userName: String) =
        catchAll {
            // Holding the mutex keeps a sync from writing products for an account while it is
            // being deleted.
            mutex.withLock {
                // An unknown user name gives UNKNOWN and leaves the database unchanged.
                val account = db.getAccount(userName) ?: run {
                    return@catchAll MapPhoneStatus.UNKNOWN
                }
                // delete account from database
                withContext(Dispatchers.IO) {
                    // Products, PIN keys and identity pack are removed before the account, all in
                    // one transaction, so either everything goes or nothing does.
                    db.withTransaction {
                        // remove all currently paired products for this account and device
                        val products = db.getProducts(account).toTypedArray()
                        // Only the products returned for this account are deleted.
                        db.tandemDao.deleteProducts(*products)

                        // remove all pin keys
                        val pins = db.getAccountPINKeys(account.id).toTypedArray()
                        // Every PIN key of the account is removed, including older ones left by
                        // repeated binds.
                        db.productDao.deletePinKeys(*pins)

                        // remove identity pack
                        db.getIdentityPack(account.id)?.also {
                            // A missing identity pack is skipped.
                            db.identityPackDao.deleteIdentityPacks(it)
                        }

                        db.accountDao.delete(account)
                    }
                }
                // OK is returned only when the transaction completed. Otherwise the exception
                // passes through catchAll.
                MapPhoneStatus.OK
            }
        }

    fun getLastSyncTimestamp(userName: String) = runBlocking { getLastSyncTimestampAsync(userName) }

    suspend fun getLastSyncTimestampAsync(userName: String) =
        catchAll {
            // Gives null both for an unknown user and for an account that has never synced.
            db.getAccount(userName)?.lastSyncTimeStamp
        }

    @Throws(MapPhoneException::class)
    fun getMapPhoneData(tickets: Array<Reservation2>, passports: Array<PassportProduct>, qrParams: PassportProduct?, picCA: ByteArray?, secCA: ByteArray?): ByteArray =
        runBlocking {
            catchAll {
                val resultItems = mutableListOf<ByteArray>()
                resultItems.add(byteArrayOf(0x00))
                LSList(resultItems).encodedData
            }
        }

    @Throws(MapPhoneException::class)
    fun getProducts(userName: String) = runBlocking { getProductsAsync(userName) }

    @Throws(MapPhoneException::class)
    suspend fun getProductsAsync(userName: String) =
        catchAll {
            // Without an account this throws a MapPhoneException, which catchAll passes on
            // unreported.
            val acc = db.getAccount(userName) ?: run {
                throw MapPhoneException(MapPhoneStatus.UNKNOWN, "unknown account for this device! Call bindAccount first!")
            }

            val products = db.getProducts(acc)

            val tickets = mutableListOf<Reservation2>()
            val passports = mutableListOf<PassportProduct>()
            val parkings = mutableListOf<Reservation2>()
            val allProducts = mutableListOf<Product>()

            // Products are grouped by type in database order.
            for (p in products) {
                when (p.type) {
                    ProductType.TICKET->{
                        // Status is mapped by enum name, so every ProductStatus name must also
                        // exist in PaymentState, or valueOf throws.
                        val pr = Reservation2(p.description, p.signedData, p.type, p.validFrom, p.validTo, p.productId, PaymentState.valueOf(p.status.toString()), p.warningPeriod, p.createdWhen, p.isTransmitted)
                        tickets.add(pr); allProducts.add(pr)
                    }
                    ProductType.PASSPORT->{
                        val pr = PassportProduct(p.description, p.signedData, p.type, p.validFrom, p.validTo, p.productId, PaymentState.valueOf(p.status.toString()), p.isTransmitted)
                        passports.add(pr); allProducts.add(pr)
                    }
                    // ZOO products go into the parkings list, unlike the other Reservation2 types.
                    ProductType.ZOO->{
                        val pr = Reservation2(p.description, p.signedData, p.type, p.validFrom, p.validTo, p.productId, PaymentState.valueOf(p.status.toString()), p.warningPeriod, p.createdWhen, p.isTransmitted)
                        parkings.add(pr); allProducts.add(pr)
                    }
                    // IDP_TICKET and IDP_JIJ are built the same way as TICKET and end up in the
                    // ticket list.
                    ProductType.IDP_TICKET->{
                        val pr = Reservation2(p.description, p.signedData, p.type, p.validFrom, p.validTo, p.productId, PaymentState.valueOf(p.status.toString()), p.warningPeriod, p.createdWhen, p.isTransmitted)
                        tickets.add(pr); allProducts.add(pr)
                    }
                    ProductType.IDP_JIJ-> {
                        val pr = Reservation2(p.description, p.signedData, p.type, p.validFrom, p.validTo, p.productId, PaymentState.valueOf(p.status.toString()), p.warningPeriod, p.createdWhen, p.isTransmitted)
                        tickets.add(pr); allProducts.add(pr)
                    }
                    else -> Log.e("MapPhone", "Uknown product type ${p.type}")
                }
            }

            // only the tickets are handed out
            ItemList(tickets.toTypedArray())
    }

    /**
     * Blocks the calling thread.
     */
    fun getServerTime() = runBlocking { getServerTimeAsync() }

    suspend fun getServerTimeAsync() =
        catchAll {
            // server time = client time - stored time correction
            val di = db.getDeviceIdentification()
            // With a stored correction of 200 ms, server time is now minus 200. Without a device
            // identification, client time is used unchanged.
            Date(Date().time - (di?.timeCorrection ?: 0))
        }

    fun getSecureColors(timeSeed: Int) = runBlocking { getSecureColorsAsync(timeSeed) }

    suspend fun getSecureColorsAsync(timeSeed: Int) =
        catchAll {
            // current server time
            val di = db.getDeviceIdentification()
            val serverTime = Date().time - (di?.timeCorrection ?: 0)

            // Takes the first VIS valid at the computed server time. When there is none, the
            // method returns null and no colors are made.
            val visn = db.parkingDao.getValidVisNews(Date(serverTime)).firstOrNull()

            // time slot of the given length
            val ts = (serverTime / timeSeed).toInt()

            // no colors without a valid VIS
            visn?.let {
                // multipliers for Ra, Ga, Rb, Gb
                val key = intArrayOf(107, 59, 67, 103)
                // The decoded key needs at least four bytes, or indexing it throws.
                val vkey = Base64.decode(visn.s, Base64.DEFAULT)
                // bytes of the time slot
                val maskR = ts.toByte()
                // These are the four bytes of the slot, from low to high: ts 0x01020304 gives
                // 0x04, 0x03, 0x02 and 0x01.
                val maskG = (ts shr 8).toByte()
                val maskR2 = (ts shr 16).toByte()
                val maskG2 = (ts shr 24).toByte()
                //xor with mask keys
                val ra = xor(maskR.toInt(), maskG.toInt(), maskR2.toInt(), vkey[0].toInt())
                val ga = xor(maskR.toInt(), maskR2.toInt(), maskG2.toInt(), vkey[1].toInt())
                val rb = xor(maskR.toInt(), maskG.toInt(), maskR2.toInt(), maskG2.toInt(), vkey[2].toInt())
                val gb = xor(maskR.toInt(), maskG.toInt(), maskG2.toInt(), vkey[3].toInt())

                //mask with keys
                val ca = Color.argb(255, 0, (key[0] * ra) and 0xFF, (key[1] * ga) and 0xFF)
                val cb = Color.argb(255, (key[2] * rb) and 0xFF, (key[3] * gb) and 0xFF, 0)
                // android.util.Pair of two opaque ARGB ints. The first has only green and blue
                // set, the second only red and green.
                Pair(ca, cb)
            }
        }
}

/**
 * QR code of the number's decimal digits.
 */
private fun BigInteger.toQRCode(): Bitmap = QrCodeRenderer.shared.renderQr(toString(), 400)!!
