/*
 * Binds the date-time picker layout's three wheels and two buttons to DateTimePicker and finishes
 * with initWheels. Construction injects the primary colour and the event-bus singleton while this
 * view's notifier is current, and registers the view as its listener. The first onFinishInflate
 * inflates view_date_time_picker into the view and notifies, which runs onViewChanged. The class
 * is marked deprecated.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wx.wheelview.widget.WheelView;

import androidx.core.content.ContextCompat;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class DateTimePicker_ extends DateTimePicker
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated into this view at most once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public DateTimePicker_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    private void initComponents() {
        // Temporarily makes this view's notifier current so the registration on the next line
        // lands on it; the previous one is put back before returning.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Resolved through ContextCompat at construction, so the colour is available before the
        // wheels are set up.
        primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        eventBus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_date_time_picker, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dayWheel = ((WheelView) hasViews.internalFindViewById(R.id.view_date_time_picker_wheel_day));
        hourWheel = ((WheelView) hasViews.internalFindViewById(R.id.view_date_time_picker_wheel_hour));
        minuteWheel = ((WheelView) hasViews.internalFindViewById(R.id.view_date_time_picker_wheel_minute));
        // The two buttons are held only in locals because they are needed just to attach click
        // handlers.
        View view_date_time_picker_just_now_btn = hasViews.internalFindViewById(R.id.view_date_time_picker_just_now_btn);
        View view_date_time_picker_done_btn = hasViews.internalFindViewById(R.id.view_date_time_picker_done_btn);
        if (view_date_time_picker_just_now_btn!= null) {
            // The just-now button is wired to onCancelClick, and the done button below is wired to
            // onConfirmClick.
            view_date_time_picker_just_now_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DateTimePicker_.this.onCancelClick();
                }

            });
        }
        if (view_date_time_picker_done_btn!= null) {
            view_date_time_picker_done_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DateTimePicker_.this.onConfirmClick();
                }

            });
        }
        // Runs only after every wheel field is assigned and both handlers are attached.
        initWheels();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
