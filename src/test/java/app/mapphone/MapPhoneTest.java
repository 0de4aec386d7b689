/*
 * Calls the MapPhone library the way the app does against MapPhoneStandIn's server: binding an
 * account, ordering ODP, syncing, refunding, and rendering a ticket as data, QR bitmaps and a
 * security stripe. buyAndSync is the shared path: bind, order through the gateway, sync to see the
 * ticket unpaid, mark its payment paid, and sync again; the tests then check the paid ticket's
 * validity, the refund's effects and the ticket's rendered forms. Error statuses are checked from
 * an unbound start and after the server is shut down.
 */
package app.mapphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.SecurityStripeView_;
import cz.solretra.mapphonelib.api.MapPhoneStatus;
import cz.solretra.mapphonelib.ws.model.PaymentInfo;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The MapPhone library's calls, as the app makes them, against the MapPhone stand-in server. */
public class MapPhoneTest extends MapPhoneStandIn {

    /**
     * Returns the single product after the second sync; the first sync must show it UNCONFIRMED,
     * proving payment state comes from the gateway.
     */
    Reservation2 buyAndSync() throws Exception {
        assertEquals(MapPhoneStatus.OK, call(() -> mapPhone.odisBindExisting(TOKEN, EMAIL, null)));
        PaymentResponse bought = call(() -> mapPhone.odisNewProduct(TOKEN, ODP,
                new PaymentInfo(GatewayType.CSOBGATEWAY.name(), "dalvonia://paymentgateway", "GET", false)));
        assertEquals(MapPhoneStatus.OK, bought.status);
        // The URL is built by the server's pageUrl, so this checks the library passes the payment
        // id and page through unchanged.
        assertEquals(web.url("/gateway/" + bought.result.CSOBGatewayPayID).toString(), bought.result.CSOBGatewayURL);
        assertEquals(MapPhoneStatus.OK, call(() -> mapPhone.syncAllProducts(EMAIL)));
        Reservation2[] unpaid = call(() -> mapPhone.getProducts(EMAIL)).getItems();
        assertEquals(1, unpaid.length);
        assertEquals(PaymentState.UNCONFIRMED, unpaid[0].paymentState);

        // The backend's isPaid now answers true for this id, which the next sync reads.
        paid.put(bought.result.CSOBGatewayPayID, true);
        assertEquals(MapPhoneStatus.OK, call(() -> mapPhone.syncAllProducts(EMAIL)));
        Reservation2[] items = call(() -> mapPhone.getProducts(EMAIL)).getItems();
        assertEquals(1, items.length);
        return items[0];
    }

    @Test
    public void boughtTicketIsUnpaidUntilPaidThenSynced() throws Exception {
        Reservation2 ticket = buyAndSync();

        assertEquals(PaymentState.OK, ticket.paymentState);
        assertTrue(ticket.title.contains("\"type\":\"tickets\""));
        // The order's 30 minutes give 30 × 60,000 = 1,800,000 ms between validFrom and validTo.
        assertEquals(30 * 60_000L, ticket.validTo.getTime() - ticket.validFrom.getTime());
        // One minute after the start lies inside that window.
        assertTrue(ticket.isValidAt(new java.util.Date(ticket.validFrom.getTime() + 60_000)));
    }

    @Test
    public void bindNeedsAKnownTokenAndSyncABoundAccountAndAServer() throws Exception {
        // Syncing before any bind gives UNKNOWN.
        assertEquals(MapPhoneStatus.UNKNOWN, call(() -> mapPhone.syncAllProducts(EMAIL)));
        assertEquals(MapPhoneStatus.INVALID_CREDENTIALS, call(() -> mapPhone.odisBindExisting("nobody", EMAIL, null)));
        // An unknown token and no payment info: the order is refused as not bound and carries no
        // result.
        PaymentResponse notBound = call(() -> mapPhone.odisNewProduct("nobody", ODP, null));
        assertEquals(MapPhoneStatus.TANDEM_NOT_BOUND, notBound.status);
        assertNull(notBound.result);

        // With the server down, the next bind cannot connect and reports NETWORK_ERROR.
        web.shutdown();
        assertEquals(MapPhoneStatus.NETWORK_ERROR, call(() -> mapPhone.odisBindExisting(TOKEN, EMAIL, null)));
    }

    @Test
    public void refundCancelsAPaidTicket() throws Exception {
        Reservation2 ticket = buyAndSync();

        // The refund reports the gateway's type as its reference and drops the product from the
        // local list at once; the next sync brings it back as CANCELLED, and refunding that again
        // is refused.
        PaymentStatusInfo refund = call(() -> mapPhone.refundProduct(EMAIL, ticket));
        assertEquals(MapPhoneStatus.OK, refund.status);
        assertEquals(GatewayType.CSOBGATEWAY.name(), refund.reference);
        assertEquals(0, call(() -> mapPhone.getProducts(EMAIL)).getItems().length);

        assertEquals(MapPhoneStatus.OK, call(() -> mapPhone.syncAllProducts(EMAIL)));
        Reservation2[] items = call(() -> mapPhone.getProducts(EMAIL)).getItems();
        assertEquals(PaymentState.CANCELLED, items[0].paymentState);
        assertEquals(MapPhoneStatus.INVALID_PRODUCT_STATUS, call(() -> mapPhone.refundProduct(EMAIL, items[0])).status);
    }

    @Test
    public void ticketShowsAsQrCodesAndSecurityStripe() throws Exception {
        // A stripe made before any ticket is bought stays invisible; after buying, one shows a
        // four-hex-digit code.
        SecurityStripeView_ noColors = new SecurityStripeView_(RuntimeEnvironment.getApplication(), null);
        noColors.onFinishInflate();
        assertEquals(View.INVISIBLE, noColors.getVisibility());
        Reservation2 ticket = buyAndSync();

        SecurityStripeView_ stripe = new SecurityStripeView_(RuntimeEnvironment.getApplication(), null);
        stripe.onFinishInflate();
        assertEquals(View.VISIBLE, stripe.getVisibility());
        assertTrue(((TextView) stripe.findViewById(R.id.view_security_stripe_code)).getText().toString().matches("[0-9A-Fa-f]{4}"));

        byte[] data = mapPhone.getMapPhoneData(new Reservation2[]{ticket}, new PassportProduct[0], (CardRecord) null, null, null);
        // ISO-8859-1 maps every byte to one char, so this checks the ticket's image bytes appear
        // unchanged in the combined data.
        assertTrue(new String(data, StandardCharsets.ISO_8859_1).contains(new String(ticket.image, StandardCharsets.ISO_8859_1)));
        // Run through call like the other blocking calls; one ticket gives one bitmap, at least
        // 400 px wide.
        Bitmap[] codes = call(() -> mapPhone.showQRCodes(EMAIL, new Reservation2[]{ticket}, new PassportProduct[0], null, 1, null));
        assertEquals(1, codes.length);
        assertTrue(codes[0].getWidth() >= 400);
    }
}
