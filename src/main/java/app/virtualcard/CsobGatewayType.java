/*
 * Three payment gateway kinds, standard, one-click and custom, each carrying a one-byte code from
 * 1 to 3 that its constructor sets.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;

public enum CsobGatewayType {
    CSOB_GATEWAY_STANDARD_PAYMENT((byte) 1),
    CSOB_GATEWAY_ONECLICK_PAYMENT((byte) 2),
    CSOB_GATEWAY_CUSTOM_PAYMENT((byte) 3);

    @NotNull
    public static final Companion Companion = new Companion();
    private final byte code;

    CsobGatewayType(byte code) {
        this.code = code;
    }

    public static final class Companion {
        private Companion() {}
    }
}
