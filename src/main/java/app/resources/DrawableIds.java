/*
 * The ids are literal constants, consecutive from firstIcon to stateWarning. They match the
 * drawables only while the resource file keeps pinning the same values.
 */
package app.resources;

/** Drawable ids of the virtual card's Compose screens, pinned in res/values/public_compose.xml. */
public final class DrawableIds {
  public static final int firstIcon = 2131232768;

  public static final int secondIcon = 2131232769;

  public static final int ticket = 2131232770;

  public static final int inspectionIcon = 2131232771;

  public static final int stateOk = 2131232772;

  public static final int stateWaiting = 2131232773;

  public static final int stateWarning = 2131232774;
}
