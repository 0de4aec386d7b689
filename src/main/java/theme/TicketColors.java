/*
 * Getters forward straight to Palette on each call; the zones background shares its off-white with
 * AppColors' disabled content.
 */
package theme;

import app.theme2.Palette;

/** Colours of a ticket card by its validity, taken from the app's Palette. */
public final class TicketColors {
  private TicketColors() {
  }

  public static long getValidColor() {
    return Palette.getGreen();
  }

  public static long getBeforeValidityColor() {
    return Palette.getOrange();
  }

  public static long getNotValidColor() {
    return Palette.getRed();
  }

  public static long getZonesBackgroundColor() {
    return Palette.getOffWhite();
  }
}
