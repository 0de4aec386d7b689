/*
 * Maps each card kind to a fixed integer code and back. getCode returns the code, and
 * Companion.fromCode finds the constant by scanning values() in declaration order.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum CardType {
    SMART_CARD(1),
    EMV_CARD(2),
    ULTRALIGHT_CARD(3),
    VIRTUAL_CARD(4);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    private CardType(int code) {
        this.code = code;
    }

    /**
     * This is the single shared instance through which fromCode is called, and its private
     * constructor keeps it the only one.
     */
    @NotNull
    public static final CardType.Companion Companion = new CardType.Companion();

    public static final class Companion {

        // Unknown codes are rejected with ArrayIndexOutOfBoundsException.
        @NotNull
        public final CardType fromCode(int code) {
            CardType[] values = CardType.values();
            CardType id = null;

            // This is a linear scan, and the codes here are unique, so fromCode(3) stops at
            // ULTRALIGHT_CARD and never sees a second match.
            for (int index = 0; index < values.length; ++index) {
                CardType it = values[index];
                if (it.getCode() == code) {
                    id = it;
                    break;
                }
            }

            if (id == null) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                return id;
            }
        }

        private Companion() {
        }
    }
}
