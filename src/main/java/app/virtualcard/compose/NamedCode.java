package app.virtualcard.compose;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class NamedCode {
  @NotNull
  private final String name;
  private final int code;

  /**
   * The constructor takes code before name; a null name is rejected by the check below.
   */
  public NamedCode(int code, @NotNull String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.code = code;
    this.name = name;
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  public final int getCode() {
    return this.code;
  }
}
