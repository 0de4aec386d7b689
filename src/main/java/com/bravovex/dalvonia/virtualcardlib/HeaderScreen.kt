package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.EditUserCompose
import res.Strings
import app.theme2.ResourceProvider

/**
 * Edit-user route content whose title comes from the "header" argument or a default string
 * resource.
 */
internal class HeaderScreen(
    private val activity: VirtualCardActivity,
    private val routeArgs: Array<Pair<String, Any>>?,
    private val resourceProvider: ResourceProvider,
    private val parentChanged: Int
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -66171333,
                changed,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:523)"
            )
        }
        val nav = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        var headerArg: String? = null
        // A null nav.G() means the header is looked up in the captured route args instead of the
        // entry arguments.
        if (nav.G() == null) {
            val routeArgs = routeArgs
            if (routeArgs != null) {
                // Only the first "header" pair is used; its value must be a String or the cast
                // throws.
                for (it in routeArgs) {
                    if (it.first == "header") {
                        headerArg = it.second as String
                        break
                    }
                }
            }
        } else {
            // Null when the entry carries no arguments or no "header" key.
            headerArg = backStackEntry.arguments?.getString("header")
        }
        val navController = getNavControllerOf(activity) ?: throw UninitializedPropertyAccessException("navController")
        // The string resource is read inside composition, so the fallback follows the current
        // configuration.
        val headerTitle = headerArg ?: stringResource(Strings.defaultHeaderTitle, composer, 0)
        EditUserCompose(
            navController,
            resourceProvider,
            getAppViewModelOf(activity),
            headerTitle,
            composer,
            0x208 or (parentChanged shr 6 and 112)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
