/*
 * Shows the form where a user chooses how to prove a discount entitlement and supplies the
 * matching proof: two document photos, an ISIC card number, or neither. The public composable
 * reads photos, the number, the chosen method and the loading and error flags from
 * EditUserViewModel. It also builds the photo slots and the continue handler, then hands
 * everything to a private composable that only draws. On continue, the view model names the next
 * screen. Edit steps are reached by navigation that carries the header. The final steps first
 * complete the user data, then route on, close the activity, or show the returned error and scroll
 * to the top.
 */
package app.virtualcard.compose

import android.graphics.Bitmap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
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
import androidx.compose.ui.ExperimentalComposeUiApi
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
import cz.dalvonia.app.R
import app.resources.PhotoPlaceholderBackground
import app.theme2.ResourceProvider
import app.model.DocumentType as DocumentPage
import app.virtualcard.StudentProofType as DiscountEntitlementDocumentType
import app.virtualcard.findVirtualCardActivity
import app.virtualcard.navigateToRoute
import app.virtualcard.finishHostActivity
import viewmodel.EditUserViewModel
import viewmodel.EditUserViewModel.EditUserScreen
import viewmodel.StateModel as ScreenMessage
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.ImageSource as PhotoSource
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.Route
import kotlinx.coroutines.launch

/**
 * Holds the state-reading and navigation side of the screen, so the private composable below gets
 * only plain values and callbacks.
 */
