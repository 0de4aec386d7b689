/*
 * Renders the virtual card screen from the view model's observed state. VirtualCardCompose first
 * checks two flags: it finishes the host activity, or sends the user to the states route with a
 * restart, or else shows the card. When it shows the card, it flattens the card, its two profile
 * validities and its details into plain nullable values. It also builds the QR and photo slots and
 * the remove and refresh callbacks, then passes everything to VirtualCardContent.
 * VirtualCardContent merges any add-card error into the item list, wraps the layout in
 * swipe-to-refresh and hands the values and ticket navigation callbacks to drawContent.
 */
package app.virtualcard

import android.widget.Toast
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.customer.Ticket2
import app.theme2.ResourceProvider
import app.resources.StringIds
import app.virtualcard.compose.MainLayoutCompose
import app.virtualcard.compose.dotsTyping
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import viewmodel.StateModel as CardListItem
import viewmodel.VirtualCardViewModel

/**
 * Each observeAsState value stays null until its LiveData emits, so every derived value below is
 * nullable and the screen must draw with partial data. Branch order matters: notFound is checked
 * before customerMissing, and content is drawn only when both are false.
 */
@Composable
fun VirtualCardCompose(
    navController: NavController,
    resourceProvider: ResourceProvider,
    viewModel: VirtualCardViewModel,

    ) {
    // While this bitmap is null, the qrImage slot shows the dotsTyping placeholder instead of the
    // QR image.
    val qrcodeBitmap by viewModel.bitmapLiveData.observeAsState()

    val projectsState by viewModel.detailLiveData.observeAsState()
    val cardListState by viewModel.cardList.observeAsState()
    val cardState by viewModel.cardLiveData.observeAsState()
    val cardDetailsState by viewModel.cardDetail.observeAsState()
    val photoState by viewModel.photoLiveData.observeAsState()
    val currentDateTimeState by viewModel.sysDateTime.observeAsState()

    // Kept across recompositions by remember; only a failed removal sets it, and nothing in this
    // function clears it.
    val addCardError = remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // This scroll state is handed to VirtualCardContent, so a failed removal can animate the same
    // list that is on screen.
    val lazyListState = rememberScrollState()
    val context = LocalContext.current
    if (viewModel.notFound.value) {
        navController.finishHostActivity()

    } else if (viewModel.customerMissing.value) {
        // The restart call uses a safe call, so it is skipped when findVirtualCardActivity returns
        // null.
        navController.navigateToRoute(VirtualCardActivity.Route.StatesRoute.path)
        LocalContext.current.findVirtualCardActivity()?.restartWithProvider()
    } else {
        val data = viewModel.cards.value

        // Both strings are formatted from the same sysDateTime value; until it emits, both are
        // null.
        val sysDate =
            currentDateTimeState?.format(DateTimeFormatter.ofPattern("HH:mm"))
        val sysTime =
            currentDateTimeState?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

        // Stays null until the ticket list LiveData has emitted.
        val loadedTickets = cardListState?.toTypedArray()
        val order1Name =
            cardState?.customerProfileValidity1?.name
        val order1ValidFrom =
            cardState?.customerProfileValidity1?.validFrom
        val order1ValidTo =
            cardState?.customerProfileValidity1?.validTo

        val order2Name =
            cardState?.customerProfileValidity2?.name
        val order2ValidFrom =
            cardState?.customerProfileValidity2?.validFrom
        val order2ValidTo =
            cardState?.customerProfileValidity2?.validTo
        // Built only when firstName is present; otherwise fullName is null.
        val fullName =
            cardState?.firstName?.let {
                it + " " + cardState?.lastName
            }
        val cardName =
            cardDetailsState?.name

        val cardValidTo =
            cardDetailsState?.validTo

        val registrationStatus =
            cardDetailsState?.registrationStatus
        val isCardUsable = viewModel.isCardUsable()
        // Yields the resolved student label only for the STUDENT category; any other status,
        // including null, gives null.
        val cardIsStudent = if (viewModel.cardStatus.value == PassengerCategory.STUDENT)
            stringResource(StringIds.studentCategory)
        else
            null

        // These slots are composable lambdas, so the null check on each bitmap runs when the
        // layout composes the slot. The QR fills the width, while the photo fills its box and is
        // scaled with Fit.
        val qrImage: @Composable () -> Unit = {
            qrcodeBitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = stringResource(StringIds.qrCodeDescription),
                    modifier = Modifier.fillMaxWidth()
                )
            } ?: dotsTyping()
        }
        val photo: @Composable () -> Unit = {
            photoState?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = stringResource(StringIds.photoDescription),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            } ?: dotsTyping()
        }
        // A null error message means success, and the host activity is finished. Otherwise the
        // message goes into addCardError, which VirtualCardContent turns into a warning item. The
        // shared scroll state is then animated to offset 0 over 500 ms, launched in the remembered
        // coroutine scope.
        val removeVirtualCard = {
            viewModel.removeVirtualCard { errorMessage ->
                if (errorMessage == null) {

                    navController.finishHostActivity()
                } else {
                    addCardError.value = errorMessage
                    coroutineScope.launch {
                        lazyListState.animateScrollTo(0, tween(500))
                    }
                }
            }
        }

        // Every error reported by refresh is shown as a long toast; nothing is done here on
        // success.
        val refresh = {
            viewModel.refresh { errorMessage ->
                Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                ).show()

            }
        }


        // The arguments are positional and must keep the exact order of VirtualCardContent's
        // parameters, because several neighbours share types such as String? or LocalDateTime? and
        // a swap would still compile.
        VirtualCardContent(
            navController,
            resourceProvider,
            data,
            sysDate,
            sysTime,
            projectsState,
            loadedTickets,
            order1Name,
            order1ValidFrom,
            order1ValidTo,
            order2Name,
            order2ValidFrom,
            order2ValidTo,
            fullName,
            cardName,
            cardValidTo,
            registrationStatus,
            isCardUsable,
            cardIsStudent,
            qrImage,
            photo,
            removeVirtualCard,
            viewModel.isBusyAddingTicket.value,
            refresh,
            viewModel.refreshing.value,
           addCardError.value,
            lazyListState

            )

    }
}

