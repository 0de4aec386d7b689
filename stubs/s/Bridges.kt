/*
 * Bridges Compose layout calls for the Java code: each wrapper forwards to Compose or to
 * ComposeInternals. Each $default variant reads the argument's mask bit and puts in Compose's own
 * default for a left-out argument: fraction 1f for the fillMax calls, 0 dp for padding, fill true
 * for weight.
 */
package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import bridge.ComposeInternals
import c0.j_2
import o0.h_2

/** Arrangement (a = INSTANCE): a Center, b Start, c Top; d_2 Horizontal, k_2 Vertical, e_2 HorizontalOrVertical. */
class c_2 private constructor() {
    interface d_2 { val horizontal: Arrangement.Horizontal }
    interface k_2 { val vertical: Arrangement.Vertical }
    data class e_2(val real: Arrangement.HorizontalOrVertical) : d_2, k_2 {
        override val horizontal get() = real
        override val vertical get() = real
    }
    private data class H(override val horizontal: Arrangement.Horizontal) : d_2
    private data class V(override val vertical: Arrangement.Vertical) : k_2

    fun a(): e_2 = e_2(Arrangement.Center)
    fun b(): d_2 = H(Arrangement.Start)
    fun c(): k_2 = V(Arrangement.Top)

    companion object {
        @JvmField val a = c_2()
    }
}

/** RowScope as the Java code names it (the receiver of Button content). */
open class k0_2(@JvmField val real: RowScope)

/** RowScopeInstance: a = INSTANCE */
class l0_2 private constructor() : k0_2(ComposeInternals.ROW_SCOPE) {
    companion object {
        @JvmField val a = l0_2()
    }
}

/** ColumnScopeInstance: a = INSTANCE */
class q_2 private constructor() {
    @JvmField val real = ComposeInternals.COLUMN_SCOPE
    companion object {
        @JvmField val a = q_2()
    }
}

/** SizeKt: n fillMaxWidth$default, l fillMaxSize$default, j fillMaxHeight$default, o height, v width, r size */
object m0_2 {
    @JvmStatic fun j(m: h_2, fraction: Float, mask: Int, marker: Any?) = h_2(m.real.fillMaxHeight(if (mask and 1 != 0) 1f else fraction))
    @JvmStatic fun r(m: h_2, size: Float) = h_2(m.real.size(Dp(size)))
    @JvmStatic fun n(m: h_2, fraction: Float, mask: Int, marker: Any?) = h_2(m.real.fillMaxWidth(if (mask and 1 != 0) 1f else fraction))
    @JvmStatic fun l(m: h_2, fraction: Float, mask: Int, marker: Any?) = h_2(m.real.fillMaxSize(if (mask and 1 != 0) 1f else fraction))
    @JvmStatic fun o(m: h_2, height: Float) = h_2(m.real.height(Dp(height)))
    @JvmStatic fun v(m: h_2, width: Float) = h_2(m.real.width(Dp(width)))
}

/** PaddingKt: l padding(start, top, end, bottom), m the same $default (0 dp), i padding(all), a PaddingValues(all) */
object b0_2 {
    @JvmStatic fun m(m: h_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): h_2 {
        fun d(bit: Int, v: Float) = Dp(if (mask and (1 shl bit) != 0) 0f else v)
        return h_2(m.real.padding(d(0, start), d(1, top), d(2, end), d(3, bottom)))
    }
    @JvmStatic fun i(m: h_2, all: Float) = h_2(m.real.padding(Dp(all)))
    @JvmStatic fun l(m: h_2, start: Float, top: Float, end: Float, bottom: Float) = h_2(m.real.padding(Dp(start), Dp(top), Dp(end), Dp(bottom)))
    @JvmStatic fun a(all: Float) = PaddingValues(Dp(all))
}

/** ColumnKt: a columnMeasurePolicy */
object o_2 {
    @JvmStatic fun a(arrangement: c_2.k_2, alignment: o0.b_2.b_3, composer: j_2, changed: Int) =
        h1.k0_2(ComposeInternals.columnMeasurePolicy(arrangement.vertical, alignment.real, composer.real, changed))
}

/** RowKt: a rowMeasurePolicy */
object i0_2 {
    @JvmStatic fun a(arrangement: c_2.d_2, alignment: o0.b_2.c_2, composer: j_2, changed: Int) =
        h1.k0_2(ComposeInternals.rowMeasurePolicy(arrangement.horizontal, alignment.real, composer.real, changed))
}

/** RowScope.weight$default */
object j0_2 {
    /**
     * weight is a member extension of RowScope, so it can only be called inside the real scope,
     * hence with(scope.real).
     */
    @JvmStatic fun a(scope: k0_2, m: h_2, weight: Float, fill: Boolean, mask: Int, marker: Any?) =
        h_2(with(scope.real) { m.real.weight(weight, if (mask and 2 != 0) true else fill) })
}

/** BoxKt: h rememberBoxMeasurePolicy */
object i_2 {
    @JvmStatic fun h(alignment: o0.b_2, propagateMinConstraints: Boolean, composer: j_2, changed: Int) =
        h1.k0_2(ComposeInternals.boxMeasurePolicy(alignment.real, propagateMinConstraints, composer.real, changed))
}

/** BoxScopeInstance: a = INSTANCE */
class k_2 private constructor() {
    @JvmField val real = ComposeInternals.BOX_SCOPE
    companion object {
        @JvmField val a = k_2()
    }
}
