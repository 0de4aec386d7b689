/*
 * Opens the activity's navigation host at the photo editing route with the edit-user header.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import app.resources.StringIds
import app.theme2.ResourceProvider

internal class ReloadScreenContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun composeReloadScreen() {
        // Passes the edit-user header resolved via activity.getString and reloadViewModel set to
        // false.
        activity.Navigation(
            route = VirtualCardActivity.Route.EditUserPhotoRoute.path,
            arguments = arrayOf(
                "header" to activity.getString(StringIds.editUserHeader),
                "reloadViewModel" to false
            ),
            resourceProvider = resourceProvider
        )
    }
}
