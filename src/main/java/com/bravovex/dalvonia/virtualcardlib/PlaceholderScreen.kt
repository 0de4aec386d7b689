/*
 * Renders the new-ticket screen for its route, using the activity's provider view model that
 * DetailScreen also reads.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.TicketNewCompose
import app.theme2.ResourceProvider

/**
 * Route content for buying or renewing a ticket.
 */
internal class PlaceholderScreen(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // The back stack entry is unused, so no route arguments reach this screen.
        TicketNewCompose(activity.navController, resourceProvider, activity.providerViewModel)
    }
}
