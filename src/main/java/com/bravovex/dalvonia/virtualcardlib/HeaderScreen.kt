package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.virtualcard.compose.EditUserCompose
import res.Strings
import app.theme2.ResourceProvider

/**
 * Route content for editing the user's data; the header comes from the "header" argument, falling
 * back to the default title.
 */
internal class HeaderScreen(
    private val activity: VirtualCardActivity,
    private val routeArgs: Array<Pair<String, Any?>>?,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        val nav = activity.navController
        var headerArg: String? = null
        // On the first screen of the graph the header comes from the captured route args,
        // otherwise from the back stack entry.
        if (nav.previousBackStackEntry == null) {
            val routeArgs = routeArgs
            if (routeArgs != null) {
                for (it in routeArgs) {
                    if (it.first == "header") {
                        headerArg = it.second as String
                        break
                    }
                }
            }
        } else {
            headerArg = backStackEntry.arguments?.getString("header")
        }
        val headerTitle = headerArg ?: stringResource(Strings.defaultHeaderTitle)
        EditUserCompose(nav, resourceProvider, activity.appViewModel, headerTitle)
    }
}
