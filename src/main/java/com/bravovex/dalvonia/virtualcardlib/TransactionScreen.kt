package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.TicketDetailComposeKt.TicketDetailScreen
import app.theme2.ResourceProvider
import c0.j_2
import viewmodel.TicketDetailViewModel

/**
 * Route content for a ticket's detail: the view model loads the ticket of the
 * "eshopTransactionId" argument once.
 */
internal class TransactionScreen(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        val eshopTransactionId = backStackEntry.arguments?.getString("eshopTransactionId")
        // The view model (the activity's) loads the ticket once per composition of this entry.
        val viewModel = remember {
            ViewModelLazy<TicketDetailViewModel>(
                TicketDetailViewModel::class,
                ActivityViewModelStoreProvider(activity),
                ActivityViewModelFactoryProvider(activity),
                ActivityCreationExtrasProvider(null, activity)
            ).value.apply {
                load(eshopTransactionId)
            }
        }
        TicketDetailScreen(activity.navController, resourceProvider, viewModel, j_2.of(currentComposer), 0x188)
    }
}
