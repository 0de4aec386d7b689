/*
 * Lets the user pick a day offset, hour and minute on three scrolling wheels, and reports the
 * choice on the event bus as a TimedFlag tagged with the arrival flag. The wheels are built once
 * the layout is inflated: hour and minute start at the current clock time, and hour and minute
 * take their look from the day wheel's style object. Confirm turns the wheel positions into an
 * absolute time in milliseconds. Cancel sends a time of 0 instead. Both buttons use whatever
 * arrival value setArrival last stored.
 */
package cz.dalvonia.app.views;

import com.wx.wheelview.adapter.WheelTextAdapter;
import app.dalvonia.core.SafeEventBus;
import com.wx.wheelview.graphics.WheelBackgroundDrawable;
import app.request.TimedFlag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.wx.wheelview.widget.WheelView;

import cz.dalvonia.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.view_date_time_picker)
@Deprecated
public class DateTimePicker extends RelativeLayout {


    @ViewById(R.id.view_date_time_picker_wheel_day)
    WheelView dayWheel;

    @ViewById(R.id.view_date_time_picker_wheel_hour)
    WheelView hourWheel;

    @ViewById(R.id.view_date_time_picker_wheel_minute)
    WheelView minuteWheel;


    @Bean
    SafeEventBus eventBus;


    /**
     * Passed unchanged into every TimedFlag this view posts; it defaults to true until setArrival
     * changes it.
     */
    boolean arrival = true;

    @ColorRes(R.color.colorPrimary)
    int primaryColor;


    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @AfterViews
    void initWheels() {
        dayWheel.setLoop(false);
        dayWheel.setWheelAdapter(new WheelTextAdapter(getContext()));
        dayWheel.setSkin(WheelView.Skin.Holo);
        // The hour and minute wheels are given this same style object below, so these colour
        // changes apply to all three wheels.
        WheelView.WheelViewStyle wheelStyle = dayWheel.getStyle();
        wheelStyle.backgroundColor = 0;
        wheelStyle.selectedTextColor = Color.BLACK;
        wheelStyle.textColor = Color.GRAY;
        wheelStyle.holoBorderColor = primaryColor;

        // The day wheel's position is later used as a number of days added to today, so item 0 of
        // this array stands for today, item 1 for tomorrow, and so on.
        List<String> dates = Arrays.asList(getResources().getStringArray(R.array.days));
        dayWheel.setWheelData(dates);

        WheelBackgroundDrawable background = (WheelBackgroundDrawable) dayWheel.getBackground();


        Calendar calendar = Calendar.getInstance();

        hourWheel.setLoop(true);
        hourWheel.setWheelAdapter(new WheelTextAdapter(getContext()));
        hourWheel.setSkin(WheelView.Skin.Holo);
        hourWheel.setStyle(wheelStyle);
        List<String> items = new ArrayList<>();
        // The hour position equals the hour value, 0 to 23, so confirm can use the position
        // directly as HOUR_OF_DAY.
        for (int c = 0; c < 24; c++) {
            items.add(c + "");
        }
        hourWheel.setWheelData(items);
        hourWheel.setSelection(calendar.get(Calendar.HOUR_OF_DAY));


        minuteWheel.setLoop(true);
        minuteWheel.setWheelAdapter(new WheelTextAdapter(getContext()));
        minuteWheel.setSkin(WheelView.Skin.Holo);
        minuteWheel.setStyle(wheelStyle);
        items = new ArrayList<>();
        for (int c = 0; c < 60; c++) {
            // The minute is zero-padded for display, so 5 shows as "05", while the wheel position
            // stays the plain number 5.
            items.add(String.format(Locale.US, "%02d", c));
        }
        minuteWheel.setWheelData(items);
        minuteWheel.setSelection(calendar.get(Calendar.MINUTE));


        // eat clicks
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Click(R.id.view_date_time_picker_confirm)
    public void onConfirmClick() {
        // Starts from the current moment and moves forward by the day position, then overwrites
        // hour and minute. For example, day position 1, hour 7 and minute 30 give tomorrow at
        // 07:30, with seconds and milliseconds kept from the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayWheel.getCurrentPosition());
        calendar.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentPosition());
        calendar.set(Calendar.MINUTE, minuteWheel.getCurrentPosition());


        eventBus.post(new TimedFlag(calendar.getTimeInMillis(), arrival));
    }

    @Click(R.id.view_date_time_picker_cancel)
    public void onCancelClick() {
        // A time of 0 in the TimedFlag asks for now (a search's when of 0), as opposed to a chosen
        // moment.
        eventBus.post(new TimedFlag(0L, arrival));
    }

    public void setArrival(boolean arrival) {
        this.arrival = arrival;
    }


}
