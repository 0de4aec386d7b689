/*
 * Click action for the second onboarding button: it compares the stored continueTarget with the
 * paths of two routes and navigates to whichever matches. A match with EditUserRoute adds a header
 * argument, a match with StatesRoute uses the plain path, and if neither matches nothing happens.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity;

/**
 * Stores the target path and the NavController given at construction; nothing changes them
 * afterwards.
 */
final class OnBoardingSecondContinueAction extends Lambda implements Function0 {
    final String continueTarget;
    final androidx.navigation.NavController navController;

    // Continues to the route whose path matches the requested target
    public final void invoke$navigate() {
        String target = continueTarget;
        VirtualCardActivity.Route editUserRoute = VirtualCardActivity.Route.EditUserRoute.INSTANCE;
        // Intrinsics.areEqual compares the two strings by equals. EditUserRoute is checked first,
        // so if both paths were equal it would win.
        if (Intrinsics.areEqual(target, editUserRoute.getPath())) {
            // The header argument is the literal text Null, not a null reference.
            navController.navigate(editUserRoute.buildRoute(new kotlin.Pair[]{new kotlin.Pair<>("header", "Null")}), null,
                    null);
        } else {
            VirtualCardActivity.Route statesRoute = VirtualCardActivity.Route.StatesRoute.INSTANCE;
            // StatesRoute is reached by its bare path, with no arguments. There is no final else,
            // so a target matching neither path leaves the current screen in place.
            if (Intrinsics.areEqual(target, statesRoute.getPath())) {
                navController.navigate(statesRoute.getPath(), null, null);
            }
        }
    }

    /**
     * Takes the target before the controller, the reverse of OnBoardingContinueAction.
     */
    OnBoardingSecondContinueAction(String continueTarget, androidx.navigation.NavController navController) {
        super(0);
        this.continueTarget = continueTarget;
        this.navController = navController;
    }

    @Override
    public Object invoke() {
        invoke$navigate();
        return Unit.INSTANCE;
    }
}
