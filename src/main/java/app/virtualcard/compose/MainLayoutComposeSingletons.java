package app.virtualcard.compose;

import org.jetbrains.annotations.NotNull;

/**
 * Caches the composable lambdas for the main layout. lambda1 takes an extra n.d_2 receiver and so
 * is a pd.q_2, while the rest take only a composer and flags.
 */
public final class MainLayoutComposeSingletons {
    @NotNull
    public static final MainLayoutComposeSingletons INSTANCE = new MainLayoutComposeSingletons();
    @NotNull
    public static pd.q_2<n.d_2, c0.j_2, Integer, dd.v_2> lambda1 = (pd.q_2<n.d_2, c0.j_2, Integer, dd.v_2>) (pd.q_2) j0.c_2.c(-1014638125, false, MainLayoutAnimatedContent.INSTANCE);
    @NotNull
    public static pd.p_2<c0.j_2, Integer, dd.v_2> lambda2 = (pd.p_2<c0.j_2, Integer, dd.v_2>) (pd.p_2) j0.c_2.c(153798365, false, MainLayoutLambdaTwo.INSTANCE);
    @NotNull
    public static pd.p_2<c0.j_2, Integer, dd.v_2> lambda3 = (pd.p_2<c0.j_2, Integer, dd.v_2>) (pd.p_2) j0.c_2.c(1937632598, false, MainLayoutLambdaThree.INSTANCE);
    @NotNull
    public static pd.p_2<c0.j_2, Integer, dd.v_2> lambda4 = (pd.p_2<c0.j_2, Integer, dd.v_2>) (pd.p_2) j0.c_2.c(-1502029058, false, MainLayoutLambdaFour.INSTANCE);
    @NotNull
    public static pd.p_2<c0.j_2, Integer, dd.v_2> lambda5 = (pd.p_2<c0.j_2, Integer, dd.v_2>) (pd.p_2) j0.c_2.c(-875260489, false, MainLayoutLambdaFive.INSTANCE);

    /**
     * Only lambda1 has a getter. The others are read through their static fields.
     */
    @NotNull
    public final pd.q_2<n.d_2, c0.j_2, Integer, dd.v_2> getLambda1() {
        return lambda1;
    }
}
