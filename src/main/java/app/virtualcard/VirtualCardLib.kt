package app.virtualcard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.AppConfig
import app.customer.Card
import app.customer.Customer
import app.customer.CustomerProfileValidity
import app.customer.Ticket2
import app.model.CardType
import app.model.DocumentType
import app.model.EshopWs
import app.model.Language
import app.model.PaymentMethod
import app.model.VerificationStatus
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import com.bravovex.dalvonia.virtualcardlib.db.VirtualCardLibDb
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import eshop.model.CardState
import eshop.model.Coupon
import java.security.MessageDigest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId


/**
 * The virtual card library: one shared instance that the app configures (configure) and that
 * talks to the eshop web service through [eshopWs], keeping the customer, cards, tickets and
 * visual inspection keys in its Room database (VirtualCardLibDb, [getDatabase]). The DAOs stand
 * under the accessor names of VirtualCardLibDb_Impl: customerDao = customers, ticketDao = cards,
 * cardDao = customer photos, visualInspectionKeyDao = tickets, customerPhotoDao = visual
 * inspection keys.
 */
class VirtualCardLib {

    /** The configuration given to [configure]; the library is unusable without one. */
    @Volatile
    var config: VirtualCardConfig? = null

    /** The eshop web service client, set up by [configure]. */
    val eshopWs: EshopWs = EshopWs()

    /** The shared instance while this one is it; null once released. */
    @get:JvmName("getInstanceOrNull")
    val instance: VirtualCardLib?
        get() = current

    /** Set when configure() finds this instance configured already (the app's, which a SyncWorker run in its process configures again). */
    @Volatile
    private var configuredBefore = false

    /**
     * Checks the configuration and points the web service client at its URL, timeouts and service
     * key. Throws VirtualCardLibException with the BAD_CONFIG_* status of the first bad value.
     */
    @Synchronized
    @Throws(VirtualCardLibException::class)
    fun configure(config: VirtualCardConfig) {
        config.validate()
        configuredBefore = this.config != null
        this.config = config
        AppConfig.instance.virtualCardConfig = config
        eshopWs.configure(config.eshopWsUrl, config.eshopWsConnectionTimeoutMilliseconds,
            config.eshopWsConnectionReadTimeoutMilliseconds, config.eshopWsConnectionWriteTimeoutMilliseconds)
        eshopWs.sessionToken = config.eshopWsServiceKey
        synchronized(Companion) {
            if (current == null) current = this
        }
    }

    /**
     * Closes the database and drops this instance; the next getInstance() makes a new one. After a configure() that
     * found it configured (a SyncWorker run in the app's process), it leaves the app's instance as it was.
     */
    fun release() {
        synchronized(Companion) {
            if (configuredBefore) {
                configuredBefore = false
                return
            }
            openedDatabase?.close()
            openedDatabase = null
            if (current === this) current = null
        }
    }

    /**
     * Opens the virtual card screens (VirtualCardActivity) with this configuration; with a request type the
     * activity opens that request's screen (EditCustomerType) and finishes when it is sent.
     */
    @JvmOverloads
    fun openApp(activity: Activity, customerRequestType: CustomerRequestType? = null) {
        val intent = Intent().setClassName(activity, VIRTUAL_CARD_ACTIVITY)
        config?.let { intent.putExtra("VirtualCardLibConfig", it) }
        customerRequestType?.let { intent.putExtra("EditCustomerType", it.name) }
        activity.startActivity(intent)
    }

    /** Opens the virtual card screens on the card (the activity's start decision picks the screen). */
    fun openCards(activity: Activity) = openApp(activity)



