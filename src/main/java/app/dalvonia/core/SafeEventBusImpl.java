/*
 * Creates the single SafeEventBus on first request, holding the application context. There is
 * nothing to inject, so the registration set starts empty and every caller shares it.
 */
package app.dalvonia.core;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SafeEventBusImpl extends SafeEventBus {
  private static SafeEventBusImpl instance;

  private Context context;

  private SafeEventBusImpl(Context context) {
    super();
    this.context = context;
  }

  public static SafeEventBusImpl getInstance(Context context) {
    if (instance == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new SafeEventBusImpl(context.getApplicationContext());
      instance.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void init() {
  }
}
