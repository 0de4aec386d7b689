// Stand-in for Compose material (not served): contentColorFor, which accompanist's SwipeRefresh indicator calls.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The content colour that goes on the theme's colour [backgroundColor]; the current content colour otherwise. */
@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color {
    val c = MaterialTheme.colors
    return when (backgroundColor) {
        c.primary, c.primaryVariant -> c.onPrimary
        c.secondary, c.secondaryVariant -> c.onSecondary
        c.background -> c.onBackground
        c.surface -> c.onSurface
        c.error -> c.onError
        else -> LocalContentColor.current
    }
}
