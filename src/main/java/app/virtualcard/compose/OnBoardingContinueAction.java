/*
 * Click action for the first onboarding button: it keeps the NavController and continueWith value
 * given at construction and, when invoked, opens the second onboarding route with continueWith as
 * its only argument.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity;

final class OnBoardingContinueAction extends Lambda implements Function0 {
    final androidx.navigation.NavController navController;
    final String continueWith;

    // Opens the second onboarding page, passing the continuation target along
    public final void invoke$navigate() {
        // continueWith is passed unchanged as the single name/value pair; both trailing navigate
        // arguments are null.
        navController.navigate(VirtualCardActivity.Route.OnBoardingSecondRoute.INSTANCE.buildRoute(
                new kotlin.Pair[]{new kotlin.Pair<>("continueWith", continueWith)}), null, null);
    }

    /**
     * The parameter order is controller then target, the reverse of
     * OnBoardingSecondContinueAction, so swapping the two arguments would not compile for that
     * class.
     */
    OnBoardingContinueAction(androidx.navigation.NavController navController, String continueWith) {
        super(0);
        this.navController = navController;
        this.continueWith = continueWith;
    }

    @Override
    public Object invoke() {
        invoke$navigate();
        return Unit.INSTANCE;
    }
}
