/*
 * Holds Compose state for a ticket detail screen. load fills in the card status and the matching
 * ticket, and sendTicketDocument submits that ticket. Both run in viewModelScope, and each resets
 * its busy flag in finally, so errors or early returns still clear it. sendTicketDocument needs
 * load to have set selectedTicket first; otherwise it returns without calling back.
 */
package viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.customer.Ticket2 as Ticket
import app.resources.StringIds
import app.virtualcard.StatusCode
import app.virtualcard.VirtualCardLib
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketDetailViewModel(application: Application) : AndroidViewModel(application) {
    val statusText: MutableState<String> = mutableStateOf("")
    val selectedTicket: MutableState<Ticket?> = mutableStateOf(null)
    val loading = mutableStateOf(true)

    private val _sending = mutableStateOf(false)

    /**
     * Read-only view of _sending, so only this class changes it.
     */
    val sending: State<Boolean> get() = _sending

    fun load(ticketId: String?) {
        viewModelScope.launch {
            try {
                loading.value = true
                // The card status is set even without a ticket id, and a null card leaves
                // statusText unchanged.
                val card = VirtualCardLib.getInstance().fetchCard()
                if (card != null) {
                    statusText.value = card.registrationStatus.toString()
                }
                // A null ticketId ends the coroutine here, and finally still clears loading.
                val ticketId = ticketId ?: return@launch
                val listTickets = VirtualCardLib.getInstance().fetchTickets()
                // If no ticket's eshopTransactionId matches, selectedTicket is set to null. A
                // null ticket list leaves selectedTicket null.
                selectedTicket.value = listTickets?.firstOrNull { it.eshopTransactionId == ticketId }
            } catch (e: VirtualCardLibException) {
                // Library failures are only printed, so any state set before the failure remains.
                e.printStackTrace()

            } finally {
                loading.value = false
            }
        }
    }

    fun sendTicketDocument(callback: (Boolean, String?) -> Unit)  {
        viewModelScope.launch {
            try {
                _sending.value = true
                val selectedTicket = selectedTicket.value ?: return@launch

                val res = VirtualCardLib.getInstance().sendTicket(selectedTicket)

                // Success gives (true, null). SERVER_UNAVAILABLE gets its own localized text, and
                // every other code gets the generic send-failure text.
                withContext(Dispatchers.Main) {
                    when (res) {
                        StatusCode.OK -> callback(true, null)
                        StatusCode.SERVER_UNAVAILABLE -> callback(
                            false, getApplication<Application>()
                                .getString(StringIds.serverUnavailable))
                        else -> callback(
                            false, getApplication<Application>()
                                .getString(StringIds.sendTicketFailed))
                    }
                }
            } catch (e: VirtualCardLibException) {
                // A library exception reports the same generic failure text as an unrecognized
                // status.
                withContext(Dispatchers.Main) {
                    callback(false, getApplication<Application>()
                        .getString(StringIds.sendTicketFailed))
                }
            } finally {
                _sending.value = false
            }
        }
    }
}
