/*
 * Holds the state of a multi-screen form for editing the current customer's profile, photo,
 * identity pages and discount proof, and submits it through VirtualCardLib. Construction starts
 * loadUserData, which fills the Compose states from the server and records a snapshot: original
 * numbers, which name and birth fields the server already had, and cleared upload flags. The
 * screens then edit values through the setters, which also mark pages as newly set. They ask
 * getRouteAfterContinue and the validators what to do next, and finally call completeUserData.
 * That call compares the current values against the snapshot and uploads only changed numbers,
 * missing names or dates, and newly set images.
 */
package viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.StringIds
import app.virtualcard.AppUtils
import app.virtualcard.CustomerPhoto
import app.virtualcard.CustomerProfile
import app.virtualcard.PassengerCategory
import app.virtualcard.StatusCode
import app.virtualcard.StudentProofType
import app.virtualcard.VirtualCardLib
import app.virtualcard.getErrorMessage
import app.model.VerificationStatus
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

class EditUserViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Screens of the edit flow; ToRoot and Finish are end points that have no onward route of
     * their own.
     */
    enum class EditUserScreen {
        UserData,
        Photo,
        PersonalIdentity,
        DiscountEntitlement,
        ToRoot,
        Finish
    }

    /**
     * Filled with postValue only at the end of a load that succeeds, so observers see it after
     * every other field has been set.
     */
    private val cardTypes = MutableLiveData<Array<CustomerProfile>>()
    val cardTypesLiveData: LiveData<Array<CustomerProfile>>
        get() = cardTypes

    /**
     * Identity document the user picked; ID is the only type for which isDocumentComplete asks for
     * a second page.
     */
    enum class DocumentType {
        ID,
        BIRTH_CERTIFICATE,
        PASSPORT,
        HEALTH_INSURANCE_CARD
    }

    companion object {
        /**
         * Used whenever verificationMethod is null, both when checking completeness and when
         * clearing unused proof fields before submit; under this method no discount pages or ISIC
         * number are required.
         */
        val defaultVerificationMethod: StudentProofType = StudentProofType.VERIFICATION_BY_STUDENTS_UNIVERSITY
        /** No proof method chosen yet: the screens show and submit the default. */
        val verificationMethodNone: StudentProofType? = null
    }

    /**
     * Null while a load is pending or after getCustomer returned null, false after a full load,
     * true after a VirtualCardLibException.
     */
    val loadError = mutableStateOf<Boolean?>(null)

    /** Whether the loaded customer already holds personal data on the server; null until loaded. */
    private val userExists = mutableStateOf<Boolean?>(null)
    /**
     * Read-only view so screens cannot change it; true once the server holds any of first name,
     * last name or birth date.
     */
    fun getUserExists(): State<Boolean?> = userExists

    /**
     * Copied from the loaded customer; a verified customer skips the identity screen when routing.
     */
    val isVerified = mutableStateOf(false)

    /**
     * Taken from customerProfileValidity1 at load; it picks the document list when the category is
     * still DEFAULT and feeds the non-student completeness check.
     */
    private val ageGroupCode = mutableStateOf<Short?>(null)

    /**
     * Starts as DEFAULT; setBirthDate, setStudentStatus and a child birth date seen at load change
     * it.
     */
    val userCategory = mutableStateOf(PassengerCategory.DEFAULT)

    val firstName = mutableStateOf("")

    val lastName = mutableStateOf("")

    val birthDate = mutableStateOf<LocalDate?>(null)

    /**
     * Snapshot taken from customer.title at load; submit sends documentNumber only when it differs
     * from this value.
     */
    private var originalDocumentNumber = ""
    val documentNumber = mutableStateOf("")

    /**
     * Snapshot from customer.middleName, compared the same way before secondaryNumber is sent.
     */
    private var originalSecondaryNumber = ""
    val secondaryNumber = mutableStateOf("")

    /**
     * Snapshot from registeredIsicNumber; unlike the other two, submit does not compare against
     * it.
     */
    private var originalIsicCardNumber = ""
    val isicCardNumber = mutableStateOf("")

    /**
     * Approval state of the profile photo picked at load, or null when the customer has none; it
     * decides the route after the user data screen.
     */
    val documentStatus = mutableStateOf<VerificationStatus?>(null)

    val photo = mutableStateOf<Bitmap?>(null)

    val documentType = mutableStateOf<DocumentType?>(null)

    val identityPage1 = mutableStateOf<Bitmap?>(null)
    val identityPage2 = mutableStateOf<Bitmap?>(null)

    /**
     * Null means no choice made yet; both completeness and submit then fall back to
     * defaultVerificationMethod. Each load resets it to null.
     */
    val verificationMethod = mutableStateOf<StudentProofType?>(null)

    val discountPage1 = mutableStateOf<Bitmap?>(null)
    val discountPage2 = mutableStateOf<Bitmap?>(null)

    /**
     * Builds the choices for the document picker from the category, using ageGroupCode only while
     * the category is still DEFAULT. For example, DEFAULT with ageGroupCode 2 becomes CHILD, so
     * birth certificate is listed first; a code of 1, another value or null all give ADULT, with
     * identity card then passport.
     */
    val availableDocumentTypes: List<Pair<DocumentType, String>> get() {
        var validUserCategory = userCategory.value
        if (validUserCategory == PassengerCategory.DEFAULT) {
            validUserCategory = when(ageGroupCode.value?.toInt()) {
                1 -> PassengerCategory.ADULT
                2 -> PassengerCategory.CHILD
                else -> PassengerCategory.ADULT
            }
        }

        return when(validUserCategory) {
            PassengerCategory.DEFAULT, PassengerCategory.ADULT, PassengerCategory.ADULT_BETWEEN_18_26,
            PassengerCategory.CHILD_15_16, PassengerCategory.CHILD_17,
			PassengerCategory.STUDENT, PassengerCategory.ADULT_OVER_65 -> listOf(
                Pair(DocumentType.ID, getApplication<Application>().getString(StringIds.identityCard)),
                Pair(DocumentType.PASSPORT, getApplication<Application>().getString(StringIds.passport))
            )
            PassengerCategory.CHILD -> listOf(
                Pair(DocumentType.BIRTH_CERTIFICATE, getApplication<Application>().getString(StringIds.birthCertificate)),
                Pair(DocumentType.PASSPORT, getApplication<Application>().getString(StringIds.passport)),
                Pair(DocumentType.ID, getApplication<Application>().getString(StringIds.identityCard))
            )
        }
    }

    /**
     * True only while completeUserData runs its request; the finally block clears it even on
     * failure.
     */
    private val submittingState = mutableStateOf(false)
    val submitting: State<Boolean>
        get() = submittingState

    /**
     * The four page flags turn true only through their setters and are cleared on each load. Pages
     * that were merely loaded from the server therefore are not uploaded again.
     */
    var identityPage1Set = false
        private set
    var identityPage2Set = false
        private set
    var discountPage1Set = false
        private set
    var discountPage2Set = false
        private set

    /**
     * Set through setRequestMode; while true, routing always ends at Finish.
     */
    private var finished = false

    /**
     * Kept so a second loadUserData call is ignored while one is still running.
     */
    private var loadJob: Job? = null

    init {
        loadUserData()
    }

    /**
     * Once setRequestMode(true) has been called every screen routes to Finish. ToRoot and Finish have
     * no onward route and throw.
     */
    fun getRouteAfterContinue(editUserScreen: EditUserScreen) : EditUserScreen {
        if (finished) return EditUserScreen.Finish
        // Routes by screen. From user data, a photo that is not approved, including no photo at
        // all, leads to Photo. An approved photo leads to ToRoot for a verified customer and to
        // PersonalIdentity otherwise.
        when(editUserScreen) {
            EditUserScreen.UserData -> {
                return if (documentStatus.value != VerificationStatus.APPROVED) {
                    EditUserScreen.Photo
                } else {
                    if (isVerified.value) {
                        EditUserScreen.ToRoot
                    } else {
                        EditUserScreen.PersonalIdentity
                    }
                }
            }
            // After the photo step, only unverified customers go on to the identity documents.
            EditUserScreen.Photo -> {

                return if (isVerified.value) {
                    EditUserScreen.ToRoot
                } else {
                    EditUserScreen.PersonalIdentity
                }
            }

            // Sends the user back to Photo if the identity step was reached with no photo loaded
            // or picked.
            EditUserScreen.PersonalIdentity -> {
                return if (photo.value == null)
                    EditUserScreen.Photo
                else
                    EditUserScreen.ToRoot
            }
            // The discount screen always ends the flow; the else branch throws for ToRoot and
            // Finish.
            EditUserScreen.DiscountEntitlement ->
                return EditUserScreen.ToRoot
            else -> throw RuntimeException("EditUserViewModel.getRouteAfterContinue: There is no route from EditUserScreen." + editUserScreen.name)
        }
    }

    /**
     * Reloads the customer and rebuilds every field, discarding unsaved edits as the new values
     * arrive.
     */
    fun loadUserData() {
        if (loadJob?.isActive == true)
            return

        // Flags and the proof method are reset before the coroutine starts, so they are already
        // clear while the new data loads.
        loadError.value = null
        photoChanged = false
        identityPage1Set = false
        identityPage2Set = false
        discountPage1Set = false
        discountPage2Set = false
        verificationMethod.value = null

        loadJob = viewModelScope.launch {
            try {
				// A null customer ends the load quietly: no field changes and loadError stays
				// null.
				val customer = VirtualCardLib.instance.getCustomer() ?: return@launch
                isVerified.value = customer.isVerified
				ageGroupCode.value = customer.customerProfileValidity1?.no
                // The Set flags record which values came from the server; completeUserData only
                // sends names and birth date whose flag is false.
                firstNameSet = !customer.firstName.isNullOrEmpty()
                firstName.value = customer.firstName ?: ""
                lastNameSet = !customer.lastName.isNullOrEmpty()
                lastName.value = customer.lastName ?: ""
                birthDateSet = customer.dateOfBirth != null
                birthDate.value = customer.dateOfBirth
                userExists.value = firstNameSet || lastNameSet || birthDateSet
				originalDocumentNumber = customer.title ?: ""
                documentNumber.value = customer.title ?: ""
				originalSecondaryNumber = customer.middleName ?: ""
                secondaryNumber.value = customer.middleName ?: ""
				originalIsicCardNumber = customer.registeredIsicNumber ?: ""
                isicCardNumber.value = customer.registeredIsicNumber ?: ""

                // Only a CHILD result is applied here; any other result leaves the category as it
                // was.
                val resolvedCategory = PassengerCategory.lookup.resolve(null, birthDate.value, false)
                if (resolvedCategory == PassengerCategory.CHILD)
                    userCategory.value = PassengerCategory.CHILD

                // Prefer the last approved photo, fall back to the last one not yet approved
                val photoType = app.model.DocumentType.PHOTO
                // Prefers the last approved photo and falls back to the last one not yet approved.
                // The Pair keeps that photo's state so documentStatus matches the chosen image.
                val photoBase64AndStatus = customer.getLastApprovedCustomerPhotoByImageTypeAsync(photoType)
                    ?.let { Pair(it.photoColorBase64!!, it.photoState) }
                    ?: customer.getLastNotApprovedCustomerPhotoByImageTypeAsync(photoType)?.let { Pair(it.photoColorBase64!!, it.photoState) }

                // decodeByteArray returns null for bytes it cannot decode, so photo can be null
                // even when a record was found.
                photo.value = photoBase64AndStatus?.let { BitmapFactory.decodeByteArray(it.first, 0, it.first.size) }
                documentStatus.value = photoBase64AndStatus?.second

                // The four document pages follow the same pattern: last approved first, then last
                // not approved, then decoded, or null if there is none.
                identityPage1.value = (customer.getLastApprovedCustomerPhotoByImageTypeAsync(app.model.DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_1)?.photoColorBase64
                    ?: customer.getLastNotApprovedCustomerPhotoByImageTypeAsync(app.model.DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_1)?.photoColorBase64)
                    ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

                identityPage2.value = (customer.getLastApprovedCustomerPhotoByImageTypeAsync(app.model.DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_2)?.photoColorBase64
                    ?: customer.getLastNotApprovedCustomerPhotoByImageTypeAsync(app.model.DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_2)?.photoColorBase64)
                    ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

                discountPage1.value = (customer.getLastApprovedCustomerPhotoByImageTypeAsync(app.model.DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1)?.photoColorBase64
                    ?: customer.getLastNotApprovedCustomerPhotoByImageTypeAsync(app.model.DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1)?.photoColorBase64)
                    ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

                discountPage2.value = (customer.getLastApprovedCustomerPhotoByImageTypeAsync(app.model.DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_2)?.photoColorBase64
                    ?: customer.getLastNotApprovedCustomerPhotoByImageTypeAsync(app.model.DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_2)?.photoColorBase64)
                    ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }


                // Card types are fetched only after every photo has been loaded; a failure here
                // still sets loadError to true.
                cardTypes.postValue(VirtualCardLib.instance.getCardTypes())

                loadError.value = false
            } catch (e: VirtualCardLibException) {
                e.printStackTrace()
                loadError.value = true
            }
        }
    }

    /**
     * True only after setPhoto; photos loaded from the server are never uploaded again.
     */
    var photoChanged = false
        private set
    var firstNameSet = false
        private set
    var lastNameSet = false
        private set
    var birthDateSet = false
        private set

    /**
     * Turning the student flag off recomputes the category from the birth date when the user
     * entered that date. When the server already had the date, the category simply falls back to
     * DEFAULT.
     */
    fun setStudentStatus(isStudent: Boolean) {
        if (isStudent)
            userCategory.value = PassengerCategory.STUDENT
        else {
            if (!birthDateSet)
                setBirthDate(birthDate.value, true)
            else
                userCategory.value = PassengerCategory.DEFAULT
        }
    }

    /**
     * Future dates are ignored and change nothing. The last argument to resolve is true only when
     * the category is STUDENT and this call did not come from toggling the student flag.
     */
    fun setBirthDate(value: LocalDate?, isStudentHasChanged: Boolean = false) {
        if (value == null || !value.isAfter(LocalDate.now())) {
            birthDate.value = value

            userCategory.value = PassengerCategory.lookup.resolve(null, value, !isStudentHasChanged && userCategory.value == PassengerCategory.STUDENT)
        }
    }

    /**
     * A null image still marks the page as set, but submit skips null images, so clearing the
     * image uploads nothing.
     */
    fun setDiscountPage1Photo(value: Bitmap?) {
        discountPage1.value = value
        discountPage1Set = true
    }

    fun setDiscountPage2Photo(value: Bitmap?) {
        discountPage2.value = value
        discountPage2Set = true
    }

    /**
     * The identity and photo setters take only non-null images, so a page once picked cannot be
     * cleared here.
     */
    fun setIdentityPage1Photo(value: Bitmap) {
        identityPage1.value = value
        identityPage1Set = true
    }

    fun setIdentityPage2Photo(value: Bitmap) {
        identityPage2.value = value
        identityPage2Set = true
    }

    fun setPhoto(value: Bitmap) {
        photo.value = value
        photoChanged = true
    }

    /**
     * Each validator returns null when the field passes, or one NOT_EMPTY error marked "*"
     * otherwise; isFormValid needs all three to return null.
     */
    fun validateBirthDate(): List<ValidationError>? {
        if (birthDate.value == null) {
            return listOf(
                ValidationError(ValidationError.Requirement.NOT_EMPTY, "*")
            )
        }
        return null
    }

    fun validateFirstName(): List<ValidationError>? {
        // isBlank also rejects names made only of whitespace.
        if (firstName.value.isBlank()) {
            return listOf(
                ValidationError(ValidationError.Requirement.NOT_EMPTY, "*")
            )
        }
        return null
    }

    fun validateLastName(): List<ValidationError>? {
        if (lastName.value.isBlank()) {
            return listOf(
                ValidationError(ValidationError.Requirement.NOT_EMPTY, "*")
            )
        }
        return null
    }

    /** The student check is offered to those whom the category or the age makes eligible. */
    fun isStudentCheckVisible(): Boolean = userCategory.value.isYouthEligible(birthDate.value)

    /** The identity documents the category asks for are all present. */
    fun requiresDocuments(): Boolean =
        isDocumentComplete(userCategory.value == PassengerCategory.STUDENT, null)

    /**
     * A birth date the user typed is ignored here; only a date that came from the server is passed
     * to the eligibility check.
     */
    fun isCategoryValid(): Boolean {
        val validateCategory = userCategory.value
        val validateBirthDate = if (birthDateSet) birthDate.value else null
        return validateCategory.isYouthEligible(validateBirthDate)
    }

    /**
     * Returns true at once for non-students in ADULT, ADULT_BETWEEN_18_26 or DEFAULT. Otherwise it
     * checks the pages for the kind of document asked about; a null kind means identity pages.
     * Other document kinds throw.
     */
    fun isDocumentComplete(isStudent: Boolean, additionalDocumentType: app.model.DocumentType?): Boolean {
        if (
            isStudent || (userCategory.value != PassengerCategory.ADULT &&
            userCategory.value != PassengerCategory.ADULT_BETWEEN_18_26 &&
            userCategory.value != PassengerCategory.DEFAULT)
        ) {
            val missingIdentityPages = when (additionalDocumentType) {
                null, app.model.DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_1, app.model.DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_2 -> {
                    // Students need both pages for an ID and only page 1 for any other type,
                    // including no type chosen. For example, a student with PASSPORT and page 1
                    // present is complete.
                    if (isStudent) {
                        if (documentType.value == DocumentType.ID)
                            identityPage1.value == null || identityPage2.value == null
                        else
                            identityPage1.value == null
                    } else
                        (!birthDateSet || userCategory.value != PassengerCategory.STUDENT || ageGroupCode.value == null) &&
                            (if (documentType.value == DocumentType.ID) {
                                identityPage1.value == null || identityPage2.value == null
                            } else {
                                identityPage1.value == null
                            })
                }
                app.model.DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1, app.model.DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_2 -> {
                    // Discount proof: university verification needs nothing, a national student ID
                    // needs page 1, and ISIC needs a non-empty card number.
                    when (verificationMethod.value ?: defaultVerificationMethod) {
                        StudentProofType.VERIFICATION_BY_STUDENTS_UNIVERSITY -> false
                        StudentProofType.PHOTO_OF_NATIONAL_STUDENT_ID_CARD -> discountPage1.value == null
                        StudentProofType.ISIC_CARD_NUMBER -> isicCardNumber.value.isEmpty()
                    }
                }
                else -> throw UnsupportedClassVersionError()
            }

            return !missingIdentityPages
        }
        return true
    }

    fun isFormValid(): Boolean {
        return (
            validateBirthDate() == null &&
            validateFirstName() == null &&
            validateLastName() == null
        )
    }

    /**
     * Runs off the main thread. The result is delivered to callback on the main thread: null on
     * success, otherwise a message.
     */
    fun completeUserData(callback: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            // Clears the inputs that belong to proof methods not in use, so stale discount pages
            // or an ISIC number are not sent alongside the chosen method.
            when (verificationMethod.value ?: defaultVerificationMethod) {
				StudentProofType.VERIFICATION_BY_STUDENTS_UNIVERSITY -> {
					isicCardNumber.value = ""
					discountPage1.value = null
					discountPage2.value = null
				}

                StudentProofType.PHOTO_OF_NATIONAL_STUDENT_ID_CARD -> {
                    isicCardNumber.value = ""
                }

                StudentProofType.ISIC_CARD_NUMBER -> {
                    discountPage1.value = null
                    discountPage2.value = null
                }
            }

            try {
                submittingState.value = true

				// A null argument means the field is left out. Document and secondary numbers go
				// only when edited; names and birth date go only when the server had none at load,
				// so edits to existing values are not sent.
				val updateDocumentNumber = if (documentNumber.value != originalDocumentNumber) documentNumber.value else null
				val updateFirstName = if (firstNameSet) null else firstName.value
				val updateSecondaryNumber = if (secondaryNumber.value != originalSecondaryNumber) secondaryNumber.value else null
				val updateLastName = if (lastNameSet) null else lastName.value
				val updateBirthDate = if (birthDateSet) null else birthDate.value
				val updateIsicCardNumber = if (isicCardNumber.value.isEmpty()) null else isicCardNumber.value
				// The cast gives the if-expression the type Short?, so the null branch fits.
				val updateIsStudent = if (userCategory.value == PassengerCategory.STUDENT) 3.toShort() as Short? else null
				// Each image is added only when present and marked set or changed at this session;
				// it is sent as PNG bytes encoded to Base64.
				val updateCustomerPhotos = mutableListOf<CustomerPhoto>()
                if (photo.value != null && photoChanged) {
                    val customerPhotoType = app.model.DocumentType.PHOTO
                    updateCustomerPhotos.add(
                        CustomerPhoto(customerPhotoType, null,
                            Base64.encodeToString(
                                AppUtils.instance.toPngBytes(photo.value!!),
                                Base64.DEFAULT
                            )
                        )
                    )
                }
                if (identityPage1.value != null && identityPage1Set) {
                    val customerPhotoType = app.model.DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_1
                    updateCustomerPhotos.add(
                        CustomerPhoto(customerPhotoType, null,
                            Base64.encodeToString(
                                AppUtils.instance.toPngBytes(identityPage1.value!!),
                                Base64.DEFAULT
                            )
                        )
                    )
                }
                if (identityPage2.value != null && identityPage2Set) {
                    val customerPhotoType = app.model.DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_2
                    updateCustomerPhotos.add(
                        CustomerPhoto(customerPhotoType, null,
                            Base64.encodeToString(
                                AppUtils.instance.toPngBytes(identityPage2.value!!),
                                Base64.DEFAULT
                            )
                        )
                    )
                }
                if (discountPage1.value != null && discountPage1Set) {
                    val customerPhotoType = app.model.DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1
                    updateCustomerPhotos.add(
                        CustomerPhoto(customerPhotoType, null,
                            Base64.encodeToString(
                                AppUtils.instance.toPngBytes(discountPage1.value!!),
                                Base64.DEFAULT
                            )
                        )
                    )
                }
                if (discountPage2.value != null && discountPage2Set) {
                    val customerPhotoType = app.model.DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_2
                    updateCustomerPhotos.add(
                        CustomerPhoto(customerPhotoType, null,
                            Base64.encodeToString(
                                AppUtils.instance.toPngBytes(discountPage2.value!!),
                                Base64.DEFAULT
                            )
                        )
                    )
                }

                // The proof method is passed as stored, null included, not replaced by the default
                // used above.
                val updateCustomerData = VirtualCardLib.instance.updateCustomer(
                    updateDocumentNumber,
                    updateFirstName,
                    updateSecondaryNumber,
                    updateLastName,
                    updateBirthDate,
                    updateIsicCardNumber,
                    updateIsStudent,
                    updateCustomerPhotos.toTypedArray(),
                    verificationMethod.value
                )

                withContext(Dispatchers.Main) {
                    callback(
                        {
                            if (updateCustomerData != StatusCode.OK) {
                                getApplication<Application>().getString(StringIds.customerUpdateFailed)
                            } else {
                                null
                            }
                        }()
                    )
                }
            } catch (e: VirtualCardLibException) {
                withContext(Dispatchers.Main) {
                    callback(this@EditUserViewModel.getErrorMessage(e))
                }
            } finally {
                submittingState.value = false
            }
        }
    }

    fun setFirstName(value: String) {
        firstName.value = value
    }

    fun setLastName(value: String) {
        lastName.value = value
    }

    fun setSecondaryNumber(value: String) {
        secondaryNumber.value = value
    }

    /**
     * Null restores the default proof method for later checks and submit.
     */
    fun setVerificationMethod(value: StudentProofType?) {
        verificationMethod.value = value
    }

    fun setDocumentType(value: DocumentType?) {
        documentType.value = value
    }

    fun setIsicCardNumber(value: String) {
        isicCardNumber.value = value
    }

    fun setDocumentNumber(value: String) {
        documentNumber.value = value
    }

    /**
     * With true, getRouteAfterContinue returns Finish for every screen, including ToRoot and
     * Finish; with false, normal routing resumes.
     */
    fun setRequestMode(value: Boolean) {
        finished = value
    }
}
