package app.virtualcard.compose;

import app.customer.Ticket2;
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity;

/**
 * Navigates to the ticket route for the given ticket, keyed by its eshop transaction id.
 */
final class OpenTransactionDetailAction extends qd.p_2 implements pd.a_2 {
    final androidx.navigation.NavController navController;
    final Ticket2 ticket;

    OpenTransactionDetailAction(androidx.navigation.NavController navController, Ticket2 ticket) {
        super(0);
        this.navController = navController;
        this.ticket = ticket;
    }

    @Override
    public Object A() {
        openTransactionDetail();
        return dd.v_2.a;
    }

    public final void openTransactionDetail() {
        // The id is passed as the eshopTransactionId route argument; the trailing 6 keeps the
        // default navigation options.
        this.navController.navigate(VirtualCardActivity.Route.TicketNewRoute.INSTANCE.buildRoute(new kotlin.Pair[]{new kotlin.Pair("eshopTransactionId", this.ticket.eshopTransactionId)}), null, null);
    }
}
