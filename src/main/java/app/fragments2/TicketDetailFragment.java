/*
 * Shows a purchased ticket for one journey: a route map, the itinerary steps with delays, start
 * and end times, origin and destination stops with reservation rows, a card per purchased product,
 * and a QR image. setupViews builds all of this from params, then calls loadRealtime and
 * updateContentDescriptions. A static cache shared by every instance keeps realtime delays, so
 * steps get delays already known before the request is sent. A successful realtime response writes
 * the delays into the transfer steps and reloads the steps list. The map container floats over a
 * placeholder view and is repositioned on scroll and when a step is expanded.
 */
package app.fragments2;

import app.request.TransferStepWithLabel;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLngBounds;

import cz.dalvonia.app.NestedLinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.ItineraryTicketView;
import cz.dalvonia.app.adapters.row_views.ItineraryTicketViewInflated;
import cz.dalvonia.app.api.responses.RealtimeResponse;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.RealtimeItem;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.TransferStep;
import cz.dalvonia.app.models.query_params.QArray;
import cz.dalvonia.app.views.RefundButton;
import cz.dalvonia.app.views.SecurityStripeView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.MapUtils;
import app.util.RequestExecutor;

import widgets.IndicatorView;
import widgets.IndicatorViewFactory;

import app.journey.TicketItem;
import app.cards.ItineraryStepCards;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_ticket_detail)
public class TicketDetailFragment extends AbsTicketDetailFragment implements OnMapReadyCallback {

    @ViewById(R.id.frg_ticket_detail_recycler_view)
    RecyclerView recyclerView;

    @ViewById(R.id.frg_ticket_detail_start_time)
    TextView startTimeView;

    @ViewById(R.id.frg_ticket_detail_end_time)
    TextView endTimeView;

    @ViewById(R.id.frg_ticket_detail_end_date)
    TextView endDateView;

    @ViewById(R.id.frg_ticket_detail_qr)
    ImageView qrView;

    @ViewById(R.id.frg_ticket_detail_stops_container)
    ViewGroup stopsContainer;

    @ViewById(R.id.frg_ticket_detail_tickets_indicators)
    ViewGroup indicatorsContainer;

    @ViewById(R.id.frg_ticket_detail_tickets_container)
    ViewGroup ticketsContainer;

    /**
     * mapContainer is moved to follow mapGhost, the placeholder that takes the map's place in the
     * scrolling content.
     */
    @ViewById(R.id.frg_ticket_detail_map_container)
    View mapContainer;

    @ViewById(R.id.frg_ticket_detail_map_ghost)
    View mapGhost;

    @ViewById(R.id.frg_ticket_detail_scroll_container)
    NestedScrollView scrollContainer;

    @ViewById(R.id.frg_ticket_detail_refund_btn)
    RefundButton refundButton;

    @ViewById(R.id.frg_ticket_detail_secure_stripe)
    SecurityStripeView secureStripe;

    @ViewById(R.id.frg_ticket_detail_from_container)
    View fromContainer;

    @ViewById(R.id.frg_ticket_detail_to_container)
    View toContainer;

    @ViewById(R.id.frg_ticket_detail_isic_row)
    View isicRow;

    /**
     * Created in setupViews; loadRealtime and onSubstepsExpand call into it, so they depend on
     * setupViews having run.
     */
    ItineraryStepCards stepsAdapter;
    DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    DateFormat dateFormat = SimpleDateFormat.getDateInstance();

    /**
     * Holds the itinerary's first origin and last destination, passed to each loadSteps call.
     */
    SearchParams searchParams = new SearchParams();

    /**
     * Static, so it outlives this fragment and is shared by every instance; entries are added and
     * never removed.
     */
    private static final Map<String, RealtimeItem> realtimeCache = new HashMap<>();

