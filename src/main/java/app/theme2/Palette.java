/*
 * Defines the app's fixed color values and two e_2 palettes built from them, all created once at
 * class load and returned by getters. Each color is the result of e0_2.c on a literal, and
 * ResourceProvider reads the palettes through getLightPalette and getDarkPalette.
 */
package app.theme2;

import org.jetbrains.annotations.NotNull;

import t0.e0_2;

import y.e_2;
import y.f_2;

public final class Palette {
  private static final long red = e0_2.c(0xFFE21E26L);
  /**
   * red and surface hold the same literal but are separate fields, so changing one does not
   * change the other.
   */
  private static final long surface = e0_2.c(0xFFE21E26L);
  /**
   * darkBlue, black, grey and darkGrey have no getter and reach callers only through the two
   * palettes.
   */
  private static final long darkBlue = e0_2.c(0xFF00B3DCL);
  private static final long black = e0_2.c(0xFF000000L);
  private static final long grey = e0_2.c(0xFF828282L);
  private static final long darkGrey = e0_2.c(0xFF333333L);
  private static final long white = e0_2.c(0xFFFFFFFFL);
  private static final long offWhite = e0_2.c(0xFFF2F2F7L);
  private static final long mediumGrey = e0_2.c(0xFFE0E0E0L);
  private static final long green = e0_2.c(0xFF009846L);
  private static final long blue = e0_2.c(0xFF0078BFL);
  private static final long brightYellow = e0_2.c(0xFFFFC100L);
  private static final long orange = e0_2.c(0xFFFF9800L);

  @NotNull
  private static final e_2 lightPalette = f_2.e(surface, darkGrey, black, grey, white, 0, 0, 0, 0, 0, 0, 0, 4064, null);

  @NotNull
  private static final e_2 darkPalette = f_2.e(darkBlue, darkBlue, black, grey, white, 0, 0, 0, 0, 0, 0, 0, 4064, null);

  @NotNull
  public static final e_2 getLightPalette() {
    return lightPalette;
  }

  @NotNull
  public static final e_2 getDarkPalette() {
    return darkPalette;
  }

  public static final long getRed() {
    return red;
  }

  public static final long getOffWhite() {
    return offWhite;
  }

  public static final long getYellow() {
    return brightYellow;
  }

  public static final long getBlue() {
    return blue;
  }

  public static final long getGreen() {
    return green;
  }

  public static final long getOrange() {
    return orange;
  }

  public static final long getMediumGrey() {
    return mediumGrey;
  }

  public static final long getWhite() {
    return white;
  }
}
