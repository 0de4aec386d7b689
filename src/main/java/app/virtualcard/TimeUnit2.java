/*
 * Time units identified by a single character, with a lookup from that character and display names
 * read from the given Context's string resources. MONTH is coded S, because M belongs to MINUTE.
 */
package app.virtualcard;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import cz.dalvonia.app.R;

public enum TimeUnit2 {
    NOT_SPECIFIED('0'),
    MINUTE('M'),
    HOUR('H'),
    DAY('D'),
    MONTH('S'),
    YEAR('Y');

    @NotNull
    public static final Companion Companion = new Companion();
    private final char code;

    TimeUnit2(char code) {
        this.code = code;
    }

    public final char getCode() {
        return code;
    }

    @NotNull
    public final String getLocalizedName(@NotNull Context context) {
        // Every constant has a case, so the default throw is reached only if a constant without
        // one is added.
        switch (this) {
            case NOT_SPECIFIED:
                return context.getString(R.string.NotSpecified);
            case MINUTE:
                return context.getString(R.string.Minutes);
            case HOUR:
                return context.getString(R.string.Hours);
            case DAY:
                return context.getString(R.string.Days);
            case MONTH:
                return context.getString(R.string.Months);
            case YEAR:
                return context.getString(R.string.Years);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        private Companion() {}

        @NotNull
        public final TimeUnit2 fromCode(char code) {
            // Linear scan of all constants. An unknown character, including lowercase m, returns
            // NOT_SPECIFIED instead of failing.
            for (TimeUnit2 unit : TimeUnit2.values()) {
                if (unit.getCode() == code) {
                    return unit;
                }
            }
            return NOT_SPECIFIED;
        }
    }
}
