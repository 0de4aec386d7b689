/*
 * Wraps Compose's background; in b, mask bit 2 or a null shape gives RectangleShape.
 */
package p

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import o0.h_2

/** BackgroundKt: a background(modifier, color, shape), b background$default */
object e_2 {
    @JvmStatic fun a(m: h_2, color: Long, shape: Shape) = h_2(m.real.background(Color(color.toULong()), shape))

    @JvmStatic fun b(m: h_2, color: Long, shape: Shape?, mask: Int, marker: Any?) =
        h_2(m.real.background(Color(color.toULong()), if (mask and 2 != 0 || shape == null) RectangleShape else shape))
}
