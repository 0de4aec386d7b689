/*
 * Draws the identity document step of the virtual card form, driven by EditUserViewModel. The view
 * model supplies the offered types, the chosen type, the page photos and the loading and error
 * state; this screen writes back the chosen type. Photos are requested through the two callbacks,
 * each behind its own source dialog, and come back as the view model's page bitmaps. Continue asks
 * the view model for the next screen, then either navigates to the photo step or submits the data
 * and shows any error. DocumentPageButton draws one page slot, as a photo or as a placeholder.
 */
package app.virtualcard.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.model.DocumentType as DocumentPage
import app.resources.PhotoPlaceholderBackground
import app.theme2.ResourceProvider
import app.virtualcard.PassengerCategory
import app.virtualcard.findVirtualCardActivity
import app.virtualcard.finishHostActivity
import app.virtualcard.navigateToRoute
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.ImageSource as PhotoSource
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Route
import cz.dalvonia.app.R
import kotlinx.coroutines.launch
import viewmodel.EditUserViewModel
import viewmodel.EditUserViewModel.DocumentType
import viewmodel.EditUserViewModel.EditUserScreen
import viewmodel.StateModel as ScreenMessage

/**
 * The identity document screen: the document type, then its pages photographed (an ID card both
 * pages, any other document the first). With [mandatoryInsert] the pages are required whatever the
 * category; otherwise the category decides (EditUserViewModel.isDocumentComplete).
 */
