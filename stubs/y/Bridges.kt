package y

import androidx.compose.material.ButtonColors
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

internal fun Long.color() = Color(toULong())
internal fun Color.bits() = value.toLong()

/** Colors as the Java code names it: c background, j primary, k primaryVariant, l secondary, m secondaryVariant. */
data class e_2(@JvmField val real: Colors) {
    fun c() = real.background.bits()
    fun j() = real.primary.bits()
    fun k() = real.primaryVariant.bits()
    fun l() = real.secondary.bits()
    fun m() = real.secondaryVariant.bits()
}

/** ColorsKt: e lightColors$default (12 colors) */
object f_2 {
    @JvmStatic fun e(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
        error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long, mask: Int, marker: Any?,
    ): e_2 {
        val d = lightColors()
        fun pick(bit: Int, given: Long, default: Color) = if (mask and (1 shl bit) != 0) default else given.color()
        return e_2(lightColors(
            pick(0, primary, d.primary), pick(1, primaryVariant, d.primaryVariant), pick(2, secondary, d.secondary),
            pick(3, secondaryVariant, d.secondaryVariant), pick(4, background, d.background), pick(5, surface, d.surface),
            pick(6, error, d.error), pick(7, onPrimary, d.onPrimary), pick(8, onSecondary, d.onSecondary),
            pick(9, onBackground, d.onBackground), pick(10, onSurface, d.onSurface), pick(11, onError, d.onError),
        ))
    }
}

/** Typography as the Java code names it: a body1 ... m subtitle2, in name order. */
data class y1_2(@JvmField val real: Typography) {
    /** The Java code's constructor$default (14 parameters, Compose 1.3 order); the styles left out keep the defaults. */
    constructor(
        defaultFontFamily: u1.l_2?, h1: p1.h0_2?, h2: p1.h0_2?, h3: p1.h0_2?, h4: p1.h0_2?, h5: p1.h0_2?, h6: p1.h0_2?,
        subtitle1: p1.h0_2?, subtitle2: p1.h0_2?, body1: p1.h0_2?, body2: p1.h0_2?, button: p1.h0_2?, caption: p1.h0_2?,
        overline: p1.h0_2?, mask: Int, marker: Any?,
    ) : this(run {
        // A null font family or style falls back to the default here, while Compose's Typography
        // constructor accepts only non-null values.
        val family = if (mask and 1 != 0 || defaultFontFamily == null) FontFamily.Default else defaultFontFamily.real
        val d = Typography(family)
        fun s(bit: Int, given: p1.h0_2?, default: TextStyle) = if (mask and (1 shl bit) != 0 || given == null) default else given.real
        Typography(
            family, s(1, h1, d.h1), s(2, h2, d.h2), s(3, h3, d.h3), s(4, h4, d.h4), s(5, h5, d.h5), s(6, h6, d.h6),
            s(7, subtitle1, d.subtitle1), s(8, subtitle2, d.subtitle2), s(9, body1, d.body1), s(10, body2, d.body2),
            s(11, button, d.button), s(12, caption, d.caption), s(13, overline, d.overline),
        )
    })

    fun a() = p1.h0_2(real.body1)
    fun b() = p1.h0_2(real.body2)
    fun c() = p1.h0_2(real.button)
    fun d() = p1.h0_2(real.caption)
    fun e() = p1.h0_2(real.h1)
    fun f() = p1.h0_2(real.h2)
    fun g() = p1.h0_2(real.h3)
    fun h() = p1.h0_2(real.h4)
    fun i() = p1.h0_2(real.h5)
    fun j() = p1.h0_2(real.h6)
    fun k() = p1.h0_2(real.overline)
    fun l() = p1.h0_2(real.subtitle1)
    fun m() = p1.h0_2(real.subtitle2)
}

/** MaterialTheme (a = INSTANCE): a colors, c typography (@ReadOnlyComposable getters: a consume of the local) */
class m0_2 private constructor() {
    fun a(composer: c0.j_2, changed: Int) = e_2(composer.P(colors))
    fun c(composer: c0.j_2, changed: Int) = y1_2(composer.P(typography))

    companion object {
        @JvmField val a = m0_2()
        private val colors = c0.CompositionLocalBridge(LocalColors) { it as Colors }
        private val typography = c0.CompositionLocalBridge(LocalTypography) { it as Typography }
    }
}

/** ButtonColors as the Java code names it. */
data class a_2(@JvmField val real: ButtonColors)
