package serialization;

import v9.a_2;
import v9.c_2;

/**
 * Nine slots correspond to fields 0 to 8, and every index has a setter.
 */
public final class ExtendedRecordTable extends c_2 {
    /**
     * Fields 3 and 8 narrow the long to int, so values above the int range wrap.
     */
    public static void addField3(a_2 builder, long i) {
        builder.f(3, (int)i, 0);
    }

    public static void addField0(a_2 builder, int i) {
        builder.m(0, i, 0);
    }

    public static void addField4(a_2 builder, int i) {
        builder.m(4, i, 0);
    }

    public static void addField8(a_2 builder, long i) {
        builder.f(8, (int)i, 0);
    }

    public static void addField1(a_2 builder, int i) {
        builder.j(1, i, 0);
    }

    public static void addField7(a_2 builder, int i) {
        builder.j(7, i, 0);
    }

    public static void addField5(a_2 builder, int i) {
        builder.j(5, i, 0);
    }

    /**
     * Narrowed to short, so values outside the short range change.
     */
    public static void addField2(a_2 builder, int i) {
        builder.k(2, (short)i, 0);
    }

    public static void addField6(a_2 builder, int i) {
        builder.j(6, i, 0);
    }

    public static int endObject(a_2 builder) {
        return builder.p();
    }

    /**
     * Call before adding fields, then finish with endObject.
     */
    public static void startObject(a_2 builder) {
        builder.I(9);
    }
}
