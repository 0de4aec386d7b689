/*
 * Writes one FlatBuffers table with seven slots: call startObject, then any addField methods, then
 * endObject for the table's offset. Slots 0 and 3 hold inline structs, slots 1, 2 and 4 hold
 * offsets to objects built earlier, and slot 5 holds a 32-bit int.
 */
package serialization;

import io.objectbox.flatbuffers.FlatBufferBuilder;
import io.objectbox.flatbuffers.Table;

public final class CompactRecordTable extends Table {
    public static void addField5(FlatBufferBuilder builder, long i) {
        // Only the low 32 bits of the long are kept.
        builder.addInt(5, (int)i, 0);
    }

    public static void addField0(FlatBufferBuilder builder, int i) {
        builder.addStruct(0, i, 0);
    }

    public static void addField3(FlatBufferBuilder builder, int i) {
        builder.addStruct(3, i, 0);
    }

    public static void addField1(FlatBufferBuilder builder, int i) {
        builder.addOffset(1, i, 0);
    }

    public static void addField2(FlatBufferBuilder builder, int i) {
        builder.addOffset(2, i, 0);
    }

    public static void addField4(FlatBufferBuilder builder, int i) {
        builder.addOffset(4, i, 0);
    }

    public static int endObject(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void startObject(FlatBufferBuilder builder) {
        builder.startTable(7);
    }
}
