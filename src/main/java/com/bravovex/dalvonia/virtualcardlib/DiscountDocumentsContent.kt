/*
 * Builds the discount entitlement document editing screen for a back stack entry. It passes the
 * activity's navController and view model into EditDiscountEntitlementDocument, together with two
 * photo request callbacks. Each callback forwards the chosen image source to PhotoSelect with that
 * page's document type, stores the result through the matching view model setter and shows errors
 * as a long Toast.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.widget.Toast
import app.model.DocumentType
import app.theme2.ResourceProvider
import app.resources.StringIds
import app.virtualcard.PhotoSelect
import app.virtualcard.compose.EditDiscountEntitlementDocument
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

internal class DiscountDocumentsContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider,
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // Falls back to the default document header string when there is no "header" argument or
        // the entry has no argument bundle at all.
        val header: String = backStackEntry.arguments?.getString("header") ?: stringResource(StringIds.defaultDocumentHeader)

        val navController = activity.navController

        // The two callbacks differ only in document type and setter, so the page 1 and page 2
        // images land in separate view model fields and can be replaced independently.
        EditDiscountEntitlementDocument(
            navController = navController,
            resourceProvider = resourceProvider,
            viewModel = activity.appViewModel,
            linkInsertText = header,
            requestDiscountPage1Photo = { source: VirtualCardActivity.ImageSource ->
                PhotoSelect.requestPhoto(
                    source = source,
                    customerPhotoType = DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1,
                    setImage = activity.appViewModel::setDiscountPage1Photo,
                    onError = { message ->
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    },
                )
            },
            requestDiscountPage2Photo = { source: VirtualCardActivity.ImageSource ->
                PhotoSelect.requestPhoto(
                    source = source,
                    customerPhotoType = DocumentType.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_2,
                    setImage = activity.appViewModel::setDiscountPage2Photo,
                    onError = { message ->
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    },
                )
            }
        )
    }
}
