/*
 * Kotlin-shaped entry points for Java composable methods. Each function forwards its arguments in
 * the Java method's order, then adds the current composer wrapped by j_2.of and one or two
 * trailing ints. Colors cross as the signed Long that holds the 64 bits of Color's packed value,
 * so Color.Unspecified still arrives as a real bit pattern. Only the two button wrappers build a
 * nonzero last int; the other wrappers pass zeros.
 */
package app.virtualcard.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.customer.Ticket2
import app.theme2.ResourceProvider
import c0.j_2
import org.threeten.bp.LocalDateTime

// The compiled Java composables of this package under the names and shapes the Kotlin screens call them by. Each
// hands the real composer (wrapped as c0.j_2) to the Java code, with $changed 0 (the Java code compares its arguments
// itself) and the $default bits of the arguments left out.

private fun Color.bits() = value.toLong()

/**
 * The last argument sets 8 for a default background, 16 for a default text color and 32 for a
 * missing style. For example, giving only textColor yields 8 or 32 = 40. A style goes through
 * p1.h0_2, and a null style stays null. There is no mask bit for enabled.
 */
@Composable
fun ButtonCompose(
    resourceProvider: ResourceProvider,
    text: String,
    enabled: Boolean = true,
    backgroundColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) = ButtonCompose.Button(
    resourceProvider, text, enabled, backgroundColor.bits(), textColor.bits(), textStyle?.let { p1.h0_2(it) }, onClick,
    j_2.of(currentComposer), 0,
    (if (backgroundColor == Color.Unspecified) 8 else 0) or (if (textColor == Color.Unspecified) 16 else 0) or (if (textStyle == null) 32 else 0),
)

/**
 * Both colors and the style stay at their defaults, so the mask is always 8 or 16 or 32 = 56.
 */
@Composable
fun PrimaryButton(resourceProvider: ResourceProvider, text: String, enabled: Boolean = true, onClick: () -> Unit) =
    ButtonCompose(resourceProvider, text, enabled, onClick = onClick)

/**
 * Colors come before enabled here, unlike ButtonCompose, and their mask bits are 4 and 8. A call
 * with neither color gives 12; a call with only backgroundColor gives 8.
 */
@Composable
fun ButtonSecondaryCompose(
    resourceProvider: ResourceProvider,
    text: String,
    backgroundColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = ButtonSecondaryCompose.ButtonSecondary(
    resourceProvider, text, backgroundColor.bits(), textColor.bits(), enabled, onClick, j_2.of(currentComposer), 0,
    (if (backgroundColor == Color.Unspecified) 4 else 0) or (if (textColor == Color.Unspecified) 8 else 0),
)

/**
 * Both trailing ints are 0 whether or not onBackButtonClick is left null.
 */
@Composable
fun HeaderCompose(
    resourceProvider: ResourceProvider,
    cancelButtonText: String,
    onBackButtonClick: (() -> Unit)? = null,
    onCancelButtonClick: () -> Unit,
) = HeaderComposeKt.HeaderCompose(
    resourceProvider, cancelButtonText, onBackButtonClick, onCancelButtonClick, j_2.of(currentComposer), 0, 0,
)

/**
 * Unlike HeaderCompose, onBackButtonClick has no default, so callers pass null themselves when
 * there is no back action.
 */
@Composable
fun LayoutHeader(headerText: String, cancelButtonText: String, onBackButtonClick: (() -> Unit)?, onCancelButtonClick: () -> Unit) =
    HeaderComposeKt.HeaderSecondaryCompose(
        headerText, cancelButtonText, onBackButtonClick, onCancelButtonClick, j_2.of(currentComposer), 0, 0,
    )

@Composable
fun VisualInspectionLine(firstColor: Int, firstCode: String, secondColor: Int, secondCode: String) =
    VisualInspectionLineComposeKt.VisualInspectionLineCompose(firstColor, firstCode, secondColor, secondCode, j_2.of(currentComposer), 0)

/** The end of the validity comes before its start, as VirtualCardContent passes them. */
@Composable
fun ValidityCompose(sequence: Int, label: String, validTo: LocalDateTime, validFrom: LocalDateTime) =
    CustomerProfileCompose.showCustomerProfile(sequence, label, validFrom, validTo, j_2.of(currentComposer), 0)

/**
 * All ten values pass in declaration order, and the zones array is handed over as the same array
 * object.
 */
@Composable
fun TicketCard(
    ticketIcon: Int,
    customerProfileName: String,
    ticketTypeNo: Short,
    tariffTimeType: String,
    zones: Array<String>,
    purchased: LocalDateTime,
    validFrom: LocalDateTime,
    validTo: LocalDateTime,
    validity: Ticket2.ValidityState,
    onClick: () -> Unit,
) = TicketCard.drawTicket(
    ticketIcon, customerProfileName, ticketTypeNo, tariffTimeType, zones, purchased, validFrom, validTo, validity, onClick,
    j_2.of(currentComposer), 0,
)
