package serialization;

import v9.a_2;
import v9.c_2;

/**
 * Seven slots correspond to fields 0 to 5 with setters, while slot 6 is left unset.
 */
public final class CompactRecordTable extends c_2 {
    /**
     * The long argument is narrowed to int, and larger values wrap.
     */
    public static void addField5(a_2 builder, long i) {
        builder.f(5, (int)i, 0);
    }

    public static void addField0(a_2 builder, int i) {
        builder.m(0, i, 0);
    }

    public static void addField3(a_2 builder, int i) {
        builder.m(3, i, 0);
    }

    public static void addField1(a_2 builder, int i) {
        builder.j(1, i, 0);
    }

    public static void addField2(a_2 builder, int i) {
        builder.j(2, i, 0);
    }

    public static void addField4(a_2 builder, int i) {
        builder.j(4, i, 0);
    }

    public static int endObject(a_2 builder) {
        return builder.p();
    }

    /**
     * Must precede the addField calls and be paired with endObject.
     */
    public static void startObject(a_2 builder) {
        builder.I(7);
    }
}
