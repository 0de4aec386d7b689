/*
 * Concrete LastStepRow. The constructor registers with a private notifier and takes the shared
 * event bus. newInstance calls onFinishInflate, which inflates row_last_step_content into this
 * view once and fires that notifier. onViewChanged then finds the description, time and delay
 * views and calls setupOutline. Those fields stay null until onFinishInflate has run, so build the
 * row with newInstance.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;

public final class LastStepContentRow extends LastStepRow implements HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public LastStepContentRow(Context context) {
        super(context);
        init_();
    }

    public static LastStepRow newInstance(Context context) {
        LastStepContentRow view = new LastStepContentRow(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // The private notifier is current only while this view registers; the previous one is
        // restored right after.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes repeat calls skip inflation while still reaching the super method.
        if (!inflated) {
            inflated = true;
            android.widget.RelativeLayout.inflate(getContext(), cz.dalvonia.app.R.layout.row_last_step_content, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        descriptionView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_last_step_content_description);
        timeView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_last_step_content_time);
        delayView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_last_step_content_delay);
        setupOutline();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails where the result is assigned.
        return (T) findViewById(id);
    }

}
