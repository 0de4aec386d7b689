/*
 * Opens the activity's navigation host at the onboarding route and hands it the states route path.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import app.theme2.ResourceProvider

internal class ContinueScreenContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun composeContinueScreen() {
        // Same shape as the alternative continue screen; only the continueWith value differs, here
        // the states route path.
        activity.Navigation(
            route = VirtualCardActivity.Route.OnBoardingRoute.path,
            arguments = arrayOf("continueWith" to VirtualCardActivity.Route.StatesRoute.path),
            resourceProvider = resourceProvider
        )
    }
}
