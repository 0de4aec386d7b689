package d2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Dp: t = constructor-impl (a Dp is its float in the Java code). */
object h_2 {
    @JvmStatic fun t(value: Float): Float = value
}

/** Density, LayoutDirection as the Java code names them. */
data class e_2(@JvmField val real: Density)
data class r_2(@JvmField val real: LayoutDirection)

/** TextUnitKt: d sp(Int); a TextUnit is its packed long in the Java code (unit type 1 = sp in the high word). */
object t_2 {
    @JvmStatic fun d(value: Int): Long = 0x1_0000_0000L or (java.lang.Float.floatToRawIntBits(value.toFloat()).toLong() and 0xffffffffL)
}
