// Stand-in for Compose material (not served): CircularProgressIndicator, which accompanist's SwipeRefresh indicator
// calls. A still ring (three quarters), no animation.
package androidx.compose.material

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = 4.dp,
    backgroundColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Square,
) {
    Canvas(modifier.size(40.dp)) {
        val stroke = Stroke(strokeWidth.toPx(), cap = strokeCap)
        // Arcs span the whole canvas, so half of each stroke spills outside; Material insets them.
        drawArc(backgroundColor, 0f, 360f, false, style = stroke)
        drawArc(color, -90f, 270f, false, style = stroke)
    }
}
