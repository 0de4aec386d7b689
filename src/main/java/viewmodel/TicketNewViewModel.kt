/*
 * Holds the Compose state of the ticket purchase screens and drives VirtualCardLib from
 * viewModelScope coroutines. loadTicket runs first: it picks the starting customer profile,
 * tariff, zones and start time, from an existing ticket when one matches, then loadOffer fills the
 * tariff and zone lists. Changing a profile reloads the offer, while toggling a zone only edits
 * the set. createOrder then stores the gateway page in returnUrl, and processPaymentGatewayResult
 * settles the order from the URL the gateway returns to.
 */
package viewmodel

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.theme2.ResourceProvider
import app.virtualcard.CustomerProfile
import app.virtualcard.TariffProfile
import app.virtualcard.VirtualCardLib
import app.virtualcard.ZoneGroup
import app.virtualcard.getErrorMessage
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

/**
 * Buying or renewing a ticket of the virtual card (TicketNew) and paying it on the gateway page (TicketPay).
 * A renewal starts from the ticket's profiles and zones, valid from its end.
 */
class TicketNewViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts true so the screen shows progress before loadTicket's coroutine has run.
     */
    val loading = mutableStateOf(true)
    /**
     * Guards processPaymentGatewayResult against a second call while one is still running.
     */
    val processingGateway = mutableStateOf(false)
    /** "OK" once the payment is settled, else the message of what failed; null while paying. */
    val gatewayResult: MutableState<String?> = mutableStateOf(null)
    val errorMessage: MutableState<String?> = mutableStateOf(null)

    val customerProfiles = mutableStateOf<Array<CustomerProfile>>(emptyArray())
    val tariffProfiles = mutableStateOf<Array<TariffProfile>>(emptyArray())
    val zoneGroups = mutableStateOf<Array<ZoneGroup>>(emptyArray())
    val customerProfileNo = mutableStateOf<Int?>(null)
    val tariffProfileNo = mutableStateOf<Int?>(null)
    val zones = mutableStateOf<Set<Int>>(emptySet())
    val validFrom = mutableStateOf(LocalDateTime.now())

    /** The gateway page of the order being paid. */
    var returnUrl: String? = null
        private set

    /**
     * A getter, so the library instance is looked up on every use rather than cached.
     */
    private val lib get() = VirtualCardLib.getInstance()

    fun loadTicket(eshopTransactionId: String?, resourceProvider: ResourceProvider) {
        viewModelScope.launch {
            loading.value = true
            errorMessage.value = null
            try {
                // A null id, a null ticket list or no matching ticket leaves ticket null, and the
                // screen starts as a fresh purchase.
                val ticket = eshopTransactionId?.let { id -> lib.fetchTickets()?.firstOrNull { it.eshopTransactionId == id } }
                customerProfiles.value = lib.getCardTypes()
                // The ticket's profile wins, else the first card type; with no card types it stays
                // null and loadOffer returns at once.
                customerProfileNo.value = ticket?.customerProfileNo?.toInt() ?: customerProfiles.value.firstOrNull()?.no
                tariffProfileNo.value = ticket?.tariffProfileNo?.toInt()
                // zonesNo is comma-separated: "3, 5,x" gives {3, 5}, because entries that are not
                // integers are dropped.
                zones.value = ticket?.zonesNo?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.toSet() ?: emptySet()
                // A renewal starts at the old ticket's end only if that lies in the future; an
                // expired ticket, or none, starts now.
                validFrom.value = ticket?.validTo?.takeIf { it.isAfter(LocalDateTime.now()) } ?: LocalDateTime.now()
                // Must run after customerProfileNo and validFrom are set, since loadOffer reads
                // both.
                loadOffer()
            } catch (e: VirtualCardLibException) {
                errorMessage.value = getErrorMessage(e)
            } finally {
                loading.value = false
            }
        }
    }

    fun selectCustomerProfile(no: Int?) {
        customerProfileNo.value = no
        // Failures land in errorMessage; loading is not touched here.
        viewModelScope.launch { runCatchingLib { loadOffer() } }
    }

    fun selectTariffProfile(no: Int?) {
        tariffProfileNo.value = no
        viewModelScope.launch { runCatchingLib { loadOffer() } }
    }

    fun toggleZone(no: Int) {
        // Builds a new set so the state value changes; toggling the same zone twice restores the
        // original set.
        zones.value = if (no in zones.value) zones.value - no else zones.value + no
    }

    /** The tariffs of the chosen customer profile and the zones of the chosen tariff. */
    private suspend fun loadOffer() {
        val profile = customerProfileNo.value ?: return
        tariffProfiles.value = lib.getTariffProfiles(profile, validFrom.value)
        // Keeps the chosen tariff if the new list has it, else takes the first or null: with
        // tariffs 4 and 7 and tariff 2 chosen, 4 is selected.
        if (tariffProfiles.value.none { it.no == tariffProfileNo.value }) tariffProfileNo.value = tariffProfiles.value.firstOrNull()?.no
        val tariff = tariffProfileNo.value ?: return
        zoneGroups.value = lib.getZones(profile, tariff, validFrom.value)
    }

    private suspend fun runCatchingLib(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: VirtualCardLibException) {
            errorMessage.value = getErrorMessage(e)
        }
    }

    /** Orders the chosen ticket; the callback gets null when the gateway page is ready, else the message. */
    fun createOrder(callback: (String?) -> Unit) {
        // Without a profile, tariff or zone the call returns silently and the callback is never
        // invoked.
        val profile = customerProfileNo.value ?: return
        val tariff = tariffProfileNo.value ?: return
        if (zones.value.isEmpty()) return
        viewModelScope.launch {
            loading.value = true
            var message: String? = null
            try {
                // Zones go out sorted and comma-joined: {5, 3} becomes "3,5".
                returnUrl = lib.createOrder(profile, tariff, zones.value.sorted().joinToString(","), validFrom.value, RETURN_URL)
                // Clears any earlier result so TicketPay waits for this payment's outcome.
                gatewayResult.value = null
            } catch (e: VirtualCardLibException) {
                message = getErrorMessage(e)
            } finally {
                loading.value = false
            }
            // Runs after loading is cleared, with null on success and the error text otherwise.
            suspendCallbackOnDispatcherMain(callback, message)
        }
    }

    /** The gateway sent the browser back: its paymentGWData settles the order and brings the tickets. */
    fun processPaymentGatewayResult(url: String) {
        if (processingGateway.value) return
        // Set before launching, so a repeated redirect arriving meanwhile is dropped by the check
        // above.
        processingGateway.value = true
        viewModelScope.launch {
            try {
                // A missing parameter is passed on as an empty string rather than skipping the
                // call.
                val data = Uri.parse(url).getQueryParameter("paymentGWData") ?: ""
                lib.processPaymentGatewayResultAsync(data)
                // Set only when processPaymentGatewayResultAsync returned without throwing.
                gatewayResult.value = "OK"
            } catch (e: VirtualCardLibException) {
                gatewayResult.value = getErrorMessage(e)
            } finally {
                processingGateway.value = false
            }
            // Reached after both success and a library failure.
            syncTicketsDelayed()
        }
    }

    companion object {
        /** Where the gateway sends the browser back (TicketPay watches for it). */
        const val RETURN_URL = "https://gatewayreturn.example/"
    }
}
