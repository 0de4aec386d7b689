package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.StatesCompose
import app.theme2.ResourceProvider
import viewmodel.VirtualCardStatesViewModel

/**
 * States route content backed by an activity-scoped VirtualCardStatesViewModel.
 */
internal class DeviceViewModelScreen(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider,
    private val parentChanged: Int
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -634143556,
                changed,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:535)"
            )
        }
        // Throws if the nav controller is not set, before any ViewModel lookup.
        val nav = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        // Activity-scoped ViewModel, as created by viewModels().
        val viewModel: VirtualCardStatesViewModel by ViewModelLazy<VirtualCardStatesViewModel>(
            VirtualCardStatesViewModel::class,
            ActivityViewModelStoreProvider(activity),
            ActivityViewModelFactoryProvider(activity),
            ActivityCreationExtrasProvider(null, activity)
        )
        // The lazy delegate resolves here; repeated compositions get the same instance from the
        // activity store.
        StatesCompose(
            nav,
            resourceProvider,
            viewModel,
            composer,
            0x208 or (parentChanged shr 6 and 112)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
