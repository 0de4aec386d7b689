package o0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Modifier as the Java code names it; s_3 = Modifier.Companion (type a_2). */
open class h_2(@JvmField val real: Modifier) {
    class a_2 internal constructor() : h_2(Modifier)

    override fun equals(other: Any?) = other is h_2 && other.real == real
    override fun hashCode() = real.hashCode()

    companion object {
        @JvmField val s_3 = a_2()
    }
}

/**
 * Alignment (b_3 Horizontal, c_2 Vertical); a = Companion: c Center, d CenterHorizontally, e CenterVertically, f End,
 * g Start, h Top, j TopStart.
 */
data class b_2(@JvmField val real: Alignment) {
    data class b_3(@JvmField val real: Alignment.Horizontal)
    data class c_2(@JvmField val real: Alignment.Vertical)

    class a_2 internal constructor() {
        fun c() = b_2(Alignment.Center)
        fun d() = b_3(Alignment.CenterHorizontally)
        fun e() = c_2(Alignment.CenterVertically)
        fun f() = b_3(Alignment.End)
        fun g() = b_3(Alignment.Start)
        fun h() = c_2(Alignment.Top)
        fun j() = b_2(Alignment.TopStart)
    }

    companion object {
        @JvmField val a = a_2()
    }
}