@Composable
fun EditDiscountEntitlementDocument(
    navController: NavController,
    resourceProvider: ResourceProvider,
    viewModel: EditUserViewModel,
    linkInsertText: String,
    requestDiscountPage1Photo: (PhotoSource) -> Unit,
    requestDiscountPage2Photo: (PhotoSource) -> Unit,
) {
    // The link insert text is passed on as the "header" argument of every route built in
    // onContinue, so following screens receive the same header.
    val header = linkInsertText
    val title = stringResource(R.string.discount_entitlement_description)
    // A null bitmap means that page has no photo yet; the private composable then draws the camera
    // placeholder for that page instead.
    val photo1: Bitmap? = viewModel.discountPage1.value
    val photo2: Bitmap? = viewModel.discountPage2.value
    // The value is passed on as the `loading` flag of the scaffold: true while a save is running
    // or the load has no result yet.
    val loading = viewModel.submitting.value || viewModel.loadError.value == null

    // A failed load (true) pops this screen straight off the back stack. The pop runs once each
    // time the flag becomes true, not on every recomposition.
    val loadFailed = viewModel.loadError.value == true
    // Keyed on the flag, so the effect restarts only when loadFailed changes, for example false to
    // true, and not on every recomposition.
    LaunchedEffect(loadFailed) {
        if (loadFailed) {
            navController.popBackStack()
        }
    }
    // Used only to run the scroll animation after a failed completion; the scope belongs to this
    // composition, so a running animation is cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // Created here rather than in the private composable so that onContinue can scroll the same
    // column the layout displays.
    val scrollState = rememberScrollState()

    // Null when there is no bitmap, which is the signal for the placeholder. The image height is
    // kept between 50 and 250 dp, and ContentScale.Fit keeps the photo's own proportions inside
    // that box.
    val photoPage1Content: (@Composable () -> Unit)? = if (photo1 != null) {
        {
            Image(
                photo1.asImageBitmap(),
                stringResource(R.string.document_photo),
                Modifier.heightIn(50.dp, 250.dp).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Fit,
            )
        }
    } else {
        null
    }
    // Same construction as page 1, for the second page of the document.
    val photoPage2Content: (@Composable () -> Unit)? = if (photo2 != null) {
        {
            Image(
                photo2.asImageBitmap(),
                stringResource(R.string.document_photo),
                Modifier.heightIn(50.dp, 250.dp).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Fit,
            )
        }
    } else {
        null
    }

    // Kept with remember, so it survives recomposition but not recreation of the composition. Only
    // the failure branch of completeUserData sets it, and nothing in this file sets it back to
    // null.
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // The result is nullable, and the restart in the ToRoot branch is skipped when no activity is
    // found.
    val activity = LocalContext.current.findVirtualCardActivity()
    // May be null; the text field shows an empty string in that case.
    val registeredIsicNumber = viewModel.isicCardNumber.value

    // Asks the view model which screen follows this one and navigates there. Each edit screen gets
    // the shared header, and the personal identity screen is also told its insert is not
    // mandatory. Screens not listed do nothing.
    val onContinue: () -> Unit = {
        val routeAfterContinue = viewModel.getRouteAfterContinue(EditUserScreen.DiscountEntitlement)
        when (routeAfterContinue) {
            EditUserScreen.Photo -> navController.navigate(
                Route.EditUserPhotoRoute.buildRoute("header" to header)
            )
            EditUserScreen.PersonalIdentity -> navController.navigate(
                Route.EditUserPersonalIdentityDocumentRoute.buildRoute("mandatoryInsert" to false, "header" to header)
            )
            EditUserScreen.DiscountEntitlement -> navController.navigate(
                Route.EditUserDiscountEntitlementDocumentRoute.buildRoute("header" to header)
            )
            EditUserScreen.UserData -> navController.navigate(
                Route.EditUserRoute.buildRoute("header" to header)
            )
            // Both final steps save first. Navigation or finishing happens only inside the
            // completeUserData callback, after it reports no error.
            EditUserScreen.ToRoot, EditUserScreen.Finish -> {
                // Stores the same default that documentType falls back to below, so the saved
                // method matches the radio button the user saw selected.
                if (viewModel.verificationMethod.value == null) {
                    viewModel.setVerificationMethod(EditUserViewModel.defaultVerificationMethod)
                }
                // The callback receives null on success or an error string on failure.
                viewModel.completeUserData { error ->
                    if (error == null) {
                        if (routeAfterContinue == EditUserScreen.ToRoot) {
                            // All three checks must pass to open the virtual card. If any fails,
                            // the user goes to the states route and the activity restarts with its
                            // provider.
                            if (viewModel.isFormValid() && viewModel.isCategoryValid() && viewModel.requiresDocuments()) {
                                navController.navigateToRoute(Route.VirtualCardRoute.route)
                            } else {
                                navController.navigateToRoute(Route.StatesRoute.route)
                                activity?.restartWithProvider()
                            }
                        }
                        // Finish closes the host activity instead of navigating.
                        if (routeAfterContinue == EditUserScreen.Finish) {
                            navController.finishHostActivity()
                        }
                    } else {
                        // show the error and scroll up to where it is displayed
                        errorMessage = error
                        // Animates to offset 0 over 500 ms so the warning message at the top
                        // becomes visible.
                        coroutineScope.launch {
                            scrollState.animateScrollTo(0, tween(500))
                        }
                    }
                }
            }
            else -> {}
        }
    }
    // Passed as a lambda and called by the private composable during its composition. Only page 1
    // of the document is named in the check.
    val isButtonEnabled = {
        viewModel.isDocumentComplete(true, DocumentPage.DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1)
    }
    // Falls back to the default when no method has been chosen, so one radio button is always
    // shown as selected.
    val documentType = viewModel.verificationMethod.value ?: EditUserViewModel.defaultVerificationMethod

    // The setters are passed as method references, so typing an ISIC number or choosing a radio
    // button writes straight into the view model.
    EditUserDiscountEntitlementDocumentCompose(
        navController,
        resourceProvider,
        header,
        requestDiscountPage1Photo,
        requestDiscountPage2Photo,
        photoPage1Content,
        photoPage2Content,
        loading,
        title,
        registeredIsicNumber,
        viewModel::setIsicCardNumber,
        onContinue,
        isButtonEnabled,
        errorMessage,
        documentType,
        viewModel::setVerificationMethod,
        scrollState,
    )
}

