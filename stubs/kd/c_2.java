package kd;

/** kotlin.internal.ProgressionUtilKt under its obfuscated name: c = getProgressionLastElement. */
public final class c_2 {
    private c_2() {
    }

    public static int c(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
