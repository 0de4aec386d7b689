/*
 * Eight plain int font ids, one per weight and slant; being compile-time constants, Java copies
 * them into callers, so editing one needs callers recompiled.
 */
package resources;

/** Font ids of the Compose typography (app.theme2.Typography), pinned in res/values/public_compose.xml. */
public final class ChartIds {
  public static final int regular = 2131298304;

  public static final int bold = 2131298305;

  public static final int boldItalic = 2131298306;

  public static final int medium = 2131298307;

  public static final int mediumItalic = 2131298308;

  public static final int italic = 2131298309;

  public static final int light = 2131298310;

  public static final int lightItalic = 2131298311;
}
