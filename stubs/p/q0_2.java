package p;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

/** ScrollKt: c rememberScrollState, the real one (the state is the real ScrollState). */
public final class q0_2 {
    private q0_2() {
    }

    public static ScrollState c(int initial, c0.j_2 composer, int changed, int defaults) {
        return ScrollKt.rememberScrollState(initial, composer.real, changed, defaults);
    }
}
