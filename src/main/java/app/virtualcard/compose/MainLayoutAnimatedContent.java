/*
 * Builds a modifier chain from the fixed sizes 20, 15 and 10 and the AppColors panel background.
 * It then emits one layout node with an empty content scope through the composer, writing the
 * measure policy and three values read from the composer into it. render does the work, and invoke
 * adapts the untyped Function3 call to it. The single INSTANCE is what MainLayoutComposeSingletons
 * caches as lambda1.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.p0_2;

import c0.l2_2;
import c0.p1_2;

import h1.k0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import s.m0_2;

import theme.AppColors;

final class MainLayoutAnimatedContent extends Lambda implements Function3 {
    public static final MainLayoutAnimatedContent INSTANCE = new MainLayoutAnimatedContent();

    public final void render(@NotNull n.d_2 $this$AnimatedVisibility, @Nullable c0.j_2 $composer, int $changed) {
        if (c0.l_2.O()) {
            // The numeric key here is the same one MainLayoutComposeSingletons uses when it
            // registers this instance as lambda1. The closing c0.l_2.Y() at the end sits under the
            // same condition, so the two calls always stay paired.
            c0.l_2.Z(-1014638125, $changed, -1, "com.example.transit.virtualcardlib.compose.ComposableSingletons$MainLayoutComposeKt.lambda-1.<anonymous> (MainLayoutCompose.kt:64)");
        }
        o0.h_2 fillModifier = m0_2.j(m0_2.n(o0.h_2.s_3, 0.0F, 1, null), 0.0F, 1, null);
        float horizontalPadding = 20;
        // Mask 8 sets bit 3, so the fourth size argument takes its default instead of the 0.0F
        // passed. horizontalPadding fills the first and third positions, and 15 fills the second.
        o0.h_2 paddedModifier = s.b0_2.m(fillModifier, d2.h_2.t(horizontalPadding), d2.h_2.t(15), d2.h_2.t(horizontalPadding), 0.0F, 8, null);
        long background = AppColors.getPanelBackground();
        float cornerRadius = 10;
        // Mask 12 sets bits 2 and 3, so only the first two of the four corner sizes get
        // cornerRadius and the last two keep their defaults.
        o0.h_2 boxModifier = p.e_2.a(paddedModifier, background, v.g_2.e(d2.h_2.t(cornerRadius), d2.h_2.t(cornerRadius), 0.0F, 0.0F, 12, null));
        // Inlined Box layout with an empty content scope
        $composer.e(733328855);
        k0_2 measurePolicy = s.i_2.h(o0.b_2.a.j(), false, $composer, 0);
        $composer.e(-1323940314);
        d2.e_2 density = $composer.P(p0_2.e());
        d2.r_2 layoutDirection = $composer.P(p0_2.j());
        c2_2 viewConfiguration = $composer.P(p0_2.n());
        j1.f_2.a_2 nodeCompanion = j1.f_2.q;
        Function0<j1.f_2> factory$iv = nodeCompanion.a();
        Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> modifierContent = h1.y_2.a(boxModifier);
        if (!($composer.u() instanceof c0.f_2)) {
            c0.i_2.c();
        }

        $composer.r();
        // factory$iv is handed to x() only when m() is true; otherwise E() runs, so one path
        // covers both outcomes.
        if ($composer.m()) {
            $composer.x(factory$iv);
        } else {
            $composer.E();
        }
        $composer.t();

        c0.j_2 updater = l2_2.a($composer);
        // Each value read above is written once, paired with its own companion member (d, b, c,
        // f), before h() and the modifier content run.
        l2_2.b(updater, measurePolicy, nodeCompanion.d());
        l2_2.b(updater, density, nodeCompanion.b());
        l2_2.b(updater, layoutDirection, nodeCompanion.c());
        l2_2.b(updater, viewConfiguration, nodeCompanion.f());
        $composer.h();
        modifierContent.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        $composer.e(-2137368960);
        s.k_2 boxScope = s.k_2.a;
        // These four J() calls equal in number the four e(...) calls above; editing one side
        // without the other breaks that balance.
        $composer.J();
        $composer.J();
        $composer.K();
        $composer.J();
        $composer.J();
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
    }

    MainLayoutAnimatedContent() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        render((n.d_2) o, (c0.j_2) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
