/*
 * Sends app log messages to both Firebase Crashlytics' breadcrumb log and Android logcat, filtered
 * by one global threshold. Every entry point first asks isLoggable, which compares LogLevel
 * priorities mapped onto android.util.Log constants against minLevel. log then writes the text in
 * 4000-character chunks to both outputs, logException also records the exception object, and
 * logVerbose writes to Crashlytics only.
 */
package app.util;

import android.util.Log;

import java.util.Locale;

/**
 * Wrapper for android.util.Log
 */
public class AppLog {

    /**
     * Messages are split into chunks of at most this length.
     */
    private static final int MAX_MESSAGE_SIZE = 4000;
    /**
     * Minimum level of messages to be logged.
     */
    public static LogLevel minLevel = LogLevel.WARN;

    public static void log(LogLevel level, String tag, String message) {
        // A null message is dropped, and an empty one gives zero chunks, so nothing is written.
        if (isLoggable(level) && message != null) {
            // The chunk count rounds up: 9500 characters give ceil(2.375) = 3 chunks, [0,4000),
            // [4000,8000) and [8000,9500), with the last end clamped below.
            int messageCount = (int) Math.ceil((float) message.length() / MAX_MESSAGE_SIZE);
            for (int i = 0; i < messageCount; i++) {
                int endIndex = i * MAX_MESSAGE_SIZE + MAX_MESSAGE_SIZE;
                if (endIndex > message.length()) {
                    endIndex = message.length();
                }
                String currentMessage = message.substring(i * MAX_MESSAGE_SIZE, endIndex);
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(currentMessage);

                switch (level) {
                    case ERROR:
                        Log.e(tag, currentMessage);
                        break;
                    case WARN:
                        Log.w(tag, currentMessage);
                        break;
                    case INFO:
                        Log.i(tag, currentMessage);
                        break;
                    case DEBUG:
                        Log.d(tag, currentMessage);
                        break;
                    case VERBOSE:
                        Log.v(tag, currentMessage);
                        break;
                    // DEVNULL lands here, so a DEVNULL message reaches Crashlytics but makes no
                    // logcat call.
                    default:

                }
            }
        }
    }

    public static void logFormatted(LogLevel level, String tag, String format, Object... args) {
        // The level is checked before String.format, so filtered messages are never formatted;
        // Locale.US keeps number formatting independent of the device locale.
        if (isLoggable(level)) {
            log(level, tag, String.format(Locale.US, format, args));
        }
    }

    public static void infoFormatted(String tag, String format, Object... args) {
        logFormatted(LogLevel.INFO, tag, format, args);
    }

    public static void logException(Exception e) {
        if (isLoggable(LogLevel.ERROR)) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            // A null exception message is skipped by log, although the exception itself is still
            // recorded above.
            log(LogLevel.ERROR, "EXCEPTION", e.getMessage());
        }
    }

    public static void logVerbose(String message) {
        // With the default WARN threshold this is false, so verbose text is written only once
        // minLevel is lowered to VERBOSE, and then only to Crashlytics.
        if (isLoggable(LogLevel.VERBOSE)) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
        }
    }

    public static void info(String tag, String message) {
        log(LogLevel.INFO, tag, message);
    }

    public static boolean isLoggable(LogLevel log) {
        // A higher priority is more severe, so with minLevel WARN (5) only ERROR (6), WARN (5) and
        // DEVNULL (7, ASSERT) pass, and minLevel DEVNULL blocks every other level.
        return log.getPriority() >= minLevel.getPriority();
    }

    public enum LogLevel {
        ERROR,
        WARN,
        INFO,
        DEBUG,
        VERBOSE,
        DEVNULL;

        public int getPriority() {
            switch (this) {
                case ERROR:
                    return Log.ERROR;
                case WARN:
                    return Log.WARN;
                case INFO:
                    return Log.INFO;
                case DEBUG:
                    return Log.DEBUG;
                case DEVNULL:
                    return Log.ASSERT;
                default:
                    return Log.VERBOSE;
            }
        }
    }
}
