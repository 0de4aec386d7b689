/*
 * Renders the states screen for its route, getting its view model through ViewModelLazy wired to
 * the activity's store, default factory and default creation extras.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.StatesCompose
import app.theme2.ResourceProvider
import viewmodel.VirtualCardStatesViewModel

/**
 * Route content for the states screen, with its view model from the activity's store.
 */
internal class DeviceViewModelScreen(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // A new ViewModelLazy is built on each composition, but the store hands back its existing
        // instance, so recompositions reuse one view model; the delegate resolves on first read
        // below.
        val viewModel: VirtualCardStatesViewModel by ViewModelLazy<VirtualCardStatesViewModel>(
            VirtualCardStatesViewModel::class,
            ActivityViewModelStoreProvider(activity),
            ActivityViewModelFactoryProvider(activity),
            ActivityCreationExtrasProvider(null, activity)
        )
        StatesCompose(activity.navController, resourceProvider, viewModel)
    }
}
