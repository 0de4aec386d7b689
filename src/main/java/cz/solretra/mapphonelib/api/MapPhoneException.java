package cz.solretra.mapphonelib.api;

import app.mapphone.MapPhone;
import app.core.AppInfo;
import app.logging.CrashLogger;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Exception wrapping an exception message together with an internal MapPhone error status.
 *
 * Every MapPhoneException is passed to the CrashReporter, which stores the status and the
 * device ID as custom keys of the crash logger and then records the exception.
 */
public final class MapPhoneException extends Exception {
    @NotNull
    public static final CrashReporter reporter = new CrashReporter();
    @NotNull
    private MapPhoneStatus status;

    public MapPhoneException(@Nullable MapPhoneStatus status, @Nullable String message) {
        super(message);
        // A null status becomes UNKNOWN, so status is never null and toString can always print it.
        if (status == null) {
            status = MapPhoneStatus.UNKNOWN;
        }
        this.status = status;
        // Reporting happens on every construction, even if the exception is never thrown, and it
        // requires MapPhone.Companion.getInstance() to be available.
        reporter.report(this, status, MapPhone.Companion.getInstance().getDeviceID());
    }

    public MapPhoneException(@Nullable Throwable cause, @Nullable MapPhoneStatus status, @Nullable String message) {
        this(status, message);
        // The cause is attached only after this(status, message) has already reported, so the
        // cause is not yet set when the report is made.
        initCause(cause);
    }

    public MapPhoneException() {
        this(null, "Unexpected error.");
    }

    public static final class CrashReporter {
        /**
         * Only the single static reporter instance exists.
         */
        private CrashReporter() {
        }

        public final void report(@NotNull Throwable throwable, @NotNull MapPhoneStatus status, @NotNull String deviceID) {
            try {
                CrashLogger.getLogger(AppInfo.INSTANCE).setValue("mapPhoneLibStatus", status.toString());
                CrashLogger.getLogger(AppInfo.INSTANCE).setValue("mapPhoneLibDeviceID", deviceID);
            } catch (Exception e) {
                // Reporting must never fail; the exception is still recorded below
            }

            try {
                CrashLogger.getLogger(AppInfo.INSTANCE).recordException(throwable);
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The format is the status name, a space, then the message, for example "WRONG_PIN Wrong
        // PIN entered." or "UNKNOWN no exception message".
        builder.append(status.toString() + " ");
        if (getMessage() != null) {
            builder.append(getMessage());
        } else {
            builder.append("no exception message");
        }
        return builder.toString();
    }
}
