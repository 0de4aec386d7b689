/*
 * Builds the switch row. Construction fetches the event bus. The first onFinishInflate inflates
 * row_switch into this view and fires this instance's notifier, so onViewChanged assigns the
 * switch container and then calls setupOutline. createView runs the same sequence for a view made
 * in code.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SwitchRowView_ extends SwitchRowView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops the layout from being inflated twice across repeated onFinishInflate calls.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SwitchRowView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate by hand, because no inflater does so for a view built in code.
     */
    public static SwitchRowView createView(Context context) {
        SwitchRowView_ view = new SwitchRowView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Makes this instance's notifier current only while the listener is registered, then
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
            // Adds row_switch's children under this view, where findViewById can reach them.
            inflate(getContext(), R.layout.row_switch, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * XML path: the framework calls onFinishInflate after this constructor.
     */
    public SwitchRowView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Stays null if the layout has no such id.
        switchContainer =
                (ViewGroup) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_switch_container);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
