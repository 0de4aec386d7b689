/*
 * Builds the body of a virtual card screen in Jetpack Compose: an inspection header, a header
 * slot, the card's tickets, validity periods, status rows and a stack of buttons. The top-level
 * drawContent maps the screen's values by position onto a VirtualCardContent. It wraps sync in a
 * State with rememberUpdatedState, bundles the navigation controller and ticket callbacks into a
 * PasswordHasher, and then invokes the new object at once. VirtualCardContent keeps only its
 * constructor values, and each click handler it draws calls a method on that hasher or the
 * onAction callback. Each optional section is drawn only when the values it checks are non-null.
 */
package app.virtualcard

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.customer.Ticket2
import app.resources.DrawableIds
import app.resources.StringIds
import app.theme2.Palette
import app.theme2.ResourceProvider
import app.virtualcard.compose.ButtonCompose
import app.virtualcard.compose.ButtonSecondaryCompose
import app.virtualcard.compose.TicketCard
import app.virtualcard.compose.ValidityCompose
import app.virtualcard.compose.VisualInspectionLine
import app.viewmodel.PasswordHasher
import org.threeten.bp.LocalDateTime

/** The card screen's body as VirtualCardCompose calls it: its values handed to [VirtualCardContent]. */
@Composable
internal fun drawContent(
    loadedTickets: Array<Ticket2>?,
    cardIsStudent: String?,
    order2Name: String?,
    sysTime: String?,
    order2ValidFrom: LocalDateTime?,
    order2ValidTo: LocalDateTime?,
    order1Name: String?,
    sysDate: String?,
    order1ValidFrom: LocalDateTime?,
    order1ValidTo: LocalDateTime?,
    inspection: VisualInspectionElement?,
    title: String,
    sync: Float,
    qrImage: @Composable () -> Unit,
    photoImage: @Composable () -> Unit,
    navController: NavController,
    resourceProvider: ResourceProvider,
    header: String,
    onRemoveCardClick: () -> Unit,
    fullName: String?,
    cardName: String?,
    cardValidTo: LocalDateTime?,
    registrationStatus: RegistrationStatus?,
    isCardUsable: Boolean,
    onTicketClick: (Ticket2) -> () -> Unit,
    onTicketDetailsClick: (Ticket2) -> () -> Unit,
    onTicketsClick: () -> Unit,
) = VirtualCardContent(
    loadedTickets, fullName, order1Name, order1ValidFrom, order1ValidTo, order2Name, order2ValidFrom, order2ValidTo,
    inspection, sysDate, rememberUpdatedState(sync), sysTime, qrImage,
    PasswordHasher(navController, header, onTicketClick, onTicketsClick), resourceProvider, cardName, photoImage,
    cardIsStudent, title, cardValidTo, registrationStatus, isCardUsable, onRemoveCardClick,
)()

/**
 * Holds the values one drawing needs. Fields are matched by position, so drawContent feeds
 * fullName into cardNumber, order1Name into validFromText, order2Name into validToLabel, sysDate
 * into inspectionTitle, sysTime into inspectionLabel, qrImage into headerContent, photoImage into
 * footerContent, cardIsStudent into statusLabel, title into extraLabel, isCardUsable into
 * showAction and onRemoveCardClick into onAction. Reordering parameters on either side moves text
 * to other places without a compile error whenever the types still match.
 */
