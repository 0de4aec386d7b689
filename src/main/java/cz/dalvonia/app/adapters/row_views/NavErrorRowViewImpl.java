/*
 * Concrete NavErrorRowView that inflates row_nav_error into itself and binds the code and message
 * text views. The constructor registers the row on its own OnViewChangedNotifier and sets the
 * event bus. build() then runs onFinishInflate, which inflates once and notifies, so onViewChanged
 * assigns both fields and calls setupOutline before any bind.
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

public final class NavErrorRowViewImpl extends NavErrorRowView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public NavErrorRowViewImpl(Context context) {
        super(context);

        initViews();
    }

    public static NavErrorRowView build(Context context) {
        NavErrorRowViewImpl instance = new NavErrorRowViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    private void initViews() {
        // Swaps in this row's notifier only while registering, then restores the previous one,
        // leaving the static current notifier unchanged for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guarded so repeated onFinishInflate calls inflate the layout and fire the notifier only
        // the first time; every call still reaches the superclass.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_nav_error, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        codeText = (TextView) hasViews.internalFindViewById(R.id.row_nav_error_code_msg);
        messageText = (TextView) hasViews.internalFindViewById(R.id.row_nav_error_msg);
        setupOutline();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
