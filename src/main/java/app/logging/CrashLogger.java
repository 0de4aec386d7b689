/*
 * Forwards custom keys, log lines and exceptions to the FirebaseCrashlytics singleton, which is
 * looked up on every call. getLogger returns the single shared instance whatever AppInfo is
 * passed. logEvent joins name and message, so "sync" and "done" become "sync: done".
 */
package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.AppInfo;

/**
 * Custom keys, events and exceptions for the crash reports; hands on to Crashlytics.
 */
public final class CrashLogger {

    private static final CrashLogger logger = new CrashLogger();

    private CrashLogger() {
    }

    public static CrashLogger getLogger(AppInfo app) {
        return logger;
    }

    public void setValue(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public void logEvent(String name, String message) {
        FirebaseCrashlytics.getInstance().log(name + ": " + message);
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
