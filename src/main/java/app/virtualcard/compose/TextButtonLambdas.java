/*
 * Holds the two button-content lambdas in the typed form Function3<k0_2, c0.j_2, Integer, Unit>.
 * Each is built once at class load by passing a singleton and its key to j0.c_2.c, and both
 * getters return those static fields.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

import s.k0_2;

public final class TextButtonLambdas {
  @NotNull
  public static final TextButtonLambdas INSTANCE = new TextButtonLambdas();

  /**
   * The key -2022931438 equals the one FirstButtonContent reports to c0.l_2.Z. The double cast
   * through raw Function3 is what lets the result fit the generic field type.
   */
  @NotNull
  public static Function3<k0_2, c0.j_2, Integer, Unit> firstButtonContent =
      (Function3<k0_2, c0.j_2, Integer, Unit>) (Function3) j0.c_2.c(-2022931438, false, FirstButtonContent.INSTANCE);

  @NotNull
  public static Function3<k0_2, c0.j_2, Integer, Unit> secondButtonContent =
      (Function3<k0_2, c0.j_2, Integer, Unit>) (Function3) j0.c_2.c(-1623308293, false, SecondButtonContent.INSTANCE);

  @NotNull
  public final Function3<k0_2, c0.j_2, Integer, Unit> getFirstButtonContent() {
    return firstButtonContent;
  }

  @NotNull
  public final Function3<k0_2, c0.j_2, Integer, Unit> getSecondButtonContent() {
    return secondButtonContent;
  }
}
