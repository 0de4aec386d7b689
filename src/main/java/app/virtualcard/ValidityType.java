/*
 * Two validity kinds, each holding a one-byte code, 1 or 2.
 */
package app.virtualcard;

public enum ValidityType {
    INDEFINITELY((byte) 0x01),
    LAST_DATE((byte) 0x02);

    private final byte code;

    ValidityType(byte code) {
        this.code = code;
    }
}
