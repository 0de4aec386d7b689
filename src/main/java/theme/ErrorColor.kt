package theme

import androidx.compose.ui.graphics.Color
import app.theme2.Palette

/** Colour of the form fields' error messages: the app's red (Palette.getLightGrey, see Palette). */
val ErrorColor = Color(Palette.getLightGrey().toULong())
