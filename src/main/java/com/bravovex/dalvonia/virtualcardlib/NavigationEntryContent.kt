/*
 * Renders the photo editing screen for a navigation back stack entry, wiring it to the activity's
 * nav controller and view model.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.resources.StringIds
import app.virtualcard.compose.EditUserPhoto
import app.theme2.ResourceProvider

internal class NavigationEntryContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun composeEntry(backStackEntry: NavBackStackEntry) {
        // The header comes from the entry's header argument, falling back to the default photo
        // header string resource when the arguments bundle or the key is missing; a new
        // PhotoSourceHandler is created on each composition.
        EditUserPhoto(
            navController = activity.navController,
            resourceProvider = resourceProvider,
            topHeaderMessage = backStackEntry.arguments?.getString("header")
                ?: stringResource(StringIds.defaultPhotoHeader),
            appViewModel = activity.appViewModel,
            photoSourceHandler = PhotoSourceHandler(activity)::onPhotoSourceSelected
        )
    }
}
