/*
 * Concrete StopTimeRowView that inflates row_stop_time_item into itself and assigns the line,
 * circle, separator, name and time-view fields from it. The constructor registers the view as its
 * own view-changed listener and sets the event bus. build() calls onFinishInflate, whose
 * notification runs onViewChanged to look up the children and call setupOutline. Because bind
 * dereferences these fields, rows must be created with build() before they are bound.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.TripTimeView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StopTimeRowViewImpl extends StopTimeRowView
        implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation and lookup if onFinishInflate is called again; the superclass
     * hook still runs each time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public StopTimeRowViewImpl(Context context) {
        super(context);
        init_();
    }

    public static StopTimeRowView build(Context context) {
        StopTimeRowViewImpl view = new StopTimeRowViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers through this view's own notifier, then reinstates the previous notifier so
        // other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_stop_time_item, this);
            // Makes onViewChanged run now that the children have been inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns every field that bind uses before setupOutline is called.
        topLineView = hasViews.internalFindViewById(R.id.row_stop_time_item_top_line);
        bottomLineView = hasViews.internalFindViewById(R.id.row_stop_time_item_bottom_line);
        circleView = hasViews.internalFindViewById(R.id.row_stop_time_item_circle);
        separatorView = hasViews.internalFindViewById(R.id.row_stop_time_item_separator);
        nameView = ((TextView) hasViews.internalFindViewById(R.id.row_stop_time_item_name));
        timeView = ((TripTimeView) hasViews.internalFindViewById(R.id.row_stop_time_item_time_view));
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
