/*
 * Creates and wires MapPhoneHelper by hand as one lazily built instance holding the application
 * context. The first getInstance call assigns every dependency field and initializes the shared
 * MapPhone client if it is not ready yet. payTickets and checkOneClickSupport hand their base
 * logic to a background executor, and showSyncErrorDialog hands it to the main thread.
 */
package app.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cz.dalvonia.app.api.responses.CreateTicketDataResponse;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.TicketCode;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.mapphone.GatewayType;
import app.mapphone.MapPhoneConfig;
import cz.dalvonia.app.R;
import cz.solretra.mapphonelib.api.MapPhoneException;
import app.prefs.Preferences;

import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapPhoneHelperAsync extends MapPhoneHelper {
    private static MapPhoneHelperAsync instance;
    private Context appContext;

    private MapPhoneHelperAsync(Context context) {
        this.appContext = context;
    }

    /**
     * Clears the active OnViewChangedNotifier while building and restores it afterwards, so the
     * new instance is not registered with whatever notifier was current.
     */
    public static MapPhoneHelperAsync getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context, so the singleton never holds an activity.
            instance = new MapPhoneHelperAsync(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initDependencies() {
        prefs = new Preferences(appContext);
        initData = InitDataImpl.getInstance(appContext);
        storeManager = StoreManagerImpl.getInstance(appContext);
        eventBus = SafeEventBusImpl.getInstance(appContext);
        context = appContext;
        // MapPhone is a shared singleton, so init runs only when no earlier caller initialized it;
        // a failure is only logged.
        if (!mapPhone.isInitialized()) {
            try {
                mapPhone.init(appContext, null, new MapPhoneConfig(System.getProperty("dalvonia.url.mapphone",
                        "https://mapphone.transit.example/mapphone/"), appContext.getString(R.string.mapphone_service_key), true, false));
            } catch (MapPhoneException e) {
                AppLog.logException(e);
            }
        }
    }


    /**
     * Posts the base dialog logic to the main thread without delay.
     */
    @Override
    void showSyncErrorDialog(PaymentCallback callback) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapPhoneHelperAsync.super.showSyncErrorDialog(callback);
            }
        }, 0L);
    }

    /**
     * The base check runs on the background executor, and any Throwable it throws is handed to the
     * default uncaught-exception handler.
     */
    @Override
    public void checkOneClickSupport(BindCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MapPhoneHelperAsync.super.checkOneClickSupport(callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


    /**
     * Same background dispatch for payTickets; startPurchase in the base class reaches this
     * override when called on this instance.
     */
    @Override
    public void payTickets(final Fragment fragment, final Itinerary itinerary, final CreateTicketDataResponse ticketData, final Map<String, TicketCode> tickets, final GatewayType gatewayType, final boolean prepaid, final PaymentCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MapPhoneHelperAsync.super.payTickets(fragment, itinerary, ticketData, tickets, gatewayType, prepaid, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
