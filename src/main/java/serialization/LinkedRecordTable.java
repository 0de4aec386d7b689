/*
 * Writes one FlatBuffers table with nine slots through startObject, addField calls and endObject.
 * Slots 1 and 3 take offsets, slots 4, 5 and 7 take inline structs, slot 0 takes a 32-bit int and
 * slot 2 takes a long. Slots 6 and 8 have no adder.
 */
package serialization;

import io.objectbox.flatbuffers.FlatBufferBuilder;
import io.objectbox.flatbuffers.Table;

public final class LinkedRecordTable extends Table {
    public static void addField3(FlatBufferBuilder builder, int i) {
        builder.addOffset(3, i, 0);
    }

    public static void addField4(FlatBufferBuilder builder, int i) {
        builder.addStruct(4, i, 0);
    }

    public static void addField5(FlatBufferBuilder builder, int i) {
        builder.addStruct(5, i, 0);
    }

    public static void addField7(FlatBufferBuilder builder, int i) {
        builder.addStruct(7, i, 0);
    }

    public static void addField0(FlatBufferBuilder builder, long i) {
        // Only the low 32 bits are kept, so 4294967297L is stored as 1.
        builder.addInt(0, (int)i, 0);
    }

    public static void addField1(FlatBufferBuilder builder, int i) {
        builder.addOffset(1, i, 0);
    }

    public static void addField2(FlatBufferBuilder builder, long i) {
        builder.addLong(2, i, 0L);
    }

    public static int endObject(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void startObject(FlatBufferBuilder builder) {
        builder.startTable(9);
    }
}
