/*
 * Starts a RepeatingTimer with a 50 ms period and a counter as its action, pumps the Robolectric
 * main looper until at least two ticks arrive, then stops the timer and checks that no further
 * tick is counted.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's refresh timer (MainActivity's AutoUpdateEvent): ticks on the main thread until stopped. */
@RunWith(RobolectricTestRunner.class)
public class RepeatingTimerTest {
    @Test
    public void ticksOnTheMainLooperUntilStopped() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        RepeatingTimer timer = new RepeatingTimer(50, ticks::incrementAndGet);
        timer.start();
        // The timer thread posts to the main looper; the ticks run only when that looper runs.
        long deadline = System.currentTimeMillis() + 10_000;
        while (ticks.get() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("ticks: " + ticks.get(), ticks.get() >= 2);

        timer.stop();
        // The next 200 ms, real time and looper time alike, span four 50 ms periods; any tick in
        // them would change the count, so it must stay as it was at stop.
        int counted = ticks.get();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(counted, ticks.get());
    }
}
