package app.error;

import kotlin.internal.PlatformImplementations;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuppressedExceptionHandler extends PlatformImplementations {

    /**
     * Holds the current SDK version, read from [Build.VERSION.SDK_INT].
     *
     * Note that if [Build.VERSION.SDK_INT] is inaccessible or not positive, it is left null and is assumed
     * to represent the latest API version.
     */
    private static final class SdkVersionHolder {
        @NotNull
        public static final SdkVersionHolder shared = new SdkVersionHolder();

        @Nullable
        public static final Integer sdkInt;

        static {
            Integer version;
            try {
                // Read by reflection so this class still loads off Android. Any failure leaves the
                // version unknown.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                version = obj instanceof Integer ? (Integer) obj : null;
            } catch (Throwable ignored) {
                version = null;
            }
            // Values of 0 or below are treated as unknown.
            sdkInt = version != null && version > 0 ? version : null;
        }
    }


    private boolean isAtLeastSdk(int apiLevel) {
        // An unknown version counts as new enough.
        return SdkVersionHolder.sdkInt == null ? true : SdkVersionHolder.sdkInt >= apiLevel;
    }

    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        // Throwable.addSuppressed exists only from API 19, so older devices use the inherited
        // fallback.
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
