/*
 * Renders the ticket payment screen for its navigation route, handing it the activity's nav
 * controller and provider view model.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.TicketPayCompose.TicketPay
import app.theme2.ResourceProvider
import c0.j_2

/**
 * Route content for paying the ticket being bought.
 */
internal class DetailScreen(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // Reads the same activity.providerViewModel property as PlaceholderScreen; the back stack
        // entry itself is never read.
        TicketPay(activity.navController, resourceProvider, activity.providerViewModel, j_2.of(currentComposer), 0x208)
    }
}
