/*
 * Each colour turns a Palette value into a Compose Color through toULong. These top-level values
 * are computed once, when first read, and are not refreshed afterwards.
 */
package app.resources

import androidx.compose.ui.graphics.Color
import app.theme2.Palette

// Colours of the virtual card's Kotlin screens, taken from the app's Palette.

/** Background of the registration state row. */
val StateBackgroundColor = Color(Palette.getOffWhite().toULong())

/** Tint of the warning state icon. */
val WarningColor = Color(Palette.getOrange().toULong())

/** Tint of the waiting state icon. */
val WaitingColor = Color(Palette.getYellow().toULong())

/** The photo placeholder's figure and background. */
val PhotoPlaceholderColor = Color(Palette.getMediumGrey().toULong())
/**
 * Uses the same off-white as StateBackgroundColor.
 */
val PhotoPlaceholderBackground = Color(Palette.getOffWhite().toULong())
