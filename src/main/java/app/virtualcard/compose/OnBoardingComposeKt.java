/*
 * Builds the first onboarding screen as a composable: a centred headline, a check icon with its
 * description, and an upper-cased continue button, stacked in a padded column. OnBoardingCompose
 * wraps that body in the local OnBoardingContent lambda and hands it to
 * MainLayoutComposeKt.MainLayoutCompose, together with the shared onboarding title and a fresh
 * scroll state. The button runs OnBoardingContinueAction, which carries navController and
 * continueWith on to the second onboarding page. Last, the function registers OnBoardingUpdate
 * with the scope from startedComposer.w(), so the same call can run again with the same arguments.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.p0_2;

import c0.l2_2;
import c0.n1_2;
import c0.p1_2;

import h1.k0_2;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.q0_2;
import androidx.compose.foundation.ScrollState;
import p.w_2;

import p1.h0_2;

import app.theme2.ResourceProvider;

import res.Drawables;
import app.resources.StringIds;

import s.m0_2;

import y.v1_2;

/**
 * Holds only the static OnBoardingCompose function and keeps no state of its own.
 */
public final class OnBoardingComposeKt {
    /**
     * navController, resourceProvider and continueWith must be non-null; the three checks below
     * enforce this before composer is used. The changed bits are passed on, masked, to
     * MainLayoutCompose and to the button, and, with bit 0 set, to the re-run lambda.
     */
    public static final void OnBoardingCompose(@NotNull androidx.navigation.NavController navController, @NotNull ResourceProvider resourceProvider,
            @NotNull String continueWith, @Nullable c0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(continueWith, "continueWith");
        // The key given to p is the same one passed to Z just below. The closing Y call near the
        // end sits behind the same c0.l_2.O() test, so Z and Y either both run or neither does.
        c0.j_2 startedComposer = composer.p(920270580);
        if (c0.l_2.O()) {
            c0.l_2.Z(920270580, changed, -1,
                    "com.example.virtualcardlib.compose.OnBoardingCompose (OnBoardingCompose.kt:22)");
        }
        // A new ScrollState is obtained on each call and passed straight into MainLayoutCompose.
        ScrollState scrollState = q0_2.c(0, startedComposer, 0, 1);
        // Two-argument lambda holding the body of the screen. It captures navController,
        // resourceProvider, continueWith and changed from the enclosing call, so what it builds
        // always reflects that call's arguments.
        final class OnBoardingContent extends Lambda implements Function2 {
            public final void invoke(@Nullable c0.j_2 contentComposer, int contentChanged) {
                // 0xb is binary 1011, so the test holds only when bit 1 is set and bits 0 and 3
                // are clear. For example, 2 passes, while 3 (0011) and 10 (1010) do not. Only when
                // it holds and s() also returns true does z() run instead of the layout below.
                if ((contentChanged & 0xb) == 2 && contentComposer.s()) {
                    contentComposer.z();
                } else {
                    if (c0.l_2.O()) {
                        // This key is the same one passed to j0.c_2.b where this lambda is
                        // wrapped, keeping the two calls in step.
                        c0.l_2.Z(-1140539688, contentChanged, -1,
                                "com.example.virtualcardlib.compose.OnBoardingCompose.<anonymous> (OnBoardingCompose.kt:39)");
                    }
                    o0.h_2.a_2 modifier = o0.h_2.s_3;
                    float horizontalPadding = 20;
                    // 20 dp goes in the first and third padding slots. The 0 values in the second
                    // and fourth slots match the set bits of the mask 10, binary 1010.
                    o0.h_2 paddedModifier = s.b0_2.m(modifier, d2.h_2.t(horizontalPadding), 0.0F,
                            d2.h_2.t(horizontalPadding), 0.0F, 10, null);
                    // Local copies of the captured arguments. flags feeds the button's changed
                    // bits, and controller and target go into OnBoardingContinueAction.
                    ResourceProvider provider = resourceProvider;
                    int flags = changed;
                    androidx.navigation.NavController controller = navController;
                    String target = continueWith;
                    // Outer column
                    contentComposer.e(-483455358);
                    s.c_2 arrangement = s.c_2.a;
                    s.c_2.k_2 verticalArrangement = arrangement.c();
                    o0.b_2.a_2 alignment = o0.b_2.a;
                    // The outer column's layout policy comes from the arrangement's c() and the
                    // alignment's g(); it is handed to the node below through uiNode.d().
                    k0_2 columnPolicy = s.o_2.a(verticalArrangement, alignment.g(), contentComposer, 0);
                    contentComposer.e(-1323940314);
                    d2.e_2 density = contentComposer.P(p0_2.e());
                    d2.r_2 layoutDirection = contentComposer.P(p0_2.j());
                    c2_2 viewConfiguration = contentComposer.P(p0_2.n());
                    j1.f_2.a_2 uiNode = j1.f_2.q;
                    Function0<j1.f_2> nodeFactory = uiNode.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> columnContent = h1.y_2.a(paddedModifier);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    // Every layout node in this body repeats the same steps: r(), then x(factory)
                    // when m() is true or E() otherwise, then t(), four l2_2.b updates, h(), and
                    // the content call. A new child must follow the same order.
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(nodeFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 columnUpdater = l2_2.a(contentComposer);
                    // Each value is paired with its own uiNode member (d, b, c, f). The same four
                    // pairings recur for every node, so keep a value and its member together when
                    // editing.
                    l2_2.b(columnUpdater, columnPolicy, uiNode.d());
                    l2_2.b(columnUpdater, density, uiNode.b());
                    l2_2.b(columnUpdater, layoutDirection, uiNode.c());
                    l2_2.b(columnUpdater, viewConfiguration, uiNode.f());
                    contentComposer.h();
                    columnContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-1163856341);
                    s.q_2 columnScope = s.q_2.a;
                    // 50 dp spacer above the headline box; every spacer call in this body passes 6
                    // as its changed bits.
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(50)), contentComposer, 6);
                    // Centered headline box
                    o0.b_2 boxAlignment = alignment.c();
                    contentComposer.e(733328855);
                    // The box policy is built from the alignment's c(), which is distinct from the
                    // g() used for the outer column.
                    k0_2 boxPolicy = s.i_2.h(boxAlignment, false, contentComposer, 6);
                    contentComposer.e(-1323940314);
                    d2.e_2 boxDensity = contentComposer.P(p0_2.e());
                    d2.r_2 boxLayoutDirection = contentComposer.P(p0_2.j());
                    c2_2 boxViewConfiguration = contentComposer.P(p0_2.n());
                    Function0<j1.f_2> boxFactory = uiNode.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> boxContent = h1.y_2.a(modifier);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(boxFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 boxUpdater = l2_2.a(contentComposer);
                    l2_2.b(boxUpdater, boxPolicy, uiNode.d());
                    l2_2.b(boxUpdater, boxDensity, uiNode.b());
                    l2_2.b(boxUpdater, boxLayoutDirection, uiNode.c());
                    l2_2.b(boxUpdater, boxViewConfiguration, uiNode.f());
                    contentComposer.h();
                    boxContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-2137368960);
                    s.k_2 boxScope = s.k_2.a;
                    String title = m1.e_2.b(StringIds.onBoardingHeadline, contentComposer, 0);
                    h0_2 titleStyle = ((y.m0_2) null).a.c(contentComposer, 8).e();
                    int textAlign = a2.i_2.b.a();
                    // The tenth slot (index 9) carries the text alignment. In the first trailing
                    // mask, 32252 is 32767 minus 515, so only bits 0, 1 and 9 are clear. Those
                    // match the three filled slots in that range: text, full-width modifier and
                    // alignment.
                    v1_2.b(title, m0_2.n(modifier, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null,
                            a2.i_2.g(textAlign), 0L, 0, false, 0, null, titleStyle, contentComposer, 48, 0, 32252);
                    // This run of J, J, K, J, J unwinds, in reverse order, the four e calls and
                    // the r call opened for the box, so it must stay in step with them.
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    // The 34 dp gap is used twice: between the headline and the image, and between
                    // the image and the button.
                    float spacing = 34;
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(spacing)), contentComposer, 6);
                    // Image column
                    o0.h_2 fullWidth = m0_2.n(modifier, 0.0F, 1, null);
                    o0.b_2.b_3 horizontalAlignment = alignment.d();
                    contentComposer.e(-483455358);
                    // The image column uses the alignment's d() horizontally and passes 48 as
                    // changed bits, unlike the 0 used for the outer column.
                    k0_2 imagePolicy = s.o_2.a(arrangement.c(), horizontalAlignment, contentComposer, 48);
                    contentComposer.e(-1323940314);
                    d2.e_2 imageDensity = contentComposer.P(p0_2.e());
                    d2.r_2 imageLayoutDirection = contentComposer.P(p0_2.j());
                    c2_2 imageViewConfiguration = contentComposer.P(p0_2.n());
                    Function0<j1.f_2> imageFactory = uiNode.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> imageContent = h1.y_2.a(fullWidth);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(imageFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 imageUpdater = l2_2.a(contentComposer);
                    l2_2.b(imageUpdater, imagePolicy, uiNode.d());
                    l2_2.b(imageUpdater, imageDensity, uiNode.b());
                    l2_2.b(imageUpdater, imageLayoutDirection, uiNode.c());
                    l2_2.b(imageUpdater, imageViewConfiguration, uiNode.f());
                    contentComposer.h();
                    imageContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-1163856341);
                    // Draws the ICON_CHECK drawable with the onBoardingImageDescription text as
                    // its description; the trailing 124 masks the unused slots.
                    w_2.a(m1.c_2.d(Drawables.ICON_CHECK, contentComposer, 0),
                            m1.e_2.b(StringIds.onBoardingImageDescription, contentComposer, 0), null, null, null, 0.0F,
                            null, contentComposer, 8, 124);
                    // Closes the image column with the same five-call run used for the box.
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(spacing)), contentComposer, 6);
                    String buttonLabel = m1.e_2.b(StringIds.onBoardingFirstButton, contentComposer, 0)
                            .toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(buttonLabel, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    // A new OnBoardingContinueAction is built on each pass through this body. The
                    // button's changed bits are flags >> 3 & 0xe; for example, flags 0xB0 gives
                    // 0x16 after the shift and 0x6 after the mask.
                    ButtonCompose.Button(provider, buttonLabel, false, 0L, 0L, null,
                            new OnBoardingContinueAction(controller, target), contentComposer, flags >> 3 & 0xe, 60);
                    // This final run closes the outer column opened at the start of the body.
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    if (c0.l_2.O()) {
                        c0.l_2.Y();
                    }
                }
            }

            /**
             * Arity 2 matches the composer and changed arguments of invoke.
             */
            OnBoardingContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((c0.j_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        // Only bits 4 to 6 of changed survive the 0x70 mask before the fixed bits are added; for
        // example, changed 0x30 becomes 0x6000c38. The wrapped content reuses the key seen in the
        // body's Z call.
        MainLayoutComposeKt.MainLayoutCompose(navController, resourceProvider,
                m1.e_2.b(StringIds.onBoardingTitle, startedComposer, 0), true, scrollState, null, false, null,
                (Function2) j0.c_2.b(startedComposer, -1140539688, true, new OnBoardingContent()), startedComposer.real,
                changed & 0x70 | 0x6000c08, 224);
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        // Re-runs this composable when its scope is invalidated
        n1_2 scope = startedComposer.w();
        // w() can return null, and then no re-run lambda is registered.
        if (scope != null) {
            final class OnBoardingUpdate extends Lambda implements Function2 {
                OnBoardingUpdate() {
                    super(2);
                }

                /**
                 * Calls the whole function again with the original captured arguments.
                 * recomposeChanged is ignored; changed | 1 sets bit 0, for example 0x30 becomes
                 * 0x31.
                 */
                public final void invoke(@Nullable c0.j_2 recomposer, int recomposeChanged) {
                    OnBoardingComposeKt.OnBoardingCompose(navController, resourceProvider, continueWith, recomposer,
                            changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((c0.j_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers a fresh OnBoardingUpdate with the scope returned by w().
            scope.a(new OnBoardingUpdate());
        }
    }
}
