/*
 * Empty composable body registered as lambda3 in MainLayoutComposeSingletons. invoke unboxes the
 * flags, and render pairs a start and end call under the same guard with no content between them.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.jetbrains.annotations.Nullable;

final class MainLayoutLambdaThree extends Lambda implements Function2 {
    public static final MainLayoutLambdaThree INSTANCE = new MainLayoutLambdaThree();

    MainLayoutLambdaThree() {
        super(2);
    }

    public final void render(@Nullable c0.j_2 $composer, int $changed) {
        // With 0xb as the mask, $changed 2 or 6 both give 2 and allow the early return if s()
        // holds. A value such as 3 gives 3, so render goes on.
        if (($changed & 0xb) == 2 && $composer.s()) {
            $composer.z();
            return;
        }
        if (c0.l_2.O()) {
            c0.l_2.Z(1937632598, $changed, -1, "com.example.transit.virtualcardlib.compose.ComposableSingletons$MainLayoutComposeKt.lambda-3.<anonymous> (MainLayoutCompose.kt:275)");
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
