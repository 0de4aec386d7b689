package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.OnBoardingComposeKt.OnBoardingCompose as showOnBoarding
import app.theme2.ResourceProvider

/**
 * Route content for onboarding; the next route comes from "continueWith", falling back to the
 * default states route.
 */
internal class ContinueWithDefaultScreen(
    private val activity: VirtualCardActivity,
    private val routeArgs: Array<Pair<String, Any>>?,
    private val resourceProvider: ResourceProvider,
    private val parentChanged: Int
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1069773113,
                changed,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:496)"
            )
        }
        val nav = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        var continueWithIssue: String? = null
        // When nav.G() is null the value comes from the captured route args, otherwise from the
        // back stack entry's arguments.
        if (nav.G() == null) {
            val routeArgs = routeArgs
            if (routeArgs != null) {
                // The first pair keyed "continueWith" wins; the cast throws if its value is not a
                // String.
                for (it in routeArgs) {
                    if (it.first == "continueWith") {
                        continueWithIssue = it.second as String
                        break
                    }
                }
            }
        } else {
            // Yields null if the entry has no arguments or no such key, which leads to the default
            // route.
            continueWithIssue = backStackEntry.arguments?.getString("continueWith")
        }
        val navController = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        // A missing or null argument selects the default states route path.
        val continueWithRoute = continueWithIssue ?: com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Route.StatesRoute.defaultRoute.defaultPath()
        // Flags carry the parent's bits 7 to 9 combined with 8.
        showOnBoarding(
            navController,
            resourceProvider,
            continueWithRoute,
            c0.j_2.of(composer!!),
            8 or (parentChanged shr 6 and 112)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
