/*
 * Registration states, each bound to a numeric code from 1 to 5 in declaration order, with a
 * lookup that maps a code back to its state.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RegistrationStatus {
    REGISTERED(1),
    BLOCKED_TEMPORARY(2),
    BLOCKED_PERMANENTLY(3),
    UNREGISTERED(4),
    EXPIRED(5);

    /**
     * Shared entry point for fromCode; the lookup class holds no state.
     */
    public static final @NotNull RegistrationStatusLookup lookup = new RegistrationStatusLookup(null);

    private final int code;

    private RegistrationStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class RegistrationStatusLookup {
        /**
         * Scans values() in declaration order and returns the first state whose code matches; an
         * unmatched code throws ArrayIndexOutOfBoundsException instead of returning null. Example:
         * fromCode(4) returns UNREGISTERED, while fromCode(0) throws.
         */
        public final @NotNull RegistrationStatus fromCode(int code) {
            RegistrationStatus[] statuses = values();
            int index = 0;
            int length = statuses.length;
            RegistrationStatus status;

            RegistrationStatus found;
            do {
                if (index >= length) {
                    found = null;
                    break;
                }

                status = statuses[index];
                if (status.getCode() == code) {
                    found = status;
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

        private RegistrationStatusLookup() {
        }

        public RegistrationStatusLookup(DefaultConstructorMarker marker) {
            this();
        }
    }
}
