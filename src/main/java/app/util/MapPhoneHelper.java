/*
 * Wraps the MapPhone client for the current user: binding the account, checking payment methods,
 * creating ticket purchases and reading back the purchased products. A purchase goes from
 * startPurchase, which asks for confirmation only for one-click, to payTickets. That method adds
 * the tickets to the order JSON, checks the bind and creates the product, then syncs, navigates to
 * a gateway URL or opens an external payment app, depending on the gateway. Each stored product
 * holds its transaction as JSON in its title, and findTicketsGroup, syncTickets, getRefundInfo and
 * getReservations2 parse it with the shared static mapper. The bind result is cached in a static
 * field, and payTickets, checkOneClickSupport and event-driven syncs stop unless refreshBindStatus
 * reports OK.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.CreateTicketDataResponse;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.PaymentTransaction;
import cz.dalvonia.app.models.TicketCode;
import cz.dalvonia.app.models.User;
import cz.solretra.mapphonelib.api.MapPhoneException;
import cz.solretra.mapphonelib.api.MapPhoneStatus;
import cz.solretra.mapphonelib.ws.model.PaymentInfo;

import app.dalvonia.core.InitData;
import app.dalvonia.core.SafeEventBus;
import app.dalvonia.core.StoreManager;
import app.request.NavigationRequest;
import events.TicketPurchaseEvent;
import app.request.TicketSyncEvent;
import app.mapphone.GatewayType;
import app.mapphone.ItemList;
import app.mapphone.MapPhone;
import app.mapphone.PaymentResponse;
import app.mapphone.PaymentState;
import app.mapphone.Product;
import app.mapphone.Reservation2;
import app.mapphone.StatusResult;
import app.prefs.Preferences;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Singleton bean whose annotated fields are injected by AndroidAnnotations, or assigned by hand in
 * MapPhoneHelperAsync; they stay null until one of these runs.
 */
@EBean(scope = EBean.Scope.Singleton)
public class MapPhoneHelper {

    @Bean
    InitData initData;
    @Bean
    StoreManager storeManager;
    @Bean
    SafeEventBus eventBus;
    @Pref
    Preferences prefs;
    @RootContext
    Context context;

    /**
     * Taken once in the constructor and used for every server call, so all instances share one
     * client.
     */
    MapPhone mapPhone;

    /**
     * Static so the static nested TicketsGroup can parse product titles with the same instance.
     */
    static ObjectMapper mapper = new ObjectMapper();

    /**
     * Cached across all instances; any value other than OK makes the next refreshBindStatus bind
     * again.
     */
    private static MapPhoneStatus lastStatus;

    /**
     * Server time in milliseconds of the last successful full sync; syncTickets skips another
     * server sync within 1000 ms of it.
     */
    long lastSyncTime = 0;
    boolean syncRunning = false;
    /**
     * When true, an event-driven syncTickets throws instead of syncing.
     */
    static public boolean syncing = false;

    MapPhoneHelper() {
        mapPhone = MapPhone.getInstance();
    }

