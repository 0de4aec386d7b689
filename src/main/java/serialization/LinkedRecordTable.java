package serialization;

import v9.a_2;
import v9.c_2;

/**
 * Nine slots are reserved, so indices 0 to 8 are valid; field 6 has no setter.
 */
public final class LinkedRecordTable extends c_2 {
    public static void addField3(a_2 builder, int i) {
        builder.j(3, i, 0);
    }

    public static void addField4(a_2 builder, int i) {
        builder.m(4, i, 0);
    }

    public static void addField5(a_2 builder, int i) {
        builder.m(5, i, 0);
    }

    public static void addField7(a_2 builder, int i) {
        builder.m(7, i, 0);
    }

    /**
     * The long is narrowed to int, so values beyond the int range wrap.
     */
    public static void addField0(a_2 builder, long i) {
        builder.f(0, (int)i, 0);
    }

    public static void addField1(a_2 builder, int i) {
        builder.j(1, i, 0);
    }

    public static void addField2(a_2 builder, long i) {
        builder.g(2, i, 0L);
    }

    public static int endObject(a_2 builder) {
        return builder.p();
    }

    /**
     * Call before adding fields; endObject returns the table offset.
     */
    public static void startObject(a_2 builder) {
        builder.I(9);
    }
}
