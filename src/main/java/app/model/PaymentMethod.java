/*
 * Maps each payment method to a one-byte code from 1 to 7 and back. fromCode compares bytes, so a
 * caller holding an int must narrow it to byte first.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum PaymentMethod {
    CASH((byte)1),
    EMV_CARD((byte)2),
    EP((byte)3),
    BANK_TRANSFER((byte)4),
    AUTO_PAYMENT_EMV_CARD((byte)5),
    GOOGLE_PAY((byte)6),
    APPLE_PAY((byte)7);

    /**
     * The code is stored as a byte to match the parameter type of fromCode.
     */
    private final byte code;

    public final byte getCode() {
        return this.code;
    }

    private PaymentMethod(byte code) {
        this.code = code;
    }

    /**
     * This is the single shared instance that carries fromCode.
     */
    @NotNull
    public static final PaymentMethod.Companion Companion = new PaymentMethod.Companion();

    public static final class Companion {

        // Unknown codes are rejected with ArrayIndexOutOfBoundsException.
        @NotNull
        public final PaymentMethod fromCode(byte code) {
            PaymentMethod[] values = PaymentMethod.values();
            PaymentMethod id = null;

            // The scan stops at the first equal code: fromCode((byte)6) returns GOOGLE_PAY, while
            // 0 or 8 finds nothing.
            for (int index = 0; index < values.length; ++index) {
                PaymentMethod it = values[index];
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