    /**
     * Only logs the error. The key argument must be CoroutineExceptionHandler.Key, or the
     * coroutine machinery will not find this element as the handler.
     */
    class SyncUserExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(
                VirtualCardLib::class.simpleName,
                "Error syncUserAsync()->syncVirtualCardAsync()",
                exception
            )

        }
    }

    /**
     * Logs with the same tag and message as SyncUserExceptionHandler, so entries from the two
     * cannot be told apart in the log.
     */
    class SyncUserFallbackExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(
                VirtualCardLib::class.simpleName,
                "Error syncUserAsync()->syncVirtualCardAsync()",
                exception
            )

        }
    }

    class SyncVirtualCardExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(
                VirtualCardLib::class.simpleName,
                "Error syncVirtualCardAsync()->syncTicketsAsync()",
                exception
            )

        }
    }

    class SyncVirtualCardFallbackExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(
                VirtualCardLib::class.simpleName,
                "Error syncVirtualCardAsync()->syncTicketsAsync()",
                exception
            )

        }
    }

    class SyncTicketsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(VirtualCardLib::class.simpleName, "Error syncTicketsAsync()->sync(...)", exception)
        }
    }

    class SyncTicketsFallbackExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(VirtualCardLib::class.simpleName, "Error syncTicketsAsync()->sync(...)", exception)
        }
    }

    /**
     * The type parameter T is unused. Comparison is always between two Coupon values.
     */
    class TicketOrderComparator<T> : Comparator<Coupon> {
        override fun compare(first: Coupon, second: Coupon): Int {
            // Orders coupons by dateTimeTo, earliest first. compareValues puts null before any
            // non-null value, and two nulls compare equal.
            return compareValues(first.dateTimeTo, second.dateTimeTo)
        }
    }



    /** Server time less device time, from the last syncDate. */
    @Volatile
    private var serverTimeOffset: Duration = Duration.ZERO

    /** The language sent to the eshop: Czech or English, by the device's (Language.detectLanguage). */
    private val language: String
        get() = Language.detectLanguage(config?.context).code

    /** The service gets no address of the device: the app cannot know the one the service sees. */
    private val userIpAddress: String = ""

    /** A refusal of the service (any result id but 0) as the library's error. */
    private fun check(id: Int?, text: String?, technicalText: String?, customer: Customer? = null) {
        if (id == null) throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer?.eshopCustomerId)
        if (id != 0) {
            throw VirtualCardLibException(StatusCode.lookup.fromCode(id), errorText = text, technicalText = technicalText,
                customerId = customer?.eshopCustomerId)
        }
    }

    /** The library's local times are Prague's, as the eshop's (AppUtils.toOffsetDateTime takes them so). */
    private fun now(): LocalDateTime = LocalDateTime.now(PRAGUE).plus(serverTimeOffset)

    private fun OffsetDateTime?.local(): LocalDateTime? = this?.atZoneSameInstant(PRAGUE)?.toLocalDateTime()

    private fun hash(password: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))

    private fun database(): VirtualCardLibDb =
        getDatabase(this) ?: throw VirtualCardLibException(StatusCode.DB_NOT_OPENED)

    // --- session -------------------------------------------------------------------------------

    /** Logs the customer in to the eshop, stores the session and syncs the customer (the app's relogin and activation). */
    @Throws(VirtualCardLibException::class)
    fun activateCard(login: String, password: String, deviceId: String): StatusCode = runBlocking(Dispatchers.IO) {
        val response = eshopWs.registerCard(null, login, password, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR)
        check(response.id, response.text, response.technicalText)
        val dao = database().customerDao
        for (other in dao.getAllSnapshot()) {
            if (other.eshopCustomerId != response.customerId) {
                other.isLoggedIn = false
                other.setSessionId(null)
                dao.updatePhoto(other)
            }
        }
        val known = dao.getCustomerById(response.customerId)
        val customer = known ?: Customer(eshopCustomerId = response.customerId, login = login, created = now())
        customer.login = login
        customer.password = hash(password)
        customer.setSessionId(response.sessionId)
        customer.sessionValidTo = response.endOfSession.local()
        customer.isLoggedIn = true
        customer.edited = now()
        if (known == null) dao.insertPhoto(customer) else dao.updatePhoto(customer)
        Log.d(VirtualCardLib::class.simpleName, "activateCard: device $deviceId")
        syncUser()
    }

    /** The logged-in customer, or null; two logged-in customers break the one-user rule. */
    suspend fun getCustomer(): Customer? = withContext(Dispatchers.IO) {
        val logged = try {
            database().customerDao.getAllSnapshot()
        } catch (e: VirtualCardLibException) {
            throw e
        } catch (e: Exception) {
            throw VirtualCardLibException(StatusCode.DB_SELECT_RECORD_ERROR, e)
        }
        if (logged.size > 1) throw VirtualCardLibException(StatusCode.TOO_MANY_LOGGED_IN_USERS)
        logged.firstOrNull()
    }

    /** The logged-in customer as it changes; at SECURE_DIVERSIFIED only while its session is valid. */
    fun observeCustomer(level: SecurityLevel): Flow<Customer?> = database().customerDao.observeAll().map { logged ->
        logged.firstOrNull { level == SecurityLevel.PUBLIC || (it.sessionValidTo?.isAfter(now()) ?: false) }
    }

    @Throws(VirtualCardLibException::class)
    fun isLoggedIn(): Boolean = runBlocking { getCustomer() != null }

    @Throws(VirtualCardLibException::class)
    fun isLogged(): Boolean = isLoggedIn()

    /** The logged-in customer and the session id to send for it. */
    suspend fun loadSession(): Pair<Customer, String> {
        val customer = getCustomer() ?: throw VirtualCardLibException(StatusCode.USER_NOT_LOGGED_IN)
        val sessionId = customer.getDecryptedSessionId()
            ?: throw VirtualCardLibException(StatusCode.USER_NOT_LOGGED_IN, customerId = customer.eshopCustomerId)
        return Pair(customer, sessionId)
    }

    /** Asks the eshop to keep the session alive and stores its new end. */
    suspend fun renewUserSessionAsync(): StatusCode {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.getDeliveryOptions(null, sessionId, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.responseId, response.text, response.technicalText, customer)
        customer.sessionValidTo = response.endOfSession.local()
        database().customerDao.updatePhoto(customer)
        return StatusCode.OK
    }

    @Throws(VirtualCardLibException::class)
    fun logout() = runBlocking(Dispatchers.IO) {
        val customer = getCustomer() ?: return@runBlocking
        customer.isLoggedIn = false
        customer.setSessionId(null)
        customer.sessionValidTo = null
        database().customerDao.updatePhoto(customer)
    }

    @Throws(VirtualCardLibException::class)
    fun changePassword(oldPassword: String, newPassword: String): StatusCode = runBlocking(Dispatchers.IO) {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.cancelSubscription(null, sessionId, oldPassword, newPassword, language, userIpAddress)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        customer.password = hash(newPassword)
        database().customerDao.updatePhoto(customer)
        StatusCode.OK
    }

    // --- customer --------------------------------------------------------------------------------

    /** Reads the customer from the eshop into the database, then syncs the virtual card (and on down the chain). */
    suspend fun syncUser(): StatusCode {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.getCardBalance(null, sessionId, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        val data = response.customers?.firstOrNull { it.customerId == customer.eshopCustomerId }
            ?: response.customers?.firstOrNull()
        if (data != null) {
            customer.title = data.title
            customer.firstName = data.firstName
            customer.middleName = data.middleName
            customer.lastName = data.lastName
            customer.mobile = data.mobile
            customer.email = data.email
            customer.dateOfBirth = data.dateOfBirth.local()?.toLocalDate()
            customer.registeredIsicNumber = data.registeredNumberIsic
            customer.isCompany = data.isCompany ?: false
            customer.companyName = data.companyName
            customer.companyIdentificationNumber = data.companyIco
            customer.companyTaxpayerIdentificationNumber = data.companyDic
            customer.firstRowText = data.firstRowText
            customer.secondRowText = data.secondRowText
            customer.isVerified = data.isCustomerVerified ?: false
            customer.customerProfileValidity1 = data.customerProfileNo?.let {
                CustomerProfileValidity().apply {
                    no = it.toShort(); name = data.customerProfileName
                    validFrom = data.customerProfileValidFrom.local(); validTo = data.customerProfileValidTo.local()
                }
            }
        }
        customer.lastSync = now()
        database().customerDao.updatePhoto(customer)
        syncPhoto(customer, sessionId)
        syncUserLaunchCoroutine(SyncUserExceptionHandler(CoroutineExceptionHandler.Key), this)
        return StatusCode.OK
    }

    /** The customer's photo and its approval state from the eshop into the photo store (the one record kept). */
    private suspend fun syncPhoto(customer: Customer, sessionId: String) {
        val response = eshopWs.getTransactions(null, sessionId, customer.eshopCustomerId, DocumentType.PHOTO.code, userIpAddress, language)
        if (response?.id != 0) return
        val dao = database().cardDao
        for (state in VerificationStatus.values()) {
            dao.getRecords(customer.eshopCustomerId, DocumentType.PHOTO, state)?.let { dao.deletePhoto(it) }
        }
        val state = VerificationStatus.values().firstOrNull { it.code == response.photoStateId } ?: VerificationStatus.NOT_APPROVED
        dao.insertPhoto(app.customer.CustomerPhoto(0, "", customer.eshopCustomerId, DocumentType.PHOTO, state,
            response.photoColor?.let { Base64.decode(it, Base64.DEFAULT) }, response.photoBw?.let { Base64.decode(it, Base64.DEFAULT) },
            null, null, 0, "", now(), if (state == VerificationStatus.APPROVED) now() else null, now(), null, null, now()))
    }

    /**
     * Sends the changed personal data, the ISIC number and the new photos; the arguments left null
     * are not changed. Then reads the customer back.
     */
    suspend fun updateCustomer(documentNumber: String?, firstName: String?, secondaryNumber: String?, lastName: String?,
                               birthDate: org.threeten.bp.LocalDate?, isicCardNumber: String?, studentProfileNo: Short?,
                               photos: Array<CustomerPhoto>, verificationMethod: StudentProofType?): StatusCode {
        val (customer, sessionId) = loadSession()
        val id = customer.eshopCustomerId
        if (firstName != null || lastName != null || birthDate != null || documentNumber != null || secondaryNumber != null) {
            // The edit-user screen holds the title as documentNumber and the middle name as secondaryNumber.
            val response = eshopWs.placeOrder(null, sessionId, id, customer.salutation, documentNumber ?: customer.title,
                firstName ?: customer.firstName, secondaryNumber ?: customer.middleName, lastName ?: customer.lastName,
                customer.mobile, customer.email, birthDate ?: customer.dateOfBirth,
                customer.registeredIsicNumber, customer.isCompany, customer.companyName, customer.companyIdentificationNumber,
                customer.companyTaxpayerIdentificationNumber, customer.firstRowText,
                customer.secondRowText, userIpAddress, language)
                ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = id)
            check(response.id, response.text, response.technicalText, customer)
        }
        if (isicCardNumber != null) {
            val response = eshopWs.getPaymentMethods(null, sessionId, id, isicCardNumber, (studentProfileNo ?: 0).toInt(),
                userIpAddress, language) ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = id)
            check(response.id, response.text, response.technicalText, customer)
        }
        for (photo in photos) {
            val response = eshopWs.applyCoupon(null, sessionId, id, photo.contentBase64, photo.contentBase64,
                photo.customerPhotoType.code, photo.fileName ?: "${photo.customerPhotoType.name.lowercase()}.png", userIpAddress, language)
                ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = id)
            check(response.id, response.text, response.technicalText, customer)
        }
        Log.d(VirtualCardLib::class.simpleName, "updateCustomer: proof $verificationMethod")
        return syncUser()
    }

    /** The customer profiles that a customer can ask for (the discount categories). */
    suspend fun getCardTypes(): Array<CustomerProfile> {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.getPaymentStatus(null, sessionId, true, false, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        return response.customerProfiles.orEmpty().map {
            CustomerProfile(it.customerProfileNo ?: 0, it.customerProfileName ?: "", it.customerProfileEmployee, it.customerProfileDiscount)
        }.toTypedArray()
    }

    // --- virtual card ------------------------------------------------------------------------------

    /** The cards of the customer from the eshop (for the app's relogin). */
    @Throws(VirtualCardLibException::class)
    fun loadCards(): StatusCode = runBlocking(Dispatchers.IO) { syncVirtualCard() }

    /** Stores the customer's virtual cards as the eshop has them, then syncs the tickets (and on). */
    suspend fun syncVirtualCard(): StatusCode {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.getAccount(null, sessionId, customer.eshopCustomerId, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        for (state in response.cards.orEmpty()) storeCard(customer, state)
        syncVirtualCardLaunchCoroutine(SyncVirtualCardExceptionHandler(CoroutineExceptionHandler.Key), this)
        return StatusCode.OK
    }

    private suspend fun storeCard(customer: Customer, state: CardState): Card {
        val dao = database().ticketDao
        val all = RegistrationStatus.values().map { it.code }.toIntArray()
        val known = (dao.queryPhotos(customer.eshopCustomerId, CardType.VIRTUAL_CARD, all, true) +
                dao.queryPhotos(customer.eshopCustomerId, CardType.VIRTUAL_CARD, all, false))
            .firstOrNull { it.eshopCustomerCardId == state.tokenId }
        val status = RegistrationStatus.lookup.fromCode(state.voState ?: RegistrationStatus.UNREGISTERED.code)
        val card = Card(known?.cardId ?: 0, state.tokenId, customer.eshopCustomerId, state.clearingId, CardType.VIRTUAL_CARD,
            state.token, state.cln, state.uid, state.created.local() ?: now(), state.cardName, state.cardValidFrom.local() ?: now(),
            state.cardValidTo.local() ?: now(), status.code, status != RegistrationStatus.UNREGISTERED && status != RegistrationStatus.EXPIRED,
            (state.staticDataKeyId ?: 0).toByte(), null, now())
        if (known == null) dao.insertPhoto(card) else dao.updatePhoto(card)
        return card
    }

    /** Creates the virtual card of this device at the eshop and binds it, then syncs what rests on it. */
    suspend fun bindVirtualCardAsync(cardName: String): StatusCode {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.getDeliveryStatus(null, sessionId, customer.eshopCustomerId, cardName, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        storeCard(customer, response.card)
        val handler = BindVirtualCardErrorHandler(CoroutineExceptionHandler.Key)
        bindOuterScope(handler)
        bindPublicScope(handler)
        bindSecureScope(handler)
        BindVirtualCardLambda(handler, this)()
        return StatusCode.OK
    }

    /** The first step after binding: the tickets of the new card. */
    suspend fun bindCall(): StatusCode = syncTickets(null, chain = false)

    /** The keys of one level for the new card. */
    suspend fun bindWithLevel(level: SecurityLevel): StatusCode = syncCards(level)

    /** The server time, last of the binding steps. */
    suspend fun bindDisabled(force: Boolean): LocalDateTime = syncDate(force)

    /** The bound virtual card of the logged-in customer, or null. */
    suspend fun fetchCard(): Card? = getCustomer()?.getBoundVirtualCardAsync()

    /** Unregisters the bound card at the eshop and keeps it as unregistered. */
    suspend fun removeCard(): StatusCode {
        val (customer, sessionId) = loadSession()
        val card = customer.getBoundVirtualCardAsync()
            ?: throw VirtualCardLibException(StatusCode.NO_VIRTUAL_CARD_ASSIGNED, customerId = customer.eshopCustomerId)
        val response = eshopWs.sendVoucher(null, sessionId, card.eshopCustomerCardId, RegistrationStatus.UNREGISTERED, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        return syncVirtualCard()
    }

    // --- tickets ---------------------------------------------------------------------------------

    /**
     * Replaces the stored tickets of the bound card with the eshop's coupons. With a level, the
     * keys of that level follow; without one, the chain goes on to sync(false).
     */
    suspend fun syncTickets(level: SecurityLevel? = null): StatusCode = syncTickets(level, chain = level == null)

    private suspend fun syncTickets(level: SecurityLevel?, chain: Boolean): StatusCode {
        val (customer, sessionId) = loadSession()
        val card = customer.getBoundVirtualCardAsync() ?: return StatusCode.NO_VIRTUAL_CARD_ASSIGNED
        val response = eshopWs.getCardDetails(null, sessionId, card.eshopCustomerCardId, false, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        val dao = database().visualInspectionKeyDao!!
        val fresh = response.coupons.orEmpty().sortedWith(TicketOrderComparator<Coupon>())
            .map { toTicket(it, card.eshopCustomerCardId, customer.eshopCustomerId) }
        // The stored tickets of the card give way to the eshop's (their row ids are the DAO's own), in one
        // transaction: a screen reading the tickets meanwhile sees the old or the new ones, never none.
        database().withTransaction {
            for (old in dao.getSyncRecords(card.eshopCustomerCardId)) dao.deletePhoto(old)
            for (ticket in fresh) dao.insertPhoto(ticket)
        }
        if (level != null) syncCards(level)
        if (chain) syncTicketsLaunchCoroutine(SyncTicketsExceptionHandler(CoroutineExceptionHandler.Key), this)
        return StatusCode.OK
    }

    private fun toTicket(coupon: Coupon, cardId: String, customerId: String): Ticket2 {
        val timeUnit = coupon.tariffProfileTimeTypeCode?.firstOrNull().let { c -> TimeUnit2.values().firstOrNull { it.code == c } } ?: TimeUnit2.NOT_SPECIFIED
        val price = (coupon.price ?: 0.0).toFloat()
        val vat = (coupon.vat ?: 0.0).toFloat()
        return Ticket2(0, coupon.transactionIdentifier ?: coupon.couponId ?: "", cardId, customerId,
            coupon.dateTime.local() ?: now(), (coupon.cp ?: 0).toShort(), coupon.customerProfileName ?: "",
            (coupon.tp ?: 0).toShort(), coupon.tariffName ?: "", timeUnit, (coupon.tariffProfileTimeValue ?: 0).toShort(),
            coupon.zones ?: "", TicketType.LONG_TIME, ZoneSearchType.ZONES_ENUMERATION, 1.toByte(),
            coupon.dateTimeFrom.local() ?: now(), coupon.dateTimeTo.local() ?: now(), price, price * vat / (100 + vat),
            price * 100 / (100 + vat), vat, PaymentMethod.EMV_CARD, now(), coupon.zones ?: "", null, null)
    }

    /** The stored tickets of the logged-in customer's bound card. */
    suspend fun fetchTickets(): List<Ticket2>? {
        val card = getCustomer()?.getBoundVirtualCardAsync() ?: return null
        return database().visualInspectionKeyDao!!.getSyncRecords(card.eshopCustomerCardId)
    }

    /** The pull-to-refresh of the card screen: the whole chain. */
    suspend fun fetch(): StatusCode = sync(true)

    /** Asks the eshop (its message form) to send the document of the ticket to the customer's e-mail. */
    suspend fun sendTicket(ticket: Ticket2): StatusCode {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.updateAddress(null, sessionId, null, "Ticket document ${ticket.eshopTransactionId}", userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        return StatusCode.OK
    }

    /** Settles a payment page's result (its paymentGWData) and syncs the tickets it bought. */
    suspend fun processPaymentGatewayResultAsync(paymentGWData: String): StatusCode {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.getInvoice(paymentGWData, null, sessionId, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        ProcessPaymentGatewayLambda(ProcessPaymentGatewayErrorHandler(CoroutineExceptionHandler.Key), this)()
        return StatusCode.OK
    }

    /** Settles the gateway's result of an auto-payment registration and syncs the tickets it paid. */
    suspend fun processAutoPaymentRegAsync(paymentGWData: String): StatusCode {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.getShopInfo(paymentGWData, null, sessionId, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        ProcessAutoPaymentLambda(ProcessAutoPaymentErrorHandler(CoroutineExceptionHandler.Key), this)()
        return StatusCode.OK
    }

    // --- buying a ticket ------------------------------------------------------------------------------

    /** The tariff profiles (periods) on sale to a customer profile from the given time. */
    suspend fun getTariffProfiles(customerProfileNo: Int, validFrom: LocalDateTime): Array<TariffProfile> {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.getTariffProfiles(null, sessionId, validFrom, customerProfileNo.toShort(),
            CardType.VIRTUAL_CARD.code.toInt(), false, false, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        return response.tariffProfiles.orEmpty().map {
            TariffProfile(it.tariffProfileNo ?: 0, it.tariffProfileName ?: "", it.tariffProfileTimeTypeCode ?: "", it.tariffProfileTimeValue ?: 0)
        }.toTypedArray()
    }

    /** The zones, by group, on sale for a customer and tariff profile. */
    suspend fun getZones(customerProfileNo: Int, tariffProfileNo: Int, validFrom: LocalDateTime): Array<ZoneGroup> {
        val (customer, sessionId) = loadSession()
        val response = eshopWs.cancelOrder(null, sessionId, validFrom, customerProfileNo.toShort(), tariffProfileNo.toShort(),
            CardType.VIRTUAL_CARD.code.toInt(), userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        return response.zoneGroups.orEmpty().map { group ->
            ZoneGroup(group.name ?: "", group.zones.orEmpty().map { Zone(it.zoneNo ?: 0, it.zoneName ?: "") }.toTypedArray())
        }.toTypedArray()
    }

    /**
     * Orders a ticket for the bound card and starts its payment: returns the gateway page, which sends the
     * browser back to [returnUrl] with the paymentGWData for [processPaymentGatewayResultAsync].
     */
    suspend fun createOrder(customerProfileNo: Int, tariffProfileNo: Int, zones: String, validFrom: LocalDateTime, returnUrl: String): String {
        val (customer, sessionId) = loadSession()
        val card = customer.getBoundVirtualCardAsync()
            ?: throw VirtualCardLibException(StatusCode.NO_VIRTUAL_CARD_ASSIGNED, customerId = customer.eshopCustomerId)
        val order = eshopWs.submitOrder(null, sessionId, null, listOf(card.eshopCustomerCardId), null, null, null, 1, validFrom,
            customerProfileNo.toShort(), tariffProfileNo.toShort(), zones, 0.0, null, null, null, 0.0, 0.0, 0.0,
            config?.eshopWsRequestSource ?: 0, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(order.id, order.text, order.technicalText, customer)
        val payment = eshopWs.getOrderStatus(null, sessionId, returnUrl, order.orderId, null, language, userIpAddress)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(payment.id, payment.text, payment.technicalText, customer)
        return payment.gatewayRedirectUrl ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
    }

    // --- keys, time, notifications, the whole sync ----------------------------------------------------

    /** The visual inspection keys of one level from yesterday to a week ahead; expired ones go. */
    suspend fun syncCards(level: SecurityLevel): StatusCode {
        val (customer, sessionId) = loadSession()
        val card = customer.getBoundVirtualCardAsync() ?: return StatusCode.NO_VIRTUAL_CARD_ASSIGNED
        val from = now().minusDays(1)
        val response = eshopWs.reserveOrder(null, sessionId, level.code, null, card.eshopCustomerCardId, from, from.plusDays(8),
            userIpAddress, language) ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        val keys = ArrayList(response.visualInspectionKeys.orEmpty().map {
            app.customer.VisualInspectionKey(it.visualInspectionKeyId ?: 0, level, (it.visualInspectionKeyCollectionId ?: 0).toByte(),
                if (level == SecurityLevel.SECURE_DIVERSIFIED) card.eshopCustomerCardId else null, false,
                it.visualInspectionKeyValidFrom.local() ?: from, it.visualInspectionKeyValidTo.local() ?: from,
                it.visualInspectionKeySecret ?: ByteArray(0))
        })
        updateInspectionKeys(keys, this, customer, customer.login)
        database().customerPhotoDao.deleteExpiredTickets(level, now())
        return StatusCode.OK
    }

    /** The eshop's time; the library's clock follows it from then on. */
    suspend fun syncDate(force: Boolean): LocalDateTime {
        val (customer, sessionId) = loadSession()
        if (!force && customer.lastSync.isAfter(now().minusMinutes(1))) return now()
        val response = eshopWs.getProduct(sessionId)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, null, null, customer)
        val server = response.timestamp.local() ?: return now()
        serverTimeOffset = Duration.between(LocalDateTime.now(PRAGUE), server)
        return server
    }

    /** The whole sync: with the user, the chain user -> card -> tickets -> sync(false); without, keys and time. */
    suspend fun sync(withUser: Boolean = true): StatusCode {
        if (withUser) return syncUser()
        syncCards(SecurityLevel.PUBLIC)
        syncCards(SecurityLevel.SECURE_DIVERSIFIED)
        syncDate(false)
        return StatusCode.OK
    }

    /** Forgets the push tokens of the customers who logged out (getAll gives just those). */
    suspend fun removeOldNotificationTokensAsync(): StatusCode {
        val dao = database().customerDao
        for (customer in dao.getAll()) {
            customer.firebaseCloudMessagingToken = null
            dao.updatePhoto(customer)
        }
        return StatusCode.OK
    }

    /** Registers (or with inactive, drops) the customer's push token for the card at the eshop. */
    suspend fun changeNotificationTokenAsync(customer: Customer, cardId: String?, inactive: Boolean): StatusCode {
        val sessionId = customer.getDecryptedSessionId()
            ?: throw VirtualCardLibException(StatusCode.USER_NOT_LOGGED_IN, customerId = customer.eshopCustomerId)
        val response = eshopWs.confirmPayment(null, sessionId, customer.eshopCustomerId, customer.firebaseCloudMessagingToken,
            cardId, inactive, userIpAddress, language)
            ?: throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, customerId = customer.eshopCustomerId)
        check(response.id, response.text, response.technicalText, customer)
        return StatusCode.OK
    }

    // --- visual inspection -----------------------------------------------------------------------

    /** The stored key of a level that holds now for the bound card (SECURE_DIVERSIFIED keys are per card). */
    private suspend fun activeKey(level: SecurityLevel, cardId: String): app.customer.VisualInspectionKey? {
        val at = now()
        return database().customerPhotoDao.getTicketsInPeriod(level,
            if (level == SecurityLevel.SECURE_DIVERSIFIED) cardId else null, at.minusDays(1), at.plusDays(1))
            .firstOrNull { !it.validFrom.isAfter(at) && it.validTo.isAfter(at) }
    }

    /** The slot of the day that the element and the QR code change with: every INSPECTION_SLOT_MINUTES. */
    private fun inspectionSlot(): Byte = ((now().hour * 60 + now().minute) / INSPECTION_SLOT_MINUTES).toByte()

    /**
     * What an inspector compares: for the PUBLIC key and the card's SECURE_DIVERSIFIED key, a code
     * (0..9) and one of the four colours of visualInspectionElementLcInitVector, both from the key's
     * secret derived (KeyDeriver) for the current slot. Null without a bound card or a key.
     */
    suspend fun getVisualInspectionElement(): VisualInspectionElement? {
        val customer = getCustomer() ?: return null
        val card = customer.getBoundVirtualCardAsync() ?: return null
        val colours = config?.visualInspectionElementLcInitVector ?: return null
        val first = activeKey(SecurityLevel.PUBLIC, card.eshopCustomerCardId) ?: return null
        val second = activeKey(SecurityLevel.SECURE_DIVERSIFIED, card.eshopCustomerCardId)
        val slot = inspectionSlot()
        val a = app.customer.VisualInspectionKey.companion.deriveKey(first.secret, slot)
        val b = second?.let { app.customer.VisualInspectionKey.companion.deriveKey(it.secret, slot) }
        return VisualInspectionElement(first.collectionId, colours[a[1].toInt() and 3], ((a[0].toInt() and 0xff) % 10).toByte(),
            b?.let { colours[it[1].toInt() and 3] }, ((b?.get(0)?.toInt() ?: 0) and 0xff).rem(10).toByte())
    }

    /** The element as it changes: a new value at each slot (the card screen collects it). */
    fun getVisualInspectionElementsFlowable(): Flow<VisualInspectionElement?> = flow {
        while (true) {
            emit(getVisualInspectionElement())
            val intoSlot = (now().minute % INSPECTION_SLOT_MINUTES) * 60 + now().second
            delay((INSPECTION_SLOT_MINUTES * 60 - intoSlot) * 1000L)
        }
    }

    /**
     * The card's QR code, width x width pixels: structureDataId, the card id, the time
     * (yyyyMMddHHmm) and the secure key's secret derived for the slot (hex), separated by '|'.
     */
    suspend fun getQrCodeAsync(width: Int): Bitmap? = withContext(Dispatchers.Default) {
        val customer = getCustomer() ?: return@withContext null
        val card = customer.getBoundVirtualCardAsync() ?: return@withContext null
        val key = activeKey(SecurityLevel.SECURE_DIVERSIFIED, card.eshopCustomerCardId)
            ?: throw VirtualCardLibException(StatusCode.VISUAL_INSPECTION_KEY_NOT_FOUND, customerId = customer.eshopCustomerId)
        val at = now()
        val code = AppUtils.instance.toHexString(app.customer.VisualInspectionKey.companion.deriveKey(key.secret, inspectionSlot()))
        val payload = listOf(config?.structureDataId, card.eshopCustomerCardId,
            String.format("%04d%02d%02d%02d%02d", at.year, at.monthValue, at.dayOfMonth, at.hour, at.minute), code).joinToString("|")
        try {
            val matrix = QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, width, width)
            val pixels = IntArray(width * width) { if (matrix.get(it % width, it / width)) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, width, width, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            throw VirtualCardLibException(StatusCode.GENERATE_QR_CODE_ERROR, e, customer.eshopCustomerId)
        }
    }

    /** The periodic sync (SyncWorker's schedule): tokens, session, time and both key levels. */
    suspend fun syncPeriodicallyAsync(): List<Any?> = coroutineScope {
        SyncPeriodicallyAsyncCoroutine(this@VirtualCardLib, ArrayList())(this)
    }

    
    /**
     * supervisorScope returns only after every child started inside it has completed.
     */
    private suspend fun bindOuterScope(
        binding: CoroutineExceptionHandler
    ) = supervisorScope {
        bindAsyncScope(binding)
    }
    
    private suspend fun CoroutineScope.bindAsyncScope(
        binding: CoroutineExceptionHandler
    ) {
        // The task body runs on the IO dispatcher, so the call that suspends here waits for an
        // IO thread to run bindCall.
        async(Dispatchers.IO + binding) {
            bindCall() 
        }.apply {
            try {
                // await suspends until the task finishes and rethrows its failure, which the catch
                // below drops.
                await()
            } catch (e: Exception) {
                // a failed task is ignored
            }
        }
    }

    private suspend fun bindPublicScope(
        binding: CoroutineExceptionHandler
    ) = supervisorScope {
        bindPublicAsyncScope(binding)
    }
    
    private suspend fun CoroutineScope.bindPublicAsyncScope(
        binding: CoroutineExceptionHandler
    ) {
        async(Dispatchers.IO + binding) {
            // Same pattern as bindAsyncScope, but binds with the PUBLIC level.
            bindWithLevel(SecurityLevel.PUBLIC) 
        }.apply {
            try {
                await()
            } catch (e: Exception) {
                // a failed task is ignored
            }
        }
    }

    private suspend fun bindSecureScope(
        binding: CoroutineExceptionHandler
    ) = supervisorScope {
        bindSecureAsyncScope(binding)
    }
    
    private suspend fun CoroutineScope.bindSecureAsyncScope(
        binding: CoroutineExceptionHandler
    ) {
        async(Dispatchers.IO + binding) {
            // Same pattern, but binds with the SECURE_DIVERSIFIED level.
            bindWithLevel(SecurityLevel.SECURE_DIVERSIFIED) 
        }.apply {
            try {
                await()
            } catch (e: Exception) {
                // a failed task is ignored
            }
        }
    }

    /**
     * Unlike the others, this has no scope wrapper, so it runs inside the caller's scope.
     */
    internal suspend fun CoroutineScope.bindDisabledScope(
        binding: CoroutineExceptionHandler
    ) {
        async(Dispatchers.IO + binding) {
            bindDisabled(false) 
        }.apply {
            try {
                await()
            } catch (e: Exception) {
                // a failed task is ignored
            }
        }
    }

    private suspend inline fun syncUserLaunchCoroutine(handler : CoroutineExceptionHandler, lib: VirtualCardLib) {
        // supervisorScope returns only after the launched child completes, and one failing child
        // does not cancel it. The caller suspends until the whole step ends, whatever its outcome.
        supervisorScope {
            syncUserAwaitCoroutine(handler, lib)
        }
    }

    private suspend inline fun CoroutineScope.syncUserAwaitCoroutine(handler: CoroutineExceptionHandler, lib: VirtualCardLib) {
        // Launched as a child of the supervisorScope, so a failure in syncVirtualCard goes to this
        // handler, not to the caller, and does not cancel the scope.
        val task = launch(Dispatchers.IO + handler) {
            lib.syncVirtualCard()
        }
        try {
            // join waits for the child to finish but does not rethrow its failure. The catch only
            // swallows cancellation of the waiting coroutine, so the sync chain always returns
            // normally.
            task.join()
        } catch (exception: Exception) {
            // ignored
        }
    }

    private suspend inline fun syncVirtualCardLaunchCoroutine(handler : CoroutineExceptionHandler, lib: VirtualCardLib) {
        supervisorScope {
            syncVirtualCardAwaitCoroutine(handler, lib)
        }
    }

    private suspend inline fun CoroutineScope.syncVirtualCardAwaitCoroutine(
        handler: CoroutineExceptionHandler,
        lib: VirtualCardLib
    ) {
        // The same pattern as the user step: a failing syncTickets is logged by the handler, and
        // the supervisorScope stays active.
        val task = launch(Dispatchers.IO + handler) {
            lib.syncTickets()
        }
        try {
            task.join()
        } catch (exception: Exception) {
            // ignored
        }
    }

    private suspend inline fun syncTicketsLaunchCoroutine(handler : CoroutineExceptionHandler, lib: VirtualCardLib) {
        supervisorScope {
            syncTicketsAwaitCoroutine(handler, lib)
        }
    }

    private suspend inline fun CoroutineScope.syncTicketsAwaitCoroutine(handler: CoroutineExceptionHandler, lib: VirtualCardLib) {
        val task3 = launch(Dispatchers.IO + handler) {
            // The false argument is passed as is. Its meaning is defined by sync, not here.
            lib.sync(false)
        }
        try {
            task3.join()
        } catch (exception: Exception) {
            // ignored
        }
    }

    companion object {
        private val PRAGUE: ZoneId = ZoneId.of("Europe/Prague")

        /** How long one visual inspection element (and QR code) holds. */
        const val INSPECTION_SLOT_MINUTES = 6

    

        /** Named, not referenced: the activity belongs to the screens and this class must not depend on them. */
        const val VIRTUAL_CARD_ACTIVITY = "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity"

        @Volatile
        private var current: VirtualCardLib? = null

        /** The database opened for the shared instance (a VirtualCardLibDb); closed by release(). */
        @Volatile
        internal var openedDatabase: RoomDatabase? = null

        /** The shared instance, made on first use. */
        @JvmStatic
        fun getInstance(): VirtualCardLib = synchronized(this) {
            current ?: VirtualCardLib().also { current = it }
        }

        @JvmStatic
        fun get(): VirtualCardLib = getInstance()

        @get:JvmName("instance")
        val instance: VirtualCardLib
            get() = getInstance()

        /** The database of the library, opened on first use: migration 6 -> 7 here, the Impl supplies the others. */
        fun getDatabase(lib: VirtualCardLib? = null): VirtualCardLibDb? = synchronized(this) {
            (openedDatabase as VirtualCardLibDb?)?.let { return it }
            val context = (lib ?: getInstance()).config?.context ?: return null
            Room.databaseBuilder(context.applicationContext, VirtualCardLibDb::class.java, "VirtualCardLib.db")
                .addMigrations(VirtualCardLibDb.migration6To7())
                .build()
                .also { openedDatabase = it }
        }

        val database: VirtualCardLibDb?
            @JvmName("database") get() = getDatabase()
    }
}
