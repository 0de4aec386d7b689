/*
 * Shows one itinerary in detail (route map, steps, reservation restrictions, ticket offers,
 * payment method and payment deadline) and runs the ticket purchase from it. setupViews wires the
 * three lists and the header views. It then uses the reservation window and the tickets-enabled
 * flag to decide whether to request tickets from the API. A successful ticket load stores the
 * transaction id that buyTickets later sends, along with the selected items, to create ticket data
 * before mapPhoneHelper starts the payment. Event-bus subscribers react to ticket selection,
 * auto-update ticks, payment option changes and count picker requests. Returning from the payment
 * screen with a success result starts a background ticket sync.
 */
package app.fragments;

import app.request.AutoUpdateEvent;
import app.request.CountHolder;
import app.request.EmptyResult;
import app.request.PaymentOptionsChangedEvent;
import app.request.PurchaseFinishedEvent;
import app.request.ServiceWithLabel;
import app.request.StringHolder;
import app.request.TicketSelection;
import app.request.TransferStepWithLabel;
import app.cards.ItineraryReservationCards;
import app.cards.ItineraryStepCards;
import app.cards.ItineraryTicketCards;
import app.journey.AdvancedInfoItem;
import app.journey.PaymentMethodItem;
import app.journey.ResultSummaryItem;
import app.journey.TicketItem;
import app.journey.TimeRange;
import app.dalvonia.core.InitData;
import app.dalvonia.core.SnackbarHelper;
import app.dalvonia.core.StoreManager;
import app.mapphone.GatewayType;
import widgets.CountPickerView;
import widgets.CountPickerViewBuilder;
import app.util.AppLog;
import app.util.DensityUtils;
import app.util.MapPhoneHelper;
import app.util.MapUtils;
import app.util.RequestExecutor;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import cz.dalvonia.app.NestedLinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.AdvancedInfoRowView;
import cz.dalvonia.app.adapters.row_views.AdvancedInfoView;
import cz.dalvonia.app.adapters.row_views.PaymentMethodsRowView;
import cz.dalvonia.app.adapters.row_views.ResultSummaryRowView;
import cz.dalvonia.app.adapters.row_views.TimeParamsRowView;
import cz.dalvonia.app.api.responses.CreateTicketDataResponse;
import cz.dalvonia.app.api.responses.NavigationResponse;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.CreateTicketDataParams;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.TicketCode;
import cz.dalvonia.app.views.PaymentDeadlineView;
import cz.dalvonia.app.views.SearchParamsView;
import cz.solretra.mapphonelib.api.MapPhoneException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
@EFragment(R.layout.frg_itineary_detail)
public class ItineraryDetailFragment extends BaseFragment implements com.google.android.gms.maps.OnMapReadyCallback {

    /**
     * Besides logging, TAG is the label passed to stepsAdapter.loadSteps and CountPickerView.bind,
     * and the count picker subscribers compare incoming labels with it so they only handle pickers
     * opened by this fragment.
     */
    public static final String TAG = "ItinearyDetailFragment";

    /**
     * Kept both as a fragment argument and as instance state; nearly every method dereferences it,
     * so it must be set before setupViews runs.
     */
    @FragmentArg @InstanceState Itinerary itinerary;
    @FragmentArg SearchParams searchParams;
    @FragmentArg String transitionName;
    @ViewById(R.id.frg_itineary_params) SearchParamsView paramsView;
    @ViewById(R.id.frg_itineary_steps_container) RecyclerView stepsContainer;
    @ViewById(R.id.frg_itineary_tickets_container) RecyclerView ticketsContainer;
    @ViewById(R.id.frg_itineary_restrictions_container) RecyclerView restrictionsContainer;
    @ViewById(R.id.frg_itineary_summary_view) ResultSummaryRowView summaryView;
    @ViewById(R.id.frg_itineary_detail_tickets_progress_bar) ProgressBar ticketsProgressBar;

    /**
     * Created in setupViews rather than injected, so onSubstepsExpand depends on setupViews having
     * run first.
     */
    ItineraryStepCards stepsAdapter;

    @Bean ItineraryTicketCards ticketsAdapter;
    @Bean ItineraryReservationCards restrictionsAdapter;

