/*
 * Suspends for a fixed delay, then asks the VirtualCardLib singleton to sync tickets, logging any
 * Exception as a warning rather than rethrowing it.
 */
package viewmodel

import android.util.Log
import app.virtualcard.VirtualCardLib
import kotlinx.coroutines.delay

internal suspend fun syncTicketsDelayed() {
    try {
        // Wait two minutes before syncing the tickets.
        delay(120000L)
        VirtualCardLib.getInstance().syncTickets()
    } catch (e: Exception) {
        Log.w("TicketNewViewModel", "syncTickets", e)
    }
}
