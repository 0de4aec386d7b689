// Stand-in for Firebase Crashlytics (not served, and it needs Google's back end): crash reports are
// kept in the app's log. log() keeps the last breadcrumbs; recordException() writes a report (user id,
// custom keys, breadcrumbs, stack trace) to the log under the tag "Crashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final int BREADCRUMBS = 64;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> breadcrumbs = new ArrayDeque<>();
    private final Map<String, String> keys = new LinkedHashMap<>();
    private String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        // Caps breadcrumbs at 64 entries; the library caps its log at about 64 KB instead.
        if (breadcrumbs.size() == BREADCRUMBS) breadcrumbs.removeFirst();
        breadcrumbs.addLast(message);
    }

    public synchronized void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void setCustomKey(String key, boolean value) {
        keys.put(key, String.valueOf(value));
    }

    public synchronized void recordException(Throwable throwable) {
        StringBuilder report = new StringBuilder("non-fatal report, user ").append(userId).append(", keys ").append(keys);
        for (String crumb : breadcrumbs) report.append("\n  log: ").append(crumb);
        Log.e(TAG, report.toString(), throwable);
    }
}
