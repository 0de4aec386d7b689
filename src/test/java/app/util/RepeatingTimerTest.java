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
        timer.start(); // a second start while running schedules nothing more
        Thread.sleep(180);
        shadowOf(Looper.getMainLooper()).idle();
        int counted = ticks.get();
        assertTrue("ticks: " + counted, counted >= 2 && counted <= 4);

        timer.stop();
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(counted, ticks.get());
    }
}
