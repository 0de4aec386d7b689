// Stand-in for Compose material (not served on Maven Central): the called members only, built on foundation:
// MaterialTheme, Colors, lightColors, Typography, Text, Button, TextButton, IconButton, Icon, TextField and their defaults.
package androidx.compose.material

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Immutable
class Colors(
    val primary: Color, val primaryVariant: Color, val secondary: Color, val secondaryVariant: Color,
    val background: Color, val surface: Color, val error: Color, val onPrimary: Color, val onSecondary: Color,
    val onBackground: Color, val onSurface: Color, val onError: Color, val isLight: Boolean,
)

fun lightColors(
    primary: Color = Color(0xFF6200EE), primaryVariant: Color = Color(0xFF3700B3),
    secondary: Color = Color(0xFF03DAC6), secondaryVariant: Color = Color(0xFF018786),
    background: Color = Color.White, surface: Color = Color.White, error: Color = Color(0xFFB00020),
    onPrimary: Color = Color.White, onSecondary: Color = Color.Black, onBackground: Color = Color.Black,
    onSurface: Color = Color.Black, onError: Color = Color.White,
) = Colors(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary,
    onSecondary, onBackground, onSurface, onError, true)

/**
 * Default styles set no letter spacing, unlike Material's, where each style has its own (h1 at
 * -1.5 sp, for instance).
 */
@Immutable
class Typography(
    private val defaultFontFamily: FontFamily = FontFamily.Default,
    h1: TextStyle = TextStyle(fontWeight = FontWeight.Light, fontSize = 96.sp),
    h2: TextStyle = TextStyle(fontWeight = FontWeight.Light, fontSize = 60.sp),
    h3: TextStyle = TextStyle(fontSize = 48.sp),
    h4: TextStyle = TextStyle(fontSize = 34.sp),
    h5: TextStyle = TextStyle(fontSize = 24.sp),
    h6: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 20.sp),
    subtitle1: TextStyle = TextStyle(fontSize = 16.sp),
    subtitle2: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp),
    body1: TextStyle = TextStyle(fontSize = 16.sp),
    body2: TextStyle = TextStyle(fontSize = 14.sp),
    button: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp),
    caption: TextStyle = TextStyle(fontSize = 12.sp),
    overline: TextStyle = TextStyle(fontSize = 10.sp),
) {
    private fun TextStyle.f() = if (fontFamily == null) copy(fontFamily = defaultFontFamily) else this
    val h1 = h1.f(); val h2 = h2.f(); val h3 = h3.f(); val h4 = h4.f(); val h5 = h5.f(); val h6 = h6.f()
    val subtitle1 = subtitle1.f(); val subtitle2 = subtitle2.f(); val body1 = body1.f(); val body2 = body2.f()
    val button = button.f(); val caption = caption.f(); val overline = overline.f()
}

/**
 * Only small exists here; Material's Shapes also has medium and large.
 */
@Immutable
class Shapes(val small: CornerBasedShape = RoundedCornerShape(4.dp))

internal val LocalColors = staticCompositionLocalOf { lightColors() }
internal val LocalTypography = staticCompositionLocalOf { Typography() }
internal val LocalShapes = staticCompositionLocalOf { Shapes() }
val LocalContentColor = compositionLocalOf { Color.Black }
val LocalTextStyle = compositionLocalOf(structuralEqualityPolicy()) { TextStyle.Default }

object MaterialTheme {
    val colors: Colors @Composable @ReadOnlyComposable get() = LocalColors.current
    val typography: Typography @Composable @ReadOnlyComposable get() = LocalTypography.current
    val shapes: Shapes @Composable @ReadOnlyComposable get() = LocalShapes.current
}

/**
 * Differs from Material's theme in four ways. Shapes default to a new Shapes() instead of the
 * enclosing theme's. The content colour is set to onSurface, where Material leaves it to Surface.
 * body1 replaces the outer text style instead of merging into it. No ripple indication is
 * provided.
 */
@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = Shapes(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides colors, LocalTypography provides typography, LocalShapes provides shapes,
        LocalContentColor provides colors.onSurface, LocalTextStyle provides typography.body1,
        content = content,
    )
}

@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.merge(value), content = content)
}

