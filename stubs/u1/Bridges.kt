/*
 * Wraps Compose font weights, styles, fonts and families for Java callers.
 */
package u1

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** FontWeight as the Java code names it; w = Companion: a Bold, b Light, c Medium, d Normal, e W400 ... i W800 */
data class c0_2(@JvmField val real: FontWeight) {
    class a_2 internal constructor() {
        fun a() = c0_2(FontWeight.Bold)
        fun b() = c0_2(FontWeight.Light)
        fun c() = c0_2(FontWeight.Medium)
        fun d() = c0_2(FontWeight.Normal)
        fun e() = c0_2(FontWeight.W400)
        fun f() = c0_2(FontWeight.W500)
        fun g() = c0_2(FontWeight.W600)
        fun h() = c0_2(FontWeight.W700)
        fun i() = c0_2(FontWeight.W800)
    }

    companion object {
        @JvmField val w = a_2()
    }
}

/** FontStyle (an int in the Java code); b = Companion: a Italic, b Normal */
object x_2 {
    class a_2 internal constructor() {
        fun a() = 1
        fun b() = 0
    }

    @JvmField val b = a_2()
}

/** Font and FontFamily as the Java code names them. */
data class k_2(@JvmField val real: Font)
data class l_2(@JvmField val real: FontFamily)

/** FontKt (android): b Font$default(resId, weight, style, loadingStrategy) */
object r_2 {
    /**
     * loadingStrategy is ignored here, so every font loads Blocking, unlike Compose's Font, which
     * honors it.
     */
    @JvmStatic fun b(resId: Int, weight: c0_2?, style: Int, loadingStrategy: Int, mask: Int, marker: Any?) =
        k_2(Font(resId, if (mask and 2 != 0 || weight == null) FontWeight.Normal else weight.real, FontStyle(if (mask and 4 != 0) 0 else style)))
}

/** FontFamilyKt: a FontFamily(vararg fonts) */
object n_2 {
    @JvmStatic fun a(fonts: Array<k_2>) = l_2(FontFamily(fonts.map { it.real }))
}
