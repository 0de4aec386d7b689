/*
 * Filter row that inflates row_home_filter and wires five FilterButtons (bus, tram, trolley,
 * favourite and search) to HomeFilterRowView's click handlers. The constructor registers the view
 * as its own view-changed listener and sets the event bus. build() triggers inflation, and the
 * resulting notification makes onViewChanged look up each button, attach its listener and finally
 * call setupOutline. Instances should come from build() so the buttons exist before the row is
 * used.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.FilterButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFilterRowView2 extends HomeFilterRowView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate from inflating the layout and wiring listeners twice; the
     * superclass call still runs every time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public HomeFilterRowView2(Context context) {
        super(context);
        init_();
    }

    public static HomeFilterRowView build(Context context) {
        HomeFilterRowView2 view = new HomeFilterRowView2(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers against this view's private notifier, then restores the previously installed
        // one so registrations of other views are not mixed in.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_home_filter, this);
            // Fires onViewChanged on this view once the inflated children are in place.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        busView = ((FilterButton) hasViews.internalFindViewById(R.id.row_home_filter_bus));
        tramView = ((FilterButton) hasViews.internalFindViewById(R.id.row_home_filter_tram));
        trolleyView = ((FilterButton) hasViews.internalFindViewById(R.id.row_home_filter_trolley));
        favoriteView = ((FilterButton) hasViews.internalFindViewById(R.id.row_home_filter_favorite));
        searchView = ((FilterButton) hasViews.internalFindViewById(R.id.row_home_filter_search));
        // A listener is attached only when the id resolves in the inflated layout; a button that
        // is not found stays null and gets no handler.
        if (searchView != null) {
            searchView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The qualified super call dispatches straight to HomeFilterRowView's handler.
                    HomeFilterRowView2.super.onSearchClicked();
                }
            });
        }
        if (favoriteView != null) {
            favoriteView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFilterRowView2.super.onFavoriteClicked();
                }
            });
        }
        if (busView != null) {
            busView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFilterRowView2.super.onBusClicked();
                }
            });
        }
        if (tramView != null) {
            tramView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFilterRowView2.super.onTramClicked();
                }
            });
        }
        if (trolleyView != null) {
            trolleyView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFilterRowView2.super.onTrolleyClicked();
                }
            });
        }
        // Called last, after every button field has been assigned.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type only fails with ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }
}
