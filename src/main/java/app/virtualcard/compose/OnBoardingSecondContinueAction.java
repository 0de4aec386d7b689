package app.virtualcard.compose;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity;

/**
 * Click handler on the second page that maps the continuation target to a concrete route.
 */
final class OnBoardingSecondContinueAction extends qd.p_2 implements pd.a_2 {
    final String continueTarget;
    final i3.l_2 navController;

    // Continues to the route whose path matches the requested target
    public final void invoke$navigate() {
        String target = continueTarget;
        VirtualCardActivity.Route editUserRoute = VirtualCardActivity.Route.EditUserRoute.INSTANCE;
        // The target is compared against route paths with null-safe equality; a target that
        // matches neither route does nothing, so the button is silent.
        if (qd.o_2.b(target, editUserRoute.getPath())) {
            // The edit-user route always receives its header argument as the literal string
            // "Null".
            i3.l_2.P(navController, editUserRoute.buildRoute(new dd.l_2[]{new dd.l_2<>("header", "Null")}), null,
                    null, 6, null);
        } else {
            VirtualCardActivity.Route statesRoute = VirtualCardActivity.Route.StatesRoute.INSTANCE;
            if (qd.o_2.b(target, statesRoute.getPath())) {
                // The states route is navigated to by its bare path, with no arguments.
                i3.l_2.P(navController, statesRoute.getPath(), null, null, 6, null);
            }
        }
    }

    OnBoardingSecondContinueAction(String continueTarget, i3.l_2 navController) {
        super(0);
        this.continueTarget = continueTarget;
        this.navController = navController;
    }

    @Override
    public Object A() {
        invoke$navigate();
        return dd.v_2.a;
    }
}
