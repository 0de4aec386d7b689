/*
 * Builds a DateTimePicker_ in a bare activity and subscribes the test to the event bus. It then
 * scrolls each wheel, taps a laid-out row on each, presses done and then just-now, and reads back
 * the TimedFlag values in the order the bus delivered them.
 */
package cz.dalvonia.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.dalvonia.core.SafeEventBusImpl;
import app.request.TimedFlag;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21/J22: the results screen's time picker, its wheels picked by tapping, the time posted on the bus. */
@RunWith(RobolectricTestRunner.class)
public class DateTimePickerTest {
    /**
     * Filled by onTime in posting order: done gives index 0 and just-now gives index 1.
     */
    private final List<TimedFlag> posted = new ArrayList<>();

    @Subscribe
    public void onTime(TimedFlag flag) {
        posted.add(flag);
    }

    /** Taps the visible row of the wheel whose text is this. */
    private static void tap(ListView wheel, String text) {
        // Only the child views laid out right now are searched, so the wanted row must already be
        // scrolled into view and laid out.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View row = wheel.getChildAt(i);
            if (text.equals(((android.widget.TextView) row).getText().toString())) {
                // Turns a child index into an adapter position. For example, if the first visible
                // position is 6, child 2 is position 8.
                int position = wheel.getFirstVisiblePosition() + i;
                wheel.performItemClick(row, position, wheel.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    @Test
    public void pickedDayHourAndMinuteArePostedOnDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateTimePicker_ picker = new DateTimePicker_(activity, null);
        // A view built with new is never inflated, so onFinishInflate is called by hand before the
        // wheels are touched.
        picker.onFinishInflate();
        activity.setContentView(picker);
        shadowOf(Looper.getMainLooper()).idle();
        SafeEventBusImpl.getInstance(activity).register(this);

        picker.hourWheel.setSelection(7);
        picker.minuteWheel.setSelection(30);
        picker.dayWheel.setSelection(0);
        // Runs the pending layout so the rows scrolled to above exist as children when tap looks
        // for them.
        shadowOf(Looper.getMainLooper()).idle();
        tap(picker.dayWheel, "Tomorrow");
        tap(picker.hourWheel, "8");
        tap(picker.minuteWheel, "29");
        assertEquals(1, picker.dayWheel.getCurrentPosition());

        picker.findViewById(cz.dalvonia.app.R.id.view_date_time_picker_done_btn).performClick();
        assertEquals(1, posted.size());
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        Calendar got = Calendar.getInstance();
        got.setTimeInMillis(posted.get(0).getTime());
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), got.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, got.get(Calendar.HOUR_OF_DAY));
        assertEquals(29, got.get(Calendar.MINUTE));
        assertTrue(posted.get(0).getFlag()); // arrival by default

        picker.findViewById(cz.dalvonia.app.R.id.view_date_time_picker_just_now_btn).performClick();
        // Just-now posts a second flag whose time is 0, not a clock reading.
        assertEquals(0L, posted.get(1).getTime());
        SafeEventBusImpl.getInstance(activity).unregister(this);
    }
}
