/*
 * A compile-time constant, so Java copies its value into each caller.
 */
package res;

/** String ids of the virtual card's header screen, pinned in res/values/public_compose.xml. */
public final class Strings {
  public static final int defaultHeaderTitle = 2131888254;
}
