package androidx.compose.material

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import cz.dalvonia.app.ActivityRule
import cz.dalvonia.app.ComposeSemantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The material replacement (stubs/androidx/compose/material) as the Kotlin screens call it. */
@RunWith(RobolectricTestRunner::class)
class MaterialReplacementTest {
    @get:Rule
    val activities = ActivityRule()

    private val red = Color(0xFFE21E26)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun textAndButtonsShowTheirTextsClicksReachTheActionsAndTheButtonTakesTheThemeColours() {
        val activity = activities.launch(ComponentActivity::class.java)
        var opened = 0
        activity.setContent {
            MaterialTheme(colors = lightColors(primary = red, onPrimary = Color.White)) {
                Column {
                    Text(text = "Virtual card", style = MaterialTheme.typography.h6)
                    Button(onClick = { opened++ }) { Text("Open card") }
                    TextButton(onClick = {}, enabled = false) { Text("Not now") }
                }
            }
        }
        ComposeSemantics.settle()

        assertEquals(listOf("Virtual card", "Open card", "Not now"), ComposeSemantics.texts(activity))
        val clickables = ComposeSemantics.nodes(activity).filter { SemanticsActions.OnClick in it.config }
        val open = clickables.single { ComposeSemantics.text(it) == "Open card" }
        open.config[SemanticsActions.OnClick].action!!()
        ComposeSemantics.settle()
        assertEquals(1, opened)
        val notNow = clickables.single { ComposeSemantics.text(it) == "Not now" }
        assertTrue("a disabled button is disabled", notNow.config.getOrNull(SemanticsProperties.Disabled) != null)

        // the button is drawn in the theme's primary colour
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val b = open.boundsInRoot
        val centreRow = b.center.y.toInt()
        val redPixels = (b.left.toInt() until b.right.toInt()).count { bitmap.getPixel(it, centreRow + 8) == red.toArgb() }
        assertTrue("primary background drawn: $redPixels of ${b.width}", redPixels > b.width / 2)
    }

    @Test
    fun textFieldShowsItsPlaceholderOnlyWhileEmptyAndHandsTypedTextOn() {
        val activity = activities.launch(ComponentActivity::class.java)
        var value by mutableStateOf("")
        activity.setContent {
            MaterialTheme {
                TextField(value = value, onValueChange = { value = it }, placeholder = { Text("Surname") }, singleLine = true)
            }
        }
        ComposeSemantics.settle()
        assertTrue("Surname" in ComposeSemantics.texts(activity))

        val field = ComposeSemantics.nodes(activity).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Novak"))
        ComposeSemantics.settle()
        assertEquals("Novak", value)
        assertTrue("Surname" !in ComposeSemantics.texts(activity))
    }
}
