/*
 * Opens the activity's navigation host at the discount entitlement document editing route with a
 * fixed header.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import app.resources.StringIds
import app.theme2.ResourceProvider

internal class HeaderOnlyScreenContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider
) {
    @Composable
    fun composeHeaderOnlyScreen() {
        // The header string is resolved through activity.getString each time this composes, and
        // reloadViewModel is passed as false.
        activity.Navigation(
            route = VirtualCardActivity.Route.EditUserDiscountEntitlementDocumentRoute.path,
            arguments = arrayOf(
                "header" to activity.getString(StringIds.editUserHeader),
                "reloadViewModel" to false
            ),
            resourceProvider = resourceProvider
        )
    }
}
