/*
 * Bundles the screen's navigation callbacks. openTicket calls the curried onTicketClick and then
 * invokes the function it returns. The card and discount pages get a header argument: the card's
 * name, or the screen's header when that name is null. openLink starts a view intent with
 * FLAG_ACTIVITY_NEW_TASK, which lets a context that isn't an activity start it.
 */
package app.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.customer.Ticket2
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity

/**
 * The actions of the virtual card screen (VirtualCardContent): its tickets, the tickets to buy, the card's
 * photo and discount pages under the screen's header, and outside links.
 */
class PasswordHasher(
    private val navController: NavController,
    private val header: String,
    private val onTicketClick: (Ticket2) -> () -> Unit,
    private val onTicketsClick: () -> Unit,
) {
    fun openTicket(ticket: Ticket2) = onTicketClick(ticket)()

    fun openTickets() = onTicketsClick()

    fun openCard(cardName: String?) =
        navController.navigate(VirtualCardActivity.Route.EditUserPhotoRoute.buildRoute("header" to (cardName ?: header)))

    fun openAction(cardName: String?) =
        navController.navigate(VirtualCardActivity.Route.EditUserDiscountEntitlementDocumentRoute.buildRoute("header" to (cardName ?: header)))

    fun openLink(url: String) =
        navController.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
