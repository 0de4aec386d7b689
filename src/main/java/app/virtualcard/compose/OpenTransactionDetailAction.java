/*
 * Zero-argument click action that navigates with the captured NavController to the route built by
 * VirtualCardActivity.Route.TicketNewRoute, given a single pair mapping "eshopTransactionId" to
 * the ticket's eshopTransactionId.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.customer.Ticket2;
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity;

final class OpenTransactionDetailAction extends Lambda implements Function0 {
    final androidx.navigation.NavController navController;
    /**
     * TicketDetailContent creates this only after Intrinsics.checkNotNull(ticket), so the ticket
     * is non-null when built there.
     */
    final Ticket2 ticket;

    OpenTransactionDetailAction(androidx.navigation.NavController navController, Ticket2 ticket) {
        super(0);
        this.navController = navController;
        this.ticket = ticket;
    }

    @Override
    public Object invoke() {
        openTransactionDetail();
        return Unit.INSTANCE;
    }

    public final void openTransactionDetail() {
        this.navController.navigate(VirtualCardActivity.Route.TicketNewRoute.INSTANCE.buildRoute(new kotlin.Pair[]{new kotlin.Pair("eshopTransactionId", this.ticket.eshopTransactionId)}), null, null);
    }
}
