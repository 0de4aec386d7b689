/*
 * Builds a SimpleStepSumRow from its layout. Construction connects the view to a private
 * view-changed notifier and sets the event bus. create runs onFinishInflate, which inflates the
 * layout once and fires the notifier, and onViewChanged then binds two text views and two line
 * views before setupOutline runs.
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

public final class StepSumRowViewInflater
        extends SimpleStepSumRow
        implements HasViews, OnViewChangedListener {

    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StepSumRowViewInflater(Context context) {
        super(context);
        init_();
    }

    public static SimpleStepSumRow create(Context context) {
        StepSumRowViewInflater instance = new StepSumRowViewInflater(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swapping in this view's own notifier makes the following registration target it. The
        // previous notifier is put back so unrelated views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates; later calls go straight to the superclass.
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.row_simple_step_sum, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Child fields are assigned first so they are already set when setupOutline runs.
        text = (TextView) hasViews.internalFindViewById(R.id.row_simple_step_sum_text);
        text2 = (TextView) hasViews.internalFindViewById(R.id.row_simple_step_sum_text2);
        thinLine = hasViews.internalFindViewById(R.id.row_simple_step_sum_thin);
        wideLine = hasViews.internalFindViewById(R.id.row_simple_step_sum_wide);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
