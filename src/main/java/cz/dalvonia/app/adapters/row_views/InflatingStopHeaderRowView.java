/*
 * Makes a StopHeaderRowView that builds its own content in code. The constructor injects the event
 * bus and the favorites store. build() inflates row_stop_header once, and the view-changed
 * callback collects the title, distance, favorite button and icon views. It then wires the button
 * to onFavoriteClick and runs setupOutline. bind writes to all four views, so it must come only
 * after build().
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;
import app.data.ConfigRepository;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatingStopHeaderRowView extends StopHeaderRowView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InflatingStopHeaderRowView(Context context) {
        super(context);
        init_();
    }

    public static StopHeaderRowView build(Context context) {
        InflatingStopHeaderRowView view = new InflatingStopHeaderRowView(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers on this view's own notifier, then restores whatever notifier was current
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectDependencies();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectDependencies() {
        bus = SafeEventBusImpl.getInstance(getContext());
        // Backs the favorite lookups and toggles made by updateFavoriteButton, onFavoriteClick and
        // updateAccessibility.
        favoriteStops = ConfigRepository.getInstance(getContext());
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_stop_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (TextView) hasViews.internalFindViewById(R.id.row_stop_header_title);
        distanceView = (TextView) hasViews.internalFindViewById(R.id.row_stop_header_distance);
        favoriteButton = (ImageView) hasViews.internalFindViewById(R.id.row_stop_header_fav_btn);
        iconView = (ImageView) hasViews.internalFindViewById(R.id.row_stop_header_icon);
        // The listener is attached only when the button was found; without it, favorite taps reach
        // no handler.
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    InflatingStopHeaderRowView.this.onFavoriteClick();
                }
            });
        }
        // Runs once all four views and the click listener are in place.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
