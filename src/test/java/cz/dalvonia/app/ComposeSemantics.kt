/*
 * Helpers that read and drive a Compose screen through its semantics tree. root finds the Compose
 * host view under the activity's decor view, and nodes flattens that host's unmerged semantics
 * tree, which byTag, texts and text read. clickAction and tap act on a node found by tag and then
 * call settle, so the main Looper runs the resulting recomposition before the caller reads the
 * tree again.
 */
package cz.dalvonia.app

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Stand-in for compose ui-test (not served): finds nodes through the semantics tree. */
object ComposeSemantics {
    @JvmStatic
    fun root(activity: Activity): RootForTest {
        // Depth-first, children in index order: the first RootForTest found wins, so if there are
        // several Compose hosts only the earliest is used.
        fun find(v: View): RootForTest? = when {
            v is RootForTest -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView) ?: error("no Compose root view in the activity")
    }

    @JvmStatic
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        // Pre-order walk: a parent is listed before its children, so byTag returns the outermost
        // node that carries a tag.
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        // The unmerged tree keeps children merged into a clickable parent as separate nodes with
        // their own tags and texts.
        walk(root(activity).semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    @JvmStatic
    fun byTag(activity: Activity, tag: String): SemanticsNode =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?: error("no node tagged $tag; texts: ${texts(activity)}")

    /** Text of a node and its descendants. */
    @JvmStatic
    fun text(node: SemanticsNode): String {
        val own = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""
        return own + node.children.joinToString("") { text(it) }
    }

    @JvmStatic
    fun textOf(activity: Activity, tag: String): String = text(byTag(activity, tag))

    @JvmStatic
    fun texts(activity: Activity): List<String> =
        nodes(activity).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }

    /** Click through the semantics action (what ui-test's performClick does without input). */
    @JvmStatic
    fun clickAction(activity: Activity, tag: String) {
        // Indexing the config throws when the node has no OnClick, and a null action lambda fails
        // with "no onClick".
        val action = byTag(activity, tag).config[SemanticsActions.OnClick].action ?: error("no onClick")
        action()
        settle()
    }

    /** Click with real MotionEvents at the centre of the node, through the View's touch dispatch. */
    @JvmStatic
    fun tap(activity: Activity, tag: String) {
        val node = byTag(activity, tag)
        val view = root(activity) as View
        // boundsInRoot is in the root view's pixels, which is what dispatchTouchEvent on that view
        // takes. Example: bounds 100..300 across and 40..80 down give a tap at (200, 60).
        val b = node.boundsInRoot
        check(b.width > 0 && b.height > 0) { "node $tag not laid out: $b" }
        val x = (b.left + b.right) / 2
        val y = (b.top + b.bottom) / 2
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The Looper runs 50 ms between down and up, so work posted by the down runs first and the
        // up carries a later event time than the down.
        settle(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** Lets frames (Choreographer) and posted work run on the paused main Looper. */
    @JvmStatic
    @JvmOverloads
    fun settle(time: Duration = Duration.ofMillis(100)) {
        val looper = shadowOf(Looper.getMainLooper())
        // Steps of 16 ms, about one frame each, so Choreographer frames come due one at a time.
        // The loop stops only once left is zero or less: the default 100 ms runs seven steps (112
        // ms), and 50 ms runs four (64 ms).
        var left = time.toMillis()
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(16))
            left -= 16
        }
        // Runs what is due at the final clock time, including work those frames posted.
        looper.idle()
    }
}
