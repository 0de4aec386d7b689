/*
 * Concrete TimeTicketRowView that inflates row_time_ticket into itself, injects the event bus and
 * StoreManager, binds the nine view fields and wires the root click to onDetailClick. The
 * constructor registers the row on its own OnViewChangedNotifier. build() then calls
 * onFinishInflate, which inflates once and fires the notifier, so onViewChanged assigns the
 * fields, attaches the click and calls setupOutline. A row made with the constructor alone has no
 * views until onFinishInflate runs.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeTicketRowViewImpl extends TimeTicketRowView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public TimeTicketRowViewImpl(Context context) {
        super(context);

        initViews();
    }

    public static TimeTicketRowView build(Context context) {
        TimeTicketRowViewImpl instance = new TimeTicketRowViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    private void initViews() {
        // Registration runs while this row's notifier is current, and the previous notifier is
        // restored right after, so the shared static slot is unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        paymentHelper = StoreManagerImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guarded so a second onFinishInflate neither inflates the layout again nor re-runs view
        // binding.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_time_ticket, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The summary is cast to ItineraryTicketsSummaryRowView and bind calls it directly, so the
        // layout has to provide that type under this id.
        itinerarySummary = (ItineraryTicketsSummaryRowView) hasViews.internalFindViewById(R.id.row_time_ticket_itinerary_summary);
        fallbackLogoText = (TextView) hasViews.internalFindViewById(R.id.row_time_ticket_logo_fallback);
        dateText = (TextView) hasViews.internalFindViewById(R.id.row_time_ticket_date);
        timeText = (TextView) hasViews.internalFindViewById(R.id.row_time_ticket_time);
        descriptionText = (TextView) hasViews.internalFindViewById(R.id.row_time_ticket_desc);
        zoneNameText = (TextView) hasViews.internalFindViewById(R.id.row_time_ticket_zone_name);
        logoImage = (ImageView) hasViews.internalFindViewById(R.id.row_time_ticket_logo);
        topContainer = hasViews.internalFindViewById(R.id.row_time_ticket_top_container);
        bottomContainer = hasViews.internalFindViewById(R.id.row_time_ticket_bottom_container);
        View row_time_ticket_root = hasViews.internalFindViewById(R.id.row_time_ticket_root);
        // The click is attached only if the layout has a view with this root id; otherwise
        // onDetailClick is never reached.
        if (row_time_ticket_root != null) {
            row_time_ticket_root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TimeTicketRowViewImpl.this.onDetailClick();
                }
            });
        }
        // setupOutline runs last because it sets accessibility roles on child containers by id,
        // which exist only once the layout is inflated.
        setupOutline();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
