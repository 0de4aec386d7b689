/*
 * Two three-layer icon sets (icon, shadow, stroke) followed by the check box and radio drawables;
 * all are compile-time int constants that Java copies into every caller.
 */
package resources;

/** Drawable ids of each StyleKind's icons and of the form controls, pinned in res/values/public_compose.xml. */
public final class IconIds {
  public static final int dalvoniaIcon = 2131232776;

  public static final int dalvoniaShadow = 2131232777;

  public static final int dalvoniaStroke = 2131232778;

  public static final int dpoIcon = 2131232779;

  public static final int dpoShadow = 2131232780;

  public static final int dpoStroke = 2131232781;

  public static final int checkedIcon = 2131232782;

  public static final int uncheckedIcon = 2131232783;

  public static final int radioSelectedIcon = 2131232784;
}
