/*
 * Subclass of ItineraryTicketView that inflates row_itinerary_ticket into itself and sets its view
 * fields and event bus by hand. The constructor registers this view with its own notifier. create
 * then calls onFinishInflate, which inflates the layout once and triggers onViewChanged to look up
 * each child by id and set up the outline, so bind must only be called after that.
 */
package cz.dalvonia.app.adapters.row_views;

import app.dalvonia.core.SafeEventBusImpl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItineraryTicketViewInflated
    extends ItineraryTicketView
    implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItineraryTicketViewInflated(Context context) {
        super(context);
        injectDependencies();
    }

    public static ItineraryTicketView create(Context context) {
        ItineraryTicketViewInflated view = new ItineraryTicketViewInflated(context);
        view.onFinishInflate();
        return view;
    }

    private void injectDependencies() {
        // The current global notifier is swapped out so the registration lands on this view's own
        // notifier, then restored so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once, even if onFinishInflate is called again.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_itinerary_ticket, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = (ImageView) hasViews.internalFindViewById(R.id.row_itinerary_ticket_icon);
        countView = (TextView) hasViews.internalFindViewById(R.id.row_itinerary_ticket_count);
        nameLabel = (TextView) hasViews.internalFindViewById(R.id.row_itinerary_ticket_name);
        descLabel = (TextView) hasViews.internalFindViewById(R.id.row_itinerary_ticket_desc);
        priceLabel = (TextView) hasViews.internalFindViewById(R.id.row_itinerary_ticket_price);
        setupOutline();
    }

    @Override
    void refocusCount() {
        // Runs the inherited refocus on the UI thread after 500 ms, the same delay the parent
        // method declares in its annotation.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ItineraryTicketViewInflated.super.refocusCount();
            }
        }, 500L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged resolve ids within this view's own inflated hierarchy.
        return findViewById(id);
    }
}
