/*
 * Writes one FlatBuffers table with thirteen slots: call startObject, then addField calls in any
 * order, then endObject for the offset. Slot 0 takes an offset to an object built before
 * startObject. Slots 2 and 6 hold longs, slots 3, 4 and 12 hold 32-bit ints, slot 5 holds a short,
 * and slots 8, 9 and 11 hold booleans.
 */
package serialization;

import io.objectbox.flatbuffers.FlatBufferBuilder;
import io.objectbox.flatbuffers.Table;

public final class FlagRecordTable extends Table {
    public static void addField12(FlatBufferBuilder builder, long i) {
        builder.addInt(12, (int)i, 0);
    }

    public static void addField0(FlatBufferBuilder builder, int i) {
        builder.addOffset(0, i, 0);
    }

    public static void addField3(FlatBufferBuilder builder, long i) {
        builder.addInt(3, (int)i, 0);
    }

    public static void addField2(FlatBufferBuilder builder, long i) {
        builder.addLong(2, i, 0L);
    }

    public static void addField4(FlatBufferBuilder builder, long i) {
        builder.addInt(4, (int)i, 0);
    }

    public static void addField11(FlatBufferBuilder builder, boolean i) {
        // A false value equals the default, so it is left out unless the builder forces defaults,
        // and readers see false either way.
        builder.addBoolean(11, i, false);
    }

    public static void addField8(FlatBufferBuilder builder, boolean i) {
        builder.addBoolean(8, i, false);
    }

    public static void addField9(FlatBufferBuilder builder, boolean i) {
        builder.addBoolean(9, i, false);
    }

    public static void addField5(FlatBufferBuilder builder, int i) {
        builder.addShort(5, (short)i, 0);
    }

    public static void addField6(FlatBufferBuilder builder, long i) {
        builder.addLong(6, i, 0L);
    }

    public static int endObject(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void startObject(FlatBufferBuilder builder) {
        builder.startTable(13);
    }
}