@Composable
fun EditUserPersonalIdentityDocumentCompose(
    navController: NavController,
    resourceProvider: ResourceProvider,
    linkInsertText: String,
    viewModel: EditUserViewModel,
    mandatoryInsert: Boolean,
    requestIdentityPage1Photo: (PhotoSource) -> Unit,
    requestIdentityPage2Photo: (PhotoSource) -> Unit,
) {
    // Each page has its own dialog flag, so the two source dialogs open and close independently;
    // remember keeps the flags across recompositions.
    var showPhotoSourceDialog1 by remember { mutableStateOf(false) }
    var showPhotoSourceDialog2 by remember { mutableStateOf(false) }
    // Non-null only after a failed submit; messages is built from it below.
    var errorMessage by remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Null when the context isn't inside the virtual card activity. Only the restart after saving
    // uses it, and with a null activity that restart is simply skipped.
    val activity = LocalContext.current.findVirtualCardActivity()

    // A failed load leaves the screen once, as on the sibling screens.
    val loadFailed = viewModel.loadError.value == true
    // Navigation happens inside an effect keyed on the flag, not during composition, so
    // recompositions while the flag stays true don't pop again.
    LaunchedEffect(loadFailed) {
        if (loadFailed) {
            navController.popBackStack()
        }
    }
    // A null loadError counts as not yet loaded. loading is therefore true during an unfinished
    // load or a submit; for example, submitting false and loadError false give false.
    val loading = viewModel.submitting.value || viewModel.loadError.value == null

    // The list must hold at least one type and name pair, because first() below throws on an empty
    // list.
    val documentTypes = viewModel.availableDocumentTypes
    // Until one is picked, the first type offered for the category is the selected one.
    val documentType = viewModel.documentType.value ?: documentTypes.first().first
    // Writes the fallback type back, so the view model holds a type even if the user never taps
    // one. Keyed on the type, the effect reruns only when the type changes.
    LaunchedEffect(documentType) { viewModel.setDocumentType(documentType) }

    // getRouteAfterContinue decides the next screen from this one. Results other than Photo,
    // ToRoot and Finish fall into the empty else branch and leave the screen as it is.
    val onContinue: () -> Unit = {
        val route = viewModel.getRouteAfterContinue(EditUserScreen.PersonalIdentity)
        when (route) {
            // The photo step gets the same linkInsertText as its header that this screen was
            // given.
            EditUserScreen.Photo -> navController.navigate(Route.EditUserPhotoRoute.buildRoute("header" to linkInsertText))
            // ToRoot and Finish first submit through completeUserData; its callback gets null on
            // success or an error text on failure.
            EditUserScreen.ToRoot, EditUserScreen.Finish -> viewModel.completeUserData { error ->
                if (error == null) {
                    if (route == EditUserScreen.ToRoot) {
                        // All three of first name, last name and birth date must be set to reach
                        // the card screen. For example, a missing birth date alone sends the user
                        // to StatesRoute and restarts the activity with the provider.
                        if (viewModel.firstNameSet && viewModel.lastNameSet && viewModel.birthDateSet) {
                            navController.navigateToRoute(Route.VirtualCardRoute.route)
                        } else {
                            navController.navigateToRoute(Route.StatesRoute.route)
                            activity?.restartWithProvider()
                        }
                    } else {
                        navController.finishHostActivity()
                    }
                } else {
                    // Scrolls back to the top over 500 ms. animateScrollTo suspends, so it is
                    // launched in the remembered scope, because the callback itself is not a
                    // coroutine.
                    errorMessage = error
                    coroutineScope.launch { scrollState.animateScrollTo(0, tween(500)) }
                }
            }
            else -> {}
        }
    }

    // Pairs each dialog flag with its content. Both dialogs clear their flag on dismiss and after
    // a source is picked, so neither flag stays true after either outcome.
    val dialogs = arrayOf(
        showPhotoSourceDialog1 to @Composable {
            PhotoSourceDialog(resourceProvider, { showPhotoSourceDialog1 = false }) {
                requestIdentityPage1Photo(it)
                showPhotoSourceDialog1 = false
            }
        },
        showPhotoSourceDialog2 to @Composable {
            PhotoSourceDialog(resourceProvider, { showPhotoSourceDialog2 = false }) {
                requestIdentityPage2Photo(it)
                showPhotoSourceDialog2 = false
            }
        },
    )
    // Null while there is no error, so no message array is passed. An error becomes a single
    // WARNING message titled with R.string.warning.
    val messages = errorMessage?.let {
        arrayOf(ScreenMessage(stringResource(R.string.warning), ScreenMessage.Status.WARNING, it, null))
    }

    MainLayoutCompose(navController, resourceProvider, linkInsertText, true, scrollState, dialogs, loading, messages) {
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 15.dp).fillMaxWidth()) {
            Text(
                stringResource(R.string.identity_document_title),
                Modifier.padding(0.dp, 20.dp, 0.dp, 10.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h5,
            )
            // The description text follows mandatoryInsert, the same flag that feeds the
            // completeness check on the button below.
            Text(
                stringResource(if (mandatoryInsert) R.string.identity_document_mandatory else R.string.identity_document_description),
                Modifier.padding(0.dp, 0.dp, 0.dp, 15.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body1,
            )
            // Tapping a radio button writes its type to the view model, and the next recomposition
            // reads it back as documentType.
            documentTypes.forEach { (type, name) ->
                DocumentTypeRadioButton(resourceProvider, documentType == type, name) { viewModel.setDocumentType(type) }
            }
            Spacer(Modifier.size(15.dp))
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // A null page bitmap shows the placeholder. A tap opens page 1's source dialog,
                // and the source picked there goes to requestIdentityPage1Photo.
                DocumentPageButton(viewModel.identityPage1.value, stringResource(R.string.document_page_1)) { showPhotoSourceDialog1 = true }
                // Only an ID card has a second page to photograph.
                if (documentType == DocumentType.ID) {
                    DocumentPageButton(viewModel.identityPage2.value, stringResource(R.string.document_page_2)) { showPhotoSourceDialog2 = true }
                }
            }
            Box(Modifier.fillMaxWidth().padding(top = 15.dp), contentAlignment = Alignment.BottomCenter) {
                // The third argument is isDocumentComplete's answer for page 1, with pages
                // required when mandatoryInsert is set or the category is STUDENT. For example,
                // mandatoryInsert false with any other category asks with false.
                PrimaryButton(
                    resourceProvider,
                    stringResource(R.string.continue_button).uppercase(),
                    viewModel.isDocumentComplete(
                        mandatoryInsert || viewModel.userCategory.value == PassengerCategory.STUDENT,
                        DocumentPage.PERSONAL_IDENTITY_DOCUMENT_PAGE_1
                    ),
                    onClick = onContinue,
                )
            }
        }
    }
}

/** One document page: its photo, or a placeholder until it has been photographed; a tap picks the source. */
@Composable
private fun DocumentPageButton(photo: android.graphics.Bitmap?, label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        // A taken photo keeps its own proportions within a height of 50 to 250 dp, and Fit keeps
        // the whole page visible.
        if (photo != null) {
            Image(
                photo.asImageBitmap(),
                stringResource(R.string.document_photo),
                Modifier.heightIn(50.dp, 250.dp).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Fit,
            )
        } else {
            // The width fills the button and the height follows from the 1.5801886 ratio: 316 dp
            // wide gives about 200 dp tall. The 10 dp top and bottom padding comes after the
            // ratio, so the clipped background is 20 dp shorter than that.
            Box(
                Modifier.fillMaxWidth().aspectRatio(1.5801886f).padding(top = 10.dp, bottom = 10.dp)
                    .clip(RoundedCornerShape(10.dp)).background(PhotoPlaceholderBackground),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        painterResource(R.drawable.ic_camera),
                        stringResource(R.string.take_photo),
                        Modifier.size(80.dp).padding(15.dp),
                        MaterialTheme.colors.primary,
                    )
                    Text(
                        label,
                        Modifier.padding(start = 25.dp, end = 25.dp),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
        }
    }
}
