/*
 * Shows a single list that either presents the user's synced tickets or offers tickets to buy for
 * a zone and time profile, and myTicketsMode picks which one. State changes end in updateContent,
 * which rebuilds the whole item list on the UI thread from shared fields such as payments,
 * zoneProfile, timeProfile, ticketCounts and paymentGateway. Network and sync work runs in
 * @Background methods (loadNearestZone, loadTickets, buyTickets), and their callbacks write those
 * fields and render again. Event-bus handlers react to selections, refunds, tab taps and reload
 * requests. setupViews has to run first because it creates payButton, which updateContent and
 * several handlers use.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.cards.ArticleCarouselAdapter;
import app.cards.ItineraryTicketCards;
import app.journey.ConnectionTicketItem;
import app.journey.CountdownItem;
import app.journey.DividerItem;
import app.journey.EntryItem;
import app.journey.IndexedLabelItem;
import app.journey.ListItem;
import app.journey.NoticeItem;
import app.journey.PaddedTextItem;
import app.journey.ButtonItem;
import app.journey.PaymentMethodItem;
import app.journey.SelectableIdItem;
import app.journey.TextDataItem;
import app.journey.TicketItem;
import app.journey.TimeTicketItem;
import app.journey.TimeProfileItem;
import app.journey.ZoneSelectorItem;
import app.dalvonia.core.InitData;
import app.dalvonia.core.SnackbarHelper;
import app.dalvonia.core.StoreManager;
import app.mapphone.GatewayType;
import retrofit2.Call;
import app.prefs.Preferences;
import app.request.ChangePaymentOptionsEvent;
import app.request.CountHolder;
import app.request.EmptyResult;
import app.request.LocationHolder;
import app.request.RouteCounts;
import app.request.ServiceWithLabel;
import app.request.StringHolder;
import app.request.SwitchToMyTicketsEvent;
import app.request.TapTicketsTabEvent;
import app.request.TicketSelection;
import app.request.TicketSyncEvent;
import app.request.TimeProfileHolder;
import app.request.TimestampHolder;
import app.request.ZoneProfileHolder;
import app.util.AppLog;
import app.util.CollectionUtils;
import app.util.MapPhoneHelper;
import app.util.RequestExecutor;
import app.util.StringUtils;
import widgets.CountPickerView;
import widgets.CountPickerViewBuilder;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.ResponseAdapter;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.CreateTicketDataResponse;
import cz.dalvonia.app.api.responses.GetNearestZoneIdResponse;
import cz.dalvonia.app.api.responses.InitResponse;
import cz.dalvonia.app.models.CreateTicketDataParams;
import cz.dalvonia.app.models.Padding;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.TicketCode;
import cz.dalvonia.app.models.TimeProfile;
import cz.dalvonia.app.models.ZoneProfile;
import cz.dalvonia.app.models.query_params.QDouble;
import cz.solretra.mapphonelib.api.MapPhoneException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_tickets)
public class TicketsFragment extends BaseFragment {

    /**
     * Its adapter is ticketsAdapter, and updateContent replaces that adapter's items on every
     * render.
     */
    @ViewById(R.id.frg_tickets_recycler_view)
    RecyclerView recyclerView;

    @InstanceState boolean ticketsSuppressed = false;

    @Bean InitData appData;
    @Bean StoreManager cacheManager;
    @Bean MapPhoneHelper ticketManager;
    @Pref Preferences prefs;

    @InstanceState TimeProfile timeProfile;
    /**
     * Created in setupViews before the first updateContent, which enables it only when the adapter
     * holds ticket items.
     */
    ButtonItem payButton;
    @InstanceState String zoneProfileId;
    @InstanceState ZoneProfile zoneProfile;
    /**
     * Result of the last one-click support check, passed to PaymentMethodItem.
     */
    boolean oneClick;

    /**
     * False until the first loadTickets call; onRefreshData passes it as autoRefund, so a refresh
     * before any load asks for no auto refund and later refreshes ask for one.
     */
    boolean ticketsRequested = false;
    ArticleCarouselAdapter ticketsAdapter = new ArticleCarouselAdapter();
    /**
     * True shows purchased tickets and false shows the buy view; it also sets the SelectableIdItem
     * index to 0 or 1.
     */
    boolean myTicketsMode = true;
    BottomSheetDialog countPickerDialog;

    /**
     * Item id to chosen count, passed to each TicketItem; a zone or time profile change clears it
     * and RouteCounts replaces it.
     */
    Map<String, Integer> ticketCounts = new HashMap<>();
    /**
     * Ticket groups from the last sync; loadTickets replaces the list and onRefundTicket removes
     * single groups.
     */
    List<MapPhoneHelper.TicketsGroup> payments = new ArrayList<>();

    boolean cardsVisible = true;
    /**
     * Starting value only; setupViews overwrites it from prefs, and loadPaymentOptions and
     * gatewayListener overwrite it later.
     */
    GatewayType paymentGateway = GatewayType.CSOBGATEWAY;

    PaymentMethodItem.Listener gatewayListener = new PaymentMethodItem.Listener() {
        @Override
        public void onGatewaySelected(GatewayType gatewayType, boolean cardsVisible) {
            paymentGateway = gatewayType;
            // Stores true only for CSOBGATEWAY; every other gateway stores false, which setupViews
            // reads back as MASTERPASS.
            prefs.csobGateway().put(gatewayType == GatewayType.CSOBGATEWAY);
            TicketsFragment.this.cardsVisible = cardsVisible;
        }
    };

    @Override
    protected void setupViews() {
        super.setupViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(ticketsAdapter);
        payButton = new ButtonItem(R.string.frg_itineary_detail_pay_btn, this::onPayClick);

        // getOr(true) makes CSOBGATEWAY the choice when nothing has been stored yet.
        paymentGateway = prefs.csobGateway().getOr(true) ? GatewayType.CSOBGATEWAY : GatewayType.MASTERPASS;

        // First render uses the current state; the loads started next each call updateContent
        // again when they return.
        updateContent();
        loadNearestZone();
        startRefreshing();
        loadPaymentOptions();
    }

    @Background
    void loadNearestZone() {
        // Uses the inherited lastPosition for latitude and longitude.
        Call<BaseResponse<GetNearestZoneIdResponse>> req = apiService.getNearestZoneId(new QDouble(lastPosition.getLat()), new QDouble(lastPosition.getLon()));
        appSettings.enqueue(req, new RequestExecutor.ResponseCallback<GetNearestZoneIdResponse>() {
            @Override
            public void onOk(GetNearestZoneIdResponse result) {
                // Sets only the id; addZoneItems uses it only while zoneProfile is null, which is
                // why onNewDeviceLocation clears zoneProfile first.
                zoneProfileId = result.getZoneProfileID();
                AppLog.infoFormatted("TabTicketsFragment", "nearest zone %s", zoneProfileId);
                updateContent();
            }

            @Override
            public void onApiError(int code, int errorType, String message) {
            }

            @Override
            public void onException(Throwable error) {
            }

            @Override
            public void onFinnaly() {
                // Runs on success and on failure alike; API errors and exceptions are otherwise
                // ignored, so the zone stays as it was.
                finishRefresh(true);
            }
        });
    }

    private void onPayClick(View v) {
        buyTickets();
    }

    private void hideProgress() {
        finishRefresh(true);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // First refresh passes false, and after any loadTickets call it passes true, as
        // ticketsRequested explains.
        loadTickets(ticketsRequested);

        // Fetches init data only when InitData has none yet.
        if (!appData.hasInitResponse()) {
            initApp();
        }
    }

    void loadPaymentOptions() {
        ticketManager.checkOneClickSupport(new MapPhoneHelper.BindCallback() {
            @Override
            public void onNotBound() {

            }

            @Override
            public void onOneClickChecked(boolean oneClick) {
                TicketsFragment.this.oneClick = oneClick;
                // A successful check overrides the gateway restored from prefs: true picks
                // CSOBGATEWAY_ONECLICK, false picks CSOBGATEWAY.
                paymentGateway = oneClick ? GatewayType.CSOBGATEWAY_ONECLICK : GatewayType.CSOBGATEWAY;
                updateContent();
            }
        });
    }

    /**
     * Runs on the UI thread because it is called from a payment callback; SwitchToMyTicketsEvent
     * and EmptyResult are handled by onSwitchToMyTickets and onReloadTickets in this class.
     */
    @UiThread
    void postRefreshEvents() {
        eventBus.post(new CountHolder(2));
        eventBus.post(new SwitchToMyTicketsEvent());
        eventBus.post(new EmptyResult());
    }

    /**
     * Removes the first group whose first id equals the event timestamp and renders again; with no
     * match, nothing changes.
     */
    @Subscribe
    public void onRefundTicket(TimestampHolder event) {
        MapPhoneHelper.TicketsGroup found = null;
        for (MapPhoneHelper.TicketsGroup pi : payments) {
            if (pi.getFirstId() == event.getTimestamp()) {
                found = pi;
                break;
            }
        }

        if (found != null) {
            payments.remove(found);
            updateContent();
        }
    }

    @Subscribe
    public void onReloadTickets(EmptyResult event) {
        // Calls startRefreshing and rechecks the payment options; it does not itself call
        // loadTickets.
        startRefreshing();
        loadPaymentOptions();
    }

    @Subscribe
    public void onTicketSync(TicketSyncEvent ev) {
        // Syncs with autoRefund off.
        loadTickets(false);
    }

    /**
     * On failure it retries once with autoRefund off. The final finishRefresh(false) runs whether
     * or not the retry succeeds.
     */
    @Background
    void loadTickets(boolean autoRefund) {
        AppLog.infoFormatted("TabTicketsFragment", "load tickets %b", autoRefund);
        // Set before the sync so that any later onRefreshData passes true.
        ticketsRequested = true;
        try {
            // Replaces the whole list, so a group removed by onRefundTicket comes back if the sync
            // still returns it.
            payments = ticketManager.syncTickets(autoRefund, false);

            finishRefresh(true);
            updateContent();
        } catch (MapPhoneException e) {
            AppLog.logException(e);

            try {
                // The retry always passes false, whatever autoRefund was on the first attempt.
                payments = ticketManager.syncTickets(false, false);
                finishRefresh(true);
                updateContent();
            } catch (MapPhoneException ee) {
                AppLog.logException(ee);
            }

            finishRefresh(false);
        }
    }

    /**
     * Guards buyTickets against a second purchase starting while one is in progress; the purchase
     * and request callbacks set it back to false.
     */
    boolean paymentRunning = false;

    /**
     * Collects the adapter's ticket items into a request of id and count plus a map of id to
     * TicketCode, asks the API for ticket data, then passes that result to
     * ticketManager.startPurchase with the chosen gateway and cardsVisible. Example: items A with
     * count 2 and B with count 1 give ticketsToBuy [(A,2),(B,1)] and selectedTickets {A: code of
     * A, B: code of B}.
     */
    @Background
    void buyTickets() {
        if (paymentRunning) {
            return;
        }
        paymentRunning = true;
        // Shown here; each purchase and request callback, and the catch block, dismisses it.
        LoadingDialogFragment.show(this);

        try {
            Map<String, TicketCode> selectedTickets = new HashMap<>();
            List<CreateTicketDataParams.Ticket> ticketsToBuy = new ArrayList<>();
            for (TicketItem ti : ItineraryTicketCards.filterTicketItems(ticketsAdapter)) {
                ticketsToBuy.add(new CreateTicketDataParams.Ticket(ti.getItemId(), ti.getCount()));
                TicketCode code = appData.getTicketCode(ti.getItemId());
                // Keyed by item id, so two items with the same id keep both purchase entries but
                // only one code.
                selectedTickets.put(ti.getItemId(), code);
            }

            CreateTicketDataParams params = CreateTicketDataParams.tickets(ticketsToBuy);
            appSettings.enqueue(apiService.createTicketData(params), new RequestExecutor.ResponseCallback<CreateTicketDataResponse>() {
                @Override
                public void onOk(CreateTicketDataResponse result) {
                    ticketManager.startPurchase(TicketsFragment.this, null, result, selectedTickets, paymentGateway, cardsVisible, new MapPhoneHelper.PaymentCallback() {
                        @Override
                        public void onSuccess() {
                            LoadingDialogFragment.dismiss(TicketsFragment.this);
                            paymentRunning = false;
                        }

                        @Override
                        public void onError(String message) {
                            LoadingDialogFragment.dismiss(TicketsFragment.this);
                            SnackbarHelper.showMessage(getContext(), message, 1);
                            paymentRunning = false;
                        }

                        @Override
                        public void onSynced() {
                            LoadingDialogFragment.dismiss(TicketsFragment.this);
                            // After a synced purchase, the posted events switch back to My tickets
                            // and reload here.
                            postRefreshEvents();
                            paymentRunning = false;
                        }

                        @Override
                        public void onRedirect() {
                            LoadingDialogFragment.dismiss(TicketsFragment.this);
                            paymentRunning = false;
                        }
                    });
                }

                @Override
                public void onApiError(int code, int errorType, String message) {
                    LoadingDialogFragment.dismiss(TicketsFragment.this);
                    paymentRunning = false;
                }

                @Override
                public void onException(Throwable error) {
                    LoadingDialogFragment.dismiss(TicketsFragment.this);
                    paymentRunning = false;
                }

                @Override
                public void onFinnaly() {
                }
            });
        } catch (Exception ex) {
            AppLog.logException(ex);
            LoadingDialogFragment.dismiss(TicketsFragment.this);
        }
    }

    @Override
    public void onNewDeviceLocation(LocationHolder event) {
        super.onNewDeviceLocation(event);
        // Cleared so the next addZoneItems resolves the profile again from the nearest zone id
        // that loadNearestZone fetches.
        zoneProfile = null;
        loadNearestZone();
    }

    void initApp() {
        startRefreshing();
        TicketsFragment frg = this;
        // applyInit stores the response and renders again; hideProgress ends the refresh whether
        // the call succeeded or not.
        appSettings.enqueue(apiService.init(10, 10),
                new ResponseAdapter<InitResponse>()
                        .onOk(frg::applyInit)
                        .onFinnaly(frg::hideProgress)
        );
    }

    private void applyInit(InitResponse x) {
        appData.setInitResponse(x);
        updateContent();
    }

    private void showMyTickets(View v) {
        myTicketsMode = true;
        updateContent();
    }

    private void showBuyTickets(View v) {
        myTicketsMode = false;
        updateContent();
    }

    @UiThread
    protected void updateContent() {
        // Returns early when the fragment is not attached, since the background callbacks can
        // arrive after that.
        if (getContext() == null) {
            return;
        }

        List<ListItem> items = new ArrayList<>();
        // Row order: divider, title, mode switch, the content of the current mode, then a trailing
        // divider; scrollToTop depends on this order.
        items.add(new DividerItem(20));
        items.add(new TextDataItem(getString(R.string.tickets_title)));
        items.add(new SelectableIdItem(myTicketsMode ? 0 : 1)
                .addItem(R.string.tickets_my_tickets_btn, this::showMyTickets)
                .addItem(R.string.tickets_buy_tickets_btn, this::showBuyTickets)
        );

        if (myTicketsMode) {
            addMyTicketItems(items);
        } else {
            addZoneItems(items);
        }

        items.add(new DividerItem(100));
        ticketsAdapter.setItems(items);
        // Must follow setItems because hasTicketItems inspects the adapter's current items.
        payButton.setEnabled(ItineraryTicketCards.hasTicketItems(ticketsAdapter));
    }

    @Subscribe
    public void onBuyTickets(TicketSelection x) {
        // Re-evaluates the pay button for the new selection, then clears the adapter's selection.
        payButton.setEnabled(ItineraryTicketCards.hasTicketItems(ticketsAdapter));
        ticketsAdapter.clearSelection();
    }

    @Subscribe
    public void onSwitchToMyTickets(SwitchToMyTicketsEvent x) {
        myTicketsMode = true;
        updateContent();
        scrollToTop();

        // Resets both the refresh layout and the list to the top; scrollToTop then moves
        // accessibility focus after its delay.
        refreshLayout.scrollTo(0, 0);
        recyclerView.scrollToPosition(0);
    }

    @Subscribe
    public void onTapTicketsTab(TapTicketsTabEvent x) {
        loadNearestZone();
        loadTickets(true);
    }

    // moves accessibility focus to the first row below the header
    @UiThread(delay = 500)
    void scrollToTop() {
        // Position 1 is the title row, since position 0 is the leading DividerItem; a null holder
        // means that row is not laid out and no event is sent.
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(1);
        if (vh != null) {
            vh.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Subscribe
    public void onZoneSelected(ZoneProfileHolder event) {
        zoneProfile = event.getZoneProfile();
        // Defaults to the zone's first time profile, or null when it has none.
        timeProfile = CollectionUtils.firstOrNull(zoneProfile.getTimeProfiles());
        ticketCounts.clear();
        updateContent();
        // Forced off after updateContent, which would enable it as soon as ticket items exist,
        // because the cleared counts mean nothing is chosen yet.
        payButton.setEnabled(false);
    }

    @Subscribe
    public void onTimeProfileSelected(TimeProfileHolder event) {
        timeProfile = event.getTimeProfile();
        ticketCounts.clear();
        updateContent();
        // Same reset as a zone change: counts cleared and the pay button off until a new choice.
        payButton.setEnabled(false);
    }

    @Subscribe
    public void onClickLastTicket(RouteCounts event) {
        // Restores the zone, the time profile and the counts of the tapped last ticket, so the pay
        // button is enabled straight away.
        zoneProfile = appData.findZoneProfile(event.getFirst());
        timeProfile = zoneProfile.getTimeProfile(event.getSecond());
        ticketCounts = event.getCounts();
        updateContent();
        payButton.setEnabled(true);
    }

    protected void addZoneItems(List<ListItem> items) {
        if (zoneProfile == null) {
            // Resolves lazily: with no nearest zone id it takes the default zone profile from
            // appData, otherwise the one found for that id.
            zoneProfile = zoneProfileId == null ? appData.getZoneProfile() : appData.findZoneProfile(zoneProfileId);
            if (zoneProfile != null) {
                timeProfile = CollectionUtils.firstOrNull(zoneProfile.getTimeProfiles());
            }
        }

        // Without a resolved zone the buy section is left out entirely, and only the last-ticket
        // block below can appear.
        if (zoneProfile != null) {
            items.add(new PaddedTextItem(getString(R.string.frg_tickets_selected_zone), 10, 0xFF828282, false));
            items.add(new ZoneSelectorItem(zoneProfile, zoneProfileId, false).setHighlighted(true));
            items.add(new TimeProfileItem(zoneProfile, timeProfile));

            // Defaults used when no ticket has a known code: time limit 0 and unit "m".
            String timeUnit = "m";
            List<String> ticketInfos = new ArrayList<>();
            int timeLimit = 0;
            if (timeProfile != null) {
                for (TimeProfile.Ticket tt : timeProfile.getTickets()) {
                    TicketCode code = appData.getTicketCode(tt.getItemID());
                    // Tickets without a code are skipped; each known one overwrites timeLimit and
                    // timeUnit, so the last one wins, for example times 30 then 60 give 60.
                    if (code != null) {
                        timeLimit = code.getData().getTime();
                        timeUnit = code.getData().getTimeUnit();
                        items.add(new TicketItem(code, null, "TabTicketsFragment", ticketCounts.get(tt.getItemID()))
                                .setSelectedIndex(code.getData().getAppMaxTickets()));

                        String text1 = code.getData().getText1();
                        // Keeps each distinct non-blank text1 once, in first-seen order, to be
                        // shown later as a warning notice.
                        if (StringUtils.isNotBlank(text1) && !ticketInfos.contains(text1)) {
                            ticketInfos.add(text1);
                        }
                    }
                }
            }

            StringBuilder sb = new StringBuilder();
            // The zone's text3, when not blank, goes on its own line above the app info text.
            if (StringUtils.isNotBlank(zoneProfile.getData().getText3())) {
                sb.append(zoneProfile.getData().getText3());
                sb.append("\n");
            }
            sb.append(appData.getSettings().getAppTexts().getAppInfoText1());

            items.add(new PaddedTextItem(sb.toString(), 14, 0xFF828282, false).setBold(true));
            // Receives the item list itself, built up to this point.
            items.add(new CountdownItem(items, timeLimit, timeUnit, 0, 0));
            for (String info : ticketInfos) {
                items.add(new NoticeItem()
                        .setListener(null)
                        .setText(info)
                        .setIcon(R.drawable.icons_warning));
            }

            items.add(new PaymentMethodItem(paymentGateway, gatewayListener, oneClick, cardsVisible));
            items.add(payButton);

            // The delay notice is added only when that text is not blank.
            if (StringUtils.isNotBlank(appData.getSettings().getAppTexts().getTicketDelayInfoText())) {
                items.add(new PaddedTextItem(appData.getSettings().getAppTexts().getTicketDelayInfoText(), 14, 0xFF828282, false)
                        .setBold(true)
                        .setPadding(Padding.vertical(0f, 0f))
                );
            }
        }

        // Runs in both zone cases; any exception is logged so the rest of the list still renders.
        try {
            MapPhoneHelper.TicketsGroup lastTicket = ticketManager.findTicketsGroup();
            if (lastTicket != null) {
                items.add(new DividerItem(15));
                items.add(new PaddedTextItem(getString(R.string.last_time_ticket_label), 17, 0xFF333333, true, Padding.horizontal(0f, 0f)));
                items.add(new EntryItem(lastTicket));
            }
        } catch (Exception ex) {
            AppLog.logException(ex);
        }
    }

    protected void addMyTicketItems(List<ListItem> items) {
        // A null list adds nothing, while an empty list adds the empty-state label.
        if (payments == null) {
            return;
        }

        if (payments.size() == 0) {
            items.add(new IndexedLabelItem(R.string.tickets_empty_title,
                    R.string.tickets_empty_msg, R.drawable.icons_tickets));
        } else {
            for (MapPhoneHelper.TicketsGroup gi : payments) {
                try {
                    PaymentTransaction transaction = gi.getTransaction2();
                    if (transaction.getAppPayload() != null) {
                        // A "connection" transaction type gets a ConnectionTicketItem, and any
                        // other type gets a TimeTicketItem; groups with a null app payload are
                        // skipped.
                        if (transaction.getTransaction().getType().equals("connection"))
                            items.add(new ConnectionTicketItem(transaction, gi));
                        else
                            items.add(new TimeTicketItem(transaction, gi));
                    }

                } catch (IOException e) {
                    // A group whose payload fails to parse is logged and skipped, and the others
                    // still render.
                    AppLog.log(AppLog.LogLevel.ERROR, "TabTicketsFragment", "parse payload error");
                }
            }
        }
    }

    @Subscribe
    public void onCountPickerOpen(ServiceWithLabel event) {
        // The "TabTicketsFragment" label matches the tag given to this screen's TicketItems and to
        // pickerView.bind, so pickers opened elsewhere are ignored here.
        if ("TabTicketsFragment".equals(event.getLabel())) {
            // A new dialog replaces the field each time, so onCountPickerSelection hides only the
            // latest one.
            countPickerDialog = new BottomSheetDialog(getContext());
            CountPickerView pickerView = CountPickerViewBuilder.build(getContext());
            countPickerDialog.setContentView(pickerView);
            pickerView.bind(event.getService(), "TabTicketsFragment");
            countPickerDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onCountPickerSelection(StringHolder event) {
        // Hides the picker when a selection carrying this screen's tag arrives.
        if ("TabTicketsFragment".equals(event.getValue())) {
            if (countPickerDialog != null) {
                countPickerDialog.hide();
            }
        }
    }

    @Subscribe
    public void onCahngePaymentOptions(ChangePaymentOptionsEvent ev) {
        // Rechecks one-click support, which may change paymentGateway and renders again.
        loadPaymentOptions();
    }

}
