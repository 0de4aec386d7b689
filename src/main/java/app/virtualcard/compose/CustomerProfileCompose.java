/*
 * Renders a customer profile card with Jetpack Compose by emitting six nested layout nodes in
 * order: an outer box, a card box, a themed column, and three rows inside the column. The rows
 * show the sequence with the profile name, then the start and the end of validity as formatted
 * dates. All steps share only the single composer passed in, and every opening call on it is
 * matched by a closing call in reverse order near the end, so the nesting must stay balanced when
 * anything is added or moved. When a restart scope is available, a callback is registered that
 * calls this function again with the same arguments.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.p0_2;

import c0.l2_2;
import c0.n1_2;
import c0.p1_2;

import h1.k0_2;

import app.resources.StringIds;

import app.virtualcard.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

import p1.h0_2;

import s.i0_2;
import s.j0_2;
import s.l0_2;
import s.m0_2;

import u1.c0_2;

import y.v1_2;

/**
 * Holds only the static composable below and keeps no fields, so every value shown comes from the
 * arguments of each call.
 */
public final class CustomerProfileCompose {

    /**
     * The sequence is appended to a localized label, the name is shown as given, and both dates
     * are formatted before display; $changed feeds the name text's flags and, with its lowest bit
     * set, the restart callback.
     */
    public static final void showCustomerProfile(final int sequence, @NotNull final String customerProfileName, @NotNull final LocalDateTime validFrom, @NotNull final LocalDateTime validTo, @Nullable c0.j_2 composer, final int $changed) {
        // Every later step uses the composer returned here, and the same key -1703160193 is passed
        // to the trace call just below.
        final c0.j_2 $composer = composer.p(-1703160193);
        // The closing trace call near the end sits behind the same check, so a trace is only ended
        // when one was started.
        if (c0.l_2.O()) {
            c0.l_2.Z(-1703160193, $changed, -1, "com.bravovex.dalvonia.virtualcardlib.compose.CustomerProfileCompose (CustomerProfileCompose.kt:22)");
        }
        final o0.h_2.a_2 companion = o0.h_2.s_3;
        // Two sizes feed every spacing below: 10 for the outer box, the card, the background shape
        // and most row edges, and 5 (topPadding2) for the column and for one edge of each row.
        final float topPadding = 10;
        // Outer box with horizontal padding
        final o0.h_2 outerModifier = s.b0_2.m(companion, d2.h_2.t(topPadding), 0.0f, d2.h_2.t(topPadding), 0.0f, 10, null);
        // Each of the six layout nodes follows this same sequence: a keyed group, a measure
        // policy, density, layout direction and view configuration read from the composer, node
        // creation or reuse, four property updates, then its content; only keys, modifiers and
        // policies differ.
        $composer.e(733328855);
        final o0.b_2.a_2 alignments = o0.b_2.a;
        final k0_2 outerMeasurePolicy = s.i_2.h(alignments.j(), false, $composer, 0);
        $composer.e(-1323940314);
        final d2.e_2 outerDensity = $composer.P(p0_2.e());
        final d2.r_2 outerLayoutDirection = $composer.P(p0_2.j());
        final c2_2 outerViewConfiguration = $composer.P(p0_2.n());
        final j1.f_2.a_2 uiNode = j1.f_2.q;
        final Function0<j1.f_2> outerConstructor = uiNode.a();
        final Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> outerContent = h1.y_2.a(outerModifier);
        // The applier type is checked before any node is emitted, and c0.i_2.c() is called when it
        // is not the expected type.
        if (!($composer.u() instanceof c0.f_2)) {
            c0.i_2.c();
        }
        $composer.r();
        // Only one branch runs: the first passes the node constructor to the composer and the
        // other does not use it, so outerConstructor can go unused on a given call.
        if ($composer.m()) {
            $composer.x(outerConstructor);
        }
        else {
            $composer.E();
        }
        $composer.t();
        final c0.j_2 outerUpdater = l2_2.a($composer);
        // The four values gathered above are written through the updater, each paired with a
        // separate value taken from uiNode.
        l2_2.b(outerUpdater, outerMeasurePolicy, uiNode.d());
        l2_2.b(outerUpdater, outerDensity, uiNode.b());
        l2_2.b(outerUpdater, outerLayoutDirection, uiNode.c());
        l2_2.b(outerUpdater, outerViewConfiguration, uiNode.f());
        $composer.h();
        // Content of the outer box starts here and lasts until the last five closing calls, so
        // everything emitted in between, the card included, ends up inside it.
        outerContent.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        $composer.e(-2137368960);
        final s.k_2 boxScope = s.k_2.a;
        // Card box with a rounded shadow
        final o0.h_2 cardModifier = m0_2.n(q0.o_2.b(companion, d2.h_2.t(topPadding), v.g_2.c(d2.h_2.t(topPadding)), true, 0L, 0L, 24, null), 0.0f, 1, null);
        $composer.e(733328855);
        final k0_2 cardMeasurePolicy = s.i_2.h(alignments.j(), false, $composer, 0);
        $composer.e(-1323940314);
        final d2.e_2 cardDensity = $composer.P(p0_2.e());
        final d2.r_2 cardLayoutDirection = $composer.P(p0_2.j());
        final c2_2 cardViewConfiguration = $composer.P(p0_2.n());
        final Function0<j1.f_2> cardConstructor = uiNode.a();
        final Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> cardContent = h1.y_2.a(cardModifier);
        if (!($composer.u() instanceof c0.f_2)) {
            c0.i_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.x(cardConstructor);
        }
        else {
            $composer.E();
        }
        $composer.t();
        final c0.j_2 cardUpdater = l2_2.a($composer);
        l2_2.b(cardUpdater, cardMeasurePolicy, uiNode.d());
        l2_2.b(cardUpdater, cardDensity, uiNode.b());
        l2_2.b(cardUpdater, cardLayoutDirection, uiNode.c());
        l2_2.b(cardUpdater, cardViewConfiguration, uiNode.f());
        $composer.h();
        cardContent.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        $composer.e(-2137368960);
        final y.m0_2 theme = y.m0_2.a;
        // Column on the theme background
        final o0.h_2 backgroundModifier = p.e_2.a(companion, theme.a($composer, 8).c(), v.g_2.c(d2.h_2.t(topPadding)));
        final float topPadding2 = 5;
        final o0.h_2 columnModifier = s.b0_2.i(backgroundModifier, d2.h_2.t(topPadding2));
        $composer.e(-483455358);
        final s.c_2 arrangements = s.c_2.a;
        // The column policy comes from s.o_2, while the rows use i0_2, both fed from the shared
        // arrangements and alignments objects.
        final k0_2 columnMeasurePolicy = s.o_2.a(arrangements.c(), alignments.g(), $composer, 0);
        $composer.e(-1323940314);
        final d2.e_2 columnDensity = $composer.P(p0_2.e());
        final d2.r_2 columnLayoutDirection = $composer.P(p0_2.j());
        final c2_2 columnViewConfiguration = $composer.P(p0_2.n());
        final Function0<j1.f_2> columnConstructor = uiNode.a();
        final Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> columnContent = h1.y_2.a(columnModifier);
        if (!($composer.u() instanceof c0.f_2)) {
            c0.i_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.x(columnConstructor);
        }
        else {
            $composer.E();
        }
        $composer.t();
        final c0.j_2 columnUpdater = l2_2.a($composer);
        l2_2.b(columnUpdater, columnMeasurePolicy, uiNode.d());
        l2_2.b(columnUpdater, columnDensity, uiNode.b());
        l2_2.b(columnUpdater, columnLayoutDirection, uiNode.c());
        l2_2.b(columnUpdater, columnViewConfiguration, uiNode.f());
        $composer.h();
        columnContent.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        $composer.e(-1163856341);
        final s.q_2 columnScope = s.q_2.a;
        // Row with profile number and name
        final o0.h_2 numberRowModifier = s.b0_2.l(companion, d2.h_2.t(topPadding), d2.h_2.t(topPadding), d2.h_2.t(topPadding), d2.h_2.t(topPadding2));
        $composer.e(693286680);
        final k0_2 numberRowMeasurePolicy = i0_2.a(arrangements.b(), alignments.h(), $composer, 0);
        $composer.e(-1323940314);
        final d2.e_2 numberRowDensity = $composer.P(p0_2.e());
        final d2.r_2 numberRowLayoutDirection = $composer.P(p0_2.j());
        final c2_2 numberRowViewConfiguration = $composer.P(p0_2.n());
        final Function0<j1.f_2> numberRowConstructor = uiNode.a();
        final Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> numberRowContent = h1.y_2.a(numberRowModifier);
        if (!($composer.u() instanceof c0.f_2)) {
            c0.i_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.x(numberRowConstructor);
        }
        else {
            $composer.E();
        }
        $composer.t();
        final c0.j_2 numberRowUpdater = l2_2.a($composer);
        l2_2.b(numberRowUpdater, numberRowMeasurePolicy, uiNode.d());
        l2_2.b(numberRowUpdater, numberRowDensity, uiNode.b());
        l2_2.b(numberRowUpdater, numberRowLayoutDirection, uiNode.c());
        l2_2.b(numberRowUpdater, numberRowViewConfiguration, uiNode.f());
        $composer.h();
        numberRowContent.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        $composer.e(-678309503);
        final l0_2 rowScope = l0_2.a;
        // For example, with sequence 3 the text is the localized label, a space, then 3; zero or
        // negative values are printed as they are, with no check.
        final String numberText = m1.e_2.b(StringIds.profileNumberLabel, $composer, 0) + " " + sequence;
        final h0_2 numberStyle = theme.c($composer, 8).e();
        final c0_2 numberWeight = c0_2.w.a();
        final a2.i_2.a_2 textAlign = a2.i_2.b;
        // The number and the name both get the same 1.0f value through j0_2.a in the same row
        // scope, while their alignment differs: textAlign.f() here and textAlign.b() for the name.
        v1_2.b(numberText, j0_2.a(rowScope, companion, 1.0f, false, 2, null), 0L, 0L, null, numberWeight, null, 0L, null, a2.i_2.g(textAlign.f()), 0L, 0, false, 0, null, numberStyle, $composer, 196608, 0, 32220);
        final h0_2 nameStyle = theme.c($composer, 8).l();
        final c0_2 nameWeight = c0_2.w.a();
        // Unlike the other texts, the flags here are derived from the caller's $changed: for
        // example 0x10 shifted right by 3 is 0x2, masked with 0xE stays 0x2, and combined with
        // 0x30000 gives 0x30002.
        v1_2.b(customerProfileName, j0_2.a(rowScope, companion, 1.0f, false, 2, null), 0L, 0L, null, nameWeight, null, 0L, null, a2.i_2.g(textAlign.b()), 0L, 0, false, 0, null, nameStyle, $composer, $changed >> 3 & 0xE | 0x30000, 0, 32220);
        // These five calls close the number row in reverse order of its five opening calls, with
        // the middle K() pairing with the row's r() call.
        $composer.J();
        $composer.J();
        $composer.K();
        $composer.J();
        $composer.J();
        // Row with the start of validity
        final o0.h_2 fromRowModifier = s.b0_2.l(companion, d2.h_2.t(topPadding), d2.h_2.t(topPadding2), d2.h_2.t(topPadding), d2.h_2.t(topPadding));
        $composer.e(693286680);
        final k0_2 fromRowMeasurePolicy = i0_2.a(arrangements.b(), alignments.h(), $composer, 0);
        $composer.e(-1323940314);
        final d2.e_2 fromRowDensity = $composer.P(p0_2.e());
        final d2.r_2 fromRowLayoutDirection = $composer.P(p0_2.j());
        final c2_2 fromRowViewConfiguration = $composer.P(p0_2.n());
        final Function0<j1.f_2> fromRowConstructor = uiNode.a();
        final Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> fromRowContent = h1.y_2.a(fromRowModifier);
        if (!($composer.u() instanceof c0.f_2)) {
            c0.i_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.x(fromRowConstructor);
        }
        else {
            $composer.E();
        }
        $composer.t();
        final c0.j_2 fromRowUpdater = l2_2.a($composer);
        l2_2.b(fromRowUpdater, fromRowMeasurePolicy, uiNode.d());
        l2_2.b(fromRowUpdater, fromRowDensity, uiNode.b());
        l2_2.b(fromRowUpdater, fromRowLayoutDirection, uiNode.c());
        l2_2.b(fromRowUpdater, fromRowViewConfiguration, uiNode.f());
        $composer.h();
        fromRowContent.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        $composer.e(-678309503);
        // Only the label takes a theme colour; the date text passes 0L, and the two calls use
        // different trailing flag values (65016 and 65020).
        final String fromLabel = m1.e_2.b(StringIds.validFromLabel, $composer, 0);
        final long fromLabelColor = theme.a($composer, 8).m();
        v1_2.b(fromLabel, j0_2.a(rowScope, companion, 1.0f, false, 2, null), fromLabelColor, 0L, null, null, null, 0L, null, a2.i_2.g(textAlign.f()), 0L, 0, false, 0, null, null, $composer, 0, 0, 65016);
        // The date is formatted by AppUtils.INSTANCE.formatDateTime on every composition, and the
        // result is not kept anywhere in this file.
        v1_2.b(AppUtils.INSTANCE.formatDateTime(validFrom), j0_2.a(rowScope, companion, 1.0f, false, 2, null), 0L, 0L, null, null, null, 0L, null, a2.i_2.g(textAlign.b()), 0L, 0, false, 0, null, null, $composer, 0, 0, 65020);
        $composer.J();
        $composer.J();
        $composer.K();
        $composer.J();
        $composer.J();
        // Row with the end of validity
        final o0.h_2 toRowModifier = s.b0_2.l(companion, d2.h_2.t(topPadding), d2.h_2.t(topPadding2), d2.h_2.t(topPadding), d2.h_2.t(topPadding));
        $composer.e(693286680);
        final k0_2 toRowMeasurePolicy = i0_2.a(arrangements.b(), alignments.h(), $composer, 0);
        $composer.e(-1323940314);
        final d2.e_2 toRowDensity = $composer.P(p0_2.e());
        final d2.r_2 toRowLayoutDirection = $composer.P(p0_2.j());
        final c2_2 toRowViewConfiguration = $composer.P(p0_2.n());
        final Function0<j1.f_2> toRowConstructor = uiNode.a();
        final Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> toRowContent = h1.y_2.a(toRowModifier);
        if (!($composer.u() instanceof c0.f_2)) {
            c0.i_2.c();
        }
        $composer.r();
        if ($composer.m()) {
            $composer.x(toRowConstructor);
        }
        else {
            $composer.E();
        }
        $composer.t();
        final c0.j_2 toRowUpdater = l2_2.a($composer);
        l2_2.b(toRowUpdater, toRowMeasurePolicy, uiNode.d());
        l2_2.b(toRowUpdater, toRowDensity, uiNode.b());
        l2_2.b(toRowUpdater, toRowLayoutDirection, uiNode.c());
        l2_2.b(toRowUpdater, toRowViewConfiguration, uiNode.f());
        $composer.h();
        toRowContent.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
        $composer.e(2058660585);
        $composer.e(-678309503);
        // This row matches the from row except for the string resource and the date argument, so a
        // layout change to one row has to be made in both.
        final String toLabel = m1.e_2.b(StringIds.validToLabel, $composer, 0);
        final long toLabelColor = theme.a($composer, 8).m();
        v1_2.b(toLabel, j0_2.a(rowScope, companion, 1.0f, false, 2, null), toLabelColor, 0L, null, null, null, 0L, null, a2.i_2.g(textAlign.f()), 0L, 0, false, 0, null, null, $composer, 0, 0, 65016);
        v1_2.b(AppUtils.INSTANCE.formatDateTime(validTo), j0_2.a(rowScope, companion, 1.0f, false, 2, null), 0L, 0L, null, null, null, 0L, null, a2.i_2.g(textAlign.b()), 0L, 0, false, 0, null, null, $composer, 0, 0, 65020);
        // These five close the to row; the three groups of five that follow close the column, the
        // card and the outer box in that order, and dropping or reordering any of them would leave
        // the nesting unbalanced.
        $composer.J();
        $composer.J();
        $composer.K();
        $composer.J();
        $composer.J();
        // Closes the column, ending the content started at its r() call.
        $composer.J();
        $composer.J();
        $composer.K();
        $composer.J();
        $composer.J();
        // Closes the card box.
        $composer.J();
        $composer.J();
        $composer.K();
        $composer.J();
        $composer.J();
        // Closes the outer box, the first node opened.
        $composer.J();
        $composer.J();
        $composer.K();
        $composer.J();
        $composer.J();
        // Ends the trace started at the top, under the same check.
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        // When no scope is returned, the function ends without registering a restart.
        final n1_2 scope = $composer.w();
        if (scope == null) {
            return;
        }
        // Re-invoke this composable when its scope is recomposed
        scope.a(new Function2() {
            // The untyped arguments are cast back to a composer and an int before rendering, so a
            // second argument that is not a Number would fail the cast.
            @Override
            public Object invoke(final Object o, final Object o2) {
                this.render((c0.j_2) o, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void render(@Nullable final c0.j_2 restartComposer, final int n) {
                // Calls the function again with the captured final arguments, so a restart redraws
                // the same profile; the lowest bit of $changed is set, for example 4 becomes 5 and
                // 5 stays 5.
                CustomerProfileCompose.showCustomerProfile(sequence, customerProfileName, validFrom, validTo, restartComposer, $changed | 1);
            }
        });
    }
}
