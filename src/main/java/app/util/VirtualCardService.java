/*
 * Runs virtual card operations against VirtualCardLib and reports the outcome through optional
 * listeners. Each operation calls the library once. It then fires the success listener with the
 * returned StatusCode, or the error listener with the library exception. In both cases the
 * complete listener fires last. Activation also sends the device id from the injected Preferences.
 */
package app.util;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import app.virtualcard.StatusCode;
import app.virtualcard.VirtualCardLib;
import app.prefs.Preferences;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EBean(scope = EBean.Scope.Singleton)
public class VirtualCardService {

    @Pref
    Preferences prefs;

    @Background
    public void activateCard(String clientId, String activationCode, CardCallbacks callbacks) {
        try {
            // An unset device id is passed as an empty string.
            StatusCode statusCode = VirtualCardLib.getInstance().activateCard(clientId, activationCode, prefs.deviceId().getOr(""));
            // Listeners are called on whichever thread runs this method; nothing here moves them
            // to the main thread.
            if (callbacks.successListener != null) {
                callbacks.successListener.onResult(statusCode);
            }
            // Complete fires after success and after error, each time with null, so callers can
            // put shared cleanup there.
            if (callbacks.completeListener != null) {
                callbacks.completeListener.onResult(null);
            }
        } catch (VirtualCardLibException e) {
            // Only VirtualCardLibException is caught; any other exception escapes before the
            // complete listener fires.
            AppLog.logException(e);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            if (callbacks.errorListener != null) {
                callbacks.errorListener.onResult(e);
            }
            if (callbacks.completeListener != null) {
                callbacks.completeListener.onResult(null);
            }
        }
    }

    @Background
    public void loadCards(CardCallbacks callbacks) {
        try {
            StatusCode statusCode = VirtualCardLib.getInstance().loadCards();
            if (callbacks.successListener != null) {
                callbacks.successListener.onResult(statusCode);
            }
            if (callbacks.completeListener != null) {
                callbacks.completeListener.onResult(null);
            }
        } catch (VirtualCardLibException e) {
            AppLog.logException(e);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            if (callbacks.errorListener != null) {
                callbacks.errorListener.onResult(e);
            }
            if (callbacks.completeListener != null) {
                callbacks.completeListener.onResult(null);
            }
        }
    }

    /**
     * A single-method callback, generic over the result type it receives.
     */
    public interface ResultListener<T> {
        void onResult(T result);
    }

    /**
     * Collects optional listeners through chained setters; any listener left null is skipped.
     */
    public static class CardCallbacks {
        private ResultListener<StatusCode> successListener;
        private ResultListener<VirtualCardLibException> errorListener;

        /**
         * It is typed Void because it carries no result and always receives null.
         */
        private ResultListener<Void> completeListener;

        public CardCallbacks setErrorListener(ResultListener<VirtualCardLibException> errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public CardCallbacks setCompleteListener(ResultListener<Void> completeListener) {
            this.completeListener = completeListener;
            return this;
        }

        public CardCallbacks setSuccessListener(ResultListener<StatusCode> successListener) {
            this.successListener = successListener;
            return this;
        }
    }

}
