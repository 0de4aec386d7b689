package com.bravovex.dalvonia.virtualcardlib

import android.widget.Toast
import app.model.DocumentType
import app.theme2.ResourceProvider
import app.resources.StringIds
import app.virtualcard.PhotoSelect
import app.virtualcard.compose.EditUserPersonalIdentityDocumentCompose
import c0.j_2
import c0.l_2
import i3.i_2
import m1.e_2
import pd.q_2

/**
 * Composable body for the personal identity document screen, invoked by the navigation host with a
 * back stack entry, a composer and change flags.
 */
private class PersonalDocumentsContent(
    private val activity: VirtualCardActivity,
    private val resourceProvider: ResourceProvider,
    private val changed: Int,
) : q_2 {
    fun composeContent(backStackEntry: i_2, composer: j_2?, i: Int) {
        // Trace markers are emitted only when tracing is enabled; the start and end calls must
        // stay paired.
        if (l_2.O()) {
            l_2.Z(
                820962625,
                i,
                -1,
                "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Navigation.<anonymous>.<anonymous> (VirtualCardActivity.kt:607)"
            )
        }
        // A missing header argument falls back to the default document header string.
        val header: String = backStackEntry.e()?.getString("header") ?: e_2.b(
            StringIds.defaultDocumentHeader,
            composer,
            0
        )

        // Without the argument the insert is treated as optional.
        val mandatoryInsert = backStackEntry.e()?.getBoolean("mandatoryInsert") ?: false

        val navController = activity.navController

        EditUserPersonalIdentityDocumentCompose(
            navController = navController,
            resourceProvider = resourceProvider,
            linkInsertText = header,
            viewModel = activity.appViewModel,
            mandatoryInsert = mandatoryInsert,
            requestIdentityPage1Photo = { source ->
                PhotoSelect.requestPhoto(
                    source = source,
                    documentType = DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_1,
                    setPhoto = activity.appViewModel::setPersonalIdentityDocumentPage1,
                    onError = { message ->
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    },
                )
            },
            requestIdentityPage2Photo = { source ->
                PhotoSelect.requestPhoto(
                    source = source,
                    documentType = DocumentType.PERSONAL_IDENTITY_DOCUMENT_PAGE_2,
                    setPhoto = activity.appViewModel::setPersonalIdentityDocumentPage2,
                    onError = { message ->
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    },
                )
            },
            composer = composer,
            changed = changed shr 6 and 0x70 or 0x1008,
        )
        if (l_2.O()) l_2.Y()
    }

    /**
     * Entry point for the three-argument lambda; it unpacks the entry, composer and flags and
     * always returns Unit.
     */
    override fun H(o: Any?, o1: Any?, o2: Any?): Any {
        composeContent(o as i_2, o1 as j_2?, (o2 as Number).toInt())
        return Unit
    }
}
