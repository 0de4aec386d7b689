/*
 * Fills a ticket detail screen from the inherited params. setupViews writes the validity end time
 * and date, adds one indicator and one ticket row per product, and picks a zone profile from the
 * payload tickets. It then shows that profile's banner, its name, or neither, and builds
 * accessibility descriptions from the texts it has just set. applySecureColors paints the security
 * stripe and puts a secure bitmap in the QR image when one is produced. updateContentDescriptions
 * reads the current text of zoneDesc and endTime, which is why it runs as the last step of
 * setupViews.
 */
package app.fragments2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.squareup.picasso.Picasso;

import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.ItineraryTicketView;
import cz.dalvonia.app.adapters.row_views.ItineraryTicketViewInflated;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.TicketCode;
import cz.dalvonia.app.models.ZoneProfile;
import cz.dalvonia.app.views.RefundButton;
import cz.dalvonia.app.views.SecurityStripeView;

import java.io.File;
import java.text.DateFormat;

import app.journey.TicketItem;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import app.util.AccessibilityHelper;
import app.util.StringUtils;

import widgets.IndicatorView;
import widgets.IndicatorViewFactory;

@EFragment(R.layout.frg_time_ticket_detail)
public class TicketDetailBaseFragment extends AbsTicketDetailFragment {


    @ViewById(R.id.frg_time_ticket_detail_isic_row)
    View isicRow;

    @ViewById(R.id.frg_time_ticket_detail_end_time)
    TextView endTime;

    @ViewById(R.id.frg_time_ticket_detail_end_date)
    TextView endDate;

    @ViewById(R.id.frg_time_ticket_detail_zone_desc)
    TextView zoneDesc;

    @ViewById(R.id.frg_time_ticket_detail_vehicle)
    TextView vehicle;

    @ViewById(R.id.frg_time_ticket_detail_qr)
    ImageView qrImage;

    @ViewById(R.id.frg_time_ticket_detail_zone_logo)
    ImageView zoneLogo;

    @ViewById(R.id.frg_time_ticket_detail_zone_logo_fallback)
    TextView zoneLogoFallback;

    @ViewById(R.id.frg_time_ticket_detail_tickets_indicators)
    ViewGroup indicators;

    @ViewById(R.id.frg_time_ticket_detail_tickets_container)
    ViewGroup ticketsContainer;

    @ViewById(R.id.frg_time_ticket_detail_scroll_container)
    NestedScrollView scrollContainer;

    @ViewById(R.id.frg_time_ticket_detail_refund_btn)
    RefundButton refundButton;

    @ViewById(R.id.frg_time_ticket_detail_secure_stripe)
    SecurityStripeView secureStripe;

    @ViewById(R.id.frg_time_ticket_detail_zone_container)
    View zoneContainer;

    @ViewById(R.id.frg_time_ticket_detail_to_container)
    View toContainer;

    /**
     * Both formats use the default locale as it stood when the fragment was constructed: a short
     * time style and the default date style.
     */
    private java.text.DateFormat timeFormat;

    private java.text.DateFormat dateFormat;

    public TicketDetailBaseFragment() {
        timeFormat = java.text.DateFormat.getTimeInstance(DateFormat.SHORT);
        dateFormat = java.text.SimpleDateFormat.getDateInstance();
    }

    /**
     * The parent runs first, then the stripe gets the same color pair. If createSecureBitmap
     * returns null, the QR image keeps what it already shows, such as the file image set in
     * setupViews.
     */
    @Override
    void applySecureColors(Pair<Integer, Integer> colors) {
        super.applySecureColors(colors);
        secureStripe.showColors(colors);


        Bitmap qr = createSecureBitmap(colors);
        if (qr != null) {
            qrImage.setImageBitmap(qr);
        }

    }

