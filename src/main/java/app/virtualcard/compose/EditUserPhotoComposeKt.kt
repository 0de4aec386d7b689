/*
 * Renders the photo step of the user-editing flow: the current photo or a placeholder, its
 * verification status, and a continue button that routes onward. EditUserPhoto reads the photo and
 * flags from EditUserViewModel, builds the continue action and hands everything to the private
 * EditUserPhotoLayout, which draws inside MainLayoutCompose. Tapping the photo frame opens a
 * source dialog whose choice goes to photoSourceHandler, while the frame itself shows only what
 * viewModel.photo holds. Continue asks the view model for the next screen, and the final steps
 * call completeUserData. A reported error is kept in local state, shown as a warning, and the
 * content is scrolled back to the top.
 */
package app.virtualcard.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import cz.dalvonia.app.R
import app.resources.PhotoPlaceholderColor
import app.theme2.ResourceProvider
import app.virtualcard.finishHostActivity
import app.virtualcard.findVirtualCardActivity
import app.virtualcard.navigateToRoute
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity
import kotlinx.coroutines.launch
import app.model.VerificationStatus
import viewmodel.EditUserViewModel
import viewmodel.EditUserViewModel.EditUserScreen
import viewmodel.StateModel as UserMessage

/**
 * Entry composable for the photo screen. It owns the error text and scroll state, derives the
 * loading flag and the continue action, and picks between the photo and no-photo layout calls.
 */
