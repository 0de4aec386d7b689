/*
 * Builds the second onboarding screen: a centred headline, two rows each pairing an info icon with
 * a line of text, and an upper-cased button, all inside a padded column. Like the first page, it
 * wraps this body in a local lambda, OnBoardingSecondContent, and passes it to
 * MainLayoutComposeKt.MainLayoutCompose with the same onBoardingTitle text and a fresh scroll
 * state. The button runs OnBoardingSecondContinueAction, which uses continueWith to pick the next
 * route. After layout, OnBoardingSecondUpdate is registered with the scope from
 * startedComposer.w(), so the call can be repeated with the same arguments.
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

import s.i0_2;
import s.l0_2;
import s.m0_2;

import y.v1_2;

/**
 * Holds only the static OnBoardingSecondCompose function; it has no fields.
 */
public final class OnBoardingSecondComposeKt {
    /**
     * The three object arguments must be non-null, as checked below. changed is masked for
     * MainLayoutCompose and for the button, and has bit 0 set for the re-run.
     */
    public static final void OnBoardingSecondCompose(@NotNull androidx.navigation.NavController navController,
            @NotNull ResourceProvider resourceProvider, @NotNull String continueWith, @Nullable c0.j_2 composer,
            int changed) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(continueWith, "continueWith");
        // The key given to p is repeated in the Z call below; Z and the closing Y are both guarded
        // by c0.l_2.O().
        c0.j_2 startedComposer = composer.p(335936028);
        if (c0.l_2.O()) {
            c0.l_2.Z(335936028, changed, -1,
                    "com.example.virtualcardlib.compose.OnBoardingSecondCompose (OnBoardingSecondCompose.kt:24)");
        }
        // A new ScrollState is created on each call and passed to MainLayoutCompose.
        ScrollState scrollState = q0_2.c(0, startedComposer, 0, 1);
        // Two-argument lambda holding the screen body. It captures the enclosing arguments, so
        // each instance builds from the call that created it.
        final class OnBoardingSecondContent extends Lambda implements Function2 {
            public final void invoke(@Nullable c0.j_2 contentComposer, int contentChanged) {
                // The 0xb mask (binary 1011) passes only values with bit 1 set and bits 0 and 3
                // clear: 2 passes, 3 and 10 do not. Only then, and if s() is true, is z() called
                // instead of building the layout.
                if ((contentChanged & 0xb) == 2 && contentComposer.s()) {
                    contentComposer.z();
                } else {
                    if (c0.l_2.O()) {
                        // This key matches the one passed to j0.c_2.b where the lambda is wrapped.
                        c0.l_2.Z(-1353724928, contentChanged, -1,
                                "com.example.virtualcardlib.compose.OnBoardingSecondCompose.<anonymous> (OnBoardingSecondCompose.kt:41)");
                    }
                    o0.h_2.a_2 modifier = o0.h_2.s_3;
                    float horizontalPadding = 20;
                    // Horizontal padding of 20 dp fills the first and third slots; the mask 10,
                    // binary 1010, flags the second and fourth, which hold 0.
                    o0.h_2 paddedModifier = s.b0_2.m(modifier, d2.h_2.t(horizontalPadding), 0.0F,
                            d2.h_2.t(horizontalPadding), 0.0F, 10, null);
                    // Local copies of the captured arguments. Here target is taken before
                    // controller, which matches the argument order OnBoardingSecondContinueAction
                    // expects.
                    ResourceProvider provider = resourceProvider;
                    int flags = changed;
                    String target = continueWith;
                    androidx.navigation.NavController controller = navController;
                    // Outer column
                    contentComposer.e(-483455358);
                    s.c_2 arrangement = s.c_2.a;
                    s.c_2.k_2 verticalArrangement = arrangement.c();
                    o0.b_2.a_2 alignment = o0.b_2.a;
                    // The outer column's policy comes from the arrangement's c() and the
                    // alignment's g(), as on the first page.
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
                    // The same per-node order is used for every node here: r(), x(factory) or E()
                    // depending on m(), t(), four l2_2.b updates, h(), then the content call.
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(nodeFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 columnUpdater = l2_2.a(contentComposer);
                    // Each of the four values is paired with its own uiNode member (d, b, c, f),
                    // the same pairing used for every node in this body.
                    l2_2.b(columnUpdater, columnPolicy, uiNode.d());
                    l2_2.b(columnUpdater, density, uiNode.b());
                    l2_2.b(columnUpdater, layoutDirection, uiNode.c());
                    l2_2.b(columnUpdater, viewConfiguration, uiNode.f());
                    contentComposer.h();
                    columnContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-1163856341);
                    s.q_2 columnScope = s.q_2.a;
                    // 50 dp spacer above the headline box, the same gap as on the first page.
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(50)), contentComposer, 6);
                    // Centered headline box
                    o0.b_2 boxAlignment = alignment.c();
                    contentComposer.e(733328855);
                    // The headline box is built from the alignment's c().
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
                    // Headline text comes from onBoardingSecondHeadline.
                    String title = m1.e_2.b(StringIds.onBoardingSecondHeadline, contentComposer, 0);
                    // theme is read once and reused. The headline takes its style from e(), and
                    // both info texts take theirs from a().
                    y.m0_2 theme = ((y.m0_2) null).a;
                    h0_2 titleStyle = theme.c(contentComposer, 8).e();
                    int textAlign = a2.i_2.b.a();
                    v1_2.b(title, m0_2.n(modifier, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null,
                            a2.i_2.g(textAlign), 0L, 0, false, 0, null, titleStyle, contentComposer, 48, 0, 32252);
                    // This run of J, J, K, J, J closes the box's four e calls and its r call in
                    // reverse order.
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    // The 19 dp gap separates the headline from the first row and the first row
                    // from the second.
                    float spacing = 19;
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(spacing)), contentComposer, 6);
                    // First info row
                    contentComposer.e(693286680);
                    // Each row's policy uses the arrangement's b() and the alignment's h(), unlike
                    // the column's c() and g().
                    k0_2 firstRowPolicy = i0_2.a(arrangement.b(), alignment.h(), contentComposer, 0);
                    contentComposer.e(-1323940314);
                    d2.e_2 firstRowDensity = contentComposer.P(p0_2.e());
                    d2.r_2 firstRowLayoutDirection = contentComposer.P(p0_2.j());
                    c2_2 firstRowViewConfiguration = contentComposer.P(p0_2.n());
                    Function0<j1.f_2> firstRowFactory = uiNode.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> firstRowContent = h1.y_2.a(modifier);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(firstRowFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 firstRowUpdater = l2_2.a(contentComposer);
                    l2_2.b(firstRowUpdater, firstRowPolicy, uiNode.d());
                    l2_2.b(firstRowUpdater, firstRowDensity, uiNode.b());
                    l2_2.b(firstRowUpdater, firstRowLayoutDirection, uiNode.c());
                    l2_2.b(firstRowUpdater, firstRowViewConfiguration, uiNode.f());
                    contentComposer.h();
                    // Like every node here, the row runs its content call before the e calls that
                    // open its body.
                    firstRowContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-678309503);
                    l0_2 rowScope = l0_2.a;
                    // One drawable id serves both rows.
                    int infoIcon = Drawables.ICON_INFO;
                    // The icon's description is the fixed text InfoText1, not a string resource.
                    // The padding mask 13, binary 1101, leaves only the second slot unflagged, and
                    // that slot holds the 3 dp value.
                    w_2.a(m1.c_2.d(infoIcon, contentComposer, 0), "InfoText1",
                            s.b0_2.m(modifier, 0.0F, d2.h_2.t(3), 0.0F, 0.0F, 13, null), null, null, 0.0F, null,
                            contentComposer, 440, 120);
                    // 17 dp gap between the icon and its text, used in both rows.
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(17)), contentComposer, 6);
                    String firstInfo = m1.e_2.b(StringIds.onBoardingFirstInfo, contentComposer, 0);
                    h0_2 firstInfoStyle = theme.c(contentComposer, 8).a();
                    // This call has no alignment argument. The last mask, 32764, is 32767 minus 3,
                    // so only bits 0 and 1, for the text and modifier, are clear. Compare the
                    // headline's 32252, which also clears bit 9.
                    v1_2.b(firstInfo, m0_2.n(modifier, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, null, firstInfoStyle, contentComposer, 48, 0, 32764);
                    // Closes the first row with the same five-call run.
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(spacing)), contentComposer, 6);
                    // Second info row
                    contentComposer.e(693286680);
                    // The second row repeats the first one's layout exactly; only the text
                    // resource and the icon's description differ.
                    k0_2 secondRowPolicy = i0_2.a(arrangement.b(), alignment.h(), contentComposer, 0);
                    contentComposer.e(-1323940314);
                    d2.e_2 secondRowDensity = contentComposer.P(p0_2.e());
                    d2.r_2 secondRowLayoutDirection = contentComposer.P(p0_2.j());
                    c2_2 secondRowViewConfiguration = contentComposer.P(p0_2.n());
                    Function0<j1.f_2> secondRowFactory = uiNode.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> secondRowContent = h1.y_2.a(modifier);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(secondRowFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 secondRowUpdater = l2_2.a(contentComposer);
                    l2_2.b(secondRowUpdater, secondRowPolicy, uiNode.d());
                    l2_2.b(secondRowUpdater, secondRowDensity, uiNode.b());
                    l2_2.b(secondRowUpdater, secondRowLayoutDirection, uiNode.c());
                    l2_2.b(secondRowUpdater, secondRowViewConfiguration, uiNode.f());
                    contentComposer.h();
                    secondRowContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-678309503);
                    // The description here is InfoText3; the padding and masks match the first
                    // row's icon.
                    w_2.a(m1.c_2.d(infoIcon, contentComposer, 0), "InfoText3",
                            s.b0_2.m(modifier, 0.0F, d2.h_2.t(3), 0.0F, 0.0F, 13, null), null, null, 0.0F, null,
                            contentComposer, 440, 120);
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(17)), contentComposer, 6);
                    String secondInfo = m1.e_2.b(StringIds.onBoardingSecondInfo, contentComposer, 0);
                    h0_2 secondInfoStyle = theme.c(contentComposer, 8).a();
                    v1_2.b(secondInfo, m0_2.n(modifier, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, null, secondInfoStyle, contentComposer, 48, 0, 32764);
                    // Closes the second row.
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    // A 30 dp gap before the button, larger than the 19 dp gaps above it.
                    s.p0_2.a(m0_2.r(modifier, d2.h_2.t(30)), contentComposer, 6);
                    String buttonLabel = m1.e_2.b(StringIds.onBoardingSecondButton, contentComposer, 0)
                            .toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(buttonLabel, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    // Arguments go in target-then-controller order. The button's changed bits are
                    // flags >> 3 & 0xe; for example, flags 0xB0 gives 0x6.
                    ButtonCompose.Button(provider, buttonLabel, false, 0L, 0L, null,
                            new OnBoardingSecondContinueAction(target, controller), contentComposer,
                            flags >> 3 & 0xe, 60);
                    // This final run closes the outer column.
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
             * Arity 2 matches the composer and changed arguments.
             */
            OnBoardingSecondContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((c0.j_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        // Keeps bits 4 to 6 of changed and adds fixed bits; for example, changed 0x30 becomes
        // 0x6000c38.
        MainLayoutComposeKt.MainLayoutCompose(navController, resourceProvider,
                m1.e_2.b(StringIds.onBoardingTitle, startedComposer, 0), true, scrollState, null, false, null,
                (Function2) j0.c_2.b(startedComposer, -1353724928, true, new OnBoardingSecondContent()),
                startedComposer.real, changed & 0x70 | 0x6000c08, 224);
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        // Re-runs this composable when its scope is invalidated
        n1_2 scope = startedComposer.w();
        // When w() returns null, nothing is registered.
        if (scope != null) {
            final class OnBoardingSecondUpdate extends Lambda implements Function2 {
                OnBoardingSecondUpdate() {
                    super(2);
                }

                /**
                 * recomposeChanged is ignored and changed | 1 sets bit 0, for example 0x30 becomes
                 * 0x31.
                 */
                public final void invoke(@Nullable c0.j_2 recomposer, int recomposeChanged) {
                    OnBoardingSecondComposeKt.OnBoardingSecondCompose(navController, resourceProvider, continueWith,
                            recomposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((c0.j_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers a fresh OnBoardingSecondUpdate with the scope.
            scope.a(new OnBoardingSecondUpdate());
        }
    }
}
