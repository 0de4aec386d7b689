/*
 * Test rule that starts activities through Robolectric and takes them down after every test.
 * launch runs each activity through setup, records its controller and settles the Compose frames;
 * after destroys the recorded activities newest first and then drains the main Looper, so each
 * test starts with no activity left running.
 */
package cz.dalvonia.app

import android.app.Activity
import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Launches activities and, after each test (passed or failed), destroys them and lets the main
 * Looper run dry. Without that, Compose's AndroidUiDispatcher (a process-wide singleton, kept for
 * all tests of one Robolectric sandbox) is left with a dispatch "scheduled" whose Looper message
 * Robolectric drops between tests: no later test in that JVM would ever recompose.
 */
class ActivityRule : ExternalResource() {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> launch(type: Class<T>): T {
        val c = Robolectric.buildActivity(type).setup()
        controllers += c
        ComposeSemantics.settle()
        return c.get()
    }

    override fun after() {
        for (c in controllers.asReversed()) {
            // runCatching keeps one activity that fails to pause, stop or destroy from stopping
            // the rest and from skipping the Looper drain below.
            runCatching { c.pause().stop().destroy() }
        }
        controllers.clear()
        val looper = shadowOf(Looper.getMainLooper())
        // Five 20 ms steps move the clock 100 ms ahead, so delayed messages come due; idle then
        // runs whatever is still queued at that time.
        repeat(5) { looper.idleFor(java.time.Duration.ofMillis(20)) }
        looper.idle()
    }
}
