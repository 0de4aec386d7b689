/*
 * Holds the states screen's Compose state for the customer that VirtualCardLib returns.
 * Construction runs a first load; refresh makes the library fetch and then repeats that load;
 * createVirtualCard binds a card to this device. load maps the customer to state rows, then reads
 * the bound virtual card or else a stored one, and derives canCreateState and loadingState from
 * its registration status. Only VirtualCardLibException is caught.
 */
package viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model.CardType
import app.virtualcard.AppUtils
import app.virtualcard.RegistrationStatus
import app.virtualcard.VirtualCardLib
import app.virtualcard.getErrorMessage
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import kotlinx.coroutines.launch

/**
 * The states screen (StatesCompose): the customer's verification states and whether a virtual card can be
 * created. A customer without a card may create one here; one whose card was unregistered or expired may buy
 * more on the eshop; a registered card means the card screen (canCreate false); a blocked card cannot be
 * replaced (canCreate null).
 */
class VirtualCardStatesViewModel(application: Application) : AndroidViewModel(application) {
    private val cardsState = mutableStateOf<Array<StateModel>?>(null)
    private val noCardState = mutableStateOf<Boolean?>(null)
    private val createState = mutableStateOf(false)
    /**
     * True allows creating a card, false means a registered card, and null means a blocked card or
     * that no load has set it yet.
     */
    private val canCreate = mutableStateOf<Boolean?>(null)

    val cards: State<Array<StateModel>?> get() = cardsState
    /** True when the customer has no card yet, so the screen offers to create one. */
    val loadingState: State<Boolean?> get() = noCardState
    val createInProgress: State<Boolean> get() = createState
    val canCreateState: State<Boolean?> get() = canCreate
    val refreshing: MutableState<Boolean> = mutableStateOf(false)

    init {
        viewModelScope.launch {
            try {
                load()
            } catch (e: VirtualCardLibException) {
                cardsState.value = arrayOf(StateModel(getErrorMessage(e), StateModel.Status.WARNING, null, null))
            }
        }
    }

    private suspend fun load() {
        // Without a customer nothing is written, so every state keeps its previous value.
        val customer = VirtualCardLib.getInstance().getCustomer() ?: return
        cardsState.value = VerificationStateMapper.toStateModels(customer, getApplication()).toTypedArray()
        // the bound card, else any card the customer had (unregistered or expired ones are not active)
        val anyState = RegistrationStatus.values().map { it.code }.toIntArray()
        val cards = VirtualCardLib.database!!.ticketDao
        // The bound card wins; otherwise the results of the query with true come before those with
        // false and the first row is used, so no card anywhere gives a null status.
        val status = (customer.getBoundVirtualCardAsync()
            ?: (cards.queryPhotos(customer.eshopCustomerId, CardType.VIRTUAL_CARD, anyState, true) +
                cards.queryPhotos(customer.eshopCustomerId, CardType.VIRTUAL_CARD, anyState, false)).firstOrNull())?.registrationStatus
        // Any other status, and a null one, gives true, so creating is offered.
        canCreate.value = when (status) {
            RegistrationStatus.REGISTERED -> false
            RegistrationStatus.BLOCKED_TEMPORARY, RegistrationStatus.BLOCKED_PERMANENTLY -> null
            else -> true
        }
        noCardState.value = status == null
    }

    fun refresh(onError: (String?) -> Unit) {
        viewModelScope.launch {
            refreshing.value = true
            try {
                VirtualCardLib.getInstance().fetch()
                load()
            } catch (e: VirtualCardLibException) {
                // Unlike the first load, an error here goes to the caller, and the rows already
                // shown stay.
                onError(getErrorMessage(e))
            } finally {
                refreshing.value = false
            }
        }
    }

    /** Creates and binds this device's virtual card; the callback gets null once it is bound, else the message. */
    fun createVirtualCard(callback: (String?) -> Unit) {
        // A second call during a create returns at once and never gets its callback.
        if (createState.value) return
        createState.value = true
        viewModelScope.launch {
            val message = try {
                VirtualCardLib.getInstance().bindVirtualCardAsync(AppUtils.instance.deviceName)
                null
            } catch (e: VirtualCardLibException) {
                getErrorMessage(e)
            }
            // Cleared before the callback, so the callback may start another create.
            createState.value = false
            callback(message)
        }
    }
}