internal class VirtualCardContent(
    private val tickets: Array<Ticket2>?,
    private val cardNumber: String?,
    private val validFromText: String?,
    private val validFrom: LocalDateTime?,
    private val validTo: LocalDateTime?,
    private val validToLabel: String?,
    private val dateFrom: LocalDateTime?,
    private val dateTo: LocalDateTime?,
    private val inspection: VisualInspectionElement?,
    private val inspectionTitle: String?,
    private val progress: State<Float>,
    private val inspectionLabel: String?,
    private val headerContent: @Composable() () -> Unit,
    private val hasher: PasswordHasher,
    private val resources: ResourceProvider,
    private val cardName: String?,
    private val footerContent: @Composable () -> Unit,
    private val statusLabel: String?,
    private val extraLabel: String?,
    private val cardValidTo: LocalDateTime?,
    private val status: RegistrationStatus?,
    private val showAction: Boolean,
    private val onAction: () -> Unit
) {
    // Makes an instance callable like a composable function, which is how the top-level
    // drawContent calls it with a trailing (). It only forwards to the member drawContent.
    @Composable
    operator fun invoke() {
        drawContent()
    }

    // Emits several sibling nodes without a wrapping layout of its own, so the caller's layout
    // decides how they stack. Reading progress.value inside composition means a new sync value
    // recomposes this and turns the icon.
    @Composable
    fun drawContent() {
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp)) {
            Spacer(modifier = Modifier.height(10.dp))
            // Centers the title, icon and label vertically against each other, so a taller icon
            // does not push the texts to the top.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The three columns share the row by weight 2:1:2, so on a 300dp wide row the
                // title gets 120dp, the icon 60dp and the label 120dp. An absent title or label
                // still keeps its empty share, which keeps the icon centered.
                Column(modifier = Modifier.weight(2f), horizontalAlignment = Alignment.Start) {
                    if (inspectionTitle != null) {
                        Text(text = inspectionTitle, style = MaterialTheme.typography.h6)
                    }
                }
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    if (inspection != null) {
                        // rotationZ is in degrees, so a sync of 90f gives a quarter turn.
                        // firstColor must be non-null whenever inspection is set, since the !!
                        // throws otherwise.
                        Icon(
                            painter = painterResource(DrawableIds.inspectionIcon),
                            contentDescription = null,
                            // the icon turns with the animated progress value
                            modifier = Modifier
                                .width(28.dp)
                                .height(28.dp)
                                .graphicsLayer(rotationZ = progress.value),
                            tint = Color(inspection.firstColor!!)
                        )
                    }
                }
                Column(modifier = Modifier.weight(2f), horizontalAlignment = Alignment.End) {
                    if (inspectionLabel != null) {
                        Text(text = inspectionLabel, style = MaterialTheme.typography.h6)
                    }
                }
            }
            // Gives the header slot at least 221dp of height and centers whatever headerContent
            // draws in it, so a smaller header still leaves the same space above the inspection
            // line.
            Column(
                modifier = Modifier
                    .heightIn(min = 221.dp)
                    .padding(top = 5.dp, bottom = 5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                headerContent()
            }
            // Passes both colors and both codes, with each code wrapped in a one-byte array and
            // turned to text by AppUtils.instance.toHexString. Both colors must be non-null here,
            // for the same reason as the icon.
            if (inspection != null) {
                VisualInspectionLine(
                    inspection.firstColor!!,
                    AppUtils.instance.toHexString(byteArrayOf(inspection.firstCode)),
                    inspection.secondColor!!,
                    AppUtils.instance.toHexString(byteArrayOf(inspection.secondCode))
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // A single ticket is centered in a full-width box. Any other count, including an empty
        // array, goes to a horizontally scrolling row, which for zero tickets is empty but still
        // takes its padding. A null array skips the section entirely.
        if (tickets != null) {
            if (tickets.size == 1) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val ticket = tickets.first()
                    // The time text joins the time-type value and the localized name of its code
                    // with one space. zonesNo is split on commas, so "1,2" becomes two zone
                    // entries. The click lambda captures this ticket and passes it to
                    // hasher.openTicket.
                    TicketCard(
                        ticket.couponTypeNo.code.toInt(),
                        ticket.customerProfileName,
                        ticket.tariffProfileNo,
                        "${ticket.tariffProfileTimeTypeValue} ${ticket.tariffProfileTimeTypeCode.getLocalizedName(LocalContext.current)}",
                        ticket.zonesNo.split(",").toTypedArray(),
                        ticket.purchased,
                        ticket.validFrom,
                        ticket.validTo,
                        ticket.currentValidity()
                    ) { hasher.openTicket(ticket) }
                }
            } else {
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                ) {
                    // Each card's lambda captures the loop's own ticket, so tapping any card opens
                    // that card's ticket, not the last one.
                    for (ticket in tickets) {
                        TicketCard(
                            ticket.couponTypeNo.code.toInt(),
                            ticket.customerProfileName,
                            ticket.tariffProfileNo,
                            "${ticket.tariffProfileTimeTypeValue} ${ticket.tariffProfileTimeTypeCode.getLocalizedName(LocalContext.current)}",
                            ticket.zonesNo.split(",").toTypedArray(),
                            ticket.purchased,
                            ticket.validFrom,
                            ticket.validTo,
                            ticket.currentValidity()
                        ) { hasher.openTicket(ticket) }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp)) {
            // This button and the ticket cards both route through hasher. This one calls
            // openTickets with no arguments.
            ButtonCompose(resources, stringResource(StringIds.ticketsButton)) { hasher.openTickets() }
        }
        Spacer(modifier = Modifier.height(20.dp))
        if (cardNumber != null) {
            Text(
                text = cardNumber,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        // ValidityCompose receives the end time before the start time. The first period is drawn
        // with index 1, and only when its label and both times are present.
        if (validFromText != null && validFrom != null && validTo != null) {
            ValidityCompose(1, validFromText, validTo, validFrom)
        }
        // The second period uses index 2 and gets its 5dp spacer only when it is drawn, so no gap
        // remains when any of its three values is null.
        if (validToLabel != null && dateFrom != null && dateTo != null) {
            Spacer(modifier = Modifier.height(5.dp))
            ValidityCompose(2, validToLabel, dateTo, dateFrom)
        }
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // The button's content is the footerContent slot, so whatever composable was passed in
            // becomes the button face. The click passes cardName, which may be null, to
            // hasher.openCard.
            Button(onClick = { hasher.openCard(cardName) }) {
                footerContent()
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp)) {
            // Each of the four info rows uses equal weights, so its width splits evenly between a
            // title on the left and a value on the right, with 10dp below the row. A null value
            // hides the whole row, title included.
            if (statusLabel != null) {
                Row(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(StringIds.statusTitle),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = statusLabel,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                }
            }
            if (extraLabel != null) {
                Row(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(StringIds.extraTitle),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = extraLabel,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                }
            }
            if (cardValidTo != null) {
                Row(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(StringIds.cardValidToTitle),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Start
                    )
                    // The date is formatted by AppUtils.instance.formatDateTime, and unlike the
                    // other value texts it is not bold.
                    Text(
                        text = AppUtils.instance.formatDateTime(cardValidTo),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.End
                    )
                }
            }
            if (status != null) {
                Row(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(StringIds.registrationTitle),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Start
                    )
                    // Both blocked states share the red blocked text, and unregistered and expired
                    // share the red unregistered text. Any other status value falls to the empty
                    // branch, which leaves only the title in the row.
                    when (status) {
                        RegistrationStatus.REGISTERED -> {
                            // Palette gives a number that toULong converts, and the result is used
                            // as the packed Color value.
                            Text(
                                text = stringResource(StringIds.registered),
                                modifier = Modifier.weight(1f),
                                color = Color(Palette.getGreen().toULong()),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End
                            )
                        }
                        RegistrationStatus.BLOCKED_TEMPORARY, RegistrationStatus.BLOCKED_PERMANENTLY -> {
                            Text(
                                text = stringResource(StringIds.blocked),
                                modifier = Modifier.weight(1f),
                                color = Color(Palette.getRed().toULong()),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End
                            )
                        }
                        RegistrationStatus.UNREGISTERED, RegistrationStatus.EXPIRED -> {
                            Text(
                                text = stringResource(StringIds.unregistered),
                                modifier = Modifier.weight(1f),
                                color = Color(Palette.getRed().toULong()),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The 30dp bottom padding leaves space below the last button at the end of the screen.
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 30.dp)) {
            // The action button and its 10dp gap appear only when showAction is true, which
            // drawContent takes from isCardUsable.
            if (showAction) {
                ButtonCompose(resources, stringResource(StringIds.actionButton)) { hasher.openAction(cardName) }
                Spacer(modifier = Modifier.height(10.dp))
            }
            // stringResource is composable, so the URL is resolved here during composition and
            // captured by the click lambda, which cannot call it itself.
            val linkUrl = stringResource(StringIds.linkUrl)
            ButtonCompose(
                resources,
                stringResource(StringIds.linkButton),
                backgroundColor = Color(Palette.getBlue().toULong()),
                textColor = MaterialTheme.colors.onBackground,
                textStyle = MaterialTheme.typography.body1
            ) { hasher.openLink(linkUrl) }
            Spacer(modifier = Modifier.height(10.dp))
            // The close button calls onAction, which drawContent fills with onRemoveCardClick.
            ButtonSecondaryCompose(
                resources,
                stringResource(StringIds.closeButton),
                backgroundColor = Color.White
            ) { onAction() }
        }
    }
}
