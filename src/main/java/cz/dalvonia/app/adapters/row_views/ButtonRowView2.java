/*
 * Subclass of ButtonRowView that inflates row_button into itself and then fills the button field.
 * The constructor registers the view as its own view-changed listener and fetches the shared event
 * bus. build() then calls onFinishInflate, which inflates the layout and fires the notification
 * that runs onViewChanged, so instances should be created through build() to have their children
 * before use.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ButtonRowView2 extends ButtonRowView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a later call skips inflating and notifying a second
     * time but still reaches the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public ButtonRowView2(Context context) {
        super(context);
        init_();
    }

    public static ButtonRowView build(Context context) {
        ButtonRowView2 view = new ButtonRowView2(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Installs this view's own notifier while registering, so the listener lands on it, then
        // puts the previous notifier back so other views built afterwards are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_button, this);
            // Runs onViewChanged now that the inflated children exist, so findViewById can resolve
            // the button.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        button = ((Button) hasViews.internalFindViewById(R.id.row_button));
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