    /**
     * True when at least one activity matches the intent under the default category;
     * isMasterpassInstalled uses it to probe for the payment app.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {

        List<ResolveInfo> activities =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * The transaction id is appended to the query without encoding, and the back URL leads into
     * this app's own scheme; any exception while building is logged and yields null.
     */
    public static Intent buildPaymentIntent(String transactionIdentifier) {
        try {
            Uri pData;
            pData = Uri.parse("com.wnwallet.mcm://payment?transactionId=" + transactionIdentifier
                    + "&backUrl=dalvonia://paymentDone");
            return new Intent(Intent.ACTION_VIEW, pData);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Two-byte hash of the given pair, taken from the start of its SHA-512 digest.
     */
    public static byte[] hashPair(Pair<Integer, Integer> maintenanceId) {
        // Stays all zero when the pair or either value is null, or when SHA-512 is not available.
        byte[] bb = new byte[2];
        if (maintenanceId == null)
            return bb;

        Integer i1 = maintenanceId.first;
        Integer i2 = maintenanceId.second;
        if (i1 == null || i2 == null)
            return bb;

        // Twelve bytes mixing fixed values with bits 8–15 and 0–7 of the first value and bits
        // 16–23 and 8–15 of the second, so other bits never change the hash; for example a first
        // value of 0x1234 contributes 0x12 then 0x34.
        byte bbb[] = {
                0x0c,
                0x77,
                0x03,
                0x06,
                (byte) 0xff,
                0x00,
                (byte) ((i1 & 0x0000FF00) >> 8),
                (byte) (i1 & 0x000000FF),
                (byte) 0xff, // separator

                (byte) ((i2 & 0x00FF0000) >> 16),
                (byte) ((i2 & 0x0000FF00) >> 8),
                0x00 // separator
        };

        try {
            byte[] hh = MessageDigest.getInstance("SHA-512").digest(bbb);
            bb[0] = hh[0];
            bb[1] = hh[1];
        } catch (NoSuchAlgorithmException e) {
            AppLog.logException(e);
        }

        return bb;
    }

    /**
     * Shows a Toast, so it must run on the main thread; callers reach it through runOnUiThread.
     */
    private void showPurchaseSuccess() {
        Toast.makeText(context, R.string.ticket_store_transaction_success_hint, Toast.LENGTH_LONG).show();
    }

    @UiThread
    void showSyncErrorDialog(final PaymentCallback callback) {
        // Skips the dialog when the root context is an activity that is finishing or destroyed,
        // since a dialog cannot be shown on it; with an application context, as in
        // MapPhoneHelperAsync, this check never applies.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed())
                return;
        }
        // A Handler built without a looper uses the current thread's looper, so the dialog is
        // created in a later message rather than inside this call.
        new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Cancel reports onSuccess because the purchase itself went through and only
                    // the sync failed; Repeat runs the sync again, which can bring this dialog
                    // back.
                    new AlertDialog.Builder(context).setTitle(R.string.gen_error)
                            .setMessage(R.string.payment_sync_tickets_error_msg)
                            .setNegativeButton(R.string.gen_cancel, (d, w) -> onCancel(callback, d, w))
                            .setPositiveButton(R.string.gen_repeat, (d, w) -> onRetry(callback, d, w)).show();
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }

            private static void onCancel(PaymentCallback callback, DialogInterface d, int w) {
                callback.onSuccess();
            }

            private void onRetry(PaymentCallback callback, DialogInterface d, int w) {
                syncTicketsOrShowError(callback);
            }

        }.sendEmptyMessage(0);
    }

    /**
     * Binds again when forced or when the cached status is not OK; otherwise it returns the cached
     * OK without a server call, and the user is only dereferenced when binding.
     */
    public MapPhoneStatus refreshBindStatus(boolean forceBind) {
        User user = storeManager.getCurrentUser();

        if (forceBind || lastStatus != MapPhoneStatus.OK) {
            Log.d("MapPhoneHelper", "bind status as:" + user.getEmail());
            // The result replaces the cache even on failure, so a failed bind is retried on the
            // next call.
            lastStatus = mapPhone.odisBindExisting(prefs.accessToken().get(), user.getEmail(), prefs.pushToken().get());
        }
        Log.d("MapPhoneHelper", "bind status:" + lastStatus);
        return lastStatus;
    }

    /**
     * Runs off the main thread, so both callbacks arrive on a background thread.
     */
    @Background
    public void checkOneClickSupport(BindCallback callback) {
        User user = storeManager.getCurrentUser();

        MapPhoneStatus status = refreshBindStatus(false);
        AppLog.log(AppLog.LogLevel.DEBUG, "MapPhoneHelper", "status:" + status);
        if (status != MapPhoneStatus.OK) {
            callback.onNotBound();
            return;
        }
        // The server lists supported method names in messages; one-click counts as supported when
        // any entry equals the enum constant's name, and a null result or list means not
        // supported.
        StatusResult res = mapPhone.supportedPaymentMethods(user.getEmail());

        boolean oneClickSupported = false;
        if (res != null && res.messages != null) {
            for (String method : res.messages) {
                if (method.equals(GatewayType.CSOBGATEWAY_ONECLICK.name())) {
                    oneClickSupported = true;
                    break;
                }
            }
        }
        callback.onOneClickChecked(oneClickSupported);
    }

    /**
     * Only one-click asks for confirmation first; every other gateway pays at once. Cancel calls
     * onSuccess, and the dismiss listener also runs after either button closes the dialog.
     */
    public void startPurchase(final Fragment fragment, Itinerary itinerary, CreateTicketDataResponse ticketInfo, Map<String, TicketCode> tickets,
            GatewayType gatewayType, boolean prepaid, PaymentCallback callback) {
        if (gatewayType == GatewayType.CSOBGATEWAY_ONECLICK) {
            new AlertDialog.Builder(fragment.getContext()).setMessage(R.string.buy_by_oneclick_msg)
                    .setPositiveButton(R.string.frg_itineary_detail_buy_btn,
                            (d, w) -> payTicketsAfterConfirm(fragment, itinerary, ticketInfo, tickets, gatewayType, prepaid, callback, d, w))
                    .setNegativeButton(R.string.gen_cancel, (d, w) -> onPurchaseCancelled(callback, d, w))
                    .setOnDismissListener((d) -> onPurchaseDismissed(callback, d)).show();

        } else {
            payTickets(fragment, itinerary, ticketInfo, tickets, gatewayType, prepaid, callback);
        }
    }

    private void payTicketsAfterConfirm(Fragment fragment, Itinerary itinerary, CreateTicketDataResponse ticketInfo, Map tickets,
            GatewayType gatewayType, boolean prepaid, PaymentCallback callback, DialogInterface d, int w) {
        payTickets(fragment, itinerary, ticketInfo, tickets, gatewayType, prepaid, callback);
    }

    private static void onPurchaseCancelled(PaymentCallback callback, DialogInterface d, int w) {
        callback.onSuccess();
    }

    private static void onPurchaseDismissed(PaymentCallback callback, DialogInterface d) {
        callback.onSuccess();
    }

    /**
     * Runs on a background thread; the payload must be merged into the order JSON before that JSON
     * is serialized and sent.
     */
    @Background
    public void payTickets(Fragment fragment, Itinerary itinerary, CreateTicketDataResponse ticketData, Map<String, TicketCode> tickets,
            GatewayType gatewayType, boolean prepaid, PaymentCallback callback) {

        // Tickets are always attached; the itinerary only when one is given.
        PaymentTransaction.AppPayload appPayload = new PaymentTransaction.AppPayload().setTickets(tickets);
        if (itinerary != null) {
            appPayload.setItinerary(itinerary);
        }

        ObjectMapper mapper = new ObjectMapper();

        // Puts the payload under the appPayload key of the order JSON node that is sent below.
        ticketData.getODPJSON().set("appPayload", mapper.convertValue(appPayload, JsonNode.class));

        // Builds its own Preferences from the context rather than using the injected prefs; tokens
        // are only logged as present or absent.
        Preferences pref = new Preferences(context);
        AppLog.infoFormatted("MapPhoneHelper", " pay with user %s", storeManager.getCurrentUser());
        AppLog.infoFormatted("MapPhoneHelper", " pay with token %s", pref.accessToken().get() == null ? "none" : "***");
        AppLog.infoFormatted("MapPhoneHelper", " pay with pushtoken %s", pref.pushToken().get() == null ? "none" : "***");

        // Stops with onError before any product is created when the account is not bound.
        MapPhoneStatus status = refreshBindStatus(false);
        AppLog.log(AppLog.LogLevel.DEBUG, "MapPhoneHelper", "status:" + status);
        if (status != MapPhoneStatus.OK) {
            callback.onError("MapPhone failed:" + status);
            return;
        }

        // A serialization failure is only logged, and the request still goes out with this initial
        // value.
        String productJson = "";
        try {
            productJson = mapper.writeValueAsString(ticketData.getODPJSON());
        } catch (JsonProcessingException e) {
            AppLog.logException(e);
        }
        // Gateway name, the URI the gateway returns to in this app, the GET method and the prepaid
        // flag.
        PaymentInfo info = new PaymentInfo(gatewayType.toString(), "dalvonia://paymentgateway", "GET", prepaid);

        PaymentResponse res = mapPhone.odisNewProduct(pref.accessToken().get(), productJson, info);
        AppLog.log(AppLog.LogLevel.DEBUG, "MapPhoneHelper", " transaction status:" + res.status);

        // Posted whether or not product creation succeeded.
        eventBus.post(new TicketPurchaseEvent());

        if (res.status != MapPhoneStatus.OK) {
            callback.onError("MapPhone failed:" + res.status);
            return;
        }

        // One-click shows a toast and syncs on this same background thread; the card gateway posts
        // navigation to the returned URL; any other gateway opens the payment app when it can, and
        // both of the latter report onRedirect.
        if (gatewayType == GatewayType.CSOBGATEWAY_ONECLICK) {
            fragment.getActivity().runOnUiThread(() -> showPurchaseSuccess());
            syncTicketsOrShowError(callback);
        } else if (gatewayType == GatewayType.CSOBGATEWAY) {
            eventBus.post(NavigationRequest.queryRequest(res.result.CSOBGatewayURL));
            callback.onRedirect();
        } else {
            if (isMasterpassInstalled(context)) {
                Intent paymentIntent = buildPaymentIntent(res.result.MPTransactionID);
                // The result comes back to the fragment's onActivityResult under this request
                // code.
                fragment.startActivityForResult(paymentIntent, 6459);
            } else {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> showMasterpassNotInstalled());
                }
            }
            callback.onRedirect();
        }
    }

    private void showMasterpassNotInstalled() {
        Toast.makeText(context, "Nemate nainstalovanou aplikaci masterpass", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns a group for the first product, scanning from the end of the list, whose parsed
     * transaction type is "tickets"; titles that fail to parse are logged and skipped, and null
     * means no match.
     */
    public TicketsGroup findTicketsGroup() throws MapPhoneException {
        User user = storeManager.getCurrentUser();

        // Arrays.asList is backed by the returned array, so reversing it reorders that array in
        // place.
        List<Reservation2> reversed = Arrays.asList(mapPhone.getProducts(user.getEmail()).getItems());
        // reverse order
        Collections.reverse(reversed);

        for (Reservation2 product : reversed) {
            String json = product.title;
            try {
                PaymentTransaction pt = mapper.readValue(json, PaymentTransaction.class);
                if (pt.getTransaction().getType().equals("tickets")) {
                    TicketsGroup group = new TicketsGroup();
                    group.transaction = pt;
                    group.items.add(product);
                    return group;
                }

            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return null;
    }


    /**
     * One parsed transaction with its products; groups built in this class hold exactly one item.
     */
    public static class TicketsGroup {
        List<Reservation2> items = new ArrayList<>();

        PaymentTransaction transaction;

        /**
         * Uses the first item's price as the id, the same field findTransaction compares against;
         * 0 when there are no items.
         */
        public long getFirstId() {
            Reservation2 r2 = CollectionUtils.firstOrNull(items);
            return r2 == null ? 0 : r2.price;
        }

        public Reservation2[] getItemsArray() {
            Reservation2[] l = new Reservation2[items.size()];
            items.toArray(l);
            return l;
        }

        /**
         * Parses the first item's title on first use and caches it in transaction; null when there
         * are no items.
         */
        public PaymentTransaction getTransaction2() throws IOException {
            if (transaction != null)
                return transaction;

            if (items != null && items.size() > 0) {
                String json = items.get(0).title;
                PaymentTransaction material = mapper.readValue(json, PaymentTransaction.class);
                transaction = material;
                return material;
            }
            return null;
        }

        /**
         * Throws when items is empty.
         */
        public long getStartTime2() {
            return items.get(0).validFrom.getTime();
        }

        /**
         * Returns the earliest ending time of the products.
         */
        public long getEarliestTime() {
            // Long.MAX_VALUE when there are no items.
            long minTime = Long.MAX_VALUE;

            for (Reservation2 rr : items) {
                if (rr.validTo.getTime() < minTime) {
                    minTime = rr.validTo.getTime();
                }
            }
            return minTime;
        }

        @Override
        public String toString() {
            // Each time is passed twice because %tR and %tS each use up one argument; duration is
            // whole minutes, so 10:00:00 to 10:45:30 gives 45m. The transaction must already be
            // set.
            return String
                    .format(Locale.ENGLISH,
                            "TicketsGroup{ from=%tR:%tS to=%tR:%tS duration=%dm, start=%tR:%tS, end=%tR:%tS }",
                            getStartTime2(), getStartTime2(), getEarliestTime(), getEarliestTime(),
                            (getEarliestTime() - getStartTime2()) / 60000, transaction.getTransaction().getStartTime(),
                            transaction.getTransaction().getStartTime(), transaction.getTransaction().getEndTime(),
                            transaction.getTransaction().getEndTime());
        }
    }

    public static class RefundInfo {
        public boolean canRefund;
        public int minutes;
        public String text;
    }

    /**
     * The context and initData parameters hide the fields of the same names, so callers choose
     * which ones are used.
     */
    public RefundInfo getRefundInfo(Context context, long id, InitData initData) {

        Product product = null;
        PaymentTransaction ps = null;
        try {
            // A missing product makes the title access throw; that is caught, product stays null,
            // and canRefund ends up false.
            product = findTransaction(id);
            ps = mapper.readValue(product.title, PaymentTransaction.class);
        } catch (Exception e) {
            AppLog.logException(e);
        }

        RefundInfo refundInfo = new RefundInfo();

        if (product != null && ps != null) {

            // Cancel window in minutes from the transaction, else from init data with 15 as its
            // default.
            int minutesBefore = ps.getCancelTime().orElse(initData.getMinCancelTime2(15));
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, minutesBefore);
            // Now plus the window: with 30 minutes at 10:00 the check date is 10:30.
            Date beginCheckDate = new Date(calendar.getTimeInMillis());

            // Refundable only when payment is OK and isBeforeValidFrom holds for that check date.
            boolean canRefund = product.paymentState == PaymentState.OK && product.isBeforeValidFrom(beginCheckDate);
            refundInfo.canRefund = canRefund;

            String text;
            if (canRefund) {
                // Text falls back from the transaction to init data and then to the string
                // resource.
                text = ps.getCancelInfoText()
                        .orElse(initData.getTicketCancelInfo().orElse(context.getResources().getString(R.string.ticket_detail_can_refund_hint)));
            } else {
                text = context.getResources().getString(R.string.ticket_detail_can_not_refund_hint);
            }
            refundInfo.minutes = minutesBefore;
            refundInfo.text = text;
        } else {
            // minutes stays 0 and text stays null on this path.
            refundInfo.canRefund = false;
        }
        return refundInfo;
    }

    /**
     * Null when the product is missing or its title fails to parse; both cases are only logged.
     */
    public List<PaymentTransaction.Reservation> getReservations2(long id) {

        try {
            Product product = findTransaction(id);
            return mapper.readValue(product.title, PaymentTransaction.class).getTransaction().getReservations();
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Linear scan returning the first product whose price equals the given value, or null.
     */
    public Reservation2 findTransaction(long barcode) throws MapPhoneException {

        User user = storeManager.getCurrentUser();
        for (Reservation2 product : mapPhone.getProducts(user.getEmail()).getItems()) {
            if (product.price == barcode) {
                return product;
            }
        }
        return null;
    }

    /**
     * When callEvent is set, runs a full server sync at most once per second of server time, then
     * builds one group per paid product from the local list. A TicketSyncEvent is posted only when
     * callEvent is set.
     */
    public List<TicketsGroup> syncTickets(boolean callEvent, boolean ignoreSoonExpiring) throws MapPhoneException {

        syncRunning = true;

        User user = storeManager.getCurrentUser();

        if (callEvent) {
            // For example, a call 800 ms after the last sync skips the server sync but still reads
            // the current product list.
            if (MapPhone.getInstance().getServerTime().getTime() - lastSyncTime > 1000) {
                MapPhoneStatus status = refreshBindStatus(false);

                AppLog.log(AppLog.LogLevel.DEBUG, "MapPhoneHelper", "bind status:" + status);

                // Throws when the bind fails or another sync is flagged, so no partial sync is
                // started.
                if (status != MapPhoneStatus.OK || syncing) {
                    AppLog.logFormatted(AppLog.LogLevel.ERROR, "MapPhoneHelper", "Sync tickets error ", status);
                    throw new MapPhoneException(status, "Sync tickets error");

                } else {

                    MapPhoneStatus res;

                    mapPhone.getSecureColors(30000);
                    res = mapPhone.syncAllProducts(user.getEmail());
                    AppLog.logFormatted(AppLog.LogLevel.INFO, "MapPhoneHelper", "Sync tickets done status: %s",
                            res.toString());
                    if (res != MapPhoneStatus.OK) {
                        AppLog.logFormatted(AppLog.LogLevel.ERROR, "MapPhoneHelper", "Sync tickets error: %s ",
                                res.toString());
                        throw new MapPhoneException(res, "Sync tickets error");
                    }
                    // Recorded only after success, so a failed sync is attempted again on the next
                    // call.
                    lastSyncTime = mapPhone.getServerTime().getTime();
                }
            }
        }

        Reservation2[] items = mapPhone.getProducts(user.getEmail()).getItems();

        List<TicketsGroup> groups = new ArrayList<>();
        Map<String, TicketsGroup> groupMap = new HashMap<>();

        Date now = mapPhone.getServerTime();

        // Two minutes ahead, used to drop tickets that return true from isBeforeValidFrom for that
        // time when ignoreSoonExpiring is set.
        Date soonActivating = new Date(now.getTime() + 2 * 60 * 1000); // 2 minutes

        int historyHours = initData.getHistoryHours2();
        // History window: with 24 hours, oldDate is 86,400,000 ms before now.
        Date oldDate = new Date(now.getTime() - historyHours * 3600 * 1000);

        for (Reservation2 product : items) {


            // Unpaid products never form a group.
            if (product.paymentState != PaymentState.OK) {
                continue;
            }

            String json = product.title;
            try {
                PaymentTransaction pt = mapper.readValue(json, PaymentTransaction.class);

                String transactionId = pt.getTransaction().getId();

                if (product.isExpiredAt(oldDate))
                    continue;
                if (ignoreSoonExpiring && product.isBeforeValidFrom(soonActivating)) {
                    continue;
                }

                // Each product gets its own group; a later product with the same transaction id
                // replaces the map entry but keeps its own group in the list.
                TicketsGroup group = new TicketsGroup();
                groups.add(group);
                groupMap.put(transactionId, group);
                group.transaction = pt;
                group.items.add(product);
            } catch (IOException e) {
                AppLog.logException(e);
            }

        }

        // reverse order
        Collections.reverse(groups);
        syncRunning = false;
        if (callEvent) {
            eventBus.post(new TicketSyncEvent());
        }

        return groups;
    }

    /**
     * Scans from the end and returns on the first paid product that isValidAt now while
     * isBeforeValidFrom now is false; a failed product lookup counts as no tickets.
     */
    public boolean hasActiveTickets() {
        User user = storeManager.getCurrentUser();
        // Home is shown without a user too (after its data is cleared): no user, no tickets.
        if (user == null) return false;
        ItemList itemList = null;
        try {
            itemList = mapPhone.getProducts(user.getEmail());
            Date now = mapPhone.getServerTime();

            Reservation2[] items = itemList.getItems();
            for (int i = items.length - 1; i >= 0; i--) {
                Product product = items[i];
                if (product.paymentState == PaymentState.OK && product.isValidAt(now) && !product.isBeforeValidFrom(now)) {
                    return true;
                }
            }
            return false;
        } catch (MapPhoneException e) {
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * False when the product is not found, the lookup throws, or the refund status is not OK.
     */
    public boolean cancelTicket(long id) {
        Reservation2 product = null;
        try {
            product = findTransaction(id);
        } catch (MapPhoneException e) {
            AppLog.logException(e);
        }
        if (product != null) {
            User user = storeManager.getCurrentUser();
            MapPhoneStatus status = MapPhone.getInstance().refundProduct(user.getEmail(), product).status;
            if (status == MapPhoneStatus.OK) {
                return true;
            }
        }
        return false;
    }

    /**
     * Results of checkOneClickSupport, delivered on its background thread.
     */
    public interface BindCallback {
        void onOneClickChecked(boolean oneClickSupported);

        void onNotBound();
    }

    /**
     * onSuccess ends a purchase flow without a sync (cancelled confirmation or cancelled retry),
     * onSynced follows a successful sync, onRedirect means payment continues outside the app, and
     * onError carries the failing status.
     */
    public interface PaymentCallback {
        void onSuccess();

        void onSynced();

        void onRedirect();

        void onError(String s);
    }

    /**
     * Syncs on the calling thread and reports onSynced; on failure it shows the retry dialog,
     * whose Repeat button calls this method again.
     */
    void syncTicketsOrShowError(PaymentCallback callback) {
        try {
            MapPhoneHelper.this.syncTickets(true, false);
            callback.onSynced();
        } catch (MapPhoneException e) {
            AppLog.logException(e);
            showSyncErrorDialog(callback);
        }
    }

    /**
     * True when some activity can open a payment intent built by buildPaymentIntent.
     */
    public static boolean isMasterpassInstalled(Context context) {
        return isIntentResolvable(context, buildPaymentIntent("test"));
    }

}
