/*
 * Keeps the first customer stored in the local database on screen, rebuilding its card state
 * models and passenger category each time that customer changes. From the customer it follows two
 * flows: the bound card, which in turn drives a sorted ticket query, and the photo, which is
 * decoded to a bitmap. The customer and card observers are attached in init with observeForever
 * and detached in onCleared. refresh and removeVirtualCard call the library, toggle the refreshing
 * or busy flag, and report failures through callbacks on the main thread.
 */
package viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.customer.Card
import app.customer.CardListDao
import app.customer.Customer
import app.customer.CustomerPhoto
import app.customer.CustomerProfileValidity
import app.customer.SyncDao
import app.customer.Ticket2 as Ticket
import viewmodel.StateModel as CardItem
import app.model.DocumentType
import app.resources.StringIds
import app.virtualcard.PassengerCategory
import app.virtualcard.StatusCode
import app.virtualcard.VirtualCardLib
import app.virtualcard.VisualInspectionElement
import app.virtualcard.getErrorMessage
import app.virtualcard.isValidNow
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

class VirtualCardViewModel(application: Application) : AndroidViewModel(application) {
    private val cardRepository: CardListDao
    private val customerRepository: SyncDao

    /**
     * Stays null until the first customer arrives; a later null customer sets notFound but leaves
     * the previous models here.
     */
    private val cardsState = mutableStateOf<Array<CardItem>?>(null)

    // Ticks the current date and time once per second
    val sysDateTime: LiveData<LocalDateTime> by lazy {
        // Collected on the viewModelScope context, so it ticks only while the LiveData has an
        // active observer and stops after asLiveData's inactivity timeout.
        flow {
            while (true) {
                emit(LocalDateTime.now())
                delay(1000)
            }
        }.asLiveData(viewModelScope.coroutineContext)
    }
    /**
     * Both holders are created by their factory objects on first access through the photo, detail,
     * bitmapLiveData or detailLiveData members.
     */
    private val bitmapLazy: MutableLiveData<Bitmap?> by lazy(BitmapLiveDataFactory)
    private val detailLazy: MutableLiveData<VisualInspectionElement?> by lazy(DetailLiveDataFactory)
    val cardLiveData: LiveData<Customer?>
    private val cardListLiveData = MutableLiveData<List<Ticket>?>()
    private val cardDetailLiveData = MutableLiveData<Card?>()
    val photoLiveData = MutableLiveData<Bitmap?>()

    private val cardStatusState = mutableStateOf<PassengerCategory?>(null)
    private val refreshingState = mutableStateOf(false)
    private val notFoundState = mutableStateOf(false)
    private val customerMissingState = mutableStateOf(false)

    /**
     * Each job is cancelled before it is replaced, so at most one collector runs per flow for the
     * current customer or card.
     */
    private var cardJob: Job? = null
    private var customerJob: Job? = null
    private var photoJob: Job? = null
    private val customerObserver = Observer<Customer?> {
        onCustomerChanged(it)
    }
    private val cardObserver = Observer<Card?> {
        onCardChanged(it)
    }
    private val busyState = mutableStateOf(false)

    val cards: State<Array<CardItem>?>
        get() = cardsState
    val cardList: LiveData<List<Ticket>?>
        get() = cardListLiveData
    val notFound: MutableState<Boolean>
        get() = notFoundState
    val detailLiveData: LiveData<VisualInspectionElement?>
        get() = detailLazy
    val refreshing: MutableState<Boolean>
        get() = refreshingState

    init {
        // Requires the library database and its visual inspection key DAO to be initialised; the
        // non-null assertions throw otherwise.
        cardRepository = VirtualCardLib.database!!.customerDao
        customerRepository = VirtualCardLib.database!!.visualInspectionKeyDao!!
        cardLiveData = cardRepository.observeAll().asLiveData().map(SingleCardMapper)
        // observeForever keeps the derivation chain running with no UI observer attached, which is
        // why onCleared must remove both observers.
        cardLiveData.observeForever(customerObserver)
        cardDetailLiveData.observeForever(cardObserver)
    }

