package p1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import y.textUnit

/**
 * TextStyle as the Java code names it. The Java code builds one with the 18-argument constructor$default
 * (Compose 1.3 order): color, fontSize, fontWeight, fontFamily, letterSpacing, background and lineHeight are taken.
 */
data class h0_2(@JvmField val real: TextStyle) {
    constructor(
        color: Long, fontSize: Long, fontWeight: u1.c0_2?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: u1.l_2?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: Any?, shadow: Any?, textAlign: Any?, textDirection: Any?, lineHeight: Long,
        textIndent: Any?, mask: Int, marker: Any?,
    ) : this(run {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        // fontFeatureSettings is passed on as well, and every argument not named here, such as
        // textAlign or shadow, keeps TextStyle's default even when the caller gives it.
        TextStyle(
            color = if (d(0)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (d(1)) TextUnit.Unspecified else fontSize.textUnit(),
            fontWeight = if (d(2)) null else fontWeight?.real,
            fontFamily = if (d(5)) null else fontFamily?.real,
            fontFeatureSettings = if (d(6)) null else fontFeatureSettings,
            letterSpacing = if (d(7)) TextUnit.Unspecified else letterSpacing.textUnit(),
            background = if (d(11)) Color.Unspecified else Color(background.toULong()),
            lineHeight = if (d(16)) TextUnit.Unspecified else lineHeight.textUnit(),
        )
    })
}
