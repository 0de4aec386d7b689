/*
 * Builds a HomeSearchRowView with its layout. The constructor hooks this view to its own
 * view-changed notifier and sets the event bus, and create triggers inflation once. The resulting
 * notification only runs setupOutline, since no child views are looked up here.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeSearchRowViewInflater
        extends HomeSearchRowView
        implements HasViews, OnViewChangedListener {

    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeSearchRowViewInflater(Context context) {
        super(context);
        init_();
    }

    public static HomeSearchRowView create(Context context) {
        HomeSearchRowViewInflater instance = new HomeSearchRowViewInflater(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration reaches this instance's notifier only while it is the current one.
        // Restoring the previous notifier afterwards leaves other views' setup untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout and running setupOutline a second time.
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.row_home_search, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setupOutline();
    }
}
