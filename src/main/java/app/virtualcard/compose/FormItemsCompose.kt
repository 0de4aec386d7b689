/*
 * Draws two kinds of labelled form rows: a tappable box that shows a value, and a single-line text
 * field. In both, the label and the input split the row by weights 116 and 219, so rows stacked in
 * one column line up. Each takes an optional lambda that returns ValidationError items, and it is
 * called twice during each composition. The first call finds a NOT_EMPTY error to show inside the
 * input. The second call lists every other error type in a row underneath, pushed right by a
 * spacer with the label's weight.
 */
package app.virtualcard.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import theme.ErrorColor
import viewmodel.ValidationError

/**
 * Shows a label next to a bordered box that acts as a button. The box shows an empty-field error,
 * a hint or the value, and can add a trailing arrow; tapping it only calls onClick.
 */
@ExperimentalComposeUiApi
@ExperimentalFoundationApi
@Composable
fun FormButtonCompose(
    label: String,
    value: String,
    hint: String? = null,
    hideArrow: Boolean = false,
    highlighted: Boolean = false,
    errors: (() -> List<ValidationError>)? = null,
    onClick: () -> Unit,
) {
    Column(
        Modifier.padding(top = 5.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The highlighted flag changes only the label colour, not the box.
            Text(
                text = label,
                color = if (highlighted) MaterialTheme.colors.onSurface else MaterialTheme.colors.onBackground,
                modifier = Modifier.weight(116f),
                style = MaterialTheme.typography.body1
            )
            // With weights 116 and 219 in a 335dp row, the label gets 116dp and the box gets
            // 219dp. Inside the box, the text has weight 5 and the arrow weight 1, so the text
            // takes five sixths of the box when the arrow is shown.
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .weight(219f)
                    .background(MaterialTheme.colors.surface)
                    .border(width = 1.dp, color = MaterialTheme.colors.onSurface),
                contentPadding = PaddingValues(0.dp),
                content = {
                    val error = errors?.invoke()?.firstOrNull { it.type == ValidationError.Requirement.NOT_EMPTY }
                    if (error == null) {
                        // The hint appears only when the value is empty and a hint is given. An
                        // empty value with no hint still goes to the value branch and shows an
                        // empty text.
                        if (value.isNullOrEmpty() && hint != null) {
                            Text(
                                text = hint,
                                modifier = Modifier
                                    .weight(5f)
                                    .padding(start = 16.dp, top = 16.dp, end = 5.dp, bottom = 16.dp),
                                color = MaterialTheme.colors.onSurface,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.body1
                            )
                        } else {
                            // The value is drawn in the primary colour while the arrow is visible
                            // and in onSurface when the arrow is hidden.
                            Text(
                                text = value,
                                modifier = Modifier
                                    .weight(5f)
                                    .padding(start = 16.dp, top = 16.dp, end = 5.dp, bottom = 16.dp),
                                color = if (hideArrow) MaterialTheme.colors.onSurface else MaterialTheme.colors.primary,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    } else {
                        // A NOT_EMPTY error replaces both the hint and the value inside the box,
                        // and only the first one found is shown.
                        Text(
                            text = error.text,
                            modifier = Modifier
                                .weight(5f)
                                .padding(start = 16.dp, top = 16.dp, end = 5.dp, bottom = 16.dp),
                            color = ErrorColor,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.body2
                        )
                    }
                    if (!hideArrow) {
                        // The arrow text is drawn only when hideArrow is false. Without it, the
                        // text above fills the whole box, because it is then the only weighted
                        // child.
                        Text(
                            text = ">",
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 5.dp, top = 16.dp, end = 5.dp, bottom = 16.dp),
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Right,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            )
        }
        // The errors lambda runs again here, separately from the call inside the box. NOT_EMPTY
        // errors are skipped because the box already shows one. If nothing is left, this row holds
        // only the spacer.
        errors?.let { getErrors ->
            val errorList = getErrors()
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Keeps the messages aligned under the button column
                Spacer(Modifier.weight(116f))
                // All messages share one Row instead of stacking. With two messages, the weights
                // total 116+219+219 = 554, so each message gets 219/554 of the width.
                errorList.forEach {
                    if (it.type != ValidationError.Requirement.NOT_EMPTY) {
                        Text(
                            text = it.text,
                            modifier = Modifier
                                .weight(219f)
                                .padding(start = 16.dp, top = 2.dp),
                            color = ErrorColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a label next to a single-line TextField with a drawn bottom line. When the field gains
 * focus, it asks its parents to scroll it into view.
 */
@ExperimentalComposeUiApi
@ExperimentalFoundationApi
@Composable
fun FormTextFieldCompose(
    label: String,
    value: String,
    isError: Boolean = false,
    hint: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    errors: (() -> List<ValidationError>)? = null,
    onValueChange: (String) -> Unit,
    readOnly: Boolean = false
) {
    Column(
        Modifier.padding(top = 5.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // As in the button row, isError changes only the label colour. It is not passed on to
            // the TextField.
            Text(
                text = label,
                color = if (isError) MaterialTheme.colors.onSurface else MaterialTheme.colors.onBackground,
                modifier = Modifier.weight(116f),
                style = MaterialTheme.typography.body1
            )
            // This error is used only as a placeholder fallback. It appears only when no hint is
            // given, and only while the field is empty, as TextField placeholders are.
            val error = errors?.invoke()?.firstOrNull { it.type == ValidationError.Requirement.NOT_EMPTY }
            // The requester is remembered so that the same instance stays attached to the modifier
            // across recompositions. The coroutine scope is tied to this composition, so pending
            // scroll requests end when the field leaves composition.
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            val scope = rememberCoroutineScope()
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(219f)
                    .drawBehind {
                        // Bottom border line
                        val borderSize = 1 * density
                        // The 1dp stroke is converted to pixels and centred half a stroke above
                        // the bottom edge, so all of it stays inside the bounds. At density 2.5,
                        // that gives a 2.5px line at height − 1.25.
                        val y = size.height - borderSize / 2
                        drawLine(
                            color = Color.Gray,
                            start = Offset(0f, y),
                            end = Offset(size.width, y),
                            strokeWidth = borderSize
                        )
                    }
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged {
                        // bringIntoView suspends, so it is launched in the scope. Only gaining
                        // focus triggers it; losing focus does nothing.
                        if (it.isFocused) scope.launch { bringIntoViewRequester.bringIntoView() }
                    },
                readOnly = readOnly,
                textStyle = MaterialTheme.typography.body2,
                placeholder = hint?.let {
                    {
                        // The hint takes priority as the placeholder, and the elvis fallback is
                        // tried only when hint is null.
                        Text(
                            text = it,
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.body1
                        )
                    }
                } ?: error?.let {
                    {
                        // The error placeholder is light gray, unlike the ErrorColor used for the
                        // messages below. This keeps it styled as placeholder text inside the
                        // input.
                        Text(
                            text = it.text,
                            color = Color.LightGray,
                            style = MaterialTheme.typography.body1
                        )
                    }
                },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    textColor = if (!readOnly) MaterialTheme.colors.primary else Color.DarkGray,
                    focusedIndicatorColor = MaterialTheme.colors.primary,
                    unfocusedIndicatorColor = MaterialTheme.colors.onSurface
                )
            )
        }
        // This repeats the button row's error row: a second lambda call, with NOT_EMPTY filtered
        // out because the placeholder path above may show it.
        errors?.let { getErrors ->
            val errorList = getErrors()
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Keeps the messages aligned under the input column
                Spacer(Modifier.weight(116f))
                // Several messages sit side by side here as well, each weighted 219 against the
                // 116 spacer.
                errorList.forEach {
                    if (it.type != ValidationError.Requirement.NOT_EMPTY) {
                        Text(
                            text = it.text,
                            modifier = Modifier
                                .weight(219f)
                                .padding(start = 16.dp, top = 2.dp),
                            color = ErrorColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}
