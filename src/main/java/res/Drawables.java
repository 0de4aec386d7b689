/*
 * Java inlines these constants into callers; changing an id means recompiling them.
 */
package res;

/** Drawable ids of the onboarding pages, pinned in res/values/public_compose.xml. */
public final class Drawables {
  public static final int ICON_CHECK = 2131232785;

  public static final int ICON_INFO = 2131232786;
}
