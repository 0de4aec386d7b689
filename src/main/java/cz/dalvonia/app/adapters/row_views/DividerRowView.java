/*
 * Builds a divider row in code. The constructor hooks up the event bus and registers this row as
 * the listener of its own view-change notifier. onFinishInflate then inflates the divider layout
 * into this view and fires that notifier, so onViewChanged can find the icon and call
 * setupOutline. create runs both steps in order, so callers get a row that is ready to use.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DividerRowView extends DividerRow implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public DividerRowView(Context context) {
        super(context);
        initComponent();
    }

    public static DividerRow create(Context context) {
        DividerRowView instance = new DividerRowView(context);
        instance.onFinishInflate();
        return instance;
    }

    private void initComponent() {
        // The static notifier is swapped for this row's own, so the static registration below
        // lands on viewChangedNotifier. The previous notifier is restored afterwards so other
        // views being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen once: create calls onFinishInflate itself, and any later
        // call only reaches super.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_divider, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This runs right after inflation, so the icon lookup succeeds and setupOutline sees
        // iconView already set.
        iconView = (ImageView) hasViews.internalFindViewById(R.id.row_divider_icon);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
