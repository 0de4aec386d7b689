/*
 * Opens the activity's navigation host directly at the virtual card route.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import app.theme2.ResourceProvider

internal class DefaultScreenContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun composeDefaultScreen() {
        // No arguments array is passed here, unlike most sibling screen contents, so the route
        // gets no header or flags.
        activity.Navigation(
            route = VirtualCardActivity.Route.VirtualCardRoute.path,
            resourceProvider = resourceProvider
        )
    }
}