    /**
     * Builds a spoken summary like "<passengers label> Adult 2x Child 1x  . <zone text> . ". A
     * product whose id has no payload ticket adds only its count, e.g. " 2x ".
     */
    void updateContentDescriptions() {
        StringBuffer toBuffer = new StringBuffer();
        if (params.products != null) {
            toBuffer.append(getString(R.string.frg_itineary_detail_tickets_sum_passangers));
            toBuffer.append(" ");

            for (PaymentTransaction.Product product : params.products) {
                TicketCode ticket = params.appPayload != null ? params.appPayload.getTicket(product.getId()) : null;
                if (ticket != null) {
                    toBuffer.append(ticket.getName());
                }
                toBuffer.append(" ");
                toBuffer.append(product.getCount());
                toBuffer.append("x ");
            }
        }

        // These separators and the zone text are added even when products is null, so the
        // description then starts with " . ".
        toBuffer.append(" . ");
        toBuffer.append(zoneDesc.getText());
        toBuffer.append(" . ");
        zoneContainer.setContentDescription(toBuffer.toString());

        // The departure description combines the label, the displayed end time and
        // params.getValidTo() formatted by AccessibilityHelper. setupViews formats the transaction
        // data's valid-to instead.
        StringBuffer buffer = new StringBuffer()
                .append(getString(R.string.time_params_departure_label_ticket)).append(" ")
                .append(endTime.getText()).append(" ")
                .append(AccessibilityHelper.INSTANCE.formatDate(params.getValidTo()))
                .append(". ");
        toContainer.setContentDescription(buffer);
        toContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // The stripe and all its children are hidden from accessibility services, so they are not
        // read out.
        secureStripe.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);



    }

    @Override
    protected void setupViews() {
        super.setupViews();

        endTime.setText(timeFormat.format(params.getTransactionData().getValidTo()));
        endDate.setText(dateFormat.format(params.getTransactionData().getValidTo()));


        // Ends up holding the profile of the last product whose payload ticket carries one,
        // because each match overwrites the earlier value.
        ZoneProfile zonePorfile = null;

        if (params.products != null) {
            for (PaymentTransaction.Product product : params.products) {
                // The product's customer profile code is mapped to a CUSTOMER_PROFILE value, which
                // the indicator displays with the product count.
                TicketsResponse.CUSTOMER_PROFILE profileSwift = TicketsResponse.CUSTOMER_PROFILE.get(product.getCustomerProfile());

                // One indicator and one ticket row are appended per product, in product order,
                // without clearing either container first.
                IndicatorView indicatorView = IndicatorViewFactory.build(getContext());
                indicators.addView(indicatorView);
                indicatorView.bind(profileSwift, product.getCount());

                ItineraryTicketView ticketView = ItineraryTicketViewInflated.create(getContext());
                ticketsContainer.addView(ticketView);

                if (params.appPayload != null) {
                    TicketCode ticket = params.appPayload.getTicket(product.getId());
                    // The row stays unbound when the payload has no ticket for this product id, or
                    // when there is no payload at all.
                    if (ticket != null) {
                        ticketView.bind(TicketItem.createFromProduct(ticket, product));
                    }

                    TicketCode defaultTicket = params.appPayload.getTicket(product.getId());
                    if (defaultTicket != null && defaultTicket.getData() != null && defaultTicket.getData().getZoneProfile() != null) {
                        zonePorfile = defaultTicket.getData().getZoneProfile();
                    }
                }

            }

            // The ISIC row is shown only when hasStudentProduct is true, and hidden when there are
            // no products.
            isicRow.setVisibility(hasStudentProduct() ? View.VISIBLE : View.GONE);
        }
        else {
            isicRow.setVisibility(View.GONE);
        }

        // Three cases: a profile with a non-blank banner URL shows the image, a profile without
        // one shows its name as text, and no profile hides both views.
        if (zonePorfile != null && StringUtils.isNotBlank(zonePorfile.getBannerUrl())) {
            zoneLogo.setVisibility(View.VISIBLE);
            zoneLogoFallback.setVisibility(View.GONE);

            // Picasso loads the banner asynchronously into zoneLogo.
            Picasso.get()
                    .load(zonePorfile.getBannerUrl())
                    .into(zoneLogo);
        }
        else if (zonePorfile != null) {
            zoneLogo.setVisibility(View.GONE);
            zoneLogoFallback.setVisibility(View.VISIBLE);
            zoneLogoFallback.setText(zonePorfile.getName());
        }
        else {
            zoneLogo.setVisibility(View.GONE);
            zoneLogoFallback.setVisibility(View.GONE);
        }

        // The zone text is set to an empty string when there is no profile or text1 is blank, so
        // the accessibility summary then has an empty zone part.
        if (zonePorfile != null && StringUtils.isNotBlank(zonePorfile.getData().getText1())) {
            zoneDesc.setText(zonePorfile.getData().getText1());
        } else {
            zoneDesc.setText("");
        }

        // params.ticketId is used as a file path. The QR image is loaded from that file and may
        // later be replaced by applySecureColors.
        qrImage.setImageURI(Uri.fromFile(new File(params.ticketId)));

        // The vehicle row shows the label followed by params.language, and is hidden when that
        // value is blank.
        if (StringUtils.isBlank(params.language)) {
            vehicle.setVisibility(View.GONE);
        } else {
            vehicle.setVisibility(View.VISIBLE);
            vehicle.setText(getString(R.string.ticket_detail_vehicle) + " " + params.language);
        }

        refundButton.bindTicket(this, params.orderId);


        updateContentDescriptions();
    }

    /**
     * A click on the ISIC row opens the ISIC app through the parent's openIsicApp.
     */
    @Click(R.id.frg_time_ticket_detail_isic_row)
    void onRefundClicked() {
        super.openIsicApp();
    }
}
