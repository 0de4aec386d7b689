// Stand-in for Compose material (not served): Surface, which accompanist's SwipeRefresh indicator calls.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A shape filled with [color], its shadow and border, whose content draws in [contentColor]. */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    val framed = modifier.shadow(elevation, shape, clip = false)
        .then(if (border != null) Modifier.border(border, shape) else Modifier)
        .background(color, shape).clip(shape)
    // Touches are not consumed here and reach what lies beneath. Material's Surface swallows them
    // and tints dark surfaces by elevation.
    Box(framed, propagateMinConstraints = true) {
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}
