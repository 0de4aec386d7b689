/*
 * Writes one FlatBuffers table with nine slots: call startObject, then addField calls, then
 * endObject, which returns the offset. Slots 0 and 4 hold structs, slots 1, 5, 6 and 7 hold
 * offsets, slots 3 and 8 hold 32-bit ints, and slot 2 holds a short.
 */
package serialization;

import io.objectbox.flatbuffers.FlatBufferBuilder;
import io.objectbox.flatbuffers.Table;

public final class ExtendedRecordTable extends Table {
    public static void addField3(FlatBufferBuilder builder, long i) {
        builder.addInt(3, (int)i, 0);
    }

    public static void addField0(FlatBufferBuilder builder, int i) {
        // The struct must be created just before this call, while the table is open, because the
        // builder writes structs inline.
        builder.addStruct(0, i, 0);
    }

    public static void addField4(FlatBufferBuilder builder, int i) {
        builder.addStruct(4, i, 0);
    }

    public static void addField8(FlatBufferBuilder builder, long i) {
        builder.addInt(8, (int)i, 0);
    }

    public static void addField1(FlatBufferBuilder builder, int i) {
        builder.addOffset(1, i, 0);
    }

    public static void addField7(FlatBufferBuilder builder, int i) {
        builder.addOffset(7, i, 0);
    }

    public static void addField5(FlatBufferBuilder builder, int i) {
        builder.addOffset(5, i, 0);
    }

    public static void addField2(FlatBufferBuilder builder, int i) {
        // Only the low 16 bits of i are kept, and a value of 0 matches the default, so it is
        // normally left out.
        builder.addShort(2, (short)i, 0);
    }

    public static void addField6(FlatBufferBuilder builder, int i) {
        builder.addOffset(6, i, 0);
    }

    public static int endObject(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void startObject(FlatBufferBuilder builder) {
        builder.startTable(9);
    }
}
