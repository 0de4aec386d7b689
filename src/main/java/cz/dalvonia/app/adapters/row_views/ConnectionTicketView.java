/*
 * Builds a connection-ticket row from code. The constructor fills the event bus and ticket
 * repository fields. build then calls onFinishInflate, which inflates the layout once and triggers
 * onViewChanged. onViewChanged looks up the content views, wires the ticket button and finally
 * calls setupOutline. Because every lookup happens before setupOutline, the superclass can rely on
 * bound views there.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates row_connection_ticket, binds its four content views and routes taps on
 * the ticket button to onTicketClick.
 */
public final class ConnectionTicketView extends ConnectionTicketRowView
        implements HasViews, OnViewChangedListener {
    /**
     * Makes inflation happen once, even though build calls onFinishInflate directly and any later
     * call would otherwise add a second copy of the layout.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ConnectionTicketView(Context context) {
        super(context);
        init_();
    }

    public static ConnectionTicketRowView build(Context context) {
        ConnectionTicketView instance = new ConnectionTicketView(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this instance's notifier current while init_ runs, so the listener registered next
        // attaches to it; the caller's previous notifier is put back at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Dependencies are assigned before any inflation, so onViewChanged and setupOutline can
        // already use them.
        bus = SafeEventBusImpl.getInstance(getContext());
        ticketRepository = StoreManagerImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as root adds row_connection_ticket as children, which is what
            // lets findViewById reach them below.
            inflate(getContext(), R.layout.row_connection_ticket, this);
            // Calls onViewChanged on this view; the content fields are null until this point.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves the matching field null.
        timeParamsView = hasViews.internalFindViewById(R.id.row_connection_ticket_time_params);
        searchParamsView = hasViews.internalFindViewById(R.id.row_connection_ticket_search_params);
        itinerarySummaryView = hasViews.internalFindViewById(R.id.row_connection_ticket_itinerary_summary);
        stepsView = hasViews.internalFindViewById(R.id.row_connection_ticket_steps);
        View ticketButton = hasViews.internalFindViewById(R.id.row_connection_ticket_btn);
        // The click listener is attached only when the button is present in the layout.
        if (ticketButton != null) {
            ticketButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectionTicketView.this.onTicketClick();
                }
            });
        }
        // Runs after every lookup and listener, so its implementation may use the bound views.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its descendants, i.e. the inflated layout.
        return findViewById(id);
    }
}
