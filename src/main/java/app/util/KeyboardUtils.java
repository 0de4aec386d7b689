/*
 * Static helpers that look up system services from the given view, activity or context on every
 * call. The hide methods all end in hideKeyboard(View), which ignores null. The activity and
 * fragment versions only choose which view's window token to use. Nothing is cached, and calls
 * share no state.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * The soft keyboard, the screen size and intent checks.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // A window with no focused view still has a token on its decor view, so the keyboard can
        // be hidden anyway.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Fragment fragment) {
        // The fragment must be non-null. A fragment whose view isn't created yet passes null,
        // which the View overload skips.
        hideKeyboard(fragment.getView());
    }

    public static void showKeyboard(Activity activity) {
        // Showing the keyboard needs a focused view to receive input, so with no focus the call
        // does nothing.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    /** Lets the keyboard resize the screen, so that the fields of a form stay reachable. */
    public static void prepareKeyboard(Activity activity) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** The screen's width (x) and height (y) in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one activity matches the intent under the default category; check
        // this before startActivity.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
