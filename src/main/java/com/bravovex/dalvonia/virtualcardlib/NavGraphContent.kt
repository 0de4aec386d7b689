/*
 * Renders the main virtual card screen for its route, from the activity's nav controller and view
 * model.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.theme2.ResourceProvider
import app.virtualcard.VirtualCardCompose

/**
 * NavHost route content showing [VirtualCardCompose].
 */
internal class NavGraphContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // The back stack entry is ignored; every input comes from the activity.
        VirtualCardCompose(activity.navController, resourceProvider, activity.virtualCardViewModel)
    }
}
