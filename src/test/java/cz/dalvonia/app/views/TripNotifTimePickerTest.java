/*
 * Sets an arrival twelve minutes ahead. It checks that the set button shows only while the chosen
 * lead time is still in the future, and that tapping such a row posts its minutes while tapping a
 * passed row posts nothing. It also checks that set posts the selected row and cancel posts null.
 */
package cz.dalvonia.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;
import app.request.IntegerHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: the trip alert's time wheel offers only alerts still ahead of the arrival and posts the one picked. */
@RunWith(RobolectricTestRunner.class)
public class TripNotifTimePickerTest {
    /**
     * Holds each posted value in order. Cancel adds a null entry, so the elements are boxed
     * Integers.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onMinutes(IntegerHolder holder) {
        posted.add(holder.getValue());
    }

    private static void tapRow(TripNotifTimePicker picker, String text) {
        for (int i = 0; i < picker.wheel.getChildCount(); i++) {
            View row = picker.wheel.getChildAt(i);
            if (text.equals(((TextView) row).getText().toString())) {
                int position = picker.wheel.getFirstVisiblePosition() + i;
                picker.wheel.performItemClick(row, position, position);
                return;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    @Test
    public void onlyAlertsBeforeArrivalCanBeSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TripNotifTimePicker_ picker = new TripNotifTimePicker_(activity, null);
        picker.onFinishInflate();
        activity.setContentView(picker);
        SafeEventBusImpl.getInstance(activity).register(this);

        // The arrival is 720 000 ms ahead. An alert 10 minutes before arrival falls 2 minutes from
        // now, and one 15 minutes before fell 3 minutes ago.
        picker.setArrivalTime(System.currentTimeMillis() + 12 * 60 * 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, picker.setButton.getVisibility()); // 1 minute before: still ahead

        tapRow(picker, "5 minutes");
        assertEquals(View.VISIBLE, picker.setButton.getVisibility());
        // Neither setArrivalTime nor the first layout posted anything, so the tap's 5 is the only
        // entry.
        assertEquals(List.of(5), posted);

        picker.wheel.setSelection(3); // 15 minutes before a 12 minute trip has passed
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, picker.setButton.getVisibility());
        tapRow(picker, "15 minutes");
        assertEquals(List.of(5), posted);

        // Set is pressed without idling the looper and still posts row 2's 10 minutes.
        picker.wheel.setSelection(2);
        picker.setButton.performClick();
        assertEquals(List.of(5, 10), posted);
        picker.findViewById(cz.dalvonia.app.R.id.view_trip_notif_time_picker_cancel).performClick();
        // Cancel posts a holder whose value is null, which becomes the third entry.
        assertNull(posted.get(2));
        SafeEventBusImpl.getInstance(activity).unregister(this);
    }
}
