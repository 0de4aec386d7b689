/*
 * Decodes the card holder sex code from a card record using explicit codes rather than declaration
 * order.
 */
package app.mapphone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Card holder sex
 */
public enum Sex {
    Male,
    Female,
    Unknown,
    NotApplicable;

    @NotNull
    public static final Sex.SexFactory factory = new Sex.SexFactory();

    public static final class SexFactory {
        private SexFactory() {}

        @Nullable
        public final Sex fromValue(int value) {
            // Codes 0, 1, 2 and 9 map to Unknown, Male, Female and NotApplicable; any other value,
            // such as nibbles 3 to 8 or 10 to 15, throws.
            switch(value) {
                case 0:
                    return Unknown;
                case 1:
                    return Male;
                case 2:
                    return Female;
                case 9:
                    return NotApplicable;
                default:
                    throw new IllegalArgumentException("unknown holder sex for value " + value);
            }
        }
    }
}
