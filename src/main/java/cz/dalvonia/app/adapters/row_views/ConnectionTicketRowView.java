/*
 * Shows a purchased ticket as a row. setupOutline runs once after the views are bound and wires
 * the horizontal steps strip and the accessibility roles. bind then fills, from one
 * PaymentTransaction, the validity times, the origin and destination names, a countdown summary of
 * the products and the transfer steps. The ticket button posts a payment navigation request with
 * the bound transaction and its payment itinerary on the event bus.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.ConnectionStepsAdapter;
import app.journey.ConnectionTicketItem;
import app.journey.CountdownItem;
import app.journey.ListItem;
import app.journey.TicketItem;
import app.journey.TimeRange;
import app.dalvonia.core.StoreManager;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.KeyboardUtils;

import cz.dalvonia.app.NestedLinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.views.SearchParamsView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_connection_ticket)
public class ConnectionTicketRowView extends BaseRowView<ConnectionTicketItem> {

    @Bean
    StoreManager ticketRepository;

    @ViewById(R.id.row_connection_ticket_search_params)
    SearchParamsView searchParamsView;

    @ViewById(R.id.row_connection_ticket_itinerary_summary)
    ItineraryTicketsSummaryRowView itinerarySummaryView;

    @ViewById(R.id.row_connection_ticket_time_params)
    TimeParamsRowView timeParamsView;

    @ViewById(R.id.row_connection_ticket_steps)
    RecyclerView stepsView;

    /**
     * Created in setupOutline, so bind relies on setupOutline having run first.
     */
    ConnectionStepsAdapter stepsAdapter;


    public ConnectionTicketRowView(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        stepsAdapter = new ConnectionStepsAdapter();
        stepsView.setLayoutManager(new NestedLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL));
        stepsView.setAdapter(stepsAdapter);
        // With its layout frozen, the strip does not scroll, so it shows only what fits in the
        // visible count set below.
        stepsView.setLayoutFrozen(true);
        Point screenLength = KeyboardUtils.getScreenSize(getContext());
        int elementSize = DensityUtils.dpToPxInt(getContext(), 50);
        // The visible slot count is the screen width minus two 50dp elements, divided by one
        // element and rounded down. At 150 px per element on a 1080 px wide screen, (1080 - 300) /
        // 150 = 5.
        int count = (screenLength.x - (2 * elementSize)) / elementSize;
        stepsAdapter.setVisibleCount(count, true);

        searchParamsView.setLabels(R.string.geo_search_params_from_label_ticket, R.string.geo_search_params_to_label_ticket);
        timeParamsView.setLabels(R.string.time_params_arrival_label_ticket, R.string.time_params_departure_label_ticket);
        // The row itself is hidden from accessibility; the child views given button roles below
        // are announced instead.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        AccessibilityHelper.INSTANCE.setButtonRole(timeParamsView);
        AccessibilityHelper.INSTANCE.setButtonRole(searchParamsView);
        AccessibilityHelper.INSTANCE.setButtonRole(itinerarySummaryView);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_connection_ticket_bottom_container);
    }

    @Override
    public void bind(ConnectionTicketItem row) {
        super.bind(row);
        PaymentTransaction transaction = row.getTransaction();
        PaymentTransaction.TransactionData transactionData = transaction.getTransaction();
        PaymentTransaction.AppPayload appPayload = transaction.getAppPayload();
        // time params
        timeParamsView.bind(new TimeRange(transactionData.getValidFrom(), transactionData.getValidTo(), 0, 0));

        SearchParams searchParams = new SearchParams();
        // títle
        PaymentTransaction.Place from = CollectionUtils.firstOrNull(transaction.getItinerary()).getFrom();
        PaymentTransaction.Place to = CollectionUtils.lastOrNull(transaction.getItinerary()).getTo();
        searchParams.setFrom(new Place(from.getName(), new GeoPosition()));
        searchParams.setTo(new Place(to.getName(), new GeoPosition()));
        searchParamsView.bind(searchParams, false, 10);
        searchParamsView.setPaymentItinerary(transaction.getItinerary());

        // product
        List<ListItem> listItems = new ArrayList<>();

        // Each product becomes one TicketItem. The price is divided by 100 as a float, so 2450
        // becomes 24.5. The name comes from the app payload ticket with the same id, and the
        // customer profile is mapped through TicketsResponse.CUSTOMER_PROFILE.
        for(PaymentTransaction.Product product: transactionData.getProducts()) {
            listItems.add(new TicketItem(null,  product.getId(), appPayload.getTicket(product.getId()).getName(), "", product.getCount(), ((float) product.getPrice() / 100),
                    TicketsResponse.CUSTOMER_PROFILE.get(product.getCustomerProfile()), ""));
        }

        // data
       itinerarySummaryView.withCountdownMode(true);
       // The countdown runs over the same validity window as the time params above.
       itinerarySummaryView.bind(new CountdownItem(listItems, 0, null,  transactionData.getValidFrom(), transactionData.getValidTo()));
       itinerarySummaryView.setTopPadding(0);

        // The steps strip shows the payload itinerary's steps; without an itinerary it is emptied.
        if ( row.getTransaction().getAppPayload().getItinerary() != null) {
            stepsAdapter.setSteps(row.getTransaction().getAppPayload().getItinerary().getTransferSteps());
        } else {
            stepsAdapter.setSteps(new ArrayList<>());
        }

    }

    @Click(R.id.row_connection_ticket_btn)
    void onTicketClick() {
        bus.post(NavigationRequest.paymentRequest(row.getTransaction(), row.getPaymentItinerary()));
    }

}