/**
 * The colour falls back to the content colour at full opacity. Material's Text also applies the
 * content alpha, which this stub has no local for.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    val textColor = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } }
    val own = TextStyle(color = textColor, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign ?: TextAlign.Unspecified)
    BasicText(text, modifier, style.merge(own), null, overflow, softWrap, maxLines)
}

private inline fun Color.takeOrElse(block: () -> Color) = if (this != Color.Unspecified) this else block()

@Immutable
class ButtonColors(
    private val backgroundColor: Color, private val contentColor: Color,
    private val disabledBackgroundColor: Color, private val disabledContentColor: Color,
) {
    fun backgroundColor(enabled: Boolean) = if (enabled) backgroundColor else disabledBackgroundColor
    fun contentColor(enabled: Boolean) = if (enabled) contentColor else disabledContentColor
}

object ButtonDefaults {
    val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    val TextButtonContentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)

    /**
     * The disabled background stays translucent, whereas Material composites it over the surface
     * colour.
     */
    @Composable
    fun buttonColors(
        backgroundColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = MaterialTheme.colors.onPrimary,
        disabledBackgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    ) = ButtonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)

    @Composable
    fun textButtonColors(contentColor: Color = MaterialTheme.colors.primary) =
        ButtonColors(Color.Transparent, contentColor, Color.Transparent, MaterialTheme.colors.onSurface.copy(alpha = 0.38f))
}

/**
 * No shadow or elevation is drawn, unlike Material's contained Button, which is raised by default.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides colors.contentColor(enabled)) {
        ProvideTextStyle(MaterialTheme.typography.button) {
            Row(
                modifier.defaultMinSize(64.dp, 36.dp).clip(shape).background(colors.backgroundColor(enabled))
                    .clickable(enabled = enabled, role = Role.Button, onClick = onClick).padding(contentPadding),
                Arrangement.Center, Alignment.CenterVertically, content,
            )
        }
    }
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) = Button(onClick, modifier, enabled, shape, colors, contentPadding, content)

/**
 * Content is not dimmed when disabled, unlike Material, which lowers the content alpha.
 */
@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    Box(
        modifier.size(48.dp).clickable(
            enabled = enabled, role = Role.Button, onClick = onClick,
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(bounded = false, radius = 24.dp),
        ),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/**
 * Drawn as an Image, so the tint carries no content alpha. A painter with no intrinsic size also
 * gets no 24 dp default, which Material's Icon gives it.
 */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    Image(
        rememberVectorPainter(imageVector), contentDescription, modifier,
        colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint),
    )
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    Image(painter, contentDescription, modifier, colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint))
}

@Immutable
class TextFieldColors(
    internal val textColor: Color, internal val backgroundColor: Color,
    internal val focusedIndicatorColor: Color, internal val unfocusedIndicatorColor: Color,
)

object TextFieldDefaults {
    @Composable
    fun textFieldColors(
        textColor: Color = LocalContentColor.current,
        backgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        focusedIndicatorColor: Color = MaterialTheme.colors.primary,
        unfocusedIndicatorColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.42f),
    ) = TextFieldColors(textColor, backgroundColor, focusedIndicatorColor, unfocusedIndicatorColor)
}

/** A filled text field: the value on the background colour, the placeholder while the value is empty, an indicator line. */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // Differs from Material's TextField in four ways: there is no 280 dp minimum width, the top
    // corners are square, and colours stay the same when disabled. The placeholder is also drawn
    // in the current content colour rather than a dimmed one.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val indicator = if (focused) colors.focusedIndicatorColor else colors.unfocusedIndicatorColor
    BasicTextField(
        value, onValueChange,
        modifier.background(colors.backgroundColor).defaultMinSize(minHeight = 56.dp).drawBehind {
            val stroke = (if (focused) 2.dp else 1.dp).toPx()
            drawLine(indicator, Offset(0f, size.height - stroke / 2), Offset(size.width, size.height - stroke / 2), stroke)
        },
        enabled, readOnly, textStyle.merge(TextStyle(color = colors.textColor)), keyboardOptions, keyboardActions, singleLine,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE, interactionSource = interactionSource, cursorBrush = SolidColor(colors.focusedIndicatorColor),
    ) { field ->
        Box(Modifier.padding(horizontal = 16.dp, vertical = 16.dp), contentAlignment = Alignment.CenterStart) {
            if (value.isEmpty() && placeholder != null) placeholder()
            field()
        }
    }
}
