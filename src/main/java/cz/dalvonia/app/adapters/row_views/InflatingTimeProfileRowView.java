/*
 * Makes a TimeProfileRowView that builds its own content in code. The constructor resolves the
 * brand color and the event bus. build() inflates row_time_profile_common once, and the
 * view-changed callback stores the value, unit, description and root views before setupOutline
 * turns off clipping. bind reads every one of these fields and brandColor, so it must run only
 * after build().
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatingTimeProfileRowView extends TimeProfileRowView implements HasViews, OnViewChangedListener {

    /**
     * Keeps repeated onFinishInflate calls from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InflatingTimeProfileRowView(Context context) {
        super(context);
        init_();
    }

    public static TimeProfileRowView build(Context context) {
        InflatingTimeProfileRowView view = new InflatingTimeProfileRowView(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Makes this view's notifier current only while the listener registers and the
        // dependencies are injected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectDependencies();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectDependencies() {
        // bind uses this as the value text color when the item is not selected.
        brandColor = ContextCompat.getColor(getContext(), R.color.brandColor);
        bus = SafeEventBusImpl.getInstance(getContext());
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_time_profile_common, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        valueView = (TextView) hasViews.internalFindViewById(R.id.row_time_profile_value);
        unitView = (TextView) hasViews.internalFindViewById(R.id.row_time_profile_unit);
        descriptionView = (TextView) hasViews.internalFindViewById(R.id.row_time_profile_common_desc);
        // Kept as a plain View; bind sets its background, click listener and accessibility role.
        rootView = hasViews.internalFindViewById(R.id.row_time_profile_common_root);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