    @Bean StoreManager storeManager;
    @Bean InitData initData;

    @ViewById(R.id.frg_itineary_detail_main_container) NestedScrollView mainScrollView;
    @ViewById(R.id.frg_itineary_detail_advanced_info) ViewGroup advancedInfoContainer;
    @ViewById(R.id.frg_itineary_detail_time_params) TimeParamsRowView timeParamsView;
    @ViewById(R.id.frg_itineary_detail_pay_btn) Button payButton;
    @ViewById(R.id.frg_itineary_detail_payments_methods) PaymentMethodsRowView paymentMethodsView;
    @ViewById(R.id.frg_itineary_detail_deadline) PaymentDeadlineView deadlineView;
    @ViewById(R.id.frg_itineary_detail_map_container) View mapContainer;

    /**
     * Both are filled only by the success callback of loadTickets; until then transactionId stays
     * null, and buyTickets sends whatever value it holds.
     */
    TicketsResponse.Itinerary ticketsItinerary;
    String transactionId;

    @Bean MapPhoneHelper mapPhoneHelper;
    BottomSheetDialog bottomSheet;

    /**
     * Records whether the payment helper reported one-click support; it is passed to
     * PaymentMethodItem for display, not to the purchase.
     */
    @InstanceState boolean oneClickSelected = false;
    /**
     * Starts as the plain gateway; loadPaymentOptions switches it to the one-click variant when
     * support is reported, and the payment method row can change it through paymentTypeListener.
     */
    GatewayType paymentType = GatewayType.CSOBGATEWAY;
    /**
     * The user's one-click choice as reported by the payment method row; this flag, not
     * oneClickSelected, is what buyTickets hands to startPurchase.
     */
    @InstanceState boolean oneClickEnabled = true;
    PaymentMethodItem.Listener paymentTypeListener = this::setPaymentType;

    /**
     * Re-entry guard for buyTickets: set before the request and cleared by the callbacks that end
     * the flow (success, synced, redirect, payment error, API error, exception).
     */
    boolean paymentInProgress = false;