    private object SingleCardMapper : Function1<List<Customer>?, Customer?> {
        override fun invoke(p1: List<Customer>?): Customer? {
            // A null or empty table yields null, which onCustomerChanged reports as not found.
            return if (p1 == null || p1.isEmpty()) null else p1[0]
        }
    }

    /**
     * Primary sort key for tickets; compareBy orders a null key before any non-null one.
     */
    private object ItemKeySelector : Function1<Ticket, Comparable<*>?> {
        override fun invoke(p1: Ticket): Comparable<*>? {
            return p1.currentValidity()
        }
    }

    /**
     * Tie-breaker applied only when two tickets have equal current validity.
     */
    private object ItemPrioritySelector : Function1<Ticket, Comparable<*>?> {
        override fun invoke(p1: Ticket): Comparable<*>? {
            return p1.validFrom
        }
    }

    private fun onCustomerChanged(it: Customer?) {
        // Cancelling before the null check means a missing customer also stops the old card and
        // photo collectors.
        customerJob?.cancel()
        photoJob?.cancel()
        if (it == null) {
            notFoundState.value = true
            return
        }
        notFoundState.value = false
        val cards = VerificationStateMapper.toStateModels(it, getApplication<Application>().applicationContext)
        cardsState.value = cards.toTypedArray()
        // Profile validities that are currently in effect
        val list = ArrayList<CustomerProfileValidity>()
        val cpv1 = it.customerProfileValidity1
        if (cpv1 != null && cpv1.isValidNow)
            list.add(cpv1)
        val cpv2 = it.customerProfileValidity2
        if (cpv2 != null && cpv2.isValidNow)
            list.add(cpv2)
        // Example: if only profile 2 is valid now with no 5, the value is 5. If none or both are
        // valid and profile 1 has no 1 or null, profile 2's number is preferred, falling back to
        // profile 1's. If profile 1 has no 3, the value is 3.
        val value: Short? = if (list.size == 1) {
            val current = list[0]
            current.no
        } else {
            if (it.customerProfileValidity1?.no in arrayOf<Short?>(null, 1))
                it.customerProfileValidity2?.no ?: it.customerProfileValidity1?.no
            else
                it.customerProfileValidity1?.no
        }
        cardStatusState.value = PassengerCategory.lookup.resolve(value, it.dateOfBirth, false)
        customerJob = viewModelScope.launch {
            // The inner it is the emitted card, shadowing the customer.
            it.getBoundVirtualCardFlow().collect {
                customerChangedInternal(it)
            }
        }
        photoJob = viewModelScope.launch {
            it.getCustomerPhotoFlow(DocumentType.PHOTO).collect {
                photoChangedInternal(it)
            }
        }
    }

    private fun onCardChanged(it: Card?) {
        cardJob?.cancel()
        if (it != null) {
            cardJob = viewModelScope.launch {
                // Re-queries tickets by the card's eshop id; each emitted list is re-sorted before
                // posting, and a null list is posted as null.
                customerRepository.observeByCard(it.eshopCustomerCardId).collect { list ->
                    cardListLiveData.postValue(
                        list?.sortedWith(compareBy(ItemKeySelector, ItemPrioritySelector))
                    )
                }
            }
        }
    }

    private fun customerChangedInternal(it: Card?) {
        if (it == null) {
            // A null card keeps the previous card detail, so its ticket collector keeps running.
            customerMissingState.value = true
            return
        }
        customerMissingState.value = false
        cardDetailLiveData.postValue(it)
    }

    private fun photoChangedInternal(it: CustomerPhoto?) {
        // A null photo, null bytes or bytes BitmapFactory cannot decode all post null.
        photoLiveData.postValue(it?.photoColorBase64?.let {
            val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
            bitmap
        })
    }

    override fun onCleared() {
        cardLiveData.removeObserver(customerObserver)
        cardDetailLiveData.removeObserver(cardObserver)
        super.onCleared()
    }

