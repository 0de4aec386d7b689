/*
 * Shows the virtual card states screen. A stateful entry reads the view model's cards, loading,
 * creation and eligibility state and hands them, with refresh and create callbacks, to a stateless
 * overload that draws the layout. The stateless overload appends an info message for a newly
 * created card, wraps everything in swipe-to-refresh, and picks between a create button, a
 * purchase link or an edit-user prompt. A successful creation stores the new card id in remembered
 * state and scrolls to the top. A failed creation, or losing eligibility while no creation runs,
 * navigates to the virtual card route and restarts the host activity with its provider.
 */
package app.virtualcard.compose

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.AppConfig
import app.theme2.ResourceProvider
import app.virtualcard.findVirtualCardActivity
import app.virtualcard.navigateToRoute
import cz.dalvonia.app.R
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity
import kotlinx.coroutines.launch
import viewmodel.StateModel as StatusMessage
import viewmodel.VirtualCardStatesViewModel

@Composable
fun StatesCompose(
    navController: NavController,
    resourceProvider: ResourceProvider,
    viewModel: VirtualCardStatesViewModel
) {
    // Each delegated read subscribes this composable to the view model's state, so a change in any
    // of these four values recomposes the screen and re-checks the redirect below.
    val cards by viewModel.cards
    val loading by viewModel.loadingState
    val createInProgress by viewModel.createInProgress
    val canCreateState by viewModel.canCreateState

    val context = LocalContext.current

    // Holds the id of the card created while this composable stays in composition. It survives
    // recomposition, and each successful creation overwrites the previous id.
    val createdCardId = remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // The result is nullable; when it is null, the restart calls below are skipped by the safe
    // call.
    val activity = context.findVirtualCardActivity()

    // Only an explicit false redirects: a null eligibility or a creation still running leaves the
    // screen in place. Because this runs during composition, it runs again on every recomposition
    // while the condition holds.
    if (canCreateState == false && !createInProgress) {
        navController.navigateToRoute(VirtualCardActivity.Route.VirtualCardRoute.buildRoute())
        activity?.restartWithProvider()
    }

    // A still-null eligibility is passed down as false, so the stateless overload treats an
    // unknown value as not allowed. Refresh errors appear as a long toast.
    StatesCompose(navController, resourceProvider, cards, loading, createInProgress, {
        viewModel.refresh { errorMsg ->
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
        }
    }, viewModel.refreshing.value, {
        // A null id is treated as a failed creation and takes the same navigate-and-restart path
        // as losing eligibility.
        viewModel.createVirtualCard { newCardId ->
            if (newCardId == null) {
                navController.navigateToRoute(VirtualCardActivity.Route.VirtualCardRoute.buildRoute())
                activity?.restartWithProvider()
            } else {
                createdCardId.value = newCardId
                coroutineScope.launch {
                    // Animates to offset 0 over 500 ms. It runs in the remembered scope, which is
                    // cancelled when the composable leaves composition.
                    scrollState.animateScrollTo(0, tween(500))
                }
            }
        }
    }, createdCardId.value, canCreateState ?: false)
}

@Composable
fun StatesCompose(
    navController: NavController,
    resourceProvider: ResourceProvider,
    cards: Array<StatusMessage>?,
    loading: Boolean?,
    createInProgress: Boolean,
    refresh: () -> Unit,
    refreshing: Boolean,
    onCreateVirtualCardClick: () -> Unit,
    createdCardId: String?,
    canCreate: Boolean,
    scrollState: ScrollState = rememberScrollState()
) {
    // Starts as the incoming array and is replaced by a new array only when a created card id is
    // present.
    var cardsWithInfoMessage = cards

    // Add virtual card ID to list of cards
    if (createdCardId != null) {
        val statusMessage =
            StatusMessage(stringResource(R.string.virtual_card_created), StatusMessage.Status.WARNING, createdCardId, null)
        // Appends the message at the end of the array. If cards is null, the result stays null, so
        // no message is shown and the loading box below is drawn instead.
        cardsWithInfoMessage = cardsWithInfoMessage?.plus(statusMessage)
    }

    SwipeRefresh(
        state = rememberSwipeRefreshState(refreshing),
        onRefresh = refresh
    ) {
        // The create flag is passed as showLoading: the overlay shows while a card is being
        // created.
        MainLayoutCompose(navController, resourceProvider, stringResource(R.string.virtual_cards_title), true, scrollState, states = cardsWithInfoMessage, showLoading = createInProgress) {
            // Both the card list and the loading flag must be known. Otherwise a fixed 400 dp box
            // with the loading screen is shown.
            if (cardsWithInfoMessage != null && loading != null) {
                Column(
                    modifier = Modifier.padding(15.dp, 25.dp, 15.dp, 25.dp)
                ) {
                    // A true flag here selects the start screen with the create button, not a
                    // spinner.
                    if (loading) {
                        // start screen
                        Column (modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            Image(
                                painter = painterResource(R.drawable.virtual_card),
                                contentDescription = stringResource(R.string.virtual_card_image_description),
                                modifier = Modifier.padding(bottom = 40.dp)
                            )
                        }

                        // Create virtual card button
                        ButtonSecondaryCompose(resourceProvider, stringResource(R.string.create_virtual_card), MaterialTheme.colors.secondary
                            , MaterialTheme.colors.onBackground){
                            onCreateVirtualCardClick()
                        }
                    } else {
                        if (canCreate) {
                            // Buy more virtual cards button
                            val context = LocalContext.current
                            val intent =
                                remember {
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(
                                            AppConfig.instance.virtualCardConfig?.eshopWsUrl
                                                ?: "https://www.transitcard.example/"
                                        )
                                    )
                                }
                            ButtonCompose(resourceProvider, stringResource(R.string.buy_virtual_card)){
                                context.startActivity(intent)
                            }

                        } else {
                            // message with reason why is you cannot create virtual card
                            Text(
                                stringResource(R.string.cannot_create_virtual_card),
                                color = MaterialTheme.colors.onSurface,
                                style = MaterialTheme.typography.body1,
                                modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 15.dp)
                            )
                            // Edit user button if cannot create virtual card
                            val header = stringResource(R.string.edit_user_header_start) + " " + stringResource(R.string.edit_user_header_middle) + " " + stringResource(R.string.edit_user_header_end)
                            Spacer(modifier = Modifier.height(20.dp))
                            ButtonSecondaryCompose(resourceProvider, stringResource(R.string.edit_user), MaterialTheme.colors.secondary
                                , MaterialTheme.colors.onBackground){
                                // Passes the three joined header strings, separated by single
                                // spaces, and asks the destination to reload its view model.
                                navController.navigate(
                                    VirtualCardActivity.Route.EditUserRoute.buildRoute(
                                        "header" to header,
                                        "reloadViewModel" to true
                                    ))
                            }
                        }
                    }
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp)
                ) {
                    // This is the same loading presentation used whenever the card list or the
                    // loading flag is still null.
                    showLoadingScreen(resourceProvider)
                }
            }
        }
    }
}
