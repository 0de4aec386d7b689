/*
 * Makes a LargeTitleRowView that builds its own content in code. The constructor injects the event
 * bus, which the parent's title action posts to. build() inflates row_large_title once, and the
 * view-changed callback stores the title view before running setupOutline. LargeTitleRowView.bind
 * dereferences titleView, so binding must follow build().
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.LargeTitleView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatingLargeTitleRowView extends LargeTitleRowView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that later calls skip inflation and notification.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InflatingLargeTitleRowView(Context context) {
        super(context);
        init_();
    }

    public static LargeTitleRowView build(Context context) {
        InflatingLargeTitleRowView view = new InflatingLargeTitleRowView(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Makes this view's notifier current only long enough to register the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectDependencies();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectDependencies() {
        bus = SafeEventBusImpl.getInstance(getContext());
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_large_title, this);
            // Triggers onViewChanged on this view with the inflated children already attached.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The parent's bind calls setTitle and setAction on this field.
        titleView = (LargeTitleView) hasViews.internalFindViewById(R.id.row_large_title_view);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
