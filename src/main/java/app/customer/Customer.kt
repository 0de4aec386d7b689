package app.customer

import android.text.TextUtils
import android.util.Base64
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import app.model.CardType
import app.model.DocumentType as CustomerPhotoType
import app.model.VerificationStatus
import app.virtualcard.AppUtils
import app.virtualcard.KeystoreCipher
import app.virtualcard.RegistrationStatus
import app.virtualcard.StatusCode
import app.virtualcard.VirtualCardLib
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

public class Customer(
    protected val customerId: Int = 0,
    @JvmField
    public var eshopCustomerId: String = "",
    /** Uživatelské jméno. */
    @JvmField
    public var login: String = "",
    @JvmField
    public var password: ByteArray = byteArrayOf(),
    @JvmField
    public var created: LocalDateTime = AppUtils.getMinDateTime(),
    @JvmField
    public var edited: LocalDateTime = AppUtils.getMinDateTime(),
    /** Oslovení zákazníka. */
    @JvmField
    public var salutation: String? = "",
    /** Titul zákazníka. */
    @JvmField
    public var title: String? = null,
    /** Jméno zákazníka. */
    @JvmField
    public var firstName: String? = null,
    /** Prostřední jméno. */
    @JvmField
    public var middleName: String? = null,
    /** Příjmení zákazníka. */
    @JvmField
    public var lastName: String? = null,
    /** Datum narození. */
    @JvmField
    public var dateOfBirth: LocalDate? = null,
    public var isCompany: Boolean = false,
    /** Název firmy. */
    @JvmField
    public var companyName: String? = null,
    /** Daňové identifikační číslo firmy. */
    @JvmField
    public var companyTaxpayerIdentificationNumber: String? = null,
    /** IČ firmy. */
    @JvmField
    public var companyIdentificationNumber: String? = null,
    @JvmField
    public var firstRowText: String? = null,
    @JvmField
    public var secondRowText: String? = null,
    /** Číslo mobilního telefonu. */
    @JvmField
    public var mobile: String? = null,
    /** Emailová adresa zákazníka. */
    @JvmField
    public var email: String? = null,
    /** Číslo ISIC. */
    @JvmField
    public var registeredIsicNumber: String? = null,
    /** Jazyk. */
    @JvmField
    public var language: String? = null,
    @JvmField
    public var customerProfileValidity1: CustomerProfileValidity? = null,
    @JvmField
    public var customerProfileValidity2: CustomerProfileValidity? = null,
    @JvmField
    public var customerProfileChanged: LocalDateTime? = null,
    /** Zákazník je verifikován. */
    public var isVerified: Boolean = false,
    /** Zákazník je dospělý (nebo zletilý). */
    public val isAdult: Boolean = false,
    /** Firebase Cloud Messaging token. */
    @JvmField
    public var firebaseCloudMessagingToken: String? = null,
    /** Uživatel je přihlášen. */
    @JvmField
    public var isLoggedIn: Boolean = false,
    /** Datum a čas poslední synchronizace s API. */
    @JvmField
    public var lastSync: LocalDateTime = AppUtils.getMinDateTime(),
    @JvmField
    public var sessionId: String? = null,
    /** Datum a čas, kdy vyprší platnost [sessionId]. */
    @JvmField
    public var sessionValidTo: LocalDateTime? = null,
    /** Stav zpracování identifikačního dokumentu v API. */
    @JvmField
    public var idPhotoStatus: VerificationStatus? = null,
    /** Stav zpracování portrét v API. */
    @JvmField
    public var portraitPhotoStatus: VerificationStatus? = null,
    /** Stav zpracování podpisu v API. */
    @JvmField
    public var signaturePhotoStatus: VerificationStatus? = null,
) : BaseEntity() {

    public companion object

    /** Uloží sessionId v šifrované podobě s pomocí keystore. */
    public fun setSessionId(sessionId: String?) {
        var encryptedSessionId = sessionId
        // Null and empty values are stored unchanged, with no encryption. getDecryptedSessionId
        // returns null for both.
        if (!TextUtils.isEmpty(encryptedSessionId)) {
            try {
                // The same charset (Charsets.UTF_8) and keystore alias "EshopSessionId" must be used in
                // getDecryptedSessionId, or the round trip fails.
                val sessionIdBytes = encryptedSessionId!!.toByteArray(charset = Charsets.UTF_8)
                // Stored form is Base64 of the keystore ciphertext. Base64.DEFAULT adds line
                // breaks, and decode with DEFAULT accepts them.
                encryptedSessionId =
                    Base64.encodeToString(KeystoreCipher.encrypt("EshopSessionId", sessionIdBytes), Base64.DEFAULT)
            } catch (e: Exception) {
                // Encryption failures are reported with the DECRYPTION_ERROR status code as well.
                throw VirtualCardLibException(StatusCode.DECRYPTION_ERROR, e, this.eshopCustomerId)
            }
        }
        this.sessionId = encryptedSessionId
    }

    /** Vrátí Flow s jedinou virtuální kartou vázanou na daného zákazníka, nebo s null. */
    public fun getBoundVirtualCardFlow(): Flow<Card?> {
        val dao = VirtualCardLib.getDatabase()!!.ticketDao
        // Registered and both blocked states count as bound, so a blocked card still occupies the
        // customer's single bound slot.
        val statusList = intArrayOf(RegistrationStatus.REGISTERED.code, RegistrationStatus.BLOCKED_TEMPORARY.code,
                                    RegistrationStatus.BLOCKED_PERMANENTLY.code)
        return try {
            // The try covers only building the flow; query errors raised later while collecting
            // are not wrapped with DB_SELECT_RECORD_ERROR here.
            BoundVirtualCardFlow(upstream = dao.observePhotos(this.eshopCustomerId, CardType.VIRTUAL_CARD, statusList, true),
                                 customer = this)
        } catch (e: Exception) {
            throw VirtualCardLibException(StatusCode.DB_SELECT_RECORD_ERROR, e, this.eshopCustomerId)
        }
    }

    /** Vrátí Flow se schváleným dokumentem daného typu. */
    public fun getCustomerPhotoFlow(customerPhotoType: CustomerPhotoType): Flow<CustomerPhoto?> {
        val dao = VirtualCardLib.getDatabase()!!.cardDao
        return try {
            dao.observeRecords(customerId = this.eshopCustomerId, type = customerPhotoType, status = VerificationStatus.APPROVED)
        } catch (e: Exception) {
            throw VirtualCardLibException(StatusCode.DB_SELECT_RECORD_ERROR, e, this.eshopCustomerId)
        }
    }

    /**
     * Searches for the virtual card bound to the customer that is registered or blocked.
     *
     * @return The virtual card if found, or null otherwise.
     */
    public fun getBoundVirtualCard(): Card? = runBlocking {
        // runBlocking blocks the calling thread until the query finishes, so this should not be
        // called on the main thread. Use getBoundVirtualCardAsync from coroutines.
        getBoundVirtualCardAsync()
    }

    /** Searches for the virtual card bound to the customer that is registered or blocked. Returns the virtual card if found, or null otherwise. */
    public suspend fun getBoundVirtualCardAsync(): Card? = withContext(Dispatchers.IO) {
        val dao = VirtualCardLib.getDatabase()!!.ticketDao
        val statusList = intArrayOf(RegistrationStatus.REGISTERED.code, RegistrationStatus.BLOCKED_TEMPORARY.code,
                                    RegistrationStatus.BLOCKED_PERMANENTLY.code)
        val records: List<Card>? = try {
            dao.queryPhotos(this@Customer.eshopCustomerId, CardType.VIRTUAL_CARD, statusList, true)
        } catch (ce: CancellationException) {
            // Cancellation yields null instead of an error.
            return@withContext null
        } catch (e: Exception) {
            throw VirtualCardLibException(StatusCode.DB_SELECT_RECORD_ERROR, e, this@Customer.eshopCustomerId)
        }
        if (records != null) {
            if (records.size == 1) {
                return@withContext records[0]
            } else if (records.size > 1) {
                // Two or more matching rows break the one-bound-card rule, so this throws, unlike
                // zero rows, which yield null. The exception carries the cardId of the element
                // that first() picks from the list.
                throw VirtualCardLibException(StatusCode.TOO_MANY_BOUND_CARDS, null, this@Customer.eshopCustomerId,
                                              records.first().eshopCustomerCardId)
            }
        }
        null
    }

    /** Vrátí dešifrované sessionId. */
    public fun getDecryptedSessionId(): String? {
        // Any non-empty value is assumed to be Base64 ciphertext written by setSessionId;
        // assigning plain text to the field directly makes this throw.
        if (sessionId == null) return null
        if (TextUtils.isEmpty(sessionId)) return null
        return try {
            val sessionIdBytes = Base64.decode(this.sessionId, Base64.DEFAULT)
            val decryptedSessionId = KeystoreCipher.decrypt("EshopSessionId", sessionIdBytes)
            String(decryptedSessionId, charset = Charsets.UTF_8)
        } catch (e: Exception) {
            throw VirtualCardLibException(StatusCode.DECRYPTION_ERROR, e, this.eshopCustomerId)
        }
    }

    /**
     * Asynchronously retrieves the most recent approved customer photo based on the specified image type.
     *
     * @param customerPhotoType The type of customer photo to retrieve.
     * @return The most recent approved customer photo, or null if not found.
     */
    public suspend fun getLastApprovedCustomerPhotoByImageTypeAsync(customerPhotoType: CustomerPhotoType): CustomerPhoto? =
            withContext(Dispatchers.IO) {
        val dao = VirtualCardLib.getDatabase()!!.cardDao
        try {
            dao.getRecords(customerId = this@Customer.eshopCustomerId, type = customerPhotoType, status = VerificationStatus.APPROVED)
        } catch (ce: CancellationException) {
            null
        } catch (e: Exception) {
            throw VirtualCardLibException(StatusCode.DB_SELECT_RECORD_ERROR, e, this@Customer.eshopCustomerId)
        }
    }

    /**
     * Asynchronously loads the last not approved customer photo by image type.
     *
     * @param customerPhotoType The type of customer photo to retrieve.
     * @return The last not approved customer photo by image type, or null if not found.
     */
    public suspend fun getLastNotApprovedCustomerPhotoByImageTypeAsync(customerPhotoType: CustomerPhotoType): CustomerPhoto? =
            withContext(Dispatchers.IO) {
        val dao = VirtualCardLib.getDatabase()!!.cardDao
        try {
            dao.findRecords(customerId = this@Customer.eshopCustomerId, type = customerPhotoType, status = VerificationStatus.NOT_APPROVED)
        } catch (ce: CancellationException) {
            null
        } catch (e: Exception) {
            throw VirtualCardLibException(StatusCode.DB_SELECT_RECORD_ERROR, e, this@Customer.eshopCustomerId)
        }
    }

    override fun toString(): String {
        // Credentials, the session identifier, the messaging token and personal fields are masked.
        return "Customer(customerId=$customerId, eshopCustomerId='$eshopCustomerId', login=***, password=***, " +
                "created=$created, edited=$edited, title=***, firstName=***, middleName=***, lastName=***, " +
                "dateOfBirth=***, isCompany=$isCompany, companyName=***, " +
                "companyTaxpayerIdentificationNumber=***, companyIdentificationNumber=***, " +
                "firstRowText=***, secondRowText=***, " +
                "mobile=***, email=***, registeredIsicNumber=***, language=$language, " +
                "customerProfileValidity1=$customerProfileValidity1, customerProfileValidity2=$customerProfileValidity2, " +
                "customerProfileChanged=$customerProfileChanged, isVerified=$isVerified, isAdult=$isAdult," +
                " firebaseCloudMessagingToken=***, isLoggedIn=$isLoggedIn, lastSync=$lastSync, " +
                "sessionId=***, sessionValidTo=$sessionValidTo)"
    }

    // Flow<List<Card>> is turned into Flow<Card?> by wrapping the collector rather than with an
    // operator. Nothing runs until collect is called, so failures in the mapper appear at
    // collection time, not in getBoundVirtualCardFlow.
    private class BoundVirtualCardFlow(private val upstream: Flow<List<Card>>, private val customer: Customer) : Flow<Card?> {

        override suspend fun collect(collector: FlowCollector<Card?>) {
            // Each upstream list passes through one mapper bound to this collector, so the mapping
            // runs once per database emission.
            upstream.collect(BoundVirtualCardMapper(downstream = collector, customer = customer))
        }
    }

    private class BoundVirtualCardMapper(private val downstream: FlowCollector<Card?>, private val customer: Customer) : FlowCollector<List<Card>?> {

        override suspend fun emit(value: List<Card>?) {
            // Null and empty lists both map to null, so collectors cannot tell "no rows" from "no
            // list"; a single row is unwrapped to its card.
            downstream.emit(if (value == null) {
                null
            } else if (value.size == 1) {
                value[0]
            } else if (value.size > 1) {
                // Same rule as getBoundVirtualCardAsync: a list of two or more cards throws inside
                // emit, which ends the whole flow with the exception instead of emitting a value.
                throw VirtualCardLibException(StatusCode.TOO_MANY_BOUND_CARDS, null, customer.eshopCustomerId,
                                              value.first().eshopCustomerCardId)
            } else {
                null
            })
        }
    }

}
