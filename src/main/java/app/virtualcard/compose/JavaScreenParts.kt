/*
 * More wrappers for Java composables, each adding the current composer wrapped by j_2.of and
 * trailing zero ints. The exception is showDatePickerDialog, which is not composable and calls its
 * Java method directly. SelectItem fixes the select value type to Int.
 */
package app.virtualcard.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme2.ResourceProvider
import c0.j_2
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity
import org.threeten.bp.LocalDate

// More of the compiled Java composables under the names and shapes the Kotlin screens call them by (as in
// JavaComposables.kt); these wait with UtilsComposeKt, LoadingScreenCompose and SelectComposeKt for VirtualCardActivity.

/** A select item: the value and its name. */
typealias SelectItem = SelectData<Int>

@Composable
fun dotsTyping() = UtilsComposeKt.dotsTyping(j_2.of(currentComposer), 0)

/**
 * visible defaults to true, and both trailing ints are 0 regardless of it.
 */
@Composable
fun LoadingScreenCompose(resourceProvider: ResourceProvider, visible: Boolean = true) =
    LoadingScreenCompose.showLoadingScreen(resourceProvider, visible, j_2.of(currentComposer), 0, 0)

/**
 * Always asks for the visible form.
 */
@Composable
fun showLoadingScreen(resourceProvider: ResourceProvider) = LoadingScreenCompose(resourceProvider)

/**
 * The chosen VirtualCardActivity.ImageSource reaches the caller through onSelect, while closing
 * goes through the separate onClose callback.
 */
@Composable
fun PhotoSourceDialog(resourceProvider: ResourceProvider, onClose: () -> Unit, onSelect: (VirtualCardActivity.ImageSource) -> Unit) =
    UtilsComposeKt.photoSelect(resourceProvider, onClose, onSelect, j_2.of(currentComposer), 0)

@Composable
fun CheckboxWithLabel(resourceProvider: ResourceProvider, checked: Boolean, label: String, onClick: () -> Unit) =
    UtilsComposeKt.checkButton(resourceProvider, checked, label, onClick, j_2.of(currentComposer), 0)

@Composable
fun DocumentTypeRadioButton(resourceProvider: ResourceProvider, selected: Boolean, label: String, onClick: () -> Unit) =
    UtilsComposeKt.radioButton(resourceProvider, selected, label, onClick, j_2.of(currentComposer), 0)

/**
 * A plain function with no composer, so it can be called from a click handler. A null date is
 * passed through as it is.
 */
fun showDatePickerDialog(context: Context, resourceProvider: ResourceProvider, date: LocalDate?, onSelected: (LocalDate) -> Unit) =
    UtilsComposeKt.showDatePicker(context, resourceProvider, date, onSelected)

/**
 * selectedId may be null, and onSelect and onDispose take a nullable id as well.
 */
@Composable
fun SelectCompose(
    resourceProvider: ResourceProvider,
    items: Array<SelectItem>,
    selectedId: Int?,
    label: String,
    onSelect: (Int?) -> Unit,
    dropClick: () -> Unit,
    onDispose: (Int?) -> Unit,
) = SelectComposeKt.selectCompose(
    resourceProvider, items, selectedId, label, onSelect, dropClick, onDispose, j_2.of(currentComposer), 0,
)
