/*
 * Builds a `HeaderRowView` by inflating `row_header` into itself, then assigning the title, next
 * label and icon fields from the inflated views. Callers use `create`, which calls
 * `onFinishInflate` so the views exist before it returns. The event bus comes from
 * `SafeEventBusImpl.getInstance` in the constructor. Field lookup and `setupOutline` run from
 * `onViewChanged`, which is triggered by the notifier after inflation.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeaderRowViewImpl extends HeaderRowView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice if `onFinishInflate` is called again.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public HeaderRowViewImpl(Context context) {
        super(context);
        setupNotifier();
    }

    public static HeaderRowView create(Context context) {
        HeaderRowViewImpl headerRowViewImpl = new HeaderRowViewImpl(context);
        headerRowViewImpl.onFinishInflate();
        return headerRowViewImpl;
    }

    private void setupNotifier() {
        // This view's notifier is swapped in only while registering and the previous one is put
        // back, so this view's listener ends up attached to its own notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.row_header, this);
            // Fires `onViewChanged` on this view, which looks up the child views and runs
            // `setupOutline`.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up by id from the inflated `row_header`.
        titleText = (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_header_title);
        nextLabel = (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_header_next_label);
        iconImage = (ImageView) hasViews.internalFindViewById(R.id.row_header_icon);
        // Called after the fields are set, so an overriding `setupOutline` can use them.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