/**
 * Draws the form inside MainLayoutCompose. Its only own state is the two flags that open the photo
 * source dialogs; everything else arrives as values or callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
private fun EditUserDiscountEntitlementDocumentCompose(
    navController: NavController,
    resourceProvider: ResourceProvider,
    header: String,
    photoSelectPage1: (PhotoSource) -> Unit,
    photoSelectPage2: (PhotoSource) -> Unit,
    photoPage1: (@Composable () -> Unit)?,
    photoPage2: (@Composable () -> Unit)?,
    loading: Boolean,
    description: String?,
    registeredIsicNumber: String?,
    onIsicNumberChange: (String) -> Unit,
    onContinue: () -> Unit,
    isButtonEnabled: () -> Boolean,
    errorMessage: String?,
    documentType: DiscountEntitlementDocumentType,
    onDocumentTypeChange: (DiscountEntitlementDocumentType) -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Each flag opens the photo source dialog for one page; the two are independent.
    var showPhotoSourceDialog1 by remember { mutableStateOf(false) }
    var showPhotoSourceDialog2 by remember { mutableStateOf(false) }
    val title = stringResource(R.string.discount_entitlement_title)

    // Pairs each flag with its dialog content. The array is rebuilt on each composition, so each
    // pair carries the flag's current value. Dismissing closes the dialog; choosing a source first
    // calls that page's request callback, then closes it.
    val dialogs = arrayOf(
        showPhotoSourceDialog1 to @Composable {
            PhotoSourceDialog(resourceProvider, { showPhotoSourceDialog1 = false }) {
                photoSelectPage1(it)
                showPhotoSourceDialog1 = false
            }
        },
        showPhotoSourceDialog2 to @Composable {
            PhotoSourceDialog(resourceProvider, { showPhotoSourceDialog2 = false }) {
                photoSelectPage2(it)
                showPhotoSourceDialog2 = false
            }
        },
    )
    // Wraps a non-null error into a single warning message; with no error the layout gets null and
    // shows no message.
    val messages = if (errorMessage != null) {
        arrayOf(ScreenMessage(stringResource(R.string.warning), ScreenMessage.Status.WARNING, errorMessage, null))
    } else {
        null
    }

    // The layout receives the scroll state shared with onContinue, plus the dialogs, the loading
    // flag and the messages.
    MainLayoutCompose(navController, resourceProvider, title, true, scrollState, dialogs, loading, messages) {
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 15.dp).fillMaxWidth()) {
            Text(
                stringResource(R.string.discount_entitlement_document),
                Modifier.padding(0.dp, 20.dp, 0.dp, 10.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h5,
            )
            // The description line is left out entirely when null.
            if (description != null) {
                Text(
                    description,
                    Modifier.padding(0.dp, 0.dp, 0.dp, 15.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.body1,
                )
            }
            Spacer(Modifier.size(15.dp))
            // A button is selected when documentType equals its method. A click only reports the
            // new method; the highlight moves once the caller passes back the updated
            // documentType.
            DocumentTypeRadioButton(
                resourceProvider,
                documentType == DiscountEntitlementDocumentType.VERIFICATION_BY_STUDENTS_UNIVERSITY,
                stringResource(R.string.verification_by_students_university),
            ) { onDocumentTypeChange(DiscountEntitlementDocumentType.VERIFICATION_BY_STUDENTS_UNIVERSITY) }
            DocumentTypeRadioButton(
                resourceProvider,
                documentType == DiscountEntitlementDocumentType.ISIC_CARD_NUMBER,
                stringResource(R.string.isic_card_number),
            ) { onDocumentTypeChange(DiscountEntitlementDocumentType.ISIC_CARD_NUMBER) }
            DocumentTypeRadioButton(
                resourceProvider,
                documentType == DiscountEntitlementDocumentType.PHOTO_OF_NATIONAL_STUDENT_ID_CARD,
                stringResource(R.string.photo_of_national_student_id_card),
            ) { onDocumentTypeChange(DiscountEntitlementDocumentType.PHOTO_OF_NATIONAL_STUDENT_ID_CARD) }
            Spacer(Modifier.size(15.dp))

            // The photo method shows two tap targets and the ISIC method shows a text field.
            // University verification, and any other value, adds no input beyond the radio
            // buttons.
            when (documentType) {
                DiscountEntitlementDocumentType.PHOTO_OF_NATIONAL_STUDENT_ID_CARD -> {
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The whole slot is a button, so tapping either the placeholder or an
                        // existing photo opens the page 1 dialog to choose or replace it.
                        TextButton(onClick = { showPhotoSourceDialog1 = true }) {
                            // The placeholder keeps a fixed width-to-height ratio, so its height
                            // follows the full available width.
                            if (photoPage1 == null) {
                                // placeholder until the first page has been photographed
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1.5801886f)
                                        .padding(top = 20.dp, bottom = 10.dp)
                                        .clip(RoundedCornerShape(10.dp)),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Box(
                                        Modifier.fillMaxSize().background(PhotoPlaceholderBackground),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                            Icon(
                                                painterResource(R.drawable.ic_camera),
                                                stringResource(R.string.take_photo),
                                                Modifier.size(80.dp).padding(15.dp, 30.dp, 15.dp, 15.dp),
                                                MaterialTheme.colors.primary,
                                            )
                                            Text(
                                                stringResource(R.string.document_page_1),
                                                Modifier.padding(start = 25.dp, end = 25.dp, bottom = 30.dp),
                                                color = MaterialTheme.colors.onSurface,
                                                textAlign = TextAlign.Center,
                                                style = MaterialTheme.typography.body2,
                                            )
                                        }
                                    }
                                }
                            } else {
                                // The captured photo replaces the placeholder inside the same
                                // button.
                                photoPage1()
                            }
                        }
                        // Works like page 1, with a smaller top padding (10 dp instead of 20 dp)
                        // because it sits directly under the first slot.
                        TextButton(onClick = { showPhotoSourceDialog2 = true }) {
                            if (photoPage2 == null) {
                                // placeholder until the second page has been photographed
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1.5801886f)
                                        .padding(top = 10.dp, bottom = 10.dp)
                                        .clip(RoundedCornerShape(10.dp)),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Box(
                                        Modifier.fillMaxSize().background(PhotoPlaceholderBackground),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                            Icon(
                                                painterResource(R.drawable.ic_camera),
                                                stringResource(R.string.take_photo),
                                                Modifier.size(80.dp).padding(15.dp, 30.dp, 15.dp, 15.dp),
                                                MaterialTheme.colors.primary,
                                            )
                                            Text(
                                                stringResource(R.string.document_page_2),
                                                Modifier.padding(start = 25.dp, end = 25.dp, bottom = 30.dp),
                                                color = MaterialTheme.colors.onSurface,
                                                textAlign = TextAlign.Center,
                                                style = MaterialTheme.typography.body2,
                                            )
                                        }
                                    }
                                }
                            } else {
                                photoPage2()
                            }
                        }
                    }
                }
                DiscountEntitlementDocumentType.ISIC_CARD_NUMBER -> {
                    Spacer(Modifier.size(10.dp))
                    // Every edit is forwarded to the view model, and the field shows whatever
                    // value comes back through registeredIsicNumber.
                    FormTextFieldCompose(
                        stringResource(R.string.enter_isic_card_number),
                        registeredIsicNumber ?: "",
                        onValueChange = onIsicNumberChange,
                    )
                    Spacer(Modifier.size(10.dp))
                }
                else -> {}
            }

            Box(
                Modifier.fillMaxWidth().padding(top = 15.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Whether the button is enabled is evaluated at each composition of this screen; a
                // click runs onContinue.
                PrimaryButton(
                    resourceProvider,
                    stringResource(R.string.confirm).uppercase(),
                    isButtonEnabled(),
                    onClick = onContinue,
                )
            }
        }
    }
}
