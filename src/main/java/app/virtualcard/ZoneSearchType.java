/*
 * Zone search modes, each tied to a byte code from 0 to 4, with a lookup from code back to mode.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;

public enum ZoneSearchType {
    NET_ALL_ZONES((byte) 0x00),
    RELATION_DEPARTURE_ARRIVAL_ZONE((byte) 0x01),
    ZONES_ENUMERATION((byte) 0x02),
    TRACE_LINE_SEQUENCE((byte) 0x03),
    INTERVAL_MIN_MAX_ZONE((byte) 0x04);

    @NotNull
    public static final Companion Companion = new Companion();
    private final byte code;

    ZoneSearchType(byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return code;
    }

    public static final class Companion {
        private Companion() {}

        @NotNull
        public final ZoneSearchType fromCode(byte code) {
            for (ZoneSearchType type : ZoneSearchType.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            // Reached only when no constant matches, e.g. code 5 or -1, so callers get
            // ArrayIndexOutOfBoundsException rather than a default.
            throw new ArrayIndexOutOfBoundsException();
        }
    }
}
