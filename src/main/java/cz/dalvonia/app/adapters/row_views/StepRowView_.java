/*
 * Builds the step row. Construction fetches the event bus. The first onFinishInflate inflates
 * row_step into this view and fires the notifier registered in init_, so onViewChanged assigns the
 * time, icon, name and the two line views. setupOutline then runs, and only after that can bind in
 * StepRowView use timeView. createView serves views made in code.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StepRowView_ extends StepRowView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation, so repeated onFinishInflate calls skip inflating again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StepRowView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate explicitly; without it the child views would never be looked up.
     */
    public static StepRowView createView(Context context) {
        StepRowView_ view = new StepRowView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers this view on its own notifier while that notifier is current, restoring the
        // previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_step, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout has no child with that id.
        timeView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_step_time);
        iconView =
                (ImageView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_step_icon);
        nameView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_step_name);
        bottomLineView = hasViews.internalFindViewById(
                cz.dalvonia.app.R.id.row_step_bottom_line);
        topLineView =
                hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_step_top_line);
        // Runs after all five view fields are set.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
