package app.util;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.prefs.Preferences;

public final class VirtualCardServiceImpl extends VirtualCardService {

    private static VirtualCardServiceImpl instance;
    private Context context;

    private VirtualCardServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Lazy creation is unsynchronised, so two threads calling first at once may build two
     * instances.
     */
    public static VirtualCardServiceImpl getInstance(Context context) {
        if (instance == null) {
            // The view-change notifier is cleared during construction and restored afterwards so
            // this bean does not register with whatever notifier is active.
            OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context avoids holding on to an Activity for the process
            // lifetime.
            instance = new VirtualCardServiceImpl(context.getApplicationContext());
            instance.initPrefs();
            OnViewChangedNotifier.replaceNotifier(previousValue);
        }
        return instance;
    }

    private void initPrefs() {
        prefs = new Preferences(context);
    }

    @Override
    public void activateCard(final String clientId, final String activationCode,
                             final CardCallbacks callbacks) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    VirtualCardServiceImpl.super.activateCard(clientId, activationCode, callbacks);
                } catch (Throwable e) {
                    // Anything the task throws is forwarded to the default uncaught handler, so it
                    // usually crashes the app rather than being lost on the executor thread.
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
                    VirtualCardServiceImpl.super.loadCards(callbacks);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
