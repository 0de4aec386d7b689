/*
 * Search-parameters row that inflates row_search_params, keeps a reference to its
 * SearchParamsView, and makes the whole root clickable to submit the search. The constructor
 * registers the view as its own view-changed listener and sets the event bus. build() calls
 * onFinishInflate, whose notification makes onViewChanged find the children, attach the click
 * listener and call setupOutline. Create instances with build() so the children exist first.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.SearchParamsView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchParamsRowView2 extends SearchParamsRowView
        implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the layout is inflated and the listener attached only on the first
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public SearchParamsRowView2(Context context) {
        super(context);
        init_();
    }

    public static SearchParamsRowView build(Context context) {
        SearchParamsRowView2 view = new SearchParamsRowView2(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Temporarily installs this view's notifier for the registration and restores the prior
        // one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_search_params, this);
            // Triggers onViewChanged on this view with the freshly inflated children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchParamsView = ((SearchParamsView) hasViews.internalFindViewById(R.id.row_search_params_view));
        {
            // A click anywhere on the root forwards to SearchParamsRowView's onSearchSubmitted;
            // nothing is attached if the root id is not found.
            View view = hasViews.internalFindViewById(R.id.row_search_params_root);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SearchParamsRowView2.super.onSearchSubmitted();
                    }
                });
            }
        }
        // Runs after the fields and listener are set.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
