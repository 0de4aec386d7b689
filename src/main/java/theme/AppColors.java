/*
 * Each getter reads Palette on every call and returns its long colour value; Compose code wraps
 * such a value as Color(value.toULong()), as ErrorColor does.
 */
package theme;

import app.theme2.Palette;

/** Colours of the virtual card's buttons and panels, taken from the app's Palette. */
public final class AppColors {
  private AppColors() {
  }

  public static long getDisabledContainer() {
    return Palette.getMediumGrey();
  }

  public static long getDisabledContent() {
    return Palette.getOffWhite();
  }

  public static long getSecondaryContainer() {
    return Palette.getWhite();
  }

  public static long getPanelBackground() {
    return Palette.getWhite();
  }
}