    /**
     * Strict comparison in milliseconds, so the reservation counts as ended only after the end
     * instant has passed.
     */
    private boolean isReservationEnded() {
        return System.currentTimeMillis() > itinerary.getReservationEndTime();
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The map loads asynchronously; the route is drawn later in onMapReady.
        mapFragment.getMapAsync(this);

        // The move transition pairs with the transition name set on summaryView below, so the
        // summary row animates in from the previous screen.
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));

        // All three lists share this setup: a nested layout manager with nested scrolling
        // disabled, so each lays out fully inside the NestedScrollView and scrolls with it, and
        // every item animation lasts 1000 ms.
        stepsContainer.setLayoutManager(new NestedLinearLayoutManager(getContext(), RecyclerView.VERTICAL));
        stepsContainer.setNestedScrollingEnabled(false);
        stepsContainer.setHasFixedSize(true);
        stepsContainer.getItemAnimator().setAddDuration(1000L);
        stepsContainer.getItemAnimator().setRemoveDuration(1000L);
        stepsContainer.getItemAnimator().setMoveDuration(1000L);
        stepsContainer.getItemAnimator().setChangeDuration(1000L);
        stepsAdapter = new ItineraryStepCards();
        stepsContainer.setAdapter(stepsAdapter);

        ticketsContainer.setLayoutManager(new NestedLinearLayoutManager(getContext(), RecyclerView.VERTICAL));
        ticketsContainer.setNestedScrollingEnabled(false);
        ticketsContainer.setHasFixedSize(true);
        ticketsContainer.getItemAnimator().setAddDuration(1000L);
        ticketsContainer.getItemAnimator().setRemoveDuration(1000L);
        ticketsContainer.getItemAnimator().setMoveDuration(1000L);
        ticketsContainer.getItemAnimator().setChangeDuration(1000L);
        ticketsContainer.setAdapter(ticketsAdapter);

        restrictionsContainer.setLayoutManager(new NestedLinearLayoutManager(getContext(), RecyclerView.VERTICAL));
        restrictionsContainer.setNestedScrollingEnabled(false);
        restrictionsContainer.setHasFixedSize(true);
        restrictionsContainer.getItemAnimator().setAddDuration(1000L);
        restrictionsContainer.getItemAnimator().setRemoveDuration(1000L);
        restrictionsContainer.getItemAnimator().setMoveDuration(1000L);
        restrictionsContainer.getItemAnimator().setChangeDuration(1000L);
        restrictionsContainer.setAdapter(restrictionsAdapter);

        // Reservation restrictions load regardless of the ticket state below.
        restrictionsAdapter.loadReservations(itinerary);

        // Ticket section: before the reservation window opens the cards are cleared and no request
        // is made; otherwise tickets are requested only if enabled. For example, a start time ten
        // minutes ahead means pending, so the list is emptied.
        if (isReservationPending()) {
            ticketsAdapter.clearCards();
        } else if (itinerary.getInfo().isTicketsEnabled()) {
            loadTickets();
        } else {
            ticketsAdapter.showNotEnabled(itinerary.getInfo());
        }

        ViewCompat.setTransitionName(summaryView, transitionName);

        timeParamsView.bind(new TimeRange(itinerary.getFirstVehicleStartTime(),
                itinerary.getLastVehicleEndTime(),
                (int) itinerary.getFirstVehicleDelay(),
                (int) itinerary.getLastVehicleEndDelay()));
        timeParamsView.setLabels(R.string.frg_itineary_detail_start_time_label, R.string.frg_itineary_detail_end_time_label);
        summaryView.bind(new ResultSummaryItem(searchParams, itinerary, null, true, false).setShowArrow(false).setShowPrice(false).setDetail(true));
        summaryView.setOnClickListener(this::onStepsClick);

        if (itinerary != null) {
            stepsAdapter.loadSteps(TAG, searchParams, itinerary);
        }

        stepsContainer.setVisibility(View.VISIBLE);

        paramsView.bindWithDefaultMargin(searchParams, true);
        paramsView.setLabels(R.string.geo_search_params_from_label_ticket, R.string.geo_search_params_to_label_ticket);
        paramsView.setItinerary(itinerary);

        mainScrollView.setOnScrollChangeListener(this::onScrollChanged);

        // The deadline row depends only on tickets being enabled here; loadTickets callbacks may
        // show or hide it again later.
        if (hasTickets()) {
            deadlineView.setVisibility(View.VISIBLE);
            deadlineView.setDeadlines(itinerary.getReservationStartTime(), itinerary.getReservationEndTime());
        } else {
            deadlineView.setVisibility(View.GONE);
        }
        // Binds the default gateway at once; loadPaymentOptions may rebind it after the
        // asynchronous one-click check.
        updatePaymentMethods();
        loadPaymentOptions();

        // Runs 1500 ms later on the UI thread.
        focusBackButton();
    }

    /**
     * Pending means the reservation window starts in the future; this is the opposite side of the
     * window from isReservationEnded.
     */
    private boolean isReservationPending() {
        return itinerary.getReservationStartTime() > System.currentTimeMillis();
    }

    private void onStepsClick(View view) {
        stepsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * If the helper is not bound, the current gateway is kept; otherwise the one-click result
     * picks the gateway and the row is rebound. onReloadTicket and onChangePaymentOptions also
     * call this method.
     */
    void loadPaymentOptions() {
        mapPhoneHelper.checkOneClickSupport(new MapPhoneHelper.BindCallback() {
            @Override public void onNotBound() {}
            @Override public void onOneClickChecked(boolean oneClick) {
                oneClickSelected = oneClick;
                paymentType = oneClick ? GatewayType.CSOBGATEWAY_ONECLICK : GatewayType.CSOBGATEWAY;
                updatePaymentMethods();
            }
        });
    }

    /**
     * Moves accessibility focus to the navbar back button and sends a focus event; nothing happens
     * if there is no navbar.
     */
    @UiThread(delay = 1500)
    void focusBackButton() {
        if (navbar != null) {
            navbar.getBackBtnView().performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            navbar.getBackBtnView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * The EmptyResult posted here also reaches this fragment's own onReloadTicket, which reloads
     * payment options after a synced purchase.
     */
    @UiThread
    void postRefreshEvents() {
        eventBus.post(new CountHolder(2));
        eventBus.post(new PurchaseFinishedEvent());
        eventBus.post(new EmptyResult());
    }

    /**
     * Because the call is posted to the UI thread, it can run when the view is gone, so a null row
     * is skipped.
     */
    @UiThread
    void updatePaymentMethods() {
        if (paymentMethodsView != null) {
            paymentMethodsView.bind(new PaymentMethodItem(paymentType, paymentTypeListener, oneClickSelected, true));
        }
    }

    /**
     * Checks only the tickets-enabled flag; the reservation window is not considered.
     */
    boolean hasTickets() {
        return itinerary.getInfo().isTicketsEnabled();
    }

    /**
     * Updates only the gateway and oneClickEnabled; the row is not rebound and oneClickSelected is
     * left unchanged.
     */
    private void setPaymentType(GatewayType paymentType, boolean oneClickSelected) {
        this.paymentType = paymentType;
        this.oneClickEnabled = oneClickSelected;
    }

    /**
     * Shows the progress bar, builds the request from the itinerary, and relies on onFinnaly to
     * hide the bar whatever the outcome.
     */
    private void loadTickets() {
        ticketsProgressBar.setVisibility(View.VISIBLE);
        retrofit2.Call request = apiService.getTickets(new NavigationResponse(itinerary));
        appSettings.enqueue(request, new RequestExecutor.ResponseCallback<TicketsResponse>() {

            @Override public void onOk(TicketsResponse ticketsResponse) {
                // Only the first itinerary of the response is used, so the response must contain
                // at least one.
                ticketsItinerary = ticketsResponse.getItineraries().get(0);
                // Checks the button for null so a late response after view teardown skips the view
                // updates. A ticket list of size zero shows the failure card and hides the pay
                // controls.
                if (payButton != null) {
                    if (ticketsItinerary.getTickets().size() == 0) {
                        ticketsAdapter.showFailure();
                        payButton.setVisibility(View.GONE);
                        paymentMethodsView.setVisibility(View.GONE);
                    } else {
                        // Duration, bicycle limit and free seats go to the adapter together with
                        // the offered tickets.
                        ticketsAdapter.loadTickets(ticketsItinerary, itinerary.getInfo().getDuration(), itinerary.getMaxBicycles(), itinerary.getFreeSeats());
                        payButton.setVisibility(View.VISIBLE);
                        paymentMethodsView.setVisibility(View.VISIBLE);
                    }
                }
                // Stored even when no tickets came back, since the value comes from the response
                // itself.
                transactionId = ticketsResponse.getTransactionID();
                if (deadlineView != null) {
                    if (hasTickets()) deadlineView.setVisibility(View.VISIBLE);
                }
            }

            // While pending, the list is just cleared silently; otherwise a failure card is shown
            // and the deadline stays visible unless the reservation has already ended.
            @Override public void onApiError(int errCode, int subErrCode, String message) {
                if (isReservationPending()) {
                    ticketsAdapter.clearCards();
                } else {
                    ticketsAdapter.showFailure();
                    if (deadlineView != null) {
                        deadlineView.setVisibility(isReservationEnded() ? View.GONE : View.VISIBLE);
                    }
                }
            }

            // Network or parsing failures show the failure card but leave the deadline row as it
            // is.
            @Override public void onException(Throwable throwable) {
                ticketsAdapter.showFailure();
            }

            @Override public void onFinnaly() {
                if (ticketsProgressBar != null) ticketsProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilt from scratch on each call. Every item from filterTicketItems whose ticket code has
     * non-blank text1 adds a warning row with 10 dp of bottom padding.
     */
    private void showTicketWarnings() {
        advancedInfoContainer.removeAllViews();

        for (TicketItem ticket : ItineraryTicketCards.filterTicketItems(ticketsAdapter)) {
            String text = initData.getTicketCode(ticket.getItemId()).getData().getText1();
            if (StringUtils.isNotBlank(text)) {
                AdvancedInfoItem data = new AdvancedInfoItem().setTitle(null).setText(text).setIcon(R.drawable.icons_warning);
                AdvancedInfoView infoView = AdvancedInfoRowView.create(getContext());
                infoView.bind(data);
                infoView.setPadding(0,0,0, DensityUtils.dpToPxInt(getContext(), 10));

                advancedInfoContainer.addView(infoView);
            }
        }
    }

    /**
     * Runs on a background thread. It collects an (item id, count) pair for each item from
     * filterTicketItems plus its ticket code, creates ticket data with the transaction and
     * itinerary ids, and then starts payment with the chosen gateway.
     */
    @Background void buyTickets() {
        if (paymentInProgress) return;

        paymentInProgress = true;

        LoadingDialogFragment.show(this);

        try {
            // Keyed by item id, so a repeated id replaces the earlier code while the items list
            // keeps both entries.
            Map<String, TicketCode> codes = new HashMap<>();
            List<CreateTicketDataParams.Ticket> items = new ArrayList<>();

            for (TicketItem item : ItineraryTicketCards.filterTicketItems(ticketsAdapter)) {
                items.add(new CreateTicketDataParams.Ticket(item.getItemId(), item.getCount()));

                TicketCode code = initData.getTicketCode(item.getItemId());

                codes.put(item.getItemId(), code);

            }

            CreateTicketDataParams params = CreateTicketDataParams.connection(transactionId,
                    itinerary.getInfo().getItineraryID(),
                    items);

            retrofit2.Call request = apiService.createTicketData(params);

            appSettings.enqueue(request, new RequestExecutor.ResponseCallback<CreateTicketDataResponse>() {

                @Override public void onOk(CreateTicketDataResponse response) {
                    // Of the outcomes, only onSynced posts the refresh events; every branch
                    // dismisses the loading dialog and clears the guard, and onError also shows
                    // the message.
                    mapPhoneHelper.startPurchase(ItineraryDetailFragment.this, itinerary, response, codes, paymentType, oneClickEnabled, new MapPhoneHelper.PaymentCallback() {

                        @Override public void onSuccess() {
                            LoadingDialogFragment.dismiss(ItineraryDetailFragment.this);
                            paymentInProgress = false;
                        }

                        @Override public void onSynced() {
                            LoadingDialogFragment.dismiss(ItineraryDetailFragment.this);
                            postRefreshEvents();
                            paymentInProgress = false;
                        }

                        @Override public void onRedirect() {
                            LoadingDialogFragment.dismiss(ItineraryDetailFragment.this);
                            paymentInProgress = false;

                        }

                        @Override public void onError(String message) {
                            LoadingDialogFragment.dismiss(ItineraryDetailFragment.this);
                            SnackbarHelper.showMessage(getContext(), message, 1);
                            paymentInProgress = false;
                        }
                    });
                }

                // The server message is shown through showError as both a toast and a dialog.
                @Override public void onApiError(int errCode, int subErrCode, String message) {
                    LoadingDialogFragment.dismiss(ItineraryDetailFragment.this);
                    showError(message);

                    paymentInProgress = false;
                }

                @Override public void onException(Throwable throwable) {
                    LoadingDialogFragment.dismiss(ItineraryDetailFragment.this);
                    paymentInProgress = false;
                }

                @Override public void onFinnaly() {
                }
            });
        } catch (Exception ex) {
            // Logs the failure and dismisses the loading dialog shown before the try block.
            AppLog.logException(ex);
            LoadingDialogFragment.dismiss(ItineraryDetailFragment.this);
        }
    }

    /**
     * Shows the same message twice: a long toast, then an alert dialog with an OK button that has
     * no action.
     */
    @UiThread void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();

        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(getContext());
        builder.setMessage(message).setTitle(R.string.gen_error).setPositiveButton(R.string.gen_ok, null);
        builder.show();
    }

    /**
     * Repeated taps while a purchase runs are dropped by the guard in buyTickets.
     */
    @Click(R.id.frg_itineary_detail_pay_btn) void onPayClick() {
        buyTickets();
    }

    /**
     * Calls the helper with flags true and false; a MapPhoneException is only logged, with nothing
     * shown to the user.
     */
    @Background void syncTicketsInBackground() {
        try {
            mapPhoneHelper.syncTickets(true, false);
        } catch (MapPhoneException ex) {
            AppLog.logException(ex);
        }
    }

    /**
     * The navbar receives the current scroll offset, and the map container moves up by the same
     * amount, e.g. y = 120 sets its Y to -120, so it scrolls away with the content.
     */
    private void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        navbar.setContentScroll(mainScrollView.getScrollY());
        mapContainer.setY(-y);
    }

    /**
     * Returns early when the view is gone. Tilt is disabled, the route is drawn, and the camera is
     * limited to and fitted on the route bounds with 30 dp padding, but only when bounds exist and
     * the container has already been measured.
     */
    @Override public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        if (mapContainer == null) return;

        map.getUiSettings().setTiltGesturesEnabled(false);

        LatLngBounds bounds = MapUtils.drawRoute(getContext(), itinerary, map);

        int width = mapContainer.getMeasuredWidth();
        int height = mapContainer.getMeasuredHeight();
        if (bounds != null && width > 0 && height > 0) {
            map.setLatLngBoundsForCameraTarget(bounds);
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, width, height, DensityUtils.dpToPxInt(getContext(), 30)));
        }
    }

    @Override
    public View getContentView() {
        // The back button serves as the content view; without a navbar there is none.
        return navbar == null ? null :navbar.getBackBtnView();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is logged, not the request code.
        AppLog.infoFormatted("ItinearyDetailFragment", "onActivityResult %d ", resultCode);

        // Back from a completed payment: sync the purchased tickets
        if (requestCode == 6459 &&
            resultCode == Activity.RESULT_OK) {
            syncTicketsInBackground();
        }
    }

    /**
     * Also triggered by this fragment's own postRefreshEvents after a synced purchase.
     */
    @Subscribe public void onReloadTicket(EmptyResult event) {
        loadPaymentOptions();
    }

    @Subscribe public void onSubstepsExpand(TransferStepWithLabel event) {
        // The label and step from the event identify which step the adapter expands or collapses.
        stepsAdapter.toggleStep(event.getLabel(), event.getStep());
    }

    /**
     * Counts down in whole seconds using integer division, which truncates toward zero. With
     * 30,500 ms left, diff is 30; at 500 ms past the end, -500/1000 is 0, so the ticket section
     * and payment controls hide only once at least a full second has passed.
     */
    @Subscribe public void onAutoUpdate(AutoUpdateEvent event) {
        if (itinerary.getInfo().isTicketsEnabled() && itinerary.reservationAllowed()) {
            long now = System.currentTimeMillis();
            long diff = (itinerary.getReservationEndTime() - now) / 1000;
            Log.i(TAG, "countdownInS:"+diff);

            if (diff < 0) {
                ticketsAdapter.showNotEnabled(itinerary.getInfo());
                deadlineView.setVisibility(View.GONE);
                paymentMethodsView.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-runs the one-click check so the payment row reflects the new options.
     */
    @Subscribe public void onChangePaymentOptions(PaymentOptionsChangedEvent resultOptions) {
        loadPaymentOptions();
    }

    /**
     * The pay button is enabled only while the adapter reports selected tickets, and the warnings
     * are rebuilt for the current selection.
     */
    @Subscribe public void onBuyTickets(TicketSelection selection) {
        payButton.setEnabled(ticketsAdapter.hasTickets());
        showTicketWarnings();
    }

    @Subscribe public void onCountPickerOpen(ServiceWithLabel holder) {
        // Only requests carrying this fragment's label open a picker; each request creates a new
        // bottom sheet and replaces the stored reference.
        if (TAG.equals(holder.getLabel())) {
            bottomSheet = new BottomSheetDialog(getContext());
            CountPickerView sheet = CountPickerViewBuilder.build(getContext());
            bottomSheet.setContentView(sheet);
            sheet.bind(holder.getService(), TAG);
            bottomSheet.show();
        }
    }

    @Subscribe public void onCountPickerSelection(StringHolder holder) {
        // The picker reports its label back as the value; a match hides the sheet opened by
        // onCountPickerOpen.
        if (TAG.equals(holder.getValue()) && bottomSheet != null) {
            bottomSheet.hide();
        }
    }
}
