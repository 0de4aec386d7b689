/*
 * Shows the first onboarding page as a navigation route and tells it which route to continue with.
 * That route comes from the launch arguments or the back stack entry, and falls back to the states
 * route.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.OnBoardingComposeKt.OnBoardingCompose as showOnBoarding
import app.theme2.ResourceProvider
import c0.j_2

internal class ContinueWithDefaultScreen(
    private val activity: VirtualCardActivity,
    private val routeArgs: Array<Pair<String, Any?>>?,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        val nav = activity.navController
        var continueWithIssue: String? = null
        // On the first screen of the graph the value comes from the captured route args,
        // otherwise from the back stack entry's arguments.
        if (nav.previousBackStackEntry == null) {
            val routeArgs = routeArgs
            if (routeArgs != null) {
                for (it in routeArgs) {
                    if (it.first == "continueWith") {
                        // Only the first pair keyed "continueWith" counts; its value is cast to
                        // String, so a null or non-String value throws instead of falling back.
                        continueWithIssue = it.second as String
                        break
                    }
                }
            }
        } else {
            // Null when the entry has no arguments or lacks the key, which leads to the default
            // below.
            continueWithIssue = backStackEntry.arguments?.getString("continueWith")
        }
        // E.g. routeArgs [("header","A"),("continueWith","eshop")] on the first screen gives
        // "eshop"; without such a pair, StatesRoute.path.
        val continueWithRoute = continueWithIssue ?: VirtualCardActivity.Route.StatesRoute.path
        showOnBoarding(nav, resourceProvider, continueWithRoute, j_2.of(currentComposer), 8)
    }
}
