/*
 * Composes the button, header, card-part and ticket-card entry points inside a Robolectric
 * ComponentActivity and checks them only through the Compose semantics tree. Each test sets
 * content, calls ComposeSemantics.settle so composition and layout finish, then reads the shown
 * texts or fires clicks. A click comes one of two ways: click calls a node's OnClick semantics
 * action directly, while tap sends a down/up MotionEvent pair to the node's centre so the
 * pointer-input path runs. State held by the test is then changed and settled again, to prove that
 * recomposition reaches the text and callbacks inside the composables.
 */
package app.virtualcard.compose

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.customer.Ticket2
import app.resources.StringIds
import app.theme2.ResourceProvider
import app.theme2.StyleKind
import cz.dalvonia.app.ActivityRule
import cz.dalvonia.app.ComposeSemantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import java.time.Duration

/**
 * The compiled Java composables (obfuscated Compose names), called through their Kotlin entries as the Kotlin screens
 * call them, composed by Compose 1.6.0 through the bridges in stubs/.
 */
@RunWith(RobolectricTestRunner::class)
class JavaComposablesTest {
    /**
     * As a JUnit rule, it ties the activities it launches to the lifetime of each test.
     */
    @get:Rule
    val activities = ActivityRule()

    private fun launch(): ComponentActivity = activities.launch(ComponentActivity::class.java)

    /**
     * Collects texts depth first: the node's own Text entries, then its content descriptions, then
     * each child's in order. An icon's description therefore counts as shown, just like a label. A
     * node with neither adds an empty list instead of failing.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + children.flatMap { it.texts() }

    /**
     * Flattens the texts of every root node; used for assertions and to list the screen in failure
     * messages.
     */
    private fun Activity.shown() = ComposeSemantics.nodes(this).flatMap { it.texts() }

    /** The clickable node whose subtree shows [label]. */
    private fun Activity.clickable(label: String): SemanticsNode =
        ComposeSemantics.nodes(this).firstOrNull { SemanticsActions.OnClick in it.config && label in it.texts() }
            ?: error("no clickable with '$label'; shown: ${shown()}")

    /**
     * Calls the action straight from the semantics config, with no hit testing. The settle
     * afterwards lets any state the callback wrote recompose before the next lookup. The !! fails
     * the test when the action carries no lambda.
     */
    private fun Activity.click(label: String) {
        clickable(label).config[SemanticsActions.OnClick].action!!()
        ComposeSemantics.settle()
    }

