/*
 * Lets the user pick how many minutes before an arrival to be notified, from a fixed set of
 * options, and reports the choice on the event bus as an IntegerHolder. setupWheel runs after view
 * injection and fills the wheel. setArrivalTime must be called afterwards: it sets the reference
 * time, resets the wheel to the first option and updates the set button. An option is offered only
 * while arrival minus that many minutes is still in the future, and cancel posts an IntegerHolder
 * holding null.
 */
package cz.dalvonia.app.views;

import app.dalvonia.core.SafeEventBus;
import app.request.IntegerHolder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.wx.wheelview.widget.WheelView;

import cz.dalvonia.app.R;

import com.wx.wheelview.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.view_trip_notif_time_picker)
public class TripNotifTimePicker extends RelativeLayout {

    @ViewById(R.id.view_trip_notif_time_picker_wheel)
    WheelView<String> wheel;

    @ViewById(R.id.view_trip_notif_time_picker_set)
    View setButton;

    @Bean
    SafeEventBus bus;

    @ColorRes(R.color.colorPrimary)
    int primaryColor;

    /**
     * Option values in minutes; wheel positions index this array directly, so the wheel data built
     * from it must keep the same order.
     */
    private static final int[] minuteOptions = new int[]{1, 5, 10, 15, 30};
    /**
     * Arrival time in epoch milliseconds; while it is 0, no option passes canSelect.
     */
    long arrivalTime = 0;

    private static void ignoreClick(View v) {
        // Consumes clicks on the picker background
    }

    public TripNotifTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True while the reminder time still lies ahead; e.g. an arrival 12 minutes from now allows 1,
     * 5 and 10 but not 15 or 30. The product is computed as an int, which stays small for these
     * options.
     */
    private boolean canSelect(int minutes) {
        return (arrivalTime - (minutes * 60 * 1000) > System.currentTimeMillis());
    }

    @AfterViews
    void setupWheel() {
        wheel.setLoop(false);
        wheel.setWheelAdapter(new WheelTextAdapter(getContext()));
        wheel.setSkin(WheelView.Skin.Holo);
        wheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String value) {
                // Scrolling only shows or hides the set button; nothing is posted until a click.
                setButton.setVisibility(canSelect(minuteOptions[position]) ? VISIBLE : GONE);
            }
        });
        wheel.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String strValue) {
                // Clicking a wheel item posts at once without the set button, but still only for a
                // selectable option.
                if (canSelect(minuteOptions[position])) {
                    bus.post(new IntegerHolder(minuteOptions[position]));
                }
            }
        });
        WheelView.WheelViewStyle style = wheel.getStyle();
        style.backgroundColor = 0;
        style.selectedTextColor = Color.BLACK;
        style.textColor = Color.GRAY;
        style.holoBorderColor = primaryColor;

        List<String> wheelData = new ArrayList<>();

        for (int min : minuteOptions) {
            // Each label is the number followed by the plural unit chosen for that count;
            // Locale.US keeps the digits ASCII.
            wheelData.add(String.format(Locale.US, "%d %s", min, getContext().getResources().getQuantityString(R.plurals.countdown_unit, min)));
        }

        if (wheelData.size() > 0) {
            wheel.setWheelData(wheelData);
        }

        setOnClickListener(TripNotifTimePicker::ignoreClick);
    }

    @Click(R.id.view_trip_notif_time_picker_set)
    public void onSetClick() {
        // A negative position means nothing is selected, and nothing is posted.
        if (wheel.getCurrentPosition() >= 0) {
            bus.post(new IntegerHolder(minuteOptions[wheel.getCurrentPosition()]));
        }
    }

    @Click(R.id.view_trip_notif_time_picker_cancel)
    public void onCancelClick() {
        // A null value tells subscribers that the user cancelled.
        bus.post(new IntegerHolder(null));
    }

    public void setArrivalTime(long arrivalTime) {
        this.arrivalTime = arrivalTime;
        // Resetting to the first option and recomputing the button for it keeps the button
        // consistent with the new arrival.
        wheel.setSelection(0);
        setButton.setVisibility(canSelect(minuteOptions[0]) ? VISIBLE : GONE);
    }
}
