/*
 * Maps the two-bit status field of a card record's flag byte to a verification status by
 * declaration position, using an array of constants cached at class load.
 */
package app.mapphone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Verification status
 */
public enum CheckStatus {
    /**
     * Ordinal 0 must stay MISSING, because CardRecord stops parsing when the status field is 0.
     */
    MISSING,
    CONFIRMED,
    UNCONFIRMED,
    DENIED;

    @NotNull
    public static final CheckStatus.CheckStatusFactory factory = new CheckStatus.CheckStatusFactory();

    private static final CheckStatus[] allValues = CheckStatus.values();
    @Nullable
    public static final CheckStatus[] getAllValues() {
        return allValues;
    }

    public static final class CheckStatusFactory {
        private CheckStatusFactory() {}

        @Nullable
        public final CheckStatus fromOrdinal(int ordinal) {
            Intrinsics.checkNotNull(CheckStatus.getAllValues());
            // The two-bit field only gives 0..3, which always hit a constant; this check guards
            // other callers.
            if (ordinal < 0 || ordinal >= CheckStatus.getAllValues().length) {
                throw new IllegalArgumentException("unknown check status for ordinal " + ordinal);
            }
            return CheckStatus.getAllValues()[ordinal];
        }
    }
}