    // keeps the map container aligned with its placeholder while scrolling
    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Aligns the container's Y with the placeholder's on-screen Y; with mapGhost null it does
        // nothing.
        int[] location = new int[2];
        if (mapGhost != null) {
            mapGhost.getLocationOnScreen(location);
            mapContainer.setY(location[1]);
            // Restores visibility after onSubstepsExpand hid the map.
            mapContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    void applySecureColors(Pair<Integer, Integer> colorPair) {
        // Base colors are applied first; the QR image is replaced only when a secured bitmap is
        // produced, otherwise the file-loaded image stays.
        super.applySecureColors(colorPair);
        secureStripe.showColors(colorPair);

        Bitmap securedBitmap = createSecureBitmap(colorPair);
        if (securedBitmap != null) {
            qrView.setImageBitmap(securedBitmap);
        }
    }

    /**
     * Requests delays for the trip ids of vehicle steps only; for walk, bus T1 and tram T2, the
     * query is [T1, T2].
     */
    public void loadRealtime() {
        List<String> executionIds = new ArrayList<>();
        for (TransferStep s : params.appPayload.getItinerary().getTransferSteps()) {
            if (s.getMode().isVehicle()) {
                executionIds.add(s.getTripId());
            }
        }

        retrofit2.Call realtimeApiCall = apiService.getRealtime(new QArray<>(executionIds));
        appSettings.enqueue(realtimeApiCall, new RequestExecutor.ResponseCallback<RealtimeResponse>() {
            @Override
            public void onOk(RealtimeResponse response) {
                AppLog.info("AbsTicketDetailFragment", "ok " + response);
                // Every entry is cached before the view check, so a later setupViews can use it
                // even if this fragment's view is gone.
                realtimeCache.putAll(response);
                // endDateView null means no view is bound, so the steps are left untouched and
                // nothing is reloaded.
                if (endDateView != null) {
                    for (TransferStep s : params.appPayload.getItinerary().getTransferSteps()) {
                        String tripId = s.getTripId();
                        if (response.get(tripId) != null) {
                            // One delay value from the response is used for both departure and
                            // arrival.
                            s.setDepartureDelay(response.get(tripId).getDelay());
                            s.setArrivalDelay(response.get(tripId).getDelay());
                        }
                    }
                    // Rebuilds the steps list so the updated delays show.
                    stepsAdapter.loadSteps("AbsTicketDetailFragment", searchParams, params.appPayload.getItinerary());
                }
            }

            // Errors and exceptions are ignored; the cached delays and steps stay as they were.
            @Override
            public void onApiError(int errorCode, int statusCode, String errorMessage) {
            }

            @Override
            public void onException(Throwable th) {
            }

            @Override
            public void onFinnaly() {
            }
        });
    }

    @Click(R.id.frg_ticket_detail_help_btn)
    void onHelpClick() {
        super.openIsicApp();
    }

    /**
     * Reads text that setupViews set on startTimeView and endTimeView, so it must run after those
     * assignments.
     */
    void updateContentDescriptions() {
        StringBuffer fromContentDescription = new StringBuffer();
        fromContentDescription.append(getString(R.string.time_params_arrival_label_ticket));
        fromContentDescription.append(" ");
        fromContentDescription.append(startTimeView.getText());
        fromContentDescription.append(" ");
        fromContentDescription.append(AccessibilityHelper.INSTANCE.formatDate(params.getValidFrom()));
        fromContentDescription.append(". ");
        if (params.products != null) {
            fromContentDescription.append(getString(R.string.frg_itineary_detail_tickets_sum_passangers));
            fromContentDescription.append(" ");
            for (PaymentTransaction.Product product : params.products) {
                // Each product adds "name countx"; two of one ticket gives "name 2x".
                fromContentDescription.append(params.appPayload.getTicket(product.getId()).getName());
                fromContentDescription.append(" ");
                fromContentDescription.append(product.getCount());
                fromContentDescription.append("x ");
            }
        }
        fromContainer.setContentDescription(fromContentDescription.toString());

        StringBuffer stopsContentDescription = new StringBuffer();
        List<TransferStep> vehicleSteps = new ArrayList<>();
        for (TransferStep s : params.appPayload.getItinerary().getTransferSteps()) {
            if (s.getMode().isVehicle()) {
                vehicleSteps.add(s);
            }
        }
        // Stop names come from the first and last vehicle steps, skipping walking legs at either
        // end.
        Pair<TransferStep, TransferStep> firstAndLast = CollectionUtils.firstAndLast(vehicleSteps);
        stopsContentDescription.append(getString(R.string.geo_search_params_from_label_ticket))
                .append(" ")
                .append(firstAndLast.first.getFrom().getName())
                .append(".");

        // Reservations are spoken between origin and destination, in the order shown in
        // stopsContainer.
        List<PaymentTransaction.Reservation> reservations = odpService.getReservations2(params.orderId);
        if (reservations != null) {
            for (PaymentTransaction.Reservation reservation : reservations) {
                stopsContentDescription.append(getString(R.string.ticket_detail_reservation, reservation.getRouteName(), reservation.getVehicleNumber()));
                stopsContentDescription.append(" .");
            }
        }

        stopsContentDescription.append(getString(R.string.geo_search_params_to_label_ticket))
                .append(" ")
                .append(firstAndLast.second.getTo().getName())
                .append(".");
        stopsContainer.setContentDescription(stopsContentDescription.toString());

        StringBuffer toContentDescription = new StringBuffer();
        toContentDescription.append(getString(R.string.time_params_departure_label_ticket))
                .append(" ")
                .append(endTimeView.getText())
                .append(" . ")
                .append(AccessibilityHelper.INSTANCE.formatDate(params.getValidTo()))
                .append(". ");
        toContainer.setContentDescription(toContentDescription);

        // Hides the map and its children from accessibility services.
        mapContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        AccessibilityHelper.INSTANCE.setButtonRole(isicRow);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        map.getUiSettings().setTiltGesturesEnabled(false);
        // The camera is restricted to the route bounds and fitted with 30 dp of padding; with null
        // bounds the camera stays where it was.
        LatLngBounds bounds = MapUtils.drawRoute(getContext(), params.appPayload.getItinerary(), map);
        if (bounds != null) {
            map.setLatLngBoundsForCameraTarget(bounds);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dpToPxInt(getContext(), 30.0f)));
        }
    }

    /**
     * Receives step-expand events from the event bus.
     */
    @Subscribe
    public void onSubstepsExpand(TransferStepWithLabel event) {
        // Toggling changes the list height, so the map is realigned and hidden until the next
        // scroll shows it again.
        stepsAdapter.toggleStep(event.getLabel(), event.getStep());

        int[] location = new int[2];
        mapGhost.getLocationOnScreen(location);
        mapContainer.setY(location[1]);
        mapContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setupViews() {
        // Parent setup runs first, since the code below uses fields such as mapFragment and
        // params.
        super.setupViews();

        // onMapReady is called later with the map; the route is drawn there.
        mapFragment.getMapAsync(this);

        stepsAdapter = new ItineraryStepCards();
        // Uses all transfer steps, walking legs included, unlike the stop labels below.
        searchParams.setFrom(CollectionUtils.firstOrNull(params.appPayload.getItinerary().getTransferSteps()).getFrom());
        searchParams.setTo(CollectionUtils.lastOrNull(params.appPayload.getItinerary().getTransferSteps()).getTo());
        stepsAdapter.setShowHeader(true)
                .setShowDetails(false);

        // apply delays already known from earlier realtime responses
        for (TransferStep s : params.appPayload.getItinerary().getTransferSteps()) {
            String tripId = s.getTripId();
            if (realtimeCache.containsKey(tripId)) {
                s.setDepartureDelay(realtimeCache.get(tripId).getDelay());
                s.setArrivalDelay(realtimeCache.get(tripId).getDelay());
            }
        }
        // Loads steps already carrying the cached delays, so they show before loadRealtime
        // responds.
        stepsAdapter.loadSteps("AbsTicketDetailFragment", searchParams, params.appPayload.getItinerary());

        recyclerView.setLayoutManager(new NestedLinearLayoutManager(getContext(),RecyclerView.VERTICAL));
        // Nested scrolling is off so scrollContainer does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Item add, remove, move and change animations all last 1000 ms.
        recyclerView.getItemAnimator().setAddDuration(1000);
        recyclerView.getItemAnimator().setRemoveDuration(1000);
        recyclerView.getItemAnimator().setMoveDuration(1000);
        recyclerView.getItemAnimator().setChangeDuration(1000);

        startTimeView.setText(timeFormat.format(params.getValidFrom()));
        endTimeView.setText(timeFormat.format(params.getValidTo()));
        endDateView.setText(dateFormat.format(params.getValidTo()));

        List<TransferStep> vehicleSteps = new ArrayList<>();
        for (TransferStep s : params.appPayload.getItinerary().getTransferSteps()) {
            if (s.getMode().isVehicle()) {
                vehicleSteps.add(s);
            }
        }
        // Origin label, reservation rows, then destination label, appended in that order into
        // stopsContainer.
        Pair<TransferStep, TransferStep> firstAndLast = CollectionUtils.firstAndLast(vehicleSteps);
        TextView tv = new TextView(getContext());
        tv.setText(firstAndLast.first.getFrom().getName());
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setTextColor(0xFF333333);
        stopsContainer.addView(tv);

        List<PaymentTransaction.Reservation> reservations = odpService.getReservations2(params.orderId);
        if (reservations != null) {
            for (PaymentTransaction.Reservation reservation : reservations) {
                TextView reservationTextView = new TextView(getContext());
                reservationTextView.setText(getString(R.string.ticket_detail_reservation, reservation.getRouteName(), reservation.getVehicleNumber()));
                reservationTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                reservationTextView.setTextColor(0xFF000000);
                reservationTextView.setGravity(Gravity.CENTER_VERTICAL);
                reservationTextView.setCompoundDrawablePadding(DensityUtils.dpToPxInt(getContext(), 10));
                reservationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icons_warning, 0, 0, 0);
                stopsContainer.addView(reservationTextView);
            }
        }

        tv = new TextView(getContext());
        tv.setText(firstAndLast.second.getTo().getName());
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setTextColor(0xFF333333);
        stopsContainer.addView(tv);

        if (params.products != null) {
            for (PaymentTransaction.Product product : params.products) {
                // Each product adds one indicator and one ticket card, so the two containers stay
                // index-aligned.
                TicketsResponse.CUSTOMER_PROFILE profile = TicketsResponse.CUSTOMER_PROFILE.get(product.getCustomerProfile());

                IndicatorView indicatorView = IndicatorViewFactory.build(getContext());
                indicatorsContainer.addView(indicatorView);
                indicatorView.bind(profile, product.getCount());

                ItineraryTicketView ticketView = ItineraryTicketViewInflated.create(getContext());
                ticketsContainer.addView(ticketView);
                ticketView.bind(TicketItem.createFromProduct(params.appPayload.getTicket(product.getId()), product));
            }
            // The ISIC row is shown only when products exist and hasStudentProduct is true.
            isicRow.setVisibility(hasStudentProduct() ? View.VISIBLE : View.GONE);
        } else {
            isicRow.setVisibility(View.GONE);
        }

        // Keeps the map aligned with its placeholder as the content scrolls.
        scrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        recyclerView.setAdapter(stepsAdapter);

        // The QR is loaded from a file path held in ticketId; applySecureColors may replace it
        // with a secured bitmap.
        qrView.setImageURI(Uri.fromFile(new File(params.ticketId)));
        refundButton.bindTicket(this, params.orderId);

        // Runs after the first loadSteps, so its response can reload the list with fresh delays.
        loadRealtime();

        // Last, because it reads text set earlier in this method.
        updateContentDescriptions();
    }
}
