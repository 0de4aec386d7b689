/*
 * Provides the single SnackbarHelper and routes showSnackbar through the UI-thread executor, so
 * callers on any thread can request a message. The instance is created on first use with the
 * application context.
 */
package app.dalvonia.core;

import android.content.Context;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SnackbarHelperImpl extends SnackbarHelper {
  private static SnackbarHelperImpl instance;

  private Context context;

  private SnackbarHelperImpl(Context context) {
    super();
    this.context = context;
  }

  public static SnackbarHelperImpl getInstance(Context context) {
    if (instance == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new SnackbarHelperImpl(context.getApplicationContext());
      instance.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void init() {
  }

  @Override
  void showSnackbar(final String message, final int duration) {
    // Posts the display step to the main thread with no delay and returns immediately, so the
    // snackbar appears after the caller continues. The empty string is the task ID given to the
    // executor.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        SnackbarHelperImpl.super.showSnackbar(message, duration);
      }
    }, 0L);
  }
}
