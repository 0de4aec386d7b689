/*
 * Row for a past ticket purchase. bind reads the stored payment transaction and turns each product
 * that has ticket data into a TicketItem for the itinerary summary. It then shows the zone banner,
 * the zone name, or neither. The repeat button reads the same transaction again and posts each
 * product's count with the zone and time profile ids. In both paths an IOException is logged and
 * the method stops.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.TicketCode;
import cz.dalvonia.app.models.TimeProfile;
import cz.dalvonia.app.models.ZoneProfile;

import app.dalvonia.core.StoreManager;
import app.dalvonia.core.InitData;

import app.util.AppLog;
import app.util.StringUtils;
import app.util.MapPhoneHelper;

import app.journey.CountdownItem;
import app.journey.EntryItem;
import app.journey.ListItem;
import app.journey.TicketItem;

import app.request.RouteCounts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_last_time_ticket)
public class LastTimeTicketRow extends BaseRowView<EntryItem> {

    @ViewById(R.id.row_last_time_ticket_logo)
    ImageView logo;
    @ViewById(R.id.row_last_time_ticket_label)
    TextView label;
    @ViewById(R.id.row_last_time_ticket_itinerary_summary)
    ItineraryTicketsSummaryRowView itinerarySummary;

    @Bean
    InitData transactionService;
    @Bean
    StoreManager ticketManager;

    @Override
    void setupOutline() {
        super.setupOutline();
    }

    @Override
    public void bind(EntryItem row) {
        super.bind(row);

        // If reading the transaction fails, the exception is only logged and the row is not
        // filled in.
        MapPhoneHelper.TicketsGroup entry = row.getEntry();
        PaymentTransaction transaction = null;
        try {
            transaction = entry.getTransaction2();
        } catch (IOException e) {
            AppLog.logException(e);
            return;
        }

        PaymentTransaction.TransactionData transactionData = transaction.getTransaction();
        PaymentTransaction.AppPayload appPayload = transaction.getAppPayload();

        // Defaults used when no product carries both a zone and a time profile: the value 10 with
        // unit "m" and no zone.
        int countdownTimeVal = 10;
        String countdownTimeUnit = "m";
        ZoneProfile zoneProfile = null;

        List<ListItem> tickets = new ArrayList<>();

        // A product whose ticket code has no data is skipped entirely, adding no ticket and no
        // countdown values.
        for (PaymentTransaction.Product product : transactionData.getProducts()) {
            TicketCode ticketCode = appPayload.getTicket(product.getId());
            if (ticketCode.getData() == null) {
                continue;
            }

            // The id and count come from the purchased product, and the name and price from the
            // ticket code. The customer profile is mapped through
            // TicketsResponse.CUSTOMER_PROFILE.
            TicketItem ticketItem = new TicketItem(
                    null,
                    product.getId(),
                    ticketCode.getName(),
                    "",
                    product.getCount(),
                    ticketCode.getData().getPrice(),
                    TicketsResponse.CUSTOMER_PROFILE.get(product.getCustomerProfile()),
                    ""
            );
            tickets.add(ticketItem);

            // Each product with both profiles overwrites the countdown and the zone, so the last
            // such product wins. With products whose values are 30 and then 90, the 90 remains.
            if (ticketCode.getData() != null && ticketCode.getData().getZoneProfile() != null
                    && ticketCode.getData().getTimeProfile() != null) {
                countdownTimeVal = ticketCode.getData().getTimeProfile().getData().getValue();
                countdownTimeUnit = ticketCode.getData().getTimeProfile().getData().getUnit();
                zoneProfile = ticketCode.getData().getZoneProfile();
            }
        }

        itinerarySummary.withCountdownMode(false);
        // The value is multiplied by 60000: the default 10 becomes 600000, and 90 becomes 5400000.
        // The unit string is passed on unchanged.
        itinerarySummary.bind(new CountdownItem(tickets, countdownTimeVal * 60000, countdownTimeUnit, 0L, 0L));

        // A non-blank banner URL shows the logo, loaded with Picasso, and hides the label. A zone
        // without a banner shows its name as text. No zone hides both.
        if (zoneProfile != null && StringUtils.isNotBlank(zoneProfile.getBannerUrl())) {
            logo.setVisibility(VISIBLE);
            label.setVisibility(GONE);

            Picasso.get().load(zoneProfile.getBannerUrl()).into(logo);
        } else if (zoneProfile != null) {
            logo.setVisibility(GONE);
            label.setVisibility(VISIBLE);

            label.setText(zoneProfile.getName());
        } else {
            logo.setVisibility(GONE);
            label.setVisibility(GONE);
        }
    }

    public LastTimeTicketRow(Context context) {
        super(context);
    }

    /**
     * Takes the zone and time profile from the app payload as a whole, not from the per-ticket
     * data that bind uses.
     */
    @Click(R.id.row_last_time_ticket_repeat_purchase)
    void onRepeatTicketClick() {
        try {
            PaymentTransaction transaction = row.getEntry().getTransaction2();
            PaymentTransaction.AppPayload appPayload = transaction.getAppPayload();

            ZoneProfile zoneProfile = appPayload.getZoneProfile();
            TimeProfile timeProfile = appPayload.getTimeProfile();

            Map<String, Integer> ticketsMap = new HashMap<>();

            // Maps each product id to its count; a repeated id keeps only the last count.
            for (PaymentTransaction.Product product : transaction.getTransaction().getProducts()) {
                ticketsMap.put(product.getId(), product.getCount());
            }

            // Nothing is posted when either profile is missing.
            if (zoneProfile != null && timeProfile != null) {
                bus.post(new RouteCounts(zoneProfile.getItemID(), timeProfile.getItemID(), ticketsMap));
            }

        } catch (IOException e) {
            AppLog.logException(e);
        }
    }

}