    fun isCardUsable(): Boolean {
        // Both conditions must hold; a missing customer or category makes the result false.
        return (cardLiveData.value?.isCompany ?: false) && (cardStatusState.value?.isYouthEligible(cardLiveData.value?.dateOfBirth) ?: false)
    }

    /**
     * Because refresh launches under supervisorScope, this handler on the child coroutine receives
     * failures other than VirtualCardLibException, clearing the refreshing flag and logging
     * instead of failing viewModelScope.
     */
    private class RefreshExceptionHandler(private val viewModel: VirtualCardViewModel) :
        CoroutineExceptionHandler by CoroutineExceptionHandler({ _, e ->
            viewModel.refreshingState.value = false
            Log.d(VirtualCardLibException::class.simpleName,
                "VirtualCardViewModel.refresh()", e)
        })

    fun refresh(onError: (String?) -> Unit) {
        val handler = RefreshExceptionHandler(this)
        viewModelScope.launch {
            supervisorScope {
                launch(Dispatchers.IO + handler) {
                    try {
                        refreshingState.value = true
                        VirtualCardLib.instance.fetch()
                    } catch (e: VirtualCardLibException) {
                        withContext(Dispatchers.Main) {
                            // Library errors are turned into a message and handed to the caller on
                            // the main thread; finally still clears the flag afterwards.
                            onError(this@VirtualCardViewModel.getErrorMessage(e))
                        }
                    } finally {
                        refreshingState.value = false
                    }
                }
            }
        }
    }

    fun removeVirtualCard(callback: (String?) -> Unit) {
        viewModelScope.launch {
            // The busy flag is cleared in finally whether removal returns, fails with a library
            // error or is cancelled.
            busyState.value = true
            try {
                val res = VirtualCardLib.instance.removeCard()
                withContext(Dispatchers.Main) {
                    // Any status other than OK maps to the generic removal failure string; OK
                    // passes null to signal success.
                    when (res) {
                        StatusCode.OK -> callback(null)
                        else -> callback(getApplication<Application>().getString(
                            StringIds.removeCardFailed))
                    }
                }
            } catch (e: VirtualCardLibException) {
                withContext(Dispatchers.Main) {
                    callback(this@VirtualCardViewModel.getErrorMessage(e))
                }
            } finally {
                busyState.value = false
            }
        }
    }

    /**
     * The setter uses setValue, so it must be called on the main thread.
     */
    var photo: Bitmap?
        get() = bitmapLazy.value
        set(bitmap) {
            bitmapLazy.value = bitmap
        }

    /**
     * Same main-thread rule as photo; reads return null until a value is set.
     */
    var detail: VisualInspectionElement?
        get() = detailLazy.value
        set(detail) {
            detailLazy.value = detail
        }

    private object BitmapLiveDataFactory : Function0<MutableLiveData<Bitmap?>> {
        override fun invoke(): MutableLiveData<Bitmap?> {
            return MutableLiveData()
        }
    }

    val cardDetail: LiveData<Card?> get() = cardDetailLiveData

    private object DetailLiveDataFactory : Function0<MutableLiveData<VisualInspectionElement?>> {
        override fun invoke(): MutableLiveData<VisualInspectionElement?> {
            return MutableLiveData()
        }
    }

    val customerMissing: MutableState<Boolean> get() = customerMissingState

    /**
     * Returns the same instance as cardLiveData.
     */
    fun getCardLiveDataValue(): LiveData<Customer?> = cardLiveData

    val cardStatus: MutableState<PassengerCategory?> get() = cardStatusState

    val bitmapLiveData: LiveData<Bitmap?> get() = bitmapLazy

    /**
     * Returns the same instance as photoLiveData, which holds the decoded customer photo rather
     * than the value set through photo.
     */
    fun getPhotoLiveDataValue(): LiveData<Bitmap?> = photoLiveData

    /**
     * Only removeVirtualCard sets this flag.
     */
    val isBusyAddingTicket: State<Boolean> get() = busyState
}
