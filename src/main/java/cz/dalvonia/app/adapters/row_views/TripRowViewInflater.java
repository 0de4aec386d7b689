/*
 * Produces a TripRowView with its layout in place. The constructor ties this view to its own
 * view-changed notifier and sets the event bus, and create calls onFinishInflate to inflate the
 * trip row once. The resulting notification binds the number, headsign and time text views and
 * then runs setupOutline. bind must be called only after that, since it writes to those fields.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TripRowViewInflater
        extends TripRowView
        implements HasViews, OnViewChangedListener {

    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TripRowViewInflater(Context context) {
        super(context);
        init_();
    }

    public static TripRowView create(Context context) {
        TripRowViewInflater instance = new TripRowViewInflater(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registering while this view's notifier is current sends the callback to it; the old
        // notifier is restored at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call from inflating another copy of the layout.
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.row_trip, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        numberText = (TextView) hasViews.internalFindViewById(R.id.row_trip_number);
        headsignText = (TextView) hasViews.internalFindViewById(R.id.row_trip_headsign);
        timeText = (TextView) hasViews.internalFindViewById(R.id.row_trip_time);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
