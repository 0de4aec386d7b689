/*
 * Builds an AccessoryView ready to use: the constructor registers this object for view-change
 * callbacks and takes the event bus, then build runs onFinishInflate, which inflates the layout
 * and triggers onViewChanged to assign the text field.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccessoryViewBuilder extends AccessoryView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    public static AccessoryView build(Context context) {
        AccessoryViewBuilder instance = new AccessoryViewBuilder(context);
        instance.onFinishInflate();
        return instance;
    }

    public AccessoryViewBuilder(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // Swapping in this view's notifier only while registering ties the listener to it, and
        // restoring the previous one leaves any enclosing builder's notifier intact.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_accessory, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        text = (TextView) hasViews.internalFindViewById(R.id.view_accessory_text);
    }
}
