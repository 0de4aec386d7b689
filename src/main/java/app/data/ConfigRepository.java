/*
 * Builds a single application-wide ContactRepository by hand. getInstance creates it once from the
 * application context and sets the inherited context field before returning it. During
 * construction the view-change notifier is set to null, then restored.
 */
package app.data;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfigRepository extends ContactRepository {
  private static ConfigRepository instance;

  private Context context2;

  private ConfigRepository(Context context2) {
    super();
    this.context2 = context2;
  }

  public static ConfigRepository getInstance(Context context) {
    if (instance == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new ConfigRepository(context.getApplicationContext());
      // Must run before any preference access, because store() reads the inherited context field
      // that this sets.
      instance.injectContext();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void injectContext() {
    context = context2;
  }
}
