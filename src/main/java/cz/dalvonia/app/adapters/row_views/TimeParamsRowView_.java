/*
 * Builds the time parameters row. Construction fetches the event bus. The first onFinishInflate
 * inflates row_time_params into this view and fires the notifier registered in init_.
 * onViewChanged then assigns ten text views: the start and end labels, the times, the extended
 * times, the scheduled times and the delays. setupOutline runs last. createView performs the same
 * steps for a view made in code.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeParamsRowView_ extends TimeParamsRowView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation so the layout is never inflated twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TimeParamsRowView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Invokes onFinishInflate explicitly; otherwise none of the ten text fields would be assigned.
     */
    public static TimeParamsRowView createView(Context context) {
        TimeParamsRowView_ view = new TimeParamsRowView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers this view on its own notifier while that notifier is current, then puts back
        // the previous one so other setups are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the root, so its children are found by this view's
            // findViewById.
            inflate(getContext(), R.layout.row_time_params, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * XML constructor; the framework itself then calls onFinishInflate.
     */
    public TimeParamsRowView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null when the layout lacks the matching id.
        startTimeText =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_params_start_time);
        startLabel =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_params_start_label);
        endLabel =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_params_end_label);
        startTimeExtText = (TextView) hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_time_params_start_time_ext);
        endTimeText =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_params_end_time);
        endTimeExtText = (TextView) hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_time_params_end_time_ext);
        scheduledStartText = (TextView) hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_time_params_scheduled_start_time);
        startDelayText =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_params_start_delay);
        scheduledEndText = (TextView) hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_time_params_scheduled_end_time);
        endDelayText =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_params_end_delay);
        // Runs after all ten fields have been assigned.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
