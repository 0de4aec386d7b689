/*
 * Provides the lazily created, process-wide ApiClients instance. The instance is bound to the
 * application context, so no activity is retained. Its dependencies are assigned by hand and
 * initializeClients runs before getInstance returns, so callers always receive built clients. The
 * view-change notifier is cleared during construction and restored afterwards.
 */
package app.dalvonia.core;

import android.content.Context;

import app.data.ConfigRepository;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApiClientsImpl extends ApiClients {
  private static ApiClientsImpl instance;

  private Context context3;

  private ApiClientsImpl(Context context3) {
    super();
    this.context3 = context3;
  }

  public static ApiClientsImpl getInstance(Context context) {
    if (instance == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new ApiClientsImpl(context.getApplicationContext());
      instance.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void init() {
    sessionStore = ConfigRepository.getInstance(context3);
    // The context must be assigned before initializeClients, which reads preferences and the cache
    // directory through it.
    context = context3;
    initializeClients();
  }
}
