/*
 * Builds a ready-to-use ClockRow. The constructor hooks this view to its own view-changed notifier
 * and fetches the event bus. create then forces inflation of the clock row layout, and the
 * view-changed callback binds the time and date text views and runs setupOutline. The child views
 * exist only after onFinishInflate has run.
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

public final class ClockRowViewInflater
        extends ClockRow
        implements HasViews, OnViewChangedListener {

    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ClockRowViewInflater(Context context) {
        super(context);
        init_();
    }

    public static ClockRow create(Context context) {
        ClockRowViewInflater instance = new ClockRowViewInflater(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The static notifier is swapped for this instance's own notifier so that the registration
        // below lands on it. The previous one is restored afterwards, so other views are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag lets the layout be inflated and the views bound only once, even if
        // onFinishInflate runs again.
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.row_clock, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeText = (TextView) hasViews.internalFindViewById(R.id.row_clock_time);
        dateText = (TextView) hasViews.internalFindViewById(R.id.row_clock_date);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
