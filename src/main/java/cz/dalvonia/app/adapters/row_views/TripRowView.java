/*
 * Shows one trip as a row with its short name, headsign and a countdown to its realtime arrival.
 * bind fills all three, and each auto-update event refreshes only the countdown after the base
 * class has handled the event.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.TextView;

import app.journey.TripItem;
import app.request.AutoUpdateEvent;
import app.util.TimeUtils;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Trip;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_trip)
public class TripRowView extends BaseRowView<TripItem> {

    @ViewById(R.id.row_trip_number) TextView numberText;
    @ViewById(R.id.row_trip_headsign) TextView headsignText;
    @ViewById(R.id.row_trip_time) TextView timeText;

    public TripRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(TripItem row) {
        super.bind(row);

        Trip trip = row.getTrip();

        numberText.setText(trip.getShortName());
        headsignText.setText(trip.getHeadsign());

        // Countdown of the realtime arrival against requestTimestamp in the simple format;
        // onAutoUpdate repeats this exact call so both texts match.
        timeText.setText(TimeUtils.formatCountdown(trip.getRealtimeArrival(), requestTimestamp, TimeUtils.CountdownFormat.SIMPLE));
    }

    @Override
    public void onAutoUpdate(AutoUpdateEvent event) {
        super.onAutoUpdate(event);
        Trip trip = row.getTrip();
        timeText.setText(TimeUtils.formatCountdown(trip.getRealtimeArrival(), requestTimestamp, TimeUtils.CountdownFormat.SIMPLE));
    }
}
