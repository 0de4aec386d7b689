/*
 * Builds two Jetpack Compose header bars by calling the composer directly. Each one opens a padded
 * column and lays out a 40 dp row of weighted cells. The row holds an optional back control on the
 * left and a text button with the cancel text on the right, and each function then registers
 * itself for restart. HeaderCompose adds a full-width cell under the row that holds a scaled close
 * icon. HeaderSecondaryCompose instead puts themed header text in a middle cell twice as wide as
 * either side cell. Both first fold parameter change state into a bitmask, skip the whole body
 * when that mask and the composer allow it, and pass slices of the mask to the child calls.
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

import app.theme2.ResourceProvider;
import app.resources.ImageIds;
import app.resources.StringIds;

import c0.l2_2;
import c0.n1_2;
import c0.p1_2;

import h1.k0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.w_2;

import s.i0_2;
import s.j0_2;
import s.l0_2;
import s.m0_2;

import u1.c0_2;

import y.h0_2;
import y.v1_2;

/**
 * Holds only static functions and has no fields, so any state between calls lives in the composer.
 */
public final class HeaderComposeKt {

    /**
     * Composes the primary header. changed carries the caller's per-parameter bits in 3-bit slots:
     * cancelButtonText at bits 4-6, onBackClick at bits 7-9 and onCancelButtonClick at bits 10-12.
     * Bit 0 of changed forces the body to run. In defaults, bits 2, 4 and 8 mark those three
     * arguments as omitted.
     */
    public static final void HeaderCompose(@NotNull final ResourceProvider resourceProvider, @NotNull final String cancelButtonText, @Nullable Function0<Unit> onBackClick, @NotNull final Function0<Unit> onCancelButtonClick, @Nullable c0.j_2 composer, final int changed, final int defaults) {
        // dirty starts as the caller's bits and gains a bit from the composer's N comparison for
        // each parameter the caller left blank.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(cancelButtonText, "cancelButtonText");
        Intrinsics.checkNotNullParameter(onCancelButtonClick, "onCancelButtonClick");
        // p opens this function's restart group under its key; everything down to w() below sits
        // inside it.
        c0.j_2 restartComposer = composer.p(455684083);
        // Record which parameters changed since the last composition
        if ((defaults & 2) != 0) {
            // An omitted argument gets 48 (bits 4 and 5) in its slot and is never compared.
            dirty = changed | 48;
        } else if ((changed & 112) == 0) {
            // The value is compared only when the caller's slot is empty ((changed & 112) == 0): N
            // returning true sets 32, false sets 16. A slot the caller already filled is taken as
            // is.
            dirty = changed | (restartComposer.N(cancelButtonText) ? 32 : 16);
        }
        // Kept so the same default bit can later replace an omitted onBackClick with null.
        int backClickDefault = defaults & 4;
        if (backClickDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            // Example: with changed = 0 and N returning false for the back lambda, dirty gains
            // 128, the low bit of the 7-9 slot.
            dirty |= restartComposer.N(onBackClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.N(onCancelButtonClick) ? 2048 : 1024;
        }
        // Copied into an effectively final local so the cancel button lambda below can read the
        // slot bits.
        final int flags = dirty;
        // Skip when nothing changed and skipping is allowed
        if ((flags & 5841) != 1168 || !restartComposer.s()) {
            if (backClickDefault != 0) {
                // Applied inside the body, so the default only matters when the header is actually
                // composed.
                onBackClick = null;
            }
            // Trace section: this Z pairs with the Y at the end of the body, and both are guarded
            // by the same O() check.
            if (c0.l_2.O()) {
                c0.l_2.Z(455684083, flags, -1, "com.bravovex.dalvonia.virtualcardlib.compose.HeaderCompose (HeaderCompose.kt:22)");
            }
            o0.h_2.a_2 base = o0.h_2.s_3;
            float startPadding = d2.h_2.t(20);
            float sidePadding = 15;
            // Outer column modifier with padding 20, 15, 15 and 23 dp in s.b0_2.l's argument
            // order, where 15 is shared by the two middle values.
            o0.h_2 columnModifier = s.b0_2.l(base, startPadding, d2.h_2.t(sidePadding), d2.h_2.t(sidePadding), d2.h_2.t(23));
            // Each layout below follows one pattern. It opens a group with e and builds the
            // measure policy, then reads three composition locals with P and starts a node with r.
            // The node is created with x while inserting or stepped over with E otherwise. Finally
            // the policy and locals are set through the updater, the modifier content runs, and
            // two scope groups open.
            restartComposer.e(-483455358);
            s.c_2 arrangement = s.c_2.a;
            s.c_2.k_2 verticalArrangement = arrangement.c();
            o0.b_2.a_2 alignment = o0.b_2.a;
            // The column uses arrangement.c() with alignment.g(); the start cell below reuses the
            // same pair.
            k0_2 columnPolicy = s.o_2.a(verticalArrangement, alignment.g(), restartComposer, 0);
            restartComposer.e(-1323940314);
            // Density, layout direction and view configuration are read on every pass and pushed
            // into the node below through the updater.
            d2.e_2 columnDensity = restartComposer.P(p0_2.e());
            d2.r_2 columnLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 columnViewConfiguration = restartComposer.P(p0_2.n());
            j1.f_2.a_2 node = j1.f_2.q;
            Function0<j1.f_2> columnConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> columnContent = h1.y_2.a(columnModifier);
            // The node may only be emitted through the expected applier type; any other applier
            // goes to c0.i_2.c() before the node is started.
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            // While the composer is inserting, the node is built from the constructor; on later
            // passes E() reuses the existing node.
            if (restartComposer.m()) {
                restartComposer.x(columnConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 columnUpdater = l2_2.a(restartComposer);
            // Each b call binds one value to the matching setter taken from node, in the same
            // order the values were read above.
            l2_2.b(columnUpdater, columnPolicy, node.d());
            l2_2.b(columnUpdater, columnDensity, node.b());
            l2_2.b(columnUpdater, columnLayoutDirection, node.c());
            l2_2.b(columnUpdater, columnViewConfiguration, node.f());
            restartComposer.h();
            // Runs the column node's modifier content, after which the two groups that wrap the
            // column's children are opened.
            columnContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-1163856341);
            s.q_2 columnScope = s.q_2.a;
            // A row that fills the width and is 40 dp high; alignment.e() centers its children
            // vertically.
            o0.h_2 rowModifier = m0_2.o(m0_2.n(base, 0.0F, 1, null), d2.h_2.t(40));
            o0.b_2.c_2 centerVertically = alignment.e();
            restartComposer.e(693286680);
            // The row takes arrangement.b() where the columns take c(); the trailing 48 is the
            // flags argument for the alignment.
            k0_2 rowPolicy = i0_2.a(arrangement.b(), centerVertically, restartComposer, 48);
            restartComposer.e(-1323940314);
            d2.e_2 rowDensity = restartComposer.P(p0_2.e());
            d2.r_2 rowLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 rowViewConfiguration = restartComposer.P(p0_2.n());
            Function0<j1.f_2> rowConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> rowContent = h1.y_2.a(rowModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(rowConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 rowUpdater = l2_2.a(restartComposer);
            l2_2.b(rowUpdater, rowPolicy, node.d());
            l2_2.b(rowUpdater, rowDensity, node.b());
            l2_2.b(rowUpdater, rowLayoutDirection, node.c());
            l2_2.b(rowUpdater, rowViewConfiguration, node.f());
            restartComposer.h();
            rowContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-678309503);
            l0_2 rowScope = l0_2.a;
            o0.b_2.b_3 startAlignment = alignment.g();
            // The 1.0F weight matches the end cell's weight, so the start and end cells get equal
            // shares of the row width.
            o0.h_2 startModifier = j0_2.a(rowScope, base, 1.0F, false, 2, null);
            restartComposer.e(-483455358);
            k0_2 startPolicy = s.o_2.a(arrangement.c(), startAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            d2.e_2 startDensity = restartComposer.P(p0_2.e());
            d2.r_2 startLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 startViewConfiguration = restartComposer.P(p0_2.n());
            Function0<j1.f_2> startConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> startContent = h1.y_2.a(startModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(startConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 startUpdater = l2_2.a(restartComposer);
            l2_2.b(startUpdater, startPolicy, node.d());
            l2_2.b(startUpdater, startDensity, node.b());
            l2_2.b(startUpdater, startLayoutDirection, node.c());
            l2_2.b(startUpdater, startViewConfiguration, node.f());
            restartComposer.h();
            startContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-1163856341);
            // Wraps the conditional back control in its own group, so the group structure is the
            // same whether or not the if below emits anything.
            restartComposer.e(1768169419);
            if (onBackClick != null) {
                // Shown only when a back lambda exists. (flags >> 6) & 14 moves onBackClick's slot
                // from bits 7-9 to bits 1-3, the first-argument slot of h0_2.a; for example, 256
                // >> 6 = 4. Mask 12 leaves the third and fourth arguments at their defaults. The
                // icon content comes from the shared singleton lambda.
                h0_2.a(onBackClick, m0_2.v(base, d2.h_2.t(35)), false, null, HeaderComposeSingletons.INSTANCE.getLambda1(), restartComposer, ((flags >> 6) & 14) | 24624, 12);
            }
            // Closes the three groups opened after the start content, innermost first. K then ends
            // the start node, and the last two J calls close its outer groups; each e and r above
            // needs its matching close.
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            // The end cell holds the cancel button and is aligned by alignment.f() rather than the
            // start cell's g().
            o0.b_2.b_3 endAlignment = alignment.f();
            o0.h_2 endModifier = j0_2.a(rowScope, base, 1.0F, false, 2, null);
            restartComposer.e(-483455358);
            k0_2 endPolicy = s.o_2.a(arrangement.c(), endAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            d2.e_2 endDensity = restartComposer.P(p0_2.e());
            d2.r_2 endLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 endViewConfiguration = restartComposer.P(p0_2.n());
            Function0<j1.f_2> endConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> endContent = h1.y_2.a(endModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(endConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 endUpdater = l2_2.a(restartComposer);
            l2_2.b(endUpdater, endPolicy, node.d());
            l2_2.b(endUpdater, endDensity, node.b());
            l2_2.b(endUpdater, endLayoutDirection, node.c());
            l2_2.b(endUpdater, endViewConfiguration, node.f());
            restartComposer.h();
            endContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-1163856341);
            // Content lambda for the text button; it captures cancelButtonText and flags from the
            // enclosing call.
            final class CancelButtonContent extends Lambda implements Function3 {
                /**
                 * Skips only when (innerChanged & 81) is exactly 16, meaning bit 0 is clear and
                 * only the low bit of the second slot is set, and s() allows it.
                 */
                public final void compose(@NotNull s.k0_2 $this$TextButton, @Nullable c0.j_2 innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                    if ((innerChanged & 81) != 16 || !innerComposer.s()) {
                        if (c0.l_2.O()) {
                            c0.l_2.Z(-1143923601, innerChanged, -1, "com.bravovex.dalvonia.virtualcardlib.compose.HeaderCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HeaderCompose.kt:47)");
                        }
                        // Draws the cancel text with the theme typography entry h(). Mask 32766
                        // sets bits 1-14, so only the text and the style, which lies past the
                        // mask, are supplied. (flags >> 3) & 14 moves cancelButtonText's slot from
                        // bits 4-6 to bits 1-3; for example, 32 becomes 4.
                        v1_2.b(cancelButtonText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, y.m0_2.a.c(innerComposer, 8).h(), innerComposer, (flags >> 3) & 14, 0, 32766);
                        if (c0.l_2.O()) {
                            c0.l_2.Y();
                        }
                    } else {
                        innerComposer.z();
                    }
                }

                CancelButtonContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                    // Unboxes the generic arguments for compose; the change bits arrive as a
                    // Number.
                    compose((s.k0_2) scope, (c0.j_2) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Text button with zero content padding, whose content lambda is wrapped by j0.c_2.b
            // under the same key its trace call uses. (flags >> 9) & 14 maps onCancelButtonClick's
            // slot (bits 10-12) to bits 1-3; for example, 2048 becomes 4. Mask 254 leaves the
            // second to eighth arguments at their defaults.
            y.d_2.c(onCancelButtonClick, null, false, null, null, null, null, null, s.b0_2.a(d2.h_2.t(0)), (Function3) j0.c_2.b(restartComposer, -1143923601, true, new CancelButtonContent()), restartComposer, ((flags >> 9) & 14) | 905969664, 254);
            // Closes the end cell with J, J, K, J, J, then the next five calls close the row the
            // same way.
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            // A full-width cell inside the outer column, below the row, that holds only the close
            // icon. Its alignment.d() is the alignment the secondary header uses for its text
            // cell.
            o0.h_2 bottomModifier = m0_2.n(base, 0.0F, 1, null);
            o0.b_2.b_3 bottomAlignment = alignment.d();
            restartComposer.e(-483455358);
            k0_2 bottomPolicy = s.o_2.a(arrangement.c(), bottomAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            d2.e_2 bottomDensity = restartComposer.P(p0_2.e());
            d2.r_2 bottomLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 bottomViewConfiguration = restartComposer.P(p0_2.n());
            Function0<j1.f_2> bottomConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> bottomContent = h1.y_2.a(bottomModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(bottomConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 bottomUpdater = l2_2.a(restartComposer);
            l2_2.b(bottomUpdater, bottomPolicy, node.d());
            l2_2.b(bottomUpdater, bottomDensity, node.b());
            l2_2.b(bottomUpdater, bottomLayoutDirection, node.c());
            l2_2.b(bottomUpdater, bottomViewConfiguration, node.f());
            restartComposer.h();
            bottomContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-1163856341);
            // Painter and content description are loaded from resource ids on each composition.
            w0.c_2 painter = m1.c_2.d(ImageIds.closeIcon, restartComposer, 0);
            // Scales by 1.5 on both axes. Mask 65532 (bits 2-15) leaves every argument after the
            // two scale factors at its default.
            o0.h_2 scaledModifier = t0.h0_2.c(base, 1.5F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, 65532, null);
            float zero = 0;
            float zeroDp = d2.h_2.t(zero);
            float verticalPadding = 10;
            // Padding of 10 dp on the second and fourth sides and zero on the others, in the same
            // argument order as the outer column's padding.
            o0.h_2 imageModifier = s.b0_2.l(scaledModifier, zeroDp, d2.h_2.t(verticalPadding), d2.h_2.t(zero), d2.h_2.t(verticalPadding));
            String imageDescription = m1.e_2.b(StringIds.closeIconDescription, restartComposer, 0);
            // Mask 120 (bits 3-6) defaults the fourth to seventh arguments, so only the painter,
            // description and modifier are supplied.
            w_2.a(painter, imageDescription, imageModifier, null, null, 0.0F, null, restartComposer, 392, 120);
            // Closes the icon cell, then the outer column, each with the same J, J, K, J, J shape.
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            // Ends the trace section opened at the top of the body.
            if (c0.l_2.O()) {
                c0.l_2.Y();
            }
        } else {
            // Skip path: z() moves the composer past this group's stored content unchanged.
            restartComposer.z();
        }
        // Register a restart so the header recomposes when invalidated
        n1_2 scope = restartComposer.w();
        // w() closes the restart group; when it returns null, no restart lambda is registered.
        if (scope != null) {
            // An effectively final copy is needed because onBackClick may have been reassigned to
            // null above and so cannot be captured directly.
            final Function0<Unit> finalBackClick = onBackClick;
            // Restart lambda stored in the scope; when invoked it calls HeaderCompose again with
            // the same arguments and defaults.
            final class HeaderComposeUpdate extends Lambda implements Function2 {
                HeaderComposeUpdate() {
                    super(2);
                }

                public final void composeHeader(@Nullable c0.j_2 nextComposer, int nextChanged) {
                    // changed | 1 sets bit 0, which keeps (flags & 5841) from equalling 1168, so
                    // the rerun always composes the body instead of skipping.
                    HeaderCompose(resourceProvider, cancelButtonText, finalBackClick, onCancelButtonClick, nextComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object nextComposer, Object nextChanged) {
                    composeHeader((c0.j_2) nextComposer, ((Number) nextChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registered after the body, so the scope refers to the group that w() just closed.
            scope.a(new HeaderComposeUpdate());
        }
    }

    /**
     * Composes the secondary header in the same way as HeaderCompose, with headerText as the first
     * tracked parameter (bits 1-3, defaults bit 1). It has no close icon cell, and its row of
     * cells is weighted 1-2-1 with the header text in the middle.
     */
    public static final void HeaderSecondaryCompose(@NotNull final String headerText, @NotNull final String cancelButtonText, @Nullable Function0<Unit> onBackClick, @NotNull final Function0<Unit> onCancelButtonClick, @Nullable c0.j_2 composer, final int changed, final int defaults) {
        // dirty gathers the slot bits of all four parameters; headerText's slot feeds both the
        // skip test and the header text call.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        Intrinsics.checkNotNullParameter(cancelButtonText, "cancelButtonText");
        Intrinsics.checkNotNullParameter(onCancelButtonClick, "onCancelButtonClick");
        c0.j_2 restartComposer = composer.p(459261667);
        // Record which parameters changed since the last composition
        if ((defaults & 1) != 0) {
            // An omitted headerText gets 6 (bits 1 and 2) and is never compared.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // The slot gets 4 when N returns true and 2 when it returns false, OR'd with the
            // caller's bits; for example, changed = 0 and N true gives dirty = 4.
            dirty = (restartComposer.N(headerText) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.N(cancelButtonText) ? 32 : 16;
        }
        int backClickDefault = defaults & 4;
        if (backClickDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.N(onBackClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.N(onCancelButtonClick) ? 2048 : 1024;
        }
        // Skip when nothing changed and skipping is allowed
        if ((dirty & 5851) != 1170 || !restartComposer.s()) {
            if (backClickDefault != 0) {
                // The default only takes effect on the composing path, as in the primary header.
                onBackClick = null;
            }
            if (c0.l_2.O()) {
                c0.l_2.Z(459261667, dirty, -1, "com.bravovex.dalvonia.virtualcardlib.compose.HeaderSecondaryCompose (HeaderCompose.kt:80)");
            }
            o0.h_2.a_2 base = o0.h_2.s_3;
            float startPadding = d2.h_2.t(20);
            float sidePadding = 15;
            // Same outer column as the primary header, except the last padding value is 10 dp
            // instead of 23.
            o0.h_2 columnModifier = s.b0_2.l(base, startPadding, d2.h_2.t(sidePadding), d2.h_2.t(sidePadding), d2.h_2.t(10));
            restartComposer.e(-483455358);
            s.c_2 arrangement = s.c_2.a;
            s.c_2.k_2 verticalArrangement = arrangement.c();
            o0.b_2.a_2 alignment = o0.b_2.a;
            k0_2 columnPolicy = s.o_2.a(verticalArrangement, alignment.g(), restartComposer, 0);
            restartComposer.e(-1323940314);
            d2.e_2 columnDensity = restartComposer.P(p0_2.e());
            d2.r_2 columnLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 columnViewConfiguration = restartComposer.P(p0_2.n());
            j1.f_2.a_2 node = j1.f_2.q;
            Function0<j1.f_2> columnConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> columnContent = h1.y_2.a(columnModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(columnConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 columnUpdater = l2_2.a(restartComposer);
            l2_2.b(columnUpdater, columnPolicy, node.d());
            l2_2.b(columnUpdater, columnDensity, node.b());
            l2_2.b(columnUpdater, columnLayoutDirection, node.c());
            l2_2.b(columnUpdater, columnViewConfiguration, node.f());
            restartComposer.h();
            columnContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-1163856341);
            s.q_2 columnScope = s.q_2.a;
            o0.h_2 rowModifier = m0_2.o(m0_2.n(base, 0.0F, 1, null), d2.h_2.t(40));
            o0.b_2.c_2 centerVertically = alignment.e();
            restartComposer.e(693286680);
            k0_2 rowPolicy = i0_2.a(arrangement.b(), centerVertically, restartComposer, 48);
            restartComposer.e(-1323940314);
            d2.e_2 rowDensity = restartComposer.P(p0_2.e());
            d2.r_2 rowLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 rowViewConfiguration = restartComposer.P(p0_2.n());
            Function0<j1.f_2> rowConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> rowContent = h1.y_2.a(rowModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(rowConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 rowUpdater = l2_2.a(restartComposer);
            l2_2.b(rowUpdater, rowPolicy, node.d());
            l2_2.b(rowUpdater, rowDensity, node.b());
            l2_2.b(rowUpdater, rowLayoutDirection, node.c());
            l2_2.b(rowUpdater, rowViewConfiguration, node.f());
            restartComposer.h();
            rowContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-678309503);
            l0_2 rowScope = l0_2.a;
            o0.b_2.b_3 startAlignment = alignment.g();
            o0.h_2 startModifier = j0_2.a(rowScope, base, 1.0F, false, 2, null);
            restartComposer.e(-483455358);
            k0_2 startPolicy = s.o_2.a(arrangement.c(), startAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            d2.e_2 startDensity = restartComposer.P(p0_2.e());
            d2.r_2 startLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 startViewConfiguration = restartComposer.P(p0_2.n());
            Function0<j1.f_2> startConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> startContent = h1.y_2.a(startModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(startConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 startUpdater = l2_2.a(restartComposer);
            l2_2.b(startUpdater, startPolicy, node.d());
            l2_2.b(startUpdater, startDensity, node.b());
            l2_2.b(startUpdater, startLayoutDirection, node.c());
            l2_2.b(startUpdater, startViewConfiguration, node.f());
            restartComposer.h();
            startContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-1163856341);
            restartComposer.e(1010679744);
            // Same optional back control and flag shift as the primary header, with its own group
            // key and the second singleton icon lambda.
            if (onBackClick != null) {
                h0_2.a(onBackClick, m0_2.v(base, d2.h_2.t(35)), false, null, HeaderComposeSingletons.INSTANCE.getLambda2(), restartComposer, ((dirty >> 6) & 14) | 24624, 12);
            }
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            o0.b_2.b_3 centerAlignment = alignment.d();
            // Weight 2.0 against 1.0 for each side cell; with weights 1, 2 and 1, the text cell
            // gets half of the row width.
            o0.h_2 centerModifier = j0_2.a(rowScope, base, 2.0F, false, 2, null);
            restartComposer.e(-483455358);
            k0_2 centerPolicy = s.o_2.a(arrangement.c(), centerAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            d2.e_2 centerDensity = restartComposer.P(p0_2.e());
            d2.r_2 centerLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 centerViewConfiguration = restartComposer.P(p0_2.n());
            Function0<j1.f_2> centerConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> centerContent = h1.y_2.a(centerModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(centerConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 centerUpdater = l2_2.a(restartComposer);
            l2_2.b(centerUpdater, centerPolicy, node.d());
            l2_2.b(centerUpdater, centerDensity, node.b());
            l2_2.b(centerUpdater, centerLayoutDirection, node.c());
            l2_2.b(centerUpdater, centerViewConfiguration, node.f());
            restartComposer.h();
            centerContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-1163856341);
            y.m0_2 theme = y.m0_2.a;
            // The color comes from the theme's a(...).l(), the style from c(...).e(), and the font
            // weight constant from c0_2.w.a().
            long headerColor = theme.a(restartComposer, 8).l();
            p1.h0_2 headerStyle = theme.c(restartComposer, 8).e();
            c0_2 headerWeight = c0_2.w.a();
            // Effectively final copy of dirty for the cancel button lambda, taken after the last
            // change to dirty.
            final int flags = dirty;
            // Mask 32730 is 32766 minus 36, so bits 2 and 5 are also clear. The text, color and
            // weight are supplied, along with the style past the mask. dirty & 14 passes
            // headerText's slot unchanged, because it is the first argument in both calls.
            v1_2.b(headerText, null, headerColor, 0L, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, null, headerStyle, restartComposer, (dirty & 14) | 196608, 0, 32730);
            // Closes the header text cell with J, J, K, J, J.
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            o0.b_2.b_3 endAlignment = alignment.f();
            o0.h_2 endModifier = j0_2.a(rowScope, base, 1.0F, false, 2, null);
            restartComposer.e(-483455358);
            k0_2 endPolicy = s.o_2.a(arrangement.c(), endAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            d2.e_2 endDensity = restartComposer.P(p0_2.e());
            d2.r_2 endLayoutDirection = restartComposer.P(p0_2.j());
            c2_2 endViewConfiguration = restartComposer.P(p0_2.n());
            Function0<j1.f_2> endConstructor = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> endContent = h1.y_2.a(endModifier);
            if (!(restartComposer.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.x(endConstructor);
            } else {
                restartComposer.E();
            }
            restartComposer.t();
            c0.j_2 endUpdater = l2_2.a(restartComposer);
            l2_2.b(endUpdater, endPolicy, node.d());
            l2_2.b(endUpdater, endDensity, node.b());
            l2_2.b(endUpdater, endLayoutDirection, node.c());
            l2_2.b(endUpdater, endViewConfiguration, node.f());
            restartComposer.h();
            endContent.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            restartComposer.e(-1163856341);
            // Same content lambda as in the primary header under its own key; it reads flags, so
            // that copy must be declared before this class.
            final class SecondaryCancelButtonContent extends Lambda implements Function3 {
                public final void compose(@NotNull s.k0_2 $this$TextButton, @Nullable c0.j_2 innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                    if ((innerChanged & 81) != 16 || !innerComposer.s()) {
                        if (c0.l_2.O()) {
                            c0.l_2.Z(-1862551000, innerChanged, -1, "com.bravovex.dalvonia.virtualcardlib.compose.HeaderSecondaryCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HeaderCompose.kt:109)");
                        }
                        // Same text call and slot shift as the primary header: (flags >> 3) & 14
                        // carries cancelButtonText's state.
                        v1_2.b(cancelButtonText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, y.m0_2.a.c(innerComposer, 8).h(), innerComposer, (flags >> 3) & 14, 0, 32766);
                        if (c0.l_2.O()) {
                            c0.l_2.Y();
                        }
                    } else {
                        innerComposer.z();
                    }
                }

                SecondaryCancelButtonContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                    compose((s.k0_2) scope, (c0.j_2) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Same text button call as the primary header, again mapping onCancelButtonClick's
            // slot with (flags >> 9) & 14.
            y.d_2.c(onCancelButtonClick, null, false, null, null, null, null, null, s.b0_2.a(d2.h_2.t(0)), (Function3) j0.c_2.b(restartComposer, -1862551000, true, new SecondaryCancelButtonContent()), restartComposer, ((flags >> 9) & 14) | 905969664, 254);
            // Closes the end cell, then the row and then the outer column, five calls each.
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.J();
            restartComposer.K();
            restartComposer.J();
            restartComposer.J();
            if (c0.l_2.O()) {
                c0.l_2.Y();
            }
        } else {
            // Skip path: z() moves the composer past this group's stored content unchanged.
            restartComposer.z();
        }
        // Register a restart so the header recomposes when invalidated
        n1_2 scope = restartComposer.w();
        // No restart lambda is registered when w() returns null.
        if (scope != null) {
            // Captures onBackClick after the possible reassignment to null above.
            final Function0<Unit> finalBackClick = onBackClick;
            final class HeaderSecondaryComposeUpdate extends Lambda implements Function2 {
                HeaderSecondaryComposeUpdate() {
                    super(2);
                }

                public final void composeSecondaryHeader(@Nullable c0.j_2 nextComposer, int nextChanged) {
                    // changed | 1 sets bit 0, so (dirty & 5851) cannot equal 1170 and the rerun
                    // always composes the body.
                    HeaderSecondaryCompose(headerText, cancelButtonText, finalBackClick, onCancelButtonClick, nextComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object nextComposer, Object nextChanged) {
                    composeSecondaryHeader((c0.j_2) nextComposer, ((Number) nextChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Stores the restart lambda in the scope that w() returned for the group just closed.
            scope.a(new HeaderSecondaryComposeUpdate());
        }
    }

}
