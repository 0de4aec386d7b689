package theme

import androidx.compose.ui.graphics.Color
import app.theme2.Palette

/** Colour of the form fields' error messages: the app's red. */
val ErrorColor = Color(Palette.getRed().toULong())
