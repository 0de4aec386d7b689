package a2

import androidx.compose.ui.text.style.TextAlign

/**
 * TextAlign as the Java code names it: the Java code holds an int (b = Companion: a Center, b End, f Start, ...) and
 * boxes it with g (box-impl) to hand it to Text.
 */
data class i_2(val real: TextAlign) {
    class a_2 internal constructor() {
        fun a() = 0
        fun b() = 1
        fun c() = 2
        fun d() = 3
        fun e() = 4
        fun f() = 5
    }

    companion object {
        private val all = listOf(TextAlign.Center, TextAlign.End, TextAlign.Justify, TextAlign.Left, TextAlign.Right, TextAlign.Start)
        @JvmField val b = a_2()
        @JvmStatic fun g(value: Int) = i_2(all[value])
    }
}
