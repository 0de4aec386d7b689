/*
 * Empty composable body registered as lambda2 in MainLayoutComposeSingletons. invoke unboxes the
 * int flags, and render encloses nothing between its start and end calls, which share one guard.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.jetbrains.annotations.Nullable;

final class MainLayoutLambdaTwo extends Lambda implements Function2 {
    public static final MainLayoutLambdaTwo INSTANCE = new MainLayoutLambdaTwo();

    MainLayoutLambdaTwo() {
        super(2);
    }

    public final void render(@Nullable c0.j_2 $composer, int $changed) {
        // The 0xb mask keeps bits 0, 1 and 3. Only a result of 2, as from $changed 2 or 6, lets
        // s() choose the z() call and the early return.
        if (($changed & 0xb) == 2 && $composer.s()) {
            $composer.z();
            return;
        }
        if (c0.l_2.O()) {
            c0.l_2.Z(153798365, $changed, -1, "com.example.transit.virtualcardlib.compose.ComposableSingletons$MainLayoutComposeKt.lambda-2.<anonymous> (MainLayoutCompose.kt:263)");
        }
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        render((c0.j_2) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
