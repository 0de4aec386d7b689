/*
 * Single compile-time int constant, copied by the compiler into its readers.
 */
package app.resources;

public final class MiscIds {
  public static final int miscId = 2130903040;
}
