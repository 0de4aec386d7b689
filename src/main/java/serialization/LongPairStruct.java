package serialization;

import v9.a_2;
import v9.b_2;

public final class LongPairStruct extends b_2 {
    /**
     * Writes the second long first with alignment 8 and 16 bytes total; the first is narrowed to
     * int.
     */
    public static int createStruct(a_2 builder, long i, long i2) {
        builder.z(8, 16);
        builder.D(i2);
        builder.y(4);
        builder.C((int)i);
        return builder.x();
    }
}
