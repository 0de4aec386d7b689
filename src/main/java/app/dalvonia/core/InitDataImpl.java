/*
 * Supplies the single InitData instance, created on first request with the application context.
 * Its init step has nothing to inject, so the held response stays null until setInitResponse is
 * called.
 */
package app.dalvonia.core;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InitDataImpl extends InitData {
  private static InitDataImpl instance;

  private Context context;

  private InitDataImpl(Context context) {
    super();
    this.context = context;
  }

  public static InitDataImpl getInstance(Context context) {
    if (instance == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new InitDataImpl(context.getApplicationContext());
      instance.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void init() {
  }
}
