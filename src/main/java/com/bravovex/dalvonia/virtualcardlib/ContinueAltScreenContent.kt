/*
 * Opens the activity's navigation host at the onboarding route and hands it the edit-user route
 * path.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import app.theme2.ResourceProvider

internal class ContinueAltScreenContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun composeContinueAltScreen() {
        // The continueWith argument carries a route path string, so onboarding receives the
        // edit-user destination as plain data.
        activity.Navigation(
            route = VirtualCardActivity.Route.OnBoardingRoute.path,
            arguments = arrayOf("continueWith" to VirtualCardActivity.Route.EditUserRoute.path),
            resourceProvider = resourceProvider
        )
    }
}
