package v0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** DrawScope as the Java code names it: getDensity, b size (a Size is its packed long: width high, height low). */
class f_2(@JvmField val real: DrawScope) {
    fun getDensity() = real.density
    fun b(): Long = s0.l_2.pack(real.size.width, real.size.height)
}

/** DrawScope.drawLine: i drawLine$default(scope, color, start, end, strokeWidth, ...): the rest keep their defaults. */
object e_2 {
    /**
     * Cap, pathEffect, alpha, colorFilter and blendMode are dropped here, though Compose's
     * drawLine applies them.
     */
    @JvmStatic fun i(
        scope: f_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Any?, alpha: Float,
        colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?,
    ) = scope.real.drawLine(Color(color.toULong()), offset(start), offset(end), if (mask and 8 != 0) 0f else strokeWidth)

    private fun offset(packed: Long) = Offset(s0.l_2.i(packed), s0.l_2.g(packed))
}
