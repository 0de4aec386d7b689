/*
 * Concrete TimeProfileRow. init_ resolves brandColor from resources and takes the shared bus while
 * this view's notifier is current. newInstance then calls onFinishInflate, which inflates
 * row_time_profile once and fires that notifier. onViewChanged assigns the value, unit and root
 * views and runs setupOutline. Those fields stay null until inflation has run.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;

public final class TimeProfileRow2 extends TimeProfileRow implements HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public TimeProfileRow2(Context context) {
        super(context);
        init_();
    }

    public static TimeProfileRow newInstance(Context context) {
        TimeProfileRow2 view = new TimeProfileRow2(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The color comes from the context's resources, so it is available before any child view
        // exists.
        brandColor = ContextCompat.getColor(getContext(), R.color.brandColor);
        bus = SafeEventBusImpl.getInstance(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // A second call skips inflation and only reaches the super method.
        if (!inflated) {
            inflated = true;
            android.widget.RelativeLayout.inflate(getContext(), cz.dalvonia.app.R.layout.row_time_profile, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        valueView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_profile_value);
        unitView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_profile_unit);
        root = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_time_profile_root);
        setupOutline();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails only where the caller assigns
        // the result.
        return (T) findViewById(id);
    }

}
