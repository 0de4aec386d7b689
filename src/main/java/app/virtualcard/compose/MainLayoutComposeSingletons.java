package app.virtualcard.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * Caches the composable lambdas for the main layout. lambda1 takes an extra n.d_2 receiver and so
 * is a Function3, while the rest take only a composer and flags.
 */
public final class MainLayoutComposeSingletons {
    @NotNull
    public static final MainLayoutComposeSingletons INSTANCE = new MainLayoutComposeSingletons();
    @NotNull
    public static Function3<n.d_2, c0.j_2, Integer, Unit> lambda1 = (Function3<n.d_2, c0.j_2, Integer, Unit>) (Function3) j0.c_2.c(-1014638125, false, MainLayoutAnimatedContent.INSTANCE);
    @NotNull
    public static Function2<c0.j_2, Integer, Unit> lambda2 = (Function2<c0.j_2, Integer, Unit>) (Function2) j0.c_2.c(153798365, false, MainLayoutLambdaTwo.INSTANCE);
    @NotNull
    public static Function2<c0.j_2, Integer, Unit> lambda3 = (Function2<c0.j_2, Integer, Unit>) (Function2) j0.c_2.c(1937632598, false, MainLayoutLambdaThree.INSTANCE);
    @NotNull
    public static Function2<c0.j_2, Integer, Unit> lambda4 = (Function2<c0.j_2, Integer, Unit>) (Function2) j0.c_2.c(-1502029058, false, MainLayoutLambdaFour.INSTANCE);
    @NotNull
    public static Function2<c0.j_2, Integer, Unit> lambda5 = (Function2<c0.j_2, Integer, Unit>) (Function2) j0.c_2.c(-875260489, false, MainLayoutLambdaFive.INSTANCE);

    /**
     * Only lambda1 has a getter. The others are read through their static fields.
     */
    @NotNull
    public final Function3<n.d_2, c0.j_2, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
