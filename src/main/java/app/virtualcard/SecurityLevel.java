/*
 * Three security levels, each tied to a one-byte code from 1 to 3, plus a lookup that turns a code
 * back into its level.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SecurityLevel {
    PUBLIC((byte) 1),
    SECURE_FOR_DIVERSIFICATION((byte) 2),
    SECURE_DIVERSIFIED((byte) 3);

    private final byte code;

    /**
     * Single shared instance through which fromCode is called.
     */
    public static final @NotNull SecurityLevelLookup lookup = new SecurityLevelLookup(null);

    private SecurityLevel(byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return this.code;
    }

    public static final class SecurityLevelLookup {
        /**
         * Linear scan over values(); the first level whose code equals the byte wins. A byte
         * outside 1 to 3, such as 0, throws ArrayIndexOutOfBoundsException, so callers must expect
         * an exception rather than null.
         */
        @NotNull
        public final SecurityLevel fromCode(byte code) {
            SecurityLevel[] levels = values();
            int index = 0;
            int length = levels.length;
            SecurityLevel level;

            SecurityLevel found;
            do {
                if (index >= length) {
                    found = null;
                    break;
                }

                level = levels[index];
                if (level.getCode() == code) {
                    found = level;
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

        private SecurityLevelLookup() {
        }

        public SecurityLevelLookup(DefaultConstructorMarker marker) {
            this();
        }
    }
}
