package s;

import androidx.compose.foundation.layout.SpacerKt;

/** SpacerKt: a Spacer, the real one (its JVM signature is Java-friendly). */
public final class p0_2 {
    private p0_2() {
    }

    public static void a(o0.h_2 modifier, c0.j_2 composer, int changed) {
        SpacerKt.Spacer(modifier.real, composer.real, changed);
    }
}
