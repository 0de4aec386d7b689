@file:JvmName("MaterialBridges")
package y

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import c0.j_2
import o0.h_2
import s.k0_2

// The material composables in the parameter order the compiled Java code passes them (Compose 1.3 material), with
// Java-friendly types (a Color or TextUnit is its packed long). The Java facades under the obfuscated names call
// these with the real composer and the caller's $changed / $default unchanged: the Compose compiler handles both.

private fun h_2?.real() = (this ?: h_2.s_3).real

/** A TextUnit is its packed long in the Java code: type in the high word (1 sp, 2 em), value in the low. */
internal fun Long.textUnit(): TextUnit = when (this ushr 32) {
    1L -> Float.fromBits(toInt()).sp
    2L -> Float.fromBits(toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * fontStyle, fontFamily, textDecoration and onTextLayout are dropped, though Compose's Text
 * applies them.
 */
@Composable
fun text(
    text: String, modifier: h_2? = null, color: Long = Color.Unspecified.bits(), fontSize: Long = 0L, fontStyle: Any? = null,
    fontWeight: u1.c0_2? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: Any? = null,
    textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE,
    onTextLayout: Function1<*, *>? = null, style: p1.h0_2? = null,
) = Text(
    text, modifier.real(), color.color(),
    style = (style?.real ?: LocalTextStyle.current).merge(TextStyle(
        fontSize = fontSize.textUnit(), fontWeight = fontWeight?.real, letterSpacing = letterSpacing.textUnit(),
        lineHeight = lineHeight.textUnit(), textAlign = (textAlign as a2.i_2?)?.real ?: androidx.compose.ui.text.style.TextAlign.Unspecified,
    )),
    overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
    softWrap = softWrap, maxLines = maxLines,
)

/**
 * interactionSource, elevation and border are dropped, and a null shape becomes a fixed 4.dp
 * rounded corner rather than Compose's MaterialTheme.shapes.small.
 */
@Composable
fun button(
    onClick: Function0<*>, modifier: h_2? = null, enabled: Boolean = true, interactionSource: Any? = null, elevation: Any? = null,
    shape: Shape? = null, border: Any? = null, colors: a_2? = null, contentPadding: PaddingValues? = null,
    content: Function3<k0_2, j_2, Int, Unit>,
) = Button(
    { onClick.invoke() }, modifier.real(), enabled, shape ?: RoundedCornerShape(4.dp),
    colors?.real ?: ButtonDefaults.buttonColors(), contentPadding ?: ButtonDefaults.ContentPadding,
) { content.invoke(k0_2(this), j_2.of(currentComposer), 0) }

/**
 * As in button, interactionSource, elevation and border are dropped, and the shape default ignores
 * the theme's small shape.
 */
@Composable
fun textButton(
    onClick: Function0<*>, modifier: h_2? = null, enabled: Boolean = true, interactionSource: Any? = null, elevation: Any? = null,
    shape: Shape? = null, border: Any? = null, colors: a_2? = null, contentPadding: PaddingValues? = null,
    content: Function3<k0_2, j_2, Int, Unit>,
) = TextButton(
    { onClick.invoke() }, modifier.real(), enabled, shape ?: RoundedCornerShape(4.dp),
    colors?.real ?: ButtonDefaults.textButtonColors(), contentPadding ?: ButtonDefaults.TextButtonContentPadding,
) { content.invoke(k0_2(this), j_2.of(currentComposer), 0) }

/**
 * interactionSource is dropped, though Compose's IconButton uses it.
 */
@Composable
fun iconButton(onClick: Function0<*>, modifier: h_2? = null, enabled: Boolean = true, interactionSource: Any? = null, content: Function2<j_2, Int, Unit>) =
    IconButton({ onClick.invoke() }, modifier.real(), enabled) { content.invoke(j_2.of(currentComposer), 0) }

@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: h_2? = null, tint: Long = LocalContentColor.current.bits()) =
    Icon(imageVector, contentDescription, modifier.real(), tint.color())

@Composable
fun iconPainter(painter: w0.c_2, contentDescription: String?, modifier: h_2? = null, tint: Long = LocalContentColor.current.bits()) =
    Icon(painter.real, contentDescription, modifier.real(), tint.color())

/**
 * A null shapes gives fresh Shapes() instead of the surrounding MaterialTheme.shapes, which
 * Compose uses by default.
 */
@Composable
fun materialTheme(colors: e_2? = null, typography: y1_2? = null, shapes: Any? = null, content: Function2<j_2, Int, Unit>) =
    MaterialTheme(colors?.real ?: MaterialTheme.colors, typography?.real ?: MaterialTheme.typography, shapes as Shapes? ?: Shapes()) {
        content.invoke(j_2.of(currentComposer), 0)
    }

@Composable
fun buttonColors(
    backgroundColor: Long = MaterialTheme.colors.primary.bits(),
    contentColor: Long = MaterialTheme.colors.onPrimary.bits(),
    disabledBackgroundColor: Long = MaterialTheme.colors.onSurface.copy(alpha = 0.12f).bits(),
    disabledContentColor: Long = MaterialTheme.colors.onSurface.copy(alpha = 0.38f).bits(),
) = a_2(ButtonDefaults.buttonColors(backgroundColor.color(), contentColor.color(), disabledBackgroundColor.color(), disabledContentColor.color()))
