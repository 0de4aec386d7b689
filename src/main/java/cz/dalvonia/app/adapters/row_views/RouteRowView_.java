/*
 * Builds the route row. Construction fetches the event bus, and the first onFinishInflate inflates
 * row_route into this view. onViewChanged then assigns the mode icon and the number views before
 * calling setupOutline. createView performs the same steps for a view made in code.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RouteRowView_ extends RouteRowView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation, so a second onFinishInflate call does not inflate the layout
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RouteRowView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Runs onFinishInflate by hand, since nothing else will for a view built in code.
     */
    public static RouteRowView createView(Context context) {
        RouteRowView_ view = new RouteRowView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers this view on its own notifier while that notifier is current, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches row_route's children directly under this view.
            inflate(getContext(), R.layout.row_route, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public RouteRowView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        modeIconView =
                (ImageView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_route_mode_icon);
        numberView =
                (TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.row_route_number);
        // Runs only after both view fields are assigned.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
