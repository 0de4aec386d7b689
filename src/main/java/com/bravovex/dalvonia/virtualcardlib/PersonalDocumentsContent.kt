/*
 * Builds the personal identity document editing screen. It resolves a header text and a
 * mandatory-insert flag, then hands them to EditUserPersonalIdentityDocumentCompose along with the
 * activity's navController, its view model and two photo request callbacks. Where the flag comes
 * from depends on whether this entry is the first on the back stack: if so, it is read from the
 * route args given to the constructor, otherwise from the entry's own arguments. Each photo
 * callback passes the image source to PhotoSelect with its page's document type and stores the
 * result through the page-specific view model setter. Errors show as a long Toast.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.widget.Toast
import app.model.DocumentType
import app.theme2.ResourceProvider
import app.resources.StringIds
import app.virtualcard.PhotoSelect
import app.virtualcard.compose.EditUserPersonalIdentityDocumentCompose
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

/**
 * Composable body for the personal identity document screen, composed by the navigation host for
 * a back stack entry.
 */
internal class PersonalDocumentsContent(
    private val activity: VirtualCardActivity,
    private val routeArgs: Array<Pair<String, Any?>>?,
    private val resourceProvider: ResourceProvider,
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // Uses the default document header when there is no "header" argument or no argument
        // bundle.
        val header: String = backStackEntry.arguments?.getString("header") ?: stringResource(StringIds.defaultDocumentHeader)

        // Without the argument the insert is treated as optional. On the first screen of the graph
        // (the personal information request) it comes from the captured route args, as in HeaderScreen.
        val mandatoryInsert = if (activity.navController.previousBackStackEntry == null && routeArgs != null)
            // Only a stored Boolean true counts. A missing pair or any other value, such as the
            // string "true", yields false, and null route args skip this path entirely.
            routeArgs.firstOrNull { it.first == "mandatoryInsert" }?.second == true
        else
            backStackEntry.arguments?.getBoolean("mandatoryInsert") ?: false

        val navController = activity.navController

        // Page 1 and page 2 photos go to separate view model setters, so each page is captured and
        // replaced on its own.
        EditUserPersonalIdentityDocumentCompose(
            navController = navController,
            resourceProvider = resourceProvider,
            linkInsertText = header,
            viewModel = activity.appViewModel,
            mandatoryInsert = mandatoryInsert,
            requestIdentityPage1Photo = { source: VirtualCardActivity.ImageSource ->
                PhotoSelect.requestPhoto(
                    source = source,
                    customerPhotoType = DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_1,
                    setImage = activity.appViewModel::setIdentityPage1Photo,
                    onError = { message ->
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    },
                )
            },
            requestIdentityPage2Photo = { source: VirtualCardActivity.ImageSource ->
                PhotoSelect.requestPhoto(
                    source = source,
                    customerPhotoType = DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_2,
                    setImage = activity.appViewModel::setIdentityPage2Photo,
                    onError = { message ->
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    },
                )
            }
        )
    }

}
