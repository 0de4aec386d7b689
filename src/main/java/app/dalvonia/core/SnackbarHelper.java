/*
 * Shows snackbars on a view supplied earlier through setView. The static helpers resolve the
 * shared instance and, for resource messages, turn the resource ID into text. They then hand the
 * text to showSnackbar, which the singleton subclass posts to the UI thread. A null context makes
 * both helpers return silently. The view must have been set before the posted task runs, because
 * the snackbar is anchored to it.
 */
package app.dalvonia.core;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

@EBean(scope = EBean.Scope.Singleton)
public class SnackbarHelper {

    View view;

    /**
     *
     * @param context context
     * @param message string resource of the message
     * @param duration 1 for a long snackbar, any other value for a short one
     */
    public static void showResourceMessage(Context context, int message, int duration) {
        if (context == null || context.getResources() == null) {
            return;
        }

        if (SnackbarHelperImpl.getInstance(context) == null) {
            return;
        }

        // The resource ID is turned into text on the calling thread; only the display step is
        // posted to the UI thread.
        SnackbarHelperImpl.getInstance(context).showSnackbar(context.getResources().getString(message), duration);
    }

    /**
     *
     * @param context context
     * @param message message
     * @param duration 1 for a long snackbar, any other value for a short one
     */
    public static void showMessage(Context context, String message, int duration) {
        if (context == null || context.getResources() == null) {
            return;
        }

        if (SnackbarHelperImpl.getInstance(context) == null) {
            return;
        }

        SnackbarHelperImpl.getInstance(context).showSnackbar(message, duration);
    }

    /**
     * @param message message
     * @param duration 1 for a long snackbar, any other value for a short one
     */
    @UiThread
    void showSnackbar(String message, int duration) {
        // A duration of 1 maps to LENGTH_LONG and any other value, e.g. 0 or -1, to LENGTH_SHORT.
        // The view field is read when this runs, not when the message was requested.
        Snackbar.make(view, message, duration == 1 ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Returns this so a call can be chained after setting the view.
     */
    public SnackbarHelper setView(View view) {
        this.view = view;
        return this;
    }
}
