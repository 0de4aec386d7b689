/*
 * Wraps Compose's clip, shadow and drawBehind; shadow fills each left-out argument (mask bits 1 to
 * 4) with Compose's own default, such as clip when elevation > 0.
 */
package q0

import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import o0.h_2

/** ClipKt: a clip */
object d_2 {
    @JvmStatic fun a(m: h_2, shape: Shape) = h_2(m.real.clip(shape))
}

/** ShadowKt: b shadow-s4CzXII$default(modifier, elevation, shape, clip, ambientColor, spotColor) */
object o_2 {
    @JvmStatic fun b(m: h_2, elevation: Float, shape: Shape?, clip: Boolean, ambientColor: Long, spotColor: Long, mask: Int, marker: Any?): h_2 {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        val s = if (d(1) || shape == null) RectangleShape else shape
        return h_2(m.real.shadow(
            Dp(elevation), s, if (d(2)) elevation > 0f else clip,
            if (d(3)) DefaultShadowColor else Color(ambientColor.toULong()), if (d(4)) DefaultShadowColor else Color(spotColor.toULong()),
        ))
    }
}

/** DrawModifierKt: a drawBehind; the Java block gets the DrawScope as a v0.f_2. */
object i_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(m: h_2, block: Function1<*, *>) = h_2(m.real.drawBehind { (block as Function1<Any?, Any?>).invoke(v0.f_2(this)) })
}
