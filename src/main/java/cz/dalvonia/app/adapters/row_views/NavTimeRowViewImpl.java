/*
 * Builds a `NavTimeRowView` by inflating `row_nav_time` into itself, assigning the two time
 * fields, and connecting the arrival and departure buttons to `onArrivalClicked` and
 * `onDepartureClicked`. Callers use `create`, which calls `onFinishInflate` so the views and
 * listeners are ready when it returns. The bus comes from `SafeEventBusImpl.getInstance` in the
 * constructor. All view wiring happens in `onViewChanged`, which the notifier triggers after
 * inflation.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavTimeRowViewImpl extends NavTimeRowView implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation happen only once, even if `onFinishInflate` runs again.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public NavTimeRowViewImpl(Context context) {
        super(context);
        setupNotifier();
    }

    public static NavTimeRowView create(Context context) {
        NavTimeRowViewImpl navTimeRowViewImpl = new NavTimeRowViewImpl(context);
        navTimeRowViewImpl.onFinishInflate();
        return navTimeRowViewImpl;
    }

    private void setupNotifier() {
        // The previous notifier is restored right after registering, so this view's listener is
        // bound only to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.row_nav_time, this);
            // Triggers `onViewChanged`, which fills the fields and sets the click listeners.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        departureView = (TextView) hasViews.internalFindViewById(R.id.row_nav_time_departure_title);
        arrivalView = (TextView) hasViews.internalFindViewById(R.id.row_nav_time_arrival_title);
        View arrivalButton = hasViews.internalFindViewById(R.id.row_nav_time_arrival_btn);
        View departureButton = hasViews.internalFindViewById(R.id.row_nav_time_departure_btn);
        // Each button is wired only if the layout contains it, so a missing button leaves that
        // action with no handler.
        if (arrivalButton != null) {
            arrivalButton.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    NavTimeRowViewImpl.this.onArrivalClicked();
                }
            });
        }
        if (departureButton != null) {
            departureButton.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    NavTimeRowViewImpl.this.onDepartureClicked();
                }
            });
        }
        // Runs last, after the fields and listeners are set.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
