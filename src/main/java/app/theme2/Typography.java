/*
 * Builds one shared set of text styles at class load and returns it through getTypography, which
 * ResourceProvider uses for every kind. The static block first makes eight font entries from
 * ChartIds resources and groups them into fontFamily. It then makes eleven h0_2 styles on that
 * family and passes them to y1_2.
 */
package app.theme2;

import d2.t_2;

import org.jetbrains.annotations.NotNull;

import p1.h0_2;

import u1.c0_2;
import u1.k_2;
import u1.l_2;
import u1.n_2;
import u1.r_2;
import u1.x_2;

import y.y1_2;

import resources.ChartIds;

public final class Typography {
  @NotNull
  private static final l_2 fontFamily;
  @NotNull
  private static final y1_2 typography;

  static {
    // Each entry pairs a resource with a c0_2.w value and an x_2.b value. Names without Italic get
    // x_2.b.b() and those with Italic get x_2.b.a(). Regular and italic share c0_2.w.d(), and the
    // bold, medium and light pairs share a(), f() and b().
    k_2 regularFont = r_2.b(ChartIds.regular, c0_2.w.d(), x_2.b.b(), 0, 8, (Object) null);
    k_2 boldFont = r_2.b(ChartIds.bold, c0_2.w.a(), x_2.b.b(), 0, 8, (Object) null);
    k_2 boldItalicFont = r_2.b(ChartIds.boldItalic, c0_2.w.a(), x_2.b.a(), 0, 8, (Object) null);
    k_2 mediumFont = r_2.b(ChartIds.medium, c0_2.w.f(), x_2.b.b(), 0, 8, (Object) null);
    k_2 mediumItalicFont = r_2.b(ChartIds.mediumItalic, c0_2.w.f(), x_2.b.a(), 0, 8, (Object) null);
    k_2 italicFont = r_2.b(ChartIds.italic, c0_2.w.d(), x_2.b.a(), 0, 8, (Object) null);
    k_2 lightFont = r_2.b(ChartIds.light, c0_2.w.b(), x_2.b.b(), 0, 8, (Object) null);
    k_2 lightItalicFont = r_2.b(ChartIds.lightItalic, c0_2.w.b(), x_2.b.a(), 0, 8, (Object) null);
    fontFamily = n_2.a(new k_2[] {regularFont, boldFont, boldItalicFont, mediumFont, mediumItalicFont, italicFont, lightFont, lightItalicFont});
    // The styles differ only in the t_2.d size and the c0_2.w value. Each reads fontFamily, so
    // that field is assigned first. Sizes run from 10 for subtitle1 to 30 for h1.
    h0_2 h1 = new h0_2(0L, t_2.d(30), c0_2.w.h(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 h2 = new h0_2(0L, t_2.d(17), c0_2.w.h(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 h3 = new h0_2(0L, t_2.d(17), c0_2.w.i(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 h4 = new h0_2(0L, t_2.d(24), c0_2.w.i(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 h5 = new h0_2(0L, t_2.d(17), c0_2.w.g(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 h6 = new h0_2(0L, t_2.d(16), c0_2.w.h(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 body1 = new h0_2(0L, t_2.d(14), c0_2.w.e(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 body2 = new h0_2(0L, t_2.d(15), c0_2.w.f(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 subtitle1 = new h0_2(0L, t_2.d(10), c0_2.w.e(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 subtitle2 = new h0_2(0L, t_2.d(15), c0_2.w.h(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    h0_2 overline = new h0_2(0L, t_2.d(14), c0_2.w.h(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
    // Arguments go by position, with subtitle1 and subtitle2 before body1 and body2; swapping them
    // would put each style into the other's slot.
    typography = new y1_2(null, h1, h2, h3, h4, h5, h6, subtitle1, subtitle2, body1, body2, null, null, overline, 6145, null);
  }

  @NotNull
  public static final y1_2 getTypography() {
    return typography;
  }
}
