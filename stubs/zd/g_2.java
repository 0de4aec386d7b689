package zd;

/** kotlin.text.StringsKt under its obfuscated name: D startsWith$default, q equals$default (ignoreCase). */
public final class g_2 {
    private g_2() {
    }

    public static boolean D(String value, String prefix, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.startsWith(value, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean q(String value, String other, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.equals(value, other, (mask & 2) == 0 && ignoreCase);
    }
}
