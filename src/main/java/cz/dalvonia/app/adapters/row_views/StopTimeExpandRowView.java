/*
 * Concrete StopTimeExpandRow. The constructor registers with a private notifier and takes the
 * shared bus. newInstance triggers onFinishInflate, which inflates row_stop_time_exp_item once and
 * fires the notifier. onViewChanged then fills label and calls setupOutline. bind writes to label,
 * so it needs an instance that has been inflated first, such as one from newInstance.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;

public final class StopTimeExpandRowView extends StopTimeExpandRow implements HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public StopTimeExpandRowView(Context context) {
        super(context);
        init_();
    }

    public static StopTimeExpandRow newInstance(Context context) {
        StopTimeExpandRowView view = new StopTimeExpandRowView(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Swapping the notifier in and back keeps the registration on this view's own notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating twice; the super call still runs each time.
        if (!inflated) {
            inflated = true;
            android.widget.RelativeLayout.inflate(getContext(), cz.dalvonia.app.R.layout.row_stop_time_exp_item, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        label = hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_stop_time_exp_item_label);
        setupOutline();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails where the result is assigned.
        return (T) findViewById(id);
    }

}
