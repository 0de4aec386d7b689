/*
 * Draws the second button's content with the same steps as FirstButtonContent.drawContent. Only
 * the key -1623308293 and the resources differ: DrawableIds.secondIcon,
 * StringIds.secondIconDescription and StringIds.secondButtonLabel. A column built on fillModifier
 * stacks the icon over the label, and TextButtonLambdas exposes the shared INSTANCE through
 * j0.c_2.c.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.p0_2;

import c0.l2_2;
import c0.p1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.resources.DrawableIds;
import app.resources.StringIds;

import s.k0_2;
import s.m0_2;

import y.i0_2;
import y.v1_2;

final class SecondButtonContent extends Lambda implements Function3 {
  /**
   * This instance is the one TextButtonLambdas wraps under -1623308293, the key that drawContent
   * also reports through c0.l_2.Z. Change both together.
   */
  public static final SecondButtonContent INSTANCE;

  static {
    SecondButtonContent secondButtonContent = new SecondButtonContent();
    INSTANCE = secondButtonContent;
  }

  SecondButtonContent() {
    // The arity 3 matches Function3 and the three arguments that invoke unpacks.
    super(3);
  }

  public final void drawContent(@NotNull k0_2 $this$TextButton, @Nullable c0.j_2 composer, int i) {
    Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
    // The body is skipped only if (i & 0x51) == 16 and composer.s() holds. For example, i = 0
    // gives 0, so everything is drawn regardless of composer.s().
    if ((i & 0x51) == 16 && composer.s()) {
      composer.z();
    } else {
      if (c0.l_2.O()) {
        c0.l_2.Z(-1623308293, i, -1, "com.bravovex.dalvonia.virtualcardlib.compose.ComposableSingletons$UtilsComposeKt.lambda-2.<anonymous> (UtilsCompose.kt:229)");
      }
      o0.b_2.b_3 horizontalAlignment = o0.b_2.a.d();
      o0.h_2.a_2 modifier = o0.h_2.s_3;
      o0.h_2 fillModifier = m0_2.n(modifier, 0.0F, 1, null);
      composer.e(-483455358);
      h1.k0_2 columnMeasurePolicy = s.o_2.a(s.c_2.a.c(), horizontalAlignment, composer, 48);
      composer.e(-1323940314);
      d2.e_2 density = composer.P(p0_2.e());
      d2.r_2 layoutDirection = composer.P(p0_2.j());
      c2_2 viewConfiguration = composer.P(p0_2.n());
      j1.f_2.a_2 node = j1.f_2.q;
      Function0<j1.f_2> factory = node.a();
      final Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> materializerOf = h1.y_2.a(fillModifier);
      // The composer.u() type check runs before r(), so c0.i_2.c() is reached ahead of any node
      // creation.
      if (!(composer.u() instanceof c0.f_2)) {
        c0.i_2.c();
      }
      composer.r();
      // Only when composer.m() is true is factory passed on; otherwise E() is called instead.
      if (composer.m()) {
        composer.x(factory);
      } else {
        composer.E();
      }
      composer.t();
      // The four l2_2.b calls keep each value with its matching node function. The order between
      // them is free, but the pairings are not.
      final c0.j_2 updater = l2_2.a(composer);
      l2_2.b(updater, columnMeasurePolicy, node.d());
      l2_2.b(updater, density, node.b());
      l2_2.b(updater, layoutDirection, node.c());
      l2_2.b(updater, viewConfiguration, node.f());
      composer.h();
      materializerOf.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
      composer.e(2058660585);
      composer.e(-1163856341);
      s.q_2 columnScope = s.q_2.a;
      w0.c_2 painter = m1.c_2.d(DrawableIds.secondIcon, composer, 0);
      String string = m1.e_2.b(StringIds.secondIconDescription, composer, 0);
      // Like the first button, the icon's modifier comes from the plain modifier with 70, not from
      // fillModifier.
      o0.h_2 iconModifier = m0_2.r(modifier, d2.h_2.t(70));
      y.m0_2 materialTheme = y.m0_2.a;
      i0_2.a(painter, string, iconModifier, materialTheme.a(composer, 8).m(), composer, 392, 0);
      String string2 = m1.e_2.b(StringIds.secondButtonLabel, composer, 0);
      int textAlign = a2.i_2.b.a();
      v1_2.b(string2, null, materialTheme.a(composer, 8).l(), 0L, null, null, null, 0L, null, a2.i_2.g(textAlign), 0L, 0, false, 0, null, null,
          composer, 0, 0, 65018);
      // This closing run of four J() calls and one K() must stay matched with the four e(...)
      // calls and the one r() made in this branch.
      composer.J();
      composer.J();
      composer.K();
      composer.J();
      composer.J();
      if (c0.l_2.O()) {
        c0.l_2.Y();
      }
    }
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    // The cast failures here surface as ClassCastException. Whatever drawContent does,
    // Unit.INSTANCE is returned.
    drawContent((k0_2) scope, (c0.j_2) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
