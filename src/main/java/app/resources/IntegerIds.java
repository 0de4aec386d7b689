/*
 * Two compile-time int constants, one apart: 2131952688 and 2131952689.
 */
package app.resources;

public final class IntegerIds {
  public static final int integerA = 2131952688;

  public static final int integerB = 2131952689;
}
