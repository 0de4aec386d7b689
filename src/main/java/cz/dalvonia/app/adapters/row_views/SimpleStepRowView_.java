/*
 * Builds a simple step row on top of SimpleStepRow. Construction fetches the event bus. The first
 * onFinishInflate inflates row_simple_step into this view and fires the notifier, and
 * onViewChanged then binds the icon and label before setupOutline runs. createView covers views
 * made in code, where no inflater calls onFinishInflate.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimpleStepRowView_ extends SimpleStepRow
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SimpleStepRowView_(Context context) {
        super(context);
        init_();
    }

    public static SimpleStepRow createView(Context context) {
        SimpleStepRowView_ view = new SimpleStepRowView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Swaps in this instance's notifier just long enough to register this view on it, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout with this view as the parent.
            inflate(getContext(), R.layout.row_simple_step, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public SimpleStepRowView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are null if the layout lacks the ids.
        icon = (ImageView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_simple_step_icon);
        label =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_simple_step_label);
        // Called after the icon and label are assigned.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
