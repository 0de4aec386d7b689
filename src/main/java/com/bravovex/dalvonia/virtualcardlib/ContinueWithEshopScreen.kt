package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.OnBoardingSecondComposeKt.OnBoardingSecondCompose as showOnBoardingSecond
import app.theme2.ResourceProvider

/**
 * Same argument lookup as the default onboarding content, but shows the second onboarding screen.
 */
internal class ContinueWithEshopScreen(
    private val activity: VirtualCardActivity,
    private val routeArgs: Array<Pair<String, Any>>?,
    private val resourceProvider: ResourceProvider,
    private val parentChanged: Int
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                501800890,
                changed,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:508)"
            )
        }
        val nav = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        var continueWithIssue: String? = null
        // With nav.G() null, "continueWith" is read from the captured route args instead of the
        // back stack entry.
        if (nav.G() == null) {
            val routeArgs = routeArgs
            if (routeArgs != null) {
                // Stops at the first matching key; a non-String value throws ClassCastException.
                for (it in routeArgs) {
                    if (it.first == "continueWith") {
                        continueWithIssue = it.second as String
                        break
                    }
                }
            }
        } else {
            // Null arguments or a missing key give null, so the default route is used.
            continueWithIssue = backStackEntry.arguments?.getString("continueWith")
        }
        val navController = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        // The default states route path is used whenever no "continueWith" value was found.
        val continueWithRoute = continueWithIssue ?: com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Route.StatesRoute.defaultRoute.defaultPath()
        // Flags pass the parent's bits 7 to 9 combined with 8.
        showOnBoardingSecond(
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
