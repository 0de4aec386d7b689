package serialization;

import v9.a_2;
import v9.c_2;

/**
 * Thirteen slots are reserved; field indices must stay below 13 and never be reused.
 */
public final class FlagRecordTable extends c_2 {
    /**
     * The long is narrowed to int, so values above the int range wrap around.
     */
    public static void addField12(a_2 builder, long i) {
        builder.f(12, (int)i, 0);
    }

    public static void addField0(a_2 builder, int i) {
        builder.j(0, i, 0);
    }

    public static void addField3(a_2 builder, long i) {
        builder.f(3, (int)i, 0);
    }

    /**
     * Fields 2 and 6 keep the full long with no narrowing.
     */
    public static void addField2(a_2 builder, long i) {
        builder.g(2, i, 0L);
    }

    public static void addField4(a_2 builder, long i) {
        builder.f(4, (int)i, 0);
    }

    public static void addField11(a_2 builder, boolean i) {
        builder.b(11, i, false);
    }

    public static void addField8(a_2 builder, boolean i) {
        builder.b(8, i, false);
    }

    public static void addField9(a_2 builder, boolean i) {
        builder.b(9, i, false);
    }

    /**
     * Narrowed to short, so only -32768 to 32767 survive unchanged.
     */
    public static void addField5(a_2 builder, int i) {
        builder.k(5, (short)i, 0);
    }

    public static void addField6(a_2 builder, long i) {
        builder.g(6, i, 0L);
    }

    public static int endObject(a_2 builder) {
        return builder.p();
    }

    /**
     * Must be called before any addField and closed with endObject.
     */
    public static void startObject(a_2 builder) {
        builder.I(13);
    }
}
