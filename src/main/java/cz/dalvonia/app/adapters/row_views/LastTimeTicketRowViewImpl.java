/*
 * Concrete row for LastTimeTicketRow. It inflates row_last_time_ticket into itself and injects the
 * bus, the ticket manager and the transaction service. It then finds the itinerary summary, logo
 * and label views and wires a root click to onRepeatTicketClick. The constructor registers with a
 * private notifier, and build, or the framework's onFinishInflate, inflates once. The resulting
 * notification binds the fields and then runs setupOutline.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LastTimeTicketRowViewImpl
    extends LastTimeTicketRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Becomes true on the first onFinishInflate; later calls skip inflation and only reach super.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public LastTimeTicketRowViewImpl(Context context) {
        super(context);
        init();
    }

    public static LastTimeTicketRow build(Context context) {
        LastTimeTicketRowViewImpl instance = new LastTimeTicketRowViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        // These are assigned before inflation, so they already exist when onViewChanged calls
        // setupOutline.
        ticketManager = StoreManagerImpl.getInstance(getContext());
        transactionService = InitDataImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.row_last_time_ticket, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.itinerarySummary = hasViews.internalFindViewById(R.id.row_last_time_ticket_itinerary_summary);
        this.logo = hasViews.internalFindViewById(R.id.row_last_time_ticket_logo);
        this.label = hasViews.internalFindViewById(R.id.row_last_time_ticket_label);
        {
            // If the layout has no root view with this id, no click listener is set and taps do
            // nothing.
            View rootView = hasViews.internalFindViewById(R.id.row_last_time_ticket_root);
            if (rootView!= null) {
                rootView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LastTimeTicketRowViewImpl.this.onRepeatTicketClick();
                    }
                });
            }
        }
        // Runs last so that setupOutline sees all three views assigned.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
