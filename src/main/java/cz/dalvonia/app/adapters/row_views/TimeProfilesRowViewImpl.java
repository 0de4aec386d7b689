/*
 * Concrete time-profiles row: it inflates row_time_profiles into itself, injects the event bus,
 * finds the recycler view, and then runs setupOutline. The constructor registers with a private
 * notifier. build, or the framework's onFinishInflate, inflates only once. The notification then
 * assigns recyclerView before setupOutline uses it.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeProfilesRowViewImpl
    extends TimeProfilesRowView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public TimeProfilesRowViewImpl(Context context) {
        super(context);
        init();
    }

    public static TimeProfilesRowView build(Context context) {
        TimeProfilesRowViewImpl instance = new TimeProfilesRowViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init() {
        // The private notifier is swapped in only for registration and the previous one restored,
        // so this view's listener stays on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.row_time_profiles, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.recyclerView = hasViews.internalFindViewById(R.id.row_time_profiles_recyclerview);
        // Must follow the lookup, because setupOutline sets the layout manager and adapter on
        // recyclerView.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
