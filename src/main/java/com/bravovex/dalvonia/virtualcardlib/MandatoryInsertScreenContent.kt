/*
 * Opens the activity's navigation host at the personal identity document editing route in
 * mandatory-insert mode.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import app.resources.StringIds
import app.theme2.ResourceProvider

internal class MandatoryInsertScreenContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun composeMandatoryInsertScreen() {
        // Passes three arguments: the edit-user header resolved via activity.getString,
        // mandatoryInsert set to true and reloadViewModel set to false.
        activity.Navigation(
            route = VirtualCardActivity.Route.EditUserPersonalIdentityDocumentRoute.path,
            arguments = arrayOf(
                "header" to activity.getString(StringIds.editUserHeader),
                "mandatoryInsert" to true,
                "reloadViewModel" to false
            ),
            resourceProvider = resourceProvider
        )
    }
}
