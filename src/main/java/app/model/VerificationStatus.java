/*
 * Maps verification states to integer codes 1 to 4 and back. getCode gives the code, and
 * Companion.fromCode scans values() for the constant with that code.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum VerificationStatus {
    NOT_APPROVED(1),
    APPROVED(2),
    REJECTED(3),
    UNVERIFIABLE(4);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    private VerificationStatus(int code) {
        this.code = code;
    }

    /**
     * This is the shared holder for fromCode, and its private constructor keeps it the only
     * instance.
     */
    @NotNull
    public static final VerificationStatus.Companion Companion = new VerificationStatus.Companion();

    public static final class Companion {

        // Unknown codes are rejected with ArrayIndexOutOfBoundsException.
        @NotNull
        public final VerificationStatus fromCode(int code) {
            VerificationStatus[] values = VerificationStatus.values();
            VerificationStatus id = null;

            // The first match wins: fromCode(3) gives REJECTED, while 0 or 5 leaves id null.
            for (int index = 0; index < values.length; ++index) {
                VerificationStatus it = values[index];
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
