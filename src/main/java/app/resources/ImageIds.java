/*
 * closeIcon comes directly after DrawableIds.stateWarning.
 */
package app.resources;

/** Drawable ids of the virtual card's images, pinned in res/values/public_compose.xml. */
public final class ImageIds {
  public static final int closeIcon = 2131232775;
}
