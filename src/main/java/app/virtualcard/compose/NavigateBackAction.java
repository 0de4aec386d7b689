/*
 * Runs the back action as a no-argument Kotlin function. Invoking it navigates to the virtual card
 * route through VirtualCardUiKt.navigateToRoute and then, only when an activity was supplied,
 * calls restartWithProvider on it.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.virtualcard.VirtualCardUiKt;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity;

final class NavigateBackAction extends Lambda implements Function0 {
    final VirtualCardActivity activity;
    final androidx.navigation.NavController navController;

    public final void navigateBack() {
        VirtualCardUiKt.navigateToRoute(this.navController, VirtualCardActivity.Route.VirtualCardRoute.INSTANCE.getRoute());
        VirtualCardActivity virtualCardActivity = this.activity;
        // The activity comes from a context lookup and can be null. Navigation has already
        // happened by this point in either case.
        if (virtualCardActivity != null) {
            virtualCardActivity.restartWithProvider();
        }
    }

    NavigateBackAction(androidx.navigation.NavController navController, VirtualCardActivity virtualCardActivity) {
        super(0);
        this.navController = navController;
        this.activity = virtualCardActivity;
    }

    @Override
    public Object invoke() {
        navigateBack();
        return Unit.INSTANCE;
    }
}
