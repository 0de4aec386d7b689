/*
 * Hands each call to Compose with changed 0 and the label left to its default (mask bit set for
 * the null label).
 */
package o;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransitionKt;

/** InfiniteTransitionKt: c rememberInfiniteTransition, a animateFloat, the real ones (the Java code's $changed is not theirs). */
public final class n0_2 {
    private n0_2() {
    }

    public static m0_2 c(c0.j_2 composer, int changed) {
        return new m0_2(InfiniteTransitionKt.rememberInfiniteTransition(null, composer.real, 0, 1));
    }

    @SuppressWarnings("unchecked")
    public static c0.g2_2<Float> a(m0_2 transition, float initialValue, float targetValue, InfiniteRepeatableSpec<?> animationSpec,
            c0.j_2 composer, int changed) {
        return new c0.ReadState<>(InfiniteTransitionKt.animateFloat(transition.real, initialValue, targetValue,
                (InfiniteRepeatableSpec<Float>) animationSpec, null, composer.real, 0, 8));
    }
}
