/*
 * Concrete RouteCellRowView that inflates row_route_cell into itself and binds its single route
 * text view. The constructor registers the row with its own OnViewChangedNotifier and obtains the
 * event bus. build() then calls onFinishInflate, which inflates once and fires the notifier, so
 * onViewChanged sets routeTextView and runs setupOutline.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RouteCellView extends RouteCellRowView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public RouteCellView(Context context) {
        super(context);

        initViews();
    }

    public static RouteCellRowView build(Context context) {
        RouteCellView instance = new RouteCellView(context);
        instance.onFinishInflate();
        return instance;
    }

    private void initViews() {
        // Registration happens while this row's notifier is the current one; restoring the
        // previous notifier afterwards leaves the shared static state as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate from inflating the layout again and adding a
        // duplicate set of child views.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_route_cell, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        routeTextView = (TextView) hasViews.internalFindViewById(R.id.row_route_cell_text);
        setupOutline();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
