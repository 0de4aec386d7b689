/*
 * Writes a 16-byte struct inline, back to front: the low 32 bits of i go at byte 0, then four pad
 * bytes, then i2 at byte 8.
 */
package serialization;

import io.objectbox.flatbuffers.FlatBufferBuilder;
import io.objectbox.flatbuffers.Struct;

public final class LongPairStruct extends Struct {
    public static int createStruct(FlatBufferBuilder builder, long i, long i2) {
        builder.prep(8, 16);
        builder.putLong(i2);
        builder.pad(4);
        builder.putInt((int)i);
        return builder.offset();
    }
}
