/*
 * Wraps Compose color and graphics-layer calls as static methods that take colors as packed longs
 * and fill each defaulted argument whose mask bit is set.
 */
package t0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import o0.h_2

/**
 * Color (a Color is its packed long in the Java code): m copy-wFQoiFs$default(color, alpha, red, green, blue);
 * b = Companion: h White.
 */
object c0_2 {
    class a_2 internal constructor() {
        fun h() = Color.White.value.toLong()
    }

    @JvmField val b = a_2()

    @JvmStatic fun m(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
        val c = Color(color.toULong())
        return c.copy(
            if (mask and 1 != 0) c.alpha else alpha, if (mask and 2 != 0) c.red else red,
            if (mask and 4 != 0) c.green else green, if (mask and 8 != 0) c.blue else blue,
        ).value.toLong()
    }
}

/** GraphicsLayerModifierKt: c graphicsLayer-Ap8cVGQ$default (17 parameters) */
object h0_2 {
    @JvmStatic fun c(
        m: h_2, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float, shadowElevation: Float,
        rotationX: Float, rotationY: Float, rotationZ: Float, cameraDistance: Float, transformOrigin: Long, shape: Shape?,
        clip: Boolean, renderEffect: RenderEffect?, ambientShadowColor: Long, spotShadowColor: Long, mask: Int, marker: Any?,
    ): h_2 {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        val shadow = Color.Black.value.toLong()
        return h_2(m.real.graphicsLayer(
            if (d(0)) 1f else scaleX, if (d(1)) 1f else scaleY, if (d(2)) 1f else alpha,
            if (d(3)) 0f else translationX, if (d(4)) 0f else translationY, if (d(5)) 0f else shadowElevation,
            if (d(6)) 0f else rotationX, if (d(7)) 0f else rotationY, if (d(8)) 0f else rotationZ,
            if (d(9)) 8f else cameraDistance,
            if (d(10)) TransformOrigin.Center else TransformOrigin(Float.fromBits((transformOrigin shr 32).toInt()), Float.fromBits(transformOrigin.toInt())),
            if (d(11) || shape == null) RectangleShape else shape, if (d(12)) false else clip, if (d(13)) null else renderEffect,
            Color((if (d(14)) shadow else ambientShadowColor).toULong()), Color((if (d(15)) shadow else spotShadowColor).toULong()),
            CompositingStrategy.Auto,
        ))
    }
}

/** ColorKt: b Color(argb int), c Color(argb long) */
object e0_2 {
    @JvmStatic fun b(color: Int) = Color(color).value.toLong()
    @JvmStatic fun c(color: Long) = Color(color).value.toLong()
}
