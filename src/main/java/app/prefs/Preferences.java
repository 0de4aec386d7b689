/*
 * Wraps the SharedPreferences file named "Preferences", opened in mode 0 (Context.MODE_PRIVATE).
 * Each method builds a field object for one key with its default, so reading a key that was never
 * written gives an empty string or false. All fields read and write the same file.
 */
package app.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * The app's settings, in the form AndroidAnnotations generates for a @SharedPref: one field per
 * key, each with get / getOr / put / remove / exists.
 */
public final class Preferences extends SharedPreferencesHelper {

    public Preferences(Context context) {
        super(context.getSharedPreferences("Preferences", 0));
    }

    /** The login token of the account; it stands for "logged in". */
    public StringPrefField accessToken() {
        return stringField("accessToken", "");
    }

    public StringPrefField deviceId() {
        return stringField("deviceId", "");
    }

    public StringPrefField passwordHash() {
        return stringField("passwordHash", "");
    }

    public BooleanPrefField guestMode() {
        return booleanField("guestMode", false);
    }

    public BooleanPrefField loggedOut() {
        return booleanField("loggedOut", false);
    }

    /**
     * firstLaunch defaults to false, so it reads false until something puts true.
     */
    public BooleanPrefField firstLaunch() {
        return booleanField("firstLaunch", false);
    }

    public StringPrefField pushToken() {
        return stringField("pushToken", "");
    }

    /**
     * pushTokenSent is kept apart from pushToken, so a stored token can be marked as not yet sent.
     */
    public BooleanPrefField pushTokenSent() {
        return booleanField("pushTokenSent", false);
    }

    public BooleanPrefField virtualOdisApproved() {
        return booleanField("virtualOdisApproved", false);
    }

    public BooleanPrefField csobGateway() {
        return booleanField("csobGateway", false);
    }
}
