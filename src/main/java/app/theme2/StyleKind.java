package app.theme2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StyleKind {
  /**
   * 134 does not fit a signed byte and wraps to -122, so getCode returns -122 and callers must
   * pass (byte) 134 to match.
   */
  DALVONIA((byte) 134),
  DPO((byte) 62);

  @NotNull
  public static final StyleKind.Companion Companion = new Companion((DefaultConstructorMarker) null);
  private final byte code;

  private StyleKind(byte code) {
    this.code = code;
  }

  public final byte getCode() {
    return this.code;
  }

  /** Companion.fromCode under the name Kotlin callers reach (the static field Companion is hidden by the class). */
  @NotNull
  public static StyleKind fromCode(byte code) {
    return Companion.fromCode(code);
  }

  public static final class Companion {
    private Companion() {
    }

    /** Returns the single kind with the given code, or DALVONIA when none or several match. */
    @NotNull
    public final StyleKind fromCode(byte code) {
      StyleKind value = null;
      boolean found = false;
      StyleKind[] values = StyleKind.values();
      int length = values.length;
      int i = 0;
      while (true) {
        if (i < length) {
          StyleKind enm = values[i];
          boolean matches = enm.getCode() == code;
          // A second match clears the result and stops, so duplicate codes fall back to DALVONIA.
          if (matches && found) {
            value = null;
            break;
          }
          if (matches) {
            value = enm;
            found = true;
          }

          i = i + 1;
          continue;
        }
        if (!found) {
          value = null;
        }
        break;
      }
      return value == null ? StyleKind.DALVONIA : value;
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
