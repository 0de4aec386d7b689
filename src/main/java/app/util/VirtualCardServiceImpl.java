/*
 * Provides the process-wide VirtualCardService instance and makes sure VirtualCardLib is
 * configured before each card operation. getInstance builds the singleton once, with the
 * application context and Preferences, then calls configureLibrary. configureLibrary configures
 * the library and schedules SyncWorker only when the library reports no configuration. The
 * activateCard and loadCards overrides run the base implementation inside a BackgroundExecutor
 * task and call configureLibrary again first.
 */
package app.util;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.bravovex.dalvonia.virtualcardlib.SyncWorker;
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import app.prefs.Preferences;
import app.virtualcard.VirtualCardConfig;
import app.virtualcard.VirtualCardLib;
import cz.dalvonia.app.R;

public final class VirtualCardServiceImpl extends VirtualCardService {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static VirtualCardServiceImpl instance;
    private Context context;

    private VirtualCardServiceImpl(Context context) {
        this.context = context;
    }

    public static VirtualCardServiceImpl getInstance(Context context) {
        if (instance == null) {
            // The current notifier is set to null while the instance is built and then restored,
            // so the caller's notifier is left as it was.
            OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, not the caller's, so the singleton holds no
            // Activity.
            instance = new VirtualCardServiceImpl(context.getApplicationContext());
            instance.initPrefs();
            OnViewChangedNotifier.replaceNotifier(previousValue);
        }
        configureLibrary(context.getApplicationContext());
        return instance;
    }

    private void initPrefs() {
        // This fills the field the base class reads for the device id; without it, activateCard
        // would fail on prefs.
        prefs = new Preferences(context);
    }

    /**
     * The library is configured whenever the app's bean is taken or calls it while it has no configuration (at
     * the first call, and after a SyncWorker run that configured it alone released it); the eshop URL is a setting.
     */
    private static void configureLibrary(Context context) {
        if (VirtualCardLib.getInstance().getConfig() == null) {
            // Paths are appended directly to this value, so an override must end with a slash.
            String eshopUrl = System.getProperty("dalvonia.url.eshop", "https://eshop.transit.example/");
            VirtualCardConfig config = new VirtualCardConfig(eshopUrl, 30000, 30000, 30000,
                    context.getString(R.string.vcard_eshop_service_key), eshopUrl + "registration", eshopUrl + "registration/parent",
                    eshopUrl + "password-reset", 1, context.getString(R.string.app_name), 1, 1, 1, context,
                    context.getResources().getIntArray(R.array.vcard_inspection_colours), 900, "DALVONIA",
                    context.getPackageName() + ".files");
            try {
                VirtualCardLib.getInstance().configure(config);
                // SyncWorker is scheduled only after configure succeeds. On failure the exception
                // is logged, and the next call tries again while the library still has no
                // configuration.
                SyncWorker.enqueue(context, config);
            } catch (VirtualCardLibException e) {
                AppLog.logException(e);
            }
        }
    }

    @Override
    public void activateCard(final String clientId, final String activationCode,
                             final CardCallbacks callbacks) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    configureLibrary(context); // a SyncWorker run that configured the library alone releases it
                    // The base method runs synchronously inside this task, so its listeners fire
                    // on the executor's thread.
                    VirtualCardServiceImpl.super.activateCard(clientId, activationCode, callbacks);
                } catch (Throwable e) {
                    // Anything thrown, including unchecked exceptions the base method does not
                    // catch, goes to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadCards(final CardCallbacks callbacks) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Called before each load for the same reason as in activateCard.
                    configureLibrary(context);
                    VirtualCardServiceImpl.super.loadCards(callbacks);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
