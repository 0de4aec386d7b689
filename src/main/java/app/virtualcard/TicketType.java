/*
 * Ticket kinds, each mapped to a one-byte code from 0 to 4 in declaration order, with a lookup
 * from a code back to its kind.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TicketType {
    LONG_TIME((byte) 0),
    SHORT_TIME((byte) 1),
    KILOMETRIC((byte) 2),
    SINGLE((byte) 3),
    EMPLOYEE((byte) 4);

    /**
     * Shared instance used to call fromCode; it holds no state.
     */
    public static final @NotNull TicketTypeLookup lookup = new TicketTypeLookup(null);

    private final byte code;

    private TicketType(byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return this.code;
    }

    public static final class TicketTypeLookup {
        /**
         * Compares the given byte with each constant's code in turn and returns the first match,
         * so fromCode(3) returns SINGLE; any other byte, for example 5 or -1, throws
         * ArrayIndexOutOfBoundsException.
         */
        public final @NotNull TicketType fromCode(byte code) {
            TicketType[] types = values();
            int index = 0;
            int length = types.length;
            TicketType type;

            TicketType found;
            do {
                if (index >= length) {
                    found = null;
                    break;
                }

                type = types[index];
                if (type.getCode() == code) {
                    found = type;
                    break;
                }

                ++index;
            } while (true);

            if (found == null) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                return found;
            }
        }

        private TicketTypeLookup() {
        }

        public TicketTypeLookup(DefaultConstructorMarker marker) {
            this();
        }
    }
}
