/*
 * Drives MapPhoneHelper through one ticket's life against the payment service inherited from the
 * base class. A stored user and access token are in place before the helper binds, a product is
 * bought, and syncTickets is read before payment, after payment and after cancellation. The
 * inherited call runs each step and returns its value. The paid map from the base class decides
 * which purchases count as paid.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.mapphone.MapPhoneStandIn;
import app.mapphone.PaymentResponse;
import app.prefs.Preferences;

import cz.dalvonia.app.models.User;
import cz.solretra.mapphonelib.ws.model.PaymentInfo;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * My tickets as MapPhoneHelper syncs them from the MapPhone stand-in: an unpaid ticket is not
 * listed, a paid one is, and a refunded one is gone again.
 */
public class MapPhoneHelperTest extends MapPhoneStandIn {

    @Test
    public void syncListsOnlyPaidTicketsAndRefundRemovesThem() throws Exception {
        User user = new User();
        user.setEmail(EMAIL);
        // Stores a user with the base class's EMAIL and saves TOKEN before the helper is fetched,
        // so refreshBindStatus runs with both in place.
        StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class).put(user);
        new Preferences(RuntimeEnvironment.getApplication()).accessToken().put(TOKEN);
        MapPhoneHelper helper = MapPhoneHelperAsync.getInstance(RuntimeEnvironment.getApplication());
        // Binding is refreshed first, then a product is bought with a gateway PaymentInfo; the
        // response carries the gateway payment id used below to mark it paid.
        PaymentResponse bought = call(() -> {
            helper.refreshBindStatus(true);
            return mapPhone.odisNewProduct(TOKEN, ODP, new PaymentInfo("CSOBGATEWAY", "dalvonia://paymentgateway", "GET", false));
        });

        // Before its gateway id is marked paid, the purchase produces no group and the helper
        // reports no active ticket.
        assertEquals(0, call(() -> helper.syncTickets(true, false)).size());
        assertFalse(helper.hasActiveTickets());

        // Marks this purchase paid under its gateway payment id, which the next sync reads.
        paid.put(bought.result.CSOBGatewayPayID, true);
        Thread.sleep(1100); // syncTickets syncs at most once a second
        List<MapPhoneHelper.TicketsGroup> groups = call(() -> helper.syncTickets(true, false));
        assertEquals(1, groups.size());
        assertEquals("TR7", groups.get(0).getTransaction2().getTransaction().getId());
        assertTrue(helper.hasActiveTickets());
        // valid from now: inside the cancel window, so no refund is offered
        assertFalse(helper.getRefundInfo(RuntimeEnvironment.getApplication(), groups.get(0).getFirstId(),
                InitDataImpl.getInstance(RuntimeEnvironment.getApplication())).canRefund);

        // The group's first id names the ticket to cancel; a true result means the cancellation
        // went through, and the sync a second later lists nothing.
        long id = groups.get(0).getFirstId();
        assertTrue(call(() -> helper.cancelTicket(id)));
        Thread.sleep(1100);
        assertEquals(0, call(() -> helper.syncTickets(true, false)).size());
    }
}