@Composable
fun EditUserPhoto(
    navController: NavController,
    resourceProvider: ResourceProvider,
    topHeaderMessage: String,
    appViewModel: EditUserViewModel,
    photoSourceHandler: (VirtualCardActivity.ImageSource) -> Unit
) {
    val header = topHeaderMessage
    val viewModel = appViewModel
    val photoSelect = photoSourceHandler
    // Read from the view model's state on each composition, so a new photo recomposes this screen
    // and switches it to the branch that shows the image and status.
    val photo = viewModel.photo.value
    // Remembered across recompositions and starting at null, so no warning shows at first; only
    // the failure branch of completeUserData sets it.
    val errorText = remember {
        mutableStateOf<String?>(null)
    }
    val scope = rememberCoroutineScope()
    // Created here rather than left to the layout's default, so the error branch below can scroll
    // the same column the layout draws.
    val scroll = rememberScrollState()
    // May be null; it is used only for the restart in the ToRoot branch, where a null activity
    // skips the restart.
    val activity = LocalContext.current.findVirtualCardActivity()
    // For example, if getRouteAfterContinue(Photo) returns DiscountEntitlement, the discount
    // document route is pushed with the header; only ToRoot and Finish submit data first, and any
    // other result does nothing.
    val complete = {
        val screen = viewModel.getRouteAfterContinue(EditUserScreen.Photo)
        when (screen) {
            // A result of Photo pushes this same route again, carrying the same header argument.
            EditUserScreen.Photo -> navController.navigate(VirtualCardActivity.Route.EditUserPhotoRoute.buildRoute("header" to header))
            // The identity document step is opened with mandatoryInsert set to false, alongside
            // the header.
            EditUserScreen.PersonalIdentity -> navController.navigate(VirtualCardActivity.Route.EditUserPersonalIdentityDocumentRoute.buildRoute("mandatoryInsert" to false, "header" to header))
            EditUserScreen.DiscountEntitlement -> navController.navigate(VirtualCardActivity.Route.EditUserDiscountEntitlementDocumentRoute.buildRoute("header" to header))
            EditUserScreen.UserData -> navController.navigate(VirtualCardActivity.Route.EditUserRoute.buildRoute("header" to header))
            EditUserScreen.ToRoot, EditUserScreen.Finish -> {
                // The callback gets null on success and an error string otherwise; navigation
                // waits until that answer arrives.
                viewModel.completeUserData { error ->
                    if (error == null) {
                        if (screen == EditUserScreen.ToRoot) {
                            // With all three name and birth-date fields present the user returns
                            // to the card (the root of the flow; popping every entry left the host
                            // empty); otherwise the states screen is shown and the activity restarts
                            // with its provider.
                            if (viewModel.firstNameSet && viewModel.lastNameSet && viewModel.birthDateSet) {
                                navController.navigateToRoute(VirtualCardActivity.Route.VirtualCardRoute.route)
                            } else {
                                navController.navigateToRoute(VirtualCardActivity.Route.StatesRoute.route)
                                activity?.restartWithProvider()
                            }
                        }
                        // Finish closes the host activity from the navigation controller instead
                        // of moving to another route.
                        if (screen == EditUserScreen.Finish) {
                            navController.finishHostActivity()
                        }
                    } else {
                        // The stored text turns into a warning entry in the layout's states on the
                        // next recomposition.
                        errorText.value = error
                        // animateScrollTo suspends, so it runs in the scope remembered for this
                        // composition, moving the column to offset 0 over 500 ms.
                        scope.launch {
                            scroll.animateScrollTo(0, tween(500))
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    // The loading layer covers the screen while a submit is in flight or the load has no result
    // yet.
    val showLoading = viewModel.submitting.value || viewModel.loadError.value == null
    // The two calls differ only in photoContent and status; the image is drawn with Crop so it
    // fills the fixed frame.
    if (photo != null) {
        EditUserPhotoLayout(
            navController = navController,
            resourceProvider = resourceProvider,
            header = header,
            photoSelect = photoSelect,
            photoContent = {
                Image(
                    bitmap = photo.asImageBitmap(),
                    contentDescription = stringResource(R.string.user_photo_description),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            },
            status = viewModel.documentStatus.value,
            showLoading = showLoading,
            onContinue = complete,
            errorMessage = errorText.value,
            scrollState = scroll
        )
    } else {
        // Without a photo no document status is shown
        EditUserPhotoLayout(
            navController = navController,
            resourceProvider = resourceProvider,
            header = header,
            photoSelect = photoSelect,
            photoContent = null,
            status = null,
            showLoading = showLoading,
            onContinue = complete,
            errorMessage = errorText.value,
            scrollState = scroll
        )
    }
}

/**
 * Draws the screen inside MainLayoutCompose: a scrolling column with header, status text and the
 * tappable photo frame, the source dialog as an overlay, and the continue button pinned at the
 * bottom.
 */
@Composable
private fun EditUserPhotoLayout(
    navController: NavController,
    resourceProvider: ResourceProvider,
    header: String,
    photoSelect: (VirtualCardActivity.ImageSource) -> Unit,
    photoContent: (@Composable () -> Unit)?,
    status: VerificationStatus?,
    showLoading: Boolean,
    onContinue: () -> Unit,
    errorMessage: String?,
    scrollState: ScrollState = rememberScrollState()
) {
    // Local to the layout: true while the photo source dialog is open.
    val selectDialog = remember { mutableStateOf(false) }
    val title = stringResource(R.string.edit_photo_title)
    // Each pair holds the dialog's current open flag and its content. The flag is read during
    // composition, so toggling it rebuilds this array with the new value.
    val dialogs = arrayOf(
        Pair(selectDialog.value, @Composable {
            // Dismissing only closes the dialog; choosing a source first forwards the ImageSource
            // to photoSelect and then closes it.
            PhotoSourceDialog(resourceProvider, { selectDialog.value = false }) {
                photoSelect(it)
                selectDialog.value = false
            }
        })
    )
    // Null when there is no error, so MainLayoutCompose receives no states at all.
    val errorList = if (errorMessage != null) {
        // Built with the warning title, WARNING status, the error text as the message and null as
        // the last argument.
        arrayOf(UserMessage(stringResource(R.string.warning_title), UserMessage.Status.WARNING, errorMessage, null))
    } else {
        null
    }

    MainLayoutCompose(
        navController,
        resourceProvider,
        title,
        false,
        overlaySections = dialogs,
        showLoading = showLoading,
        states = errorList
    ) {
        // The Box stacks the scrolling column at the top and the button box at the bottom over the
        // same background.
        Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 20.dp, end = 20.dp, bottom = 15.dp)
                    .fillMaxWidth()
                    .verticalScroll(scrollState, enabled = true)
            ) {
                Text(
                    text = stringResource(R.string.photo_header),
                    modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 10.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                // A null status, which is what the no-photo call passes, falls to the else branch
                // and shows the missing-photo text, as does any status not listed here.
                when (status) {
                    VerificationStatus.APPROVED -> Text(
                        text = stringResource(R.string.photo_status_approved),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.body1
                    )
                    VerificationStatus.NOT_APPROVED -> Text(
                        text = stringResource(R.string.photo_status_not_approved),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.body1
                    )
                    VerificationStatus.REJECTED -> Text(
                        text = stringResource(R.string.photo_status_rejected),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.body1
                    )
                    else -> Text(
                        text = stringResource(R.string.photo_status_missing),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.body1
                    )
                }
                Spacer(Modifier.size(15.dp))
                // Fixed 450 dp area that centres the photo frame horizontally.
                Column(
                    modifier = Modifier.fillMaxWidth().height(450.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The whole frame is the button, so the source dialog opens both when adding a
                    // first photo and when replacing one.
                    TextButton(onClick = { selectDialog.value = true }) {
                        // The frame is 190 by 250 dp and clipped to 10 dp rounded corners, which
                        // also trims the image drawn inside it.
                        Box(
                            modifier = Modifier.width(190.dp).height(250.dp).clip(RoundedCornerShape(10.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // With no photo, a placeholder fills the frame with an add-photo icon
                            // and hint text.
                            if (photoContent == null) {
                                Box(
                                    modifier = Modifier.fillMaxSize().background(PhotoPlaceholderColor),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_add_photo),
                                            contentDescription = stringResource(R.string.add_photo_description),
                                            modifier = Modifier.size(80.dp).padding(15.dp),
                                            tint = MaterialTheme.colors.primary
                                        )
                                        Text(
                                            text = stringResource(R.string.add_photo_hint),
                                            modifier = Modifier.padding(start = 25.dp, end = 25.dp),
                                            color = MaterialTheme.colors.onSurface,
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.body2
                                        )
                                    }
                                }
                            } else {
                                // Draws the caller's image composable, which fills the clipped
                                // frame.
                                photoContent.invoke()
                            }
                        }
                    }
                }
            }
            // Placed outside the scrolling column, so the button stays at the bottom while the
            // content above it scrolls.
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(20.dp)) {
                // Continue can only be pressed once a photo exists; showLoading is applied
                // separately to the whole screen.
                PrimaryButton(
                    resourceProvider,
                    stringResource(R.string.continue_button).uppercase(),
                    photoContent != null,
                    onClick = onContinue
                )
            }
        }
    }
}
