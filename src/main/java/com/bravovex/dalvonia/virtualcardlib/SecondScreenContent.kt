/*
 * Opens the activity's navigation host directly at the states route.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import app.theme2.ResourceProvider

internal class SecondScreenContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun composeSecondScreen() {
        // No arguments are passed, so the states route receives no header or flags from here.
        activity.Navigation(
            route = VirtualCardActivity.Route.StatesRoute.path,
            resourceProvider = resourceProvider
        )
    }
}