/**
 * Holds no state of its own apart from the rotation animation and the default scroll state;
 * everything else comes in as parameters, so it can be composed with fixed values.
 */
@Composable
fun VirtualCardContent(
    navController: NavController,
    resourceProvider: ResourceProvider,
    data: Array<CardListItem>?,
    sysDate: String?,
    sysTime: String?,
    projectsState: VisualInspectionElement?,
    loadedTickets: Array<Ticket2>?,
    order1Name: String?,
    order1ValidFrom: LocalDateTime?,
    order1ValidTo: LocalDateTime?,
    order2Name: String?,
    order2ValidFrom: LocalDateTime?,
    order2ValidTo: LocalDateTime?,
    fullName: String?,
    cardName: String?,
    cardValidTo: LocalDateTime?,
    registrationStatus: RegistrationStatus?,
    isCardUsable: Boolean,
    cardIsStudent: String?,
    qrImage: @Composable () -> Unit,
    photoImage: @Composable () -> Unit,
    onRemoveCardClick: () -> Unit,
    busyAddingTicket: Boolean,
    refresh: () -> Unit,
    isRefreshing: Boolean,
    addCardError: String?,
    lazyListState: ScrollState = rememberScrollState()
) {
    // sync runs from 0 to 360 over 2000 ms and repeats forever; the value is passed to
    // drawContent.
    val infiniteTransition = rememberInfiniteTransition()
    val sync by
    infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),

            )
    )
    // Joins two string resources with a single space between them.
    val title = "${stringResource(StringIds.titleStart)} " +
            stringResource(StringIds.titleEnd)
    // The error becomes a WARNING item whose title comes from a string resource and whose message
    // is the error text. For example, two items plus an error give three items, with the warning
    // last. A null list plus an error gives only the warning, and no error leaves the list as it
    // was, possibly null.
    val addCardErrorItem =
        addCardError?.let { arrayOf(CardListItem(stringResource(StringIds.addCardErrorTitle), CardListItem.Status.WARNING, it, null)) }
    // The add-card error is appended to the list as a warning item
    val data = if (addCardErrorItem != null && data != null)
        data + addCardErrorItem
    else
        addCardErrorItem ?: data

    // Pulling down calls refresh; the indicator follows isRefreshing, which the caller reads from
    // the view model.
    SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing), onRefresh = refresh) {
        MainLayoutCompose(
            navController,
            resourceProvider,
            stringResource(StringIds.screenTitle),
            true,
            lazyListState,
            null,
            busyAddingTicket,
            data

        ) {
            // drawContent takes many positional values of the same types, so its argument order
            // must match its own parameter list.
            drawContent(
                loadedTickets,
                cardIsStudent,
                order2Name,
                sysTime,
                order2ValidFrom,
                order2ValidTo,
                order1Name,
                sysDate,
                order1ValidFrom,
                order1ValidTo,
                projectsState,
                title,
                sync,
                qrImage,
                photoImage,
                navController,
                resourceProvider,
                stringResource(StringIds.screenTitle),
                onRemoveCardClick,
                fullName,
                cardName,
                cardValidTo,
                registrationStatus,
                isCardUsable,
                onTicketClick = { ticket ->
                    {
                        // Both ticket callbacks build the same TicketDetailRoute, keyed by the
                        // ticket's eshopTransactionId. Each one returns a lambda, so navigation
                        // happens only when that returned lambda is invoked.
                        navController.navigate(
                            VirtualCardActivity.Route.TicketDetailRoute.buildRoute(
                                Pair("eshopTransactionId", ticket.eshopTransactionId)
                            )
                        )
                    }
                },
                onTicketDetailsClick = { ticket ->
                    {
                        navController.navigate(
                            VirtualCardActivity.Route.TicketDetailRoute.buildRoute(
                                Pair("eshopTransactionId", ticket.eshopTransactionId)
                            )
                        )
                    }
                },
                onTicketsClick = {
                    navController.navigate(VirtualCardActivity.Route.TicketNewRoute.path)
                }
            )

        }
    }
}
