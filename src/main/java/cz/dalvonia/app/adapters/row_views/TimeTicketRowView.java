/*
 * Row for a purchased time ticket. bind turns the item's payment transaction into a list of
 * TicketItem products for an embedded summary in countdown mode, shows the valid-to time and date,
 * and picks a zone profile from the app payload to drive the logo, description and zone name. The
 * same values are gathered into one spoken description set on the top container. setupOutline
 * hides the row itself from accessibility and exposes the top, summary and bottom containers as
 * buttons, and clicking the root posts a payment NavigationRequest for the row's transaction and
 * tickets group.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import app.journey.CountdownItem;
import app.journey.ListItem;
import app.journey.TicketItem;
import app.journey.TimeTicketItem;
import app.dalvonia.core.StoreManager;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;
import app.util.MapPhoneHelper;
import app.util.StringUtils;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.TicketCode;
import cz.dalvonia.app.models.ZoneProfile;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_time_ticket)
public class TimeTicketRowView extends BaseRowView<TimeTicketItem> {


    @ViewById(R.id.row_time_ticket_logo_fallback)
    TextView fallbackLogoText;

    @ViewById(R.id.row_time_ticket_date)
    TextView dateText;

    @ViewById(R.id.row_time_ticket_time)
    TextView timeText;

    @ViewById(R.id.row_time_ticket_desc)
    TextView descriptionText;

    @ViewById(R.id.row_time_ticket_zone_name)
    TextView zoneNameText;


    @ViewById(R.id.row_time_ticket_logo)
    ImageView logoImage;

    @ViewById(R.id.row_time_ticket_top_container)
    View topContainer;
    @ViewById(R.id.row_time_ticket_bottom_container)
    View bottomContainer;

    @Bean
    StoreManager paymentHelper;


    @ViewById(R.id.row_time_ticket_itinerary_summary)
    ItineraryTicketsSummaryRowView itinerarySummary;

    /**
     * Short time format and default date format for the default locale, created once per row and
     * reused across binds.
     */
    DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    DateFormat dateFormat = SimpleDateFormat.getDateInstance();

    public TimeTicketRowView(Context context) {
        super(context);

    }

    @Override
    void setupOutline() {
        super.setupOutline();

        // The row itself is hidden from accessibility so its three containers are reached as
        // separate buttons.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);


        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_time_ticket_top_container);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_time_ticket_itinerary_summary);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_time_ticket_bottom_container);


    }

    @Override
    public void bind(TimeTicketItem item) {
        super.bind(item);

        PaymentTransaction transaction = item.getTransaction();
        // Transaction data is used without null checks; a missing app payload or ticket leaves
        // the product name empty.
        PaymentTransaction.TransactionData transactionData = transaction.getTransaction();

        PaymentTransaction.AppPayload appPayload = transaction.getAppPayload();

        MapPhoneHelper.TicketsGroup ticketsGroup = item.getTicketsGroup();

        List<ListItem> products = new ArrayList<>();

        ZoneProfile zoneProfile = null;

        // Each product becomes one TicketItem with its count, its price divided by 100 (e.g. 2500
        // becomes 25.0) and its customer profile mapped through TicketsResponse.CUSTOMER_PROFILE.
        // The name comes from the payload ticket with the same id, or is empty if there is none.
        for (PaymentTransaction.Product product : transactionData.getProducts()) {
            TicketCode productTicket = appPayload != null ? appPayload.getTicket(product.getId()) : null;
            products.add(new TicketItem(null, product.getId(),
                    productTicket != null ? productTicket.getName() : "", "", product.getCount(), product.getPrice() / 100.0F, TicketsResponse.CUSTOMER_PROFILE.get(product.getCustomerProfile()), ""));

            // The zone profile is taken from the payload ticket of each product that has one, so
            // with several such products the last one wins.
            if (transaction.getAppPayload() != null) {
                TicketCode aPayload = transaction.getAppPayload().getTicket(product.getId());
                if (aPayload != null) {
                    if (aPayload.getData() != null && aPayload.getData().getZoneProfile() != null) {
                        zoneProfile = aPayload.getData().getZoneProfile();
                    }
                }

            }
        }
        // The summary is put in countdown mode, then bound to a CountdownItem built from the
        // products, zero, null and the group's start and earliest times, with the transaction data
        // attached.
        itinerarySummary.withCountdownMode(true);
        itinerarySummary.bind(new CountdownItem(products, 0L, null, ticketsGroup.getStartTime2(), ticketsGroup.getEarliestTime()).setTransactionData(transactionData));
        itinerarySummary.setTopPadding(0.0F);
        // Time and date both come from the transaction's valid-to value, formatted with the row's
        // two formats.
        timeText.setText(timeFormat.format(item.getTransaction().getTransaction().getValidTo()));
        dateText.setText(dateFormat.format(item.getTransaction().getTransaction().getValidTo()));

        StringBuffer accessibilityDescription = new StringBuffer();
        // A non-blank banner URL is loaded into the logo image by Picasso. A zone without one
        // shows its name as fallback text, and with no zone the fallback text view is shown
        // without setting its text.
        if (zoneProfile != null && StringUtils.isNotBlank(zoneProfile.getBannerUrl())) {
            fallbackLogoText.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            Picasso.get().load(zoneProfile.getBannerUrl()).into(logoImage);
        } else if (zoneProfile != null) {
            fallbackLogoText.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            fallbackLogoText.setText(zoneProfile.getName());
        } else {
            fallbackLogoText.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
        }

        // The spoken description follows display order: zone name, description, zone text or the
        // default zone name, then the valid-to part. With zone "Z", description "D" and text1 "T"
        // it starts "Z.D.T. ".
        if (zoneProfile != null) {
            accessibilityDescription.append(zoneProfile.getName());
            accessibilityDescription.append(".");
        }


        if (zoneProfile != null && StringUtils.isNotBlank(zoneProfile.getDescription())) {
            descriptionText.setText(zoneProfile.getDescription());
            accessibilityDescription.append(zoneProfile.getDescription());
            accessibilityDescription.append(".");
        } else {
            descriptionText.setText("");
        }

        // With no zone or a blank text1, the default zone name resource is both shown and spoken
        // instead.
        if (zoneProfile != null && StringUtils.isNotBlank(zoneProfile.getData().getText1())) {
            zoneNameText.setText(zoneProfile.getData().getText1());
            accessibilityDescription.append(zoneProfile.getData().getText1());
            accessibilityDescription.append(". ");
        } else {
            zoneNameText.setText(R.string.time_ticket_default_zone_name);
            accessibilityDescription.append(getFormattedString(R.string.time_ticket_default_zone_name));
            accessibilityDescription.append(". ");
        }

        // The valid-to time is spoken with the short time format and the date through
        // AccessibilityHelper.formatDate, ending with a full stop.
        accessibilityDescription.append(getFormattedString(R.string.ticket_detail_valid_to))
                .append(" ")
                .append(timeFormat.format(item.getTransaction().getTransaction().getValidTo()))
                .append(" ")
                .append(AccessibilityHelper.INSTANCE.formatDate(item.getTransaction().getTransaction().getValidTo()))
                .append(".");
        topContainer.setContentDescription(accessibilityDescription.toString());

    }

    /**
     * Wired to the root view's click in TimeTicketRowViewImpl; posts a payment request for the
     * current row's transaction and its tickets group.
     */
    @Click(R.id.row_time_ticket_root)
    void onDetailClick() {
        bus.post(NavigationRequest.paymentRequest(row.getTransaction(), row.getTicketsGroup()));
    }

}
