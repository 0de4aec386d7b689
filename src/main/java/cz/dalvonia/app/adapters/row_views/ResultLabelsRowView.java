/*
 * Concrete ResultLabelsRow. Construction takes the shared event bus and registers with a private
 * notifier. newInstance calls onFinishInflate, which inflates row_result_labels once and fires
 * that notifier. The layout has no fields to look up, so onViewChanged only runs setupOutline.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;

public final class ResultLabelsRowView extends ResultLabelsRow implements HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public ResultLabelsRowView(Context context) {
        super(context);
        init_();
    }

    public static ResultLabelsRow newInstance(Context context) {
        ResultLabelsRowView view = new ResultLabelsRowView(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registration attaches to the notifier current at that moment, so the private one is
        // swapped in before it and the previous one restored after.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        bus = SafeEventBusImpl.getInstance(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Repeat calls skip inflation but still reach the super method.
        if (!inflated) {
            inflated = true;
            android.widget.RelativeLayout.inflate(getContext(), cz.dalvonia.app.R.layout.row_result_labels, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setupOutline();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails where the result is assigned.
        return (T) findViewById(id);
    }

}
