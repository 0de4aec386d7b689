/*
 * Draws a row with two columns, one per code. Each column's modifier applies 1.0F through j0_2.a
 * and its own colour (color1 or color2) through t0.e0_2.b, and shows its code upper-cased with
 * Locale.ROOT. The changed bits and four argument checks first decide whether the body may be
 * skipped. On both paths, if $composer.w() returns a scope, a Restart lambda is registered that
 * calls this function again with the captured arguments. The steps run in a fixed nesting: row
 * set-up, first column, second column, then the closing runs.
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

import s.i0_2;
import s.j0_2;
import s.l0_2;

import t0.c0_2;

import y.m0_2;
import y.v1_2;

public final class VisualInspectionLineComposeKt {
  public static final void VisualInspectionLineCompose(
      final int color1,
      @NotNull final String firstCode,
      final int color2,
      @NotNull final String secondCode,
      @Nullable c0.j_2 composer,
      final int changed) {
    int dirty = changed;
    Intrinsics.checkNotNullParameter(firstCode, "firstCode");
    Intrinsics.checkNotNullParameter(secondCode, "secondCode");
    // Every later call uses $composer, which p() returns for the same key as the trace call, not
    // the composer passed in.
    final c0.j_2 $composer = composer.p(-1180379821);
    // Each argument owns a bit field of changed: 0xe for color1, 0x70 for firstCode, 896 for
    // color2 and 7168 for secondCode. When a field is zero, it is filled from $composer.i or
    // $composer.N: the higher value (4, 32, 256, 2048) if the call returns true, the lower (2, 16,
    // 128, 1024) if false.
    if ((changed & 0xe) == 0) {
      dirty = ($composer.i(color1) ? 4 : 2) | changed;
    }
    if ((changed & 0x70) == 0) {
      dirty |= $composer.N(firstCode) ? 32 : 16;
    }
    if ((changed & 896) == 0) {
      dirty |= $composer.i(color2) ? 256 : 128;
    }
    // Skip recomposition when no argument changed and the composer allows it
    if ((((changed & 7168) == 0 ? dirty | ($composer.N(secondCode) ? 2048 : 1024) : dirty) & 5851) == 1170
        && $composer.s()) {
      $composer.z();
    } else {
      if (c0.l_2.O()) {
        c0.l_2.Z(-1180379821, changed, -1, "com.bravovex.dalvonia.virtualcardlib.compose.VisualInspectionLineCompose (VisualInspectionLineCompose.kt:18)");
      }
      o0.h_2.a_2 modifier = o0.h_2.s_3;
      // clippedModifier, which applies v.g_2.c with 5 to the base modifier, is used only by the
      // row. Both columns start again from the plain modifier.
      o0.h_2 clippedModifier = q0.d_2.a(modifier, v.g_2.c(d2.h_2.t(5)));
      $composer.e(693286680);
      s.c_2 arrangement = s.c_2.a;
      s.c_2.d_2 horizontalArrangement = arrangement.b();
      o0.b_2.a_2 alignment = o0.b_2.a;
      k0_2 rowMeasurePolicy = i0_2.a(horizontalArrangement, alignment.h(), $composer, 0);
      $composer.e(-1323940314);
      d2.e_2 density = $composer.P(p0_2.e());
      d2.r_2 layoutDirection = $composer.P(p0_2.j());
      c2_2 viewConfiguration = $composer.P(p0_2.n());
      j1.f_2.a_2 node = j1.f_2.q;
      Function0<j1.f_2> factory = node.a();
      Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> materializerOf = h1.y_2.a(clippedModifier);
      if (!($composer.u() instanceof c0.f_2)) {
        c0.i_2.c();
      }
      $composer.r();
      if ($composer.m()) {
        $composer.x(factory);
      } else {
        $composer.E();
      }
      $composer.t();
      c0.j_2 rowUpdater = l2_2.a($composer);
      l2_2.b(rowUpdater, rowMeasurePolicy, node.d());
      l2_2.b(rowUpdater, density, node.b());
      l2_2.b(rowUpdater, layoutDirection, node.c());
      l2_2.b(rowUpdater, viewConfiguration, node.f());
      $composer.h();
      materializerOf.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
      $composer.e(2058660585);
      $composer.e(-678309503);
      l0_2 rowScope;
      // rowScope and rowScopeRef hold the same l0_2.a. Both columns pass 1.0F through it to
      // j0_2.a, so editing one value alone makes the columns differ.
      l0_2 rowScopeRef = rowScope = l0_2.a;
      o0.h_2 firstColumnModifier = p.e_2.b(j0_2.a(rowScope, modifier, 1.0F, false, 2, null), t0.e0_2.b(color1), null, 2, null);
      o0.b_2.b_3 center = alignment.f();
      $composer.e(-483455358);
      // The first column uses alignment.f() with flag 48, and the second uses alignment.g() with
      // flag 0. Apart from that, the two set-ups match step for step.
      k0_2 columnMeasurePolicy = s.o_2.a(arrangement.c(), center, $composer, 48);
      $composer.e(-1323940314);
      d2.e_2 density2 = $composer.P(p0_2.e());
      d2.r_2 layoutDirection2 = $composer.P(p0_2.j());
      c2_2 viewConfiguration2 = $composer.P(p0_2.n());
      Function0<j1.f_2> factory2 = node.a();
      Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> materializerOf2 = h1.y_2.a(firstColumnModifier);
      if (!($composer.u() instanceof c0.f_2)) {
        c0.i_2.c();
      }
      $composer.r();
      if ($composer.m()) {
        $composer.x(factory2);
      } else {
        $composer.E();
      }
      $composer.t();
      c0.j_2 firstColumnUpdater = l2_2.a($composer);
      l2_2.b(firstColumnUpdater, columnMeasurePolicy, node.d());
      l2_2.b(firstColumnUpdater, density2, node.b());
      l2_2.b(firstColumnUpdater, layoutDirection2, node.c());
      l2_2.b(firstColumnUpdater, viewConfiguration2, node.f());
      $composer.h();
      materializerOf2.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
      $composer.e(2058660585);
      $composer.e(-1163856341);
      s.q_2 columnScope = s.q_2.a;
      // Locale.ROOT keeps the upper-casing independent of the device locale. For example, "i"
      // always becomes "I", and the result may be longer than the input, as with "ß" becoming
      // "SS".
      Locale locale = Locale.ROOT;
      String upperCase;
      Intrinsics.checkNotNullExpressionValue(upperCase = firstCode.toUpperCase(locale), "this as java.lang.String).toUpperCase(Locale.ROOT)");
      c0_2.a_2 textColors = c0_2.b;
      long content2 = textColors.h();
      // verticalPadding fills the second and fourth arguments of s.b0_2.m, while the first and
      // third stay 0.0F. The second column repeats this with verticalPadding2.
      float verticalPadding = 1;
      o0.h_2 paddingModifier = s.b0_2.m(modifier, 0.0F, d2.h_2.t(verticalPadding), 0.0F, d2.h_2.t(verticalPadding), 5, null);
      m0_2 materialTheme = m0_2.a;
      v1_2.b(upperCase, paddingModifier, content2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
          materialTheme.c($composer, 8).f(), $composer, 432, 0, 32760);
      // Four J() calls and one K() end the first column's set-up, matching its four e(...) calls
      // and one r(). This must happen before the second column's e(...) calls begin.
      $composer.J();
      $composer.J();
      $composer.K();
      $composer.J();
      $composer.J();
      o0.h_2 secondColumnModifier = p.e_2.b(j0_2.a(rowScopeRef, modifier, 1.0F, false, 2, null), t0.e0_2.b(color2), null, 2, null);
      $composer.e(-483455358);
      k0_2 columnMeasurePolicy2 = s.o_2.a(arrangement.c(), alignment.g(), $composer, 0);
      $composer.e(-1323940314);
      d2.e_2 density3 = $composer.P(p0_2.e());
      d2.r_2 layoutDirection3 = $composer.P(p0_2.j());
      c2_2 viewConfiguration3 = $composer.P(p0_2.n());
      Function0<j1.f_2> factory3 = node.a();
      Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> materializerOf3 = h1.y_2.a(secondColumnModifier);
      if (!($composer.u() instanceof c0.f_2)) {
        c0.i_2.c();
      }
      $composer.r();
      if ($composer.m()) {
        $composer.x(factory3);
      } else {
        $composer.E();
      }
      $composer.t();
      c0.j_2 secondColumnUpdater = l2_2.a($composer);
      l2_2.b(secondColumnUpdater, columnMeasurePolicy2, node.d());
      l2_2.b(secondColumnUpdater, density3, node.b());
      l2_2.b(secondColumnUpdater, layoutDirection3, node.c());
      l2_2.b(secondColumnUpdater, viewConfiguration3, node.f());
      $composer.h();
      materializerOf3.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
      $composer.e(2058660585);
      $composer.e(-1163856341);
      String upperCase2;
      Intrinsics.checkNotNullExpressionValue(upperCase2 = secondCode.toUpperCase(locale), "this as java.lang.String).toUpperCase(Locale.ROOT)");
      // textColors.h() is read again here, so both texts take their colour from the same c0_2.b
      // source.
      long content4 = textColors.h();
      float verticalPadding2 = 1;
      v1_2.b(upperCase2, s.b0_2.m(modifier, 0.0F, d2.h_2.t(verticalPadding2), 0.0F, d2.h_2.t(verticalPadding2), 5, null), content4, 0L, null, null, null, 0L,
          null, null, 0L, 0, false, 0, null, materialTheme.c($composer, 8).f(), $composer, 432, 0, 32760);
      // The first run of five calls ends the second column and the next five end the row. Counting
      // the first column's run, the twelve J() and three K() calls balance the twelve e(...) and
      // three r() calls in this branch.
      $composer.J();
      $composer.J();
      $composer.K();
      $composer.J();
      $composer.J();
      $composer.J();
      $composer.J();
      $composer.K();
      $composer.J();
      $composer.J();
      if (c0.l_2.O()) {
        c0.l_2.Y();
      }
    }
    // This runs after both the skip path and the drawing path, so Restart is registered whenever
    // $composer.w() is non-null.
    n1_2 updateScope = $composer.w();
    if (updateScope != null) {
      final class Restart extends Lambda implements Function2 {
        Restart() {
          super(2);
        }

        public final void recompose(@Nullable c0.j_2 nextComposer, int force) {
          // changed | 1 sets bit 0, which mask 5851 keeps but 1170 lacks. A call made through
          // Restart therefore never takes the skip path and always redraws with the captured
          // color1, firstCode, color2 and secondCode.
          VisualInspectionLineComposeKt.VisualInspectionLineCompose(color1, firstCode, color2, secondCode, nextComposer, changed | 1);
        }

        @Override
        public Object invoke(Object nextComposer, Object force) {
          recompose((c0.j_2) nextComposer, ((Number) force).intValue());
          return Unit.INSTANCE;
        }
      }
      updateScope.a(new Restart());
    }
  }
}
