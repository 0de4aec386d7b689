/*
 * Creates the single StoreManager on first request. The application context is copied into the
 * field that getBoxStore reads before the instance is returned.
 */
package app.dalvonia.core;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreManagerImpl extends StoreManager {
  private static StoreManagerImpl instance;

  private Context context2;

  private StoreManagerImpl(Context context2) {
    super();
    this.context2 = context2;
  }

  public static StoreManagerImpl getInstance(Context context) {
    if (instance == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new StoreManagerImpl(context.getApplicationContext());
      instance.injectContext();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void injectContext() {
    // Must run before any getBoxStore call, which passes this context to the ObjectBox builder.
    context = context2;
  }
}