    /** A real tap (MotionEvents through the Compose view) at the centre of the clickable showing [label]. */
    private fun Activity.tap(label: String) {
        // boundsInRoot is relative to the Compose root, and the events go to the view that
        // ComposeSemantics.root returns, so the centre is passed on unchanged.
        val b = clickable(label).boundsInRoot
        val view = ComposeSemantics.root(this) as View
        val t = SystemClock.uptimeMillis()
        // Both events share downTime t, and the up's eventTime is 50 ms later. The 50 ms settle
        // between them moves the clock, so the pair reads as a press and a release rather than one
        // instant. A metaState of 0 means no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.center.x, b.center.y, 0))
        ComposeSemantics.settle(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, b.center.x, b.center.y, 0))
        ComposeSemantics.settle()
    }

    @Test
    fun buttonsShowTheirTextsAndTheirClicksReachTheirActions() {
        val activity = launch()
        var clicks = 0
        // Snapshot state, so assigning it later recomposes the button with the new text.
        var label by mutableStateOf("Pay now")
        var closes = 0
        activity.setContent {
            Column {
                // as VirtualCardContent calls them: the Kotlin entries hand on to the Java ButtonCompose.Button and
                // ButtonSecondaryCompose.ButtonSecondary
                ButtonCompose(ResourceProvider(StyleKind.DALVONIA), label) { clicks++ }
                ButtonSecondaryCompose(ResourceProvider(StyleKind.DALVONIA), "Close", backgroundColor = Color.White) { closes++ }
            }
        }
        // Composes the first frame; before it, no node exists to look up.
        ComposeSemantics.settle()

        // Close has its own counter and is clicked first, so a callback wired to the wrong button
        // shows up as the wrong count.
        activity.click("Close")
        assertEquals(1, closes)

        activity.click("Pay now")
        assertEquals(1, clicks)
        // clicks must go from 1 to 2: the same callback fires through pointer input as through the
        // semantics action.
        activity.tap("Pay now")
        assertEquals(2, clicks)

        // a new argument from the caller reaches the text inside the Java composable lambda
        label = "Pay later"
        // Without this settle the node still shows "Pay now", and click("Pay later") throws
        // because nothing shows that text.
        ComposeSemantics.settle()
        activity.click("Pay later")
        // A third click, on the recomposed node, shows the lambda still reaches clicks.
        assertEquals(3, clicks)
    }

    @Test
    fun headersShowTheirTextsAndIconsAndTheirActions() {
        val activity = launch()
        var back = 0
        var cancel = 0
        // Decides at each composition whether the header gets onBack or null.
        var showBack by mutableStateOf(true)
        // A single lambda instance, ending in Unit so it fits a () -> Unit callback, is reused
        // across recompositions.
        val onBack = { back++; Unit }
        var done = 0
        activity.setContent {
            Column {
                // as MainLayoutCompose calls them: the Kotlin entries hand on to the Java HeaderComposeKt
                HeaderCompose(ResourceProvider(StyleKind.DPO), "Cancel", if (showBack) onBack else null) { cancel++ }
                LayoutHeader("Profile", "Done", null) { done++ }
            }
        }
        ComposeSemantics.settle()

        // Only the title is checked for LayoutHeader; its action is proven by the click below.
        assertTrue("Profile" in activity.shown())
        activity.click("Done")
        assertEquals(1, done)

        // The icon descriptions come from string resources, so the expected texts follow the
        // resources rather than literals.
        val closeDescription = activity.getString(StringIds.closeIconDescription)
        val backDescription = activity.getString(StringIds.iconDescription)
        val all = activity.shown()
        assertTrue("shown: $all", "Cancel" in all && closeDescription in all && backDescription in all)

        activity.click("Cancel")
        assertEquals(1, cancel)
        // The back button is reached by a real tap, since it is found only by its icon
        // description.
        activity.tap(backDescription)
        assertEquals(1, back)

        // a null onBackClick drops the back button; giving it back inserts it again
        showBack = false
        // After settling with null, the back description must be absent from the whole tree, not
        // just disabled.
        ComposeSemantics.settle()
        assertTrue(backDescription !in activity.shown())
        showBack = true
        ComposeSemantics.settle()
        // The re-inserted button calls the same onBack, taking back from 1 to 2.
        activity.click(backDescription)
        assertEquals(2, back)
    }

    @Test
    fun cardPartsShowTheInspectionCodesAndTheValidityWithTheirDates() {
        val activity = launch()
        val from = LocalDateTime.of(2026, 9, 1, 0, 0)
        val to = LocalDateTime.of(2027, 8, 31, 23, 59)
        activity.setContent {
            Column {
                // as VirtualCardContent calls them
                VisualInspectionLine(0xFF0078BF.toInt(), "ab", 0xFF009846.toInt(), "cd")
                // to is passed before from. The expected list below still shows the from label and
                // date before the to pair, so the screen order does not follow the argument order.
                ValidityCompose(1, "Student", to, from)
            }
        }
        ComposeSemantics.settle()

        // Resolves a string id through the activity's resources.
        val label = { id: Int -> activity.getString(id) }
        // Compared exactly and in order: the lower-case codes show upper-cased, the profile label
        // is followed by a space and the number 1, and dates show as dd.MM.yyyy HH:mm. Any extra,
        // missing or reordered text fails.
        assertEquals(
            listOf("AB", "CD", label(StringIds.profileNumberLabel) + " 1", "Student", label(StringIds.validFromLabel), "01.09.2026 00:00",
                label(StringIds.validToLabel), "31.08.2027 23:59"),
            ComposeSemantics.texts(activity),
        )
    }

    @Test
    fun ticketCardShowsTheTicketAndItsClickReachesItsAction() {
        val activity = launch()
        var opened = 0
        val bought = LocalDateTime.of(2026, 12, 14, 8, 30)
        activity.setContent {
            // bought is passed twice and bought plus 30 minutes once. The expected texts include
            // both the purchase time and the time 30 minutes later (08:30 and 09:00), each
            // formatted as dd.MM.yyyy HH:mm.
            TicketCard(1, "Adult", 3, "30 minutes", arrayOf("101", "102"), bought, bought, bought.plusMinutes(30),
                Ticket2.ValidityState.Valid) { opened++ }
        }
        ComposeSemantics.settle()

        val shown = activity.shown()
        assertTrue("shown: $shown", listOf("Adult", "101", "102", "30 minutes", "14.12.2026 08:30", "14.12.2026 09:00").all { it in shown })
        // The clickable found is the one whose subtree holds the ticket name, so the whole card
        // takes the click.
        activity.click("Adult")
        assertEquals(1, opened)
    }
}
