/*
 * Departure row for one trip at a stop. bind takes the TripStopItem's trip, fills the route number
 * badge, headsign text and feature icons, wires the click and builds a spoken description. The
 * icons' visibility is state shared between populate and updateAccessibility, which reads it back
 * to decide which features to announce, so the description has to be rebuilt after populate. A
 * click posts a departures NavigationRequest for the trip, stop and realtime arrival, and
 * auto-update events refresh only the countdown view.
 */
package cz.dalvonia.app.adapters.row_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.journey.TripStopItem;
import app.dalvonia.core.InitData;
import app.request.AutoUpdateEvent;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;
import app.util.ViewUtils;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.Reservation;
import cz.dalvonia.app.models.Trip;
import cz.dalvonia.app.views.TripTimeView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressLint("NonConstantResourceId")
@EViewGroup(R.layout.row_stop_time_item2)
public class StopTimeItemView extends BaseRowView<TripStopItem> {

    @ViewById(R.id.row_stop_time_item2_time)
    TripTimeView countdownView;

    @ViewById(R.id.row_stop_time_item2_accesible_icon)
    ImageView accessibleIcon;

    @ViewById(R.id.row_stop_time_item2_exception_icon)
    ImageView exceptionIcon;

    @ViewById(R.id.row_stop_time_item2_trip_on_call)
    ImageView tripOnCallIcon;

    @ViewById(R.id.row_stop_time_item2_bike)
    ImageView bikeIcon;

    @ViewById(R.id.row_stop_time_item2_reservation)
    ImageView reservationIcon;

    /**
     * Queried in bind for CMS items restricting the trip's route at its arrival time; a non-empty
     * result shows the exception icon.
     */
    @Bean
    InitData cmsChannelHelper;

    /**
     * Reservation type of the last populated trip, kept so updateAccessibility can announce a
     * mandatory or optional reservation.
     */
    Reservation.ReservationType reservationType;

    @ViewById(R.id.row_stop_time_item2_number)
    TextView numberText;

    @ViewById(R.id.row_stop_time_item2_name)
    TextView nameText;

    public StopTimeItemView(Context context) {
        super(context);
    }

    /**
     * Applies one trip's values to the views. The number badge gets a rounded background in the
     * route colour, and the click listener captures tripId and time as passed here.
     */
    private void populate(String name, int color, String number, String tripId, boolean accesible, boolean hasException, boolean isOnCall, boolean hasAllowBike, Reservation.ReservationType reservationType, Long time) {

        this.reservationType = reservationType;
        nameText.setText(name);
        ViewUtils.setRoundedBackground(numberText, color, 5.0F);
        numberText.setText(number);
        setOnClickListener((v) -> openItinerary(tripId, time, v));

        accessibleIcon.setVisibility(accesible ? View.VISIBLE : View.GONE);
        exceptionIcon.setVisibility(hasException ? View.VISIBLE : View.GONE);
        tripOnCallIcon.setVisibility(isOnCall ? View.VISIBLE : View.GONE);
        bikeIcon.setVisibility(hasAllowBike ? View.VISIBLE : View.GONE);

        // The reservation icon is hidden for NONE and also for MANDATORY on an on-call trip; every
        // other type shows the icon from its getIcon().
        if (reservationType == Reservation.ReservationType.NONE || (reservationType == Reservation.ReservationType.MANDATORY && isOnCall)) {
            reservationIcon.setVisibility(View.GONE);
        } else {
            reservationIcon.setVisibility(View.VISIBLE);
            reservationIcon.setImageResource(reservationType.getIcon());
        }

        updateAccessibility();


    }

    /**
     * The visible label uses the compact, non-spoken form of the description.
     */
    private String describeTrip(Trip t) {
        return buildDescription(t, false);
    }

    /**
     * Builds the headsign followed by platform and track. In visual form, headsign "Centre" with
     * platform "2" and track "3" gives "Centre (2/3)", platform only gives "Centre (2)", track
     * only gives "Centre (3)", and neither gives just "Centre". The spoken form replaces the
     * brackets with " . " pauses and prefixes each value with the acc_platform or acc_track label.
     */
    private String buildDescription(Trip t, boolean accesible) {


        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(t.getHeadsign());


        if (t.getPlatform() != null || t.getTrack() != null) {
            if (accesible) {
                stringBuilder.append(" . ");
            } else {
                stringBuilder.append(" (");
            }
        }

        if (t.getPlatform() != null) {
            if (accesible) {
                stringBuilder.append(getFormattedString(R.string.acc_platform));
                stringBuilder.append(" ");
            }

            stringBuilder.append(t.getPlatform());

            if (accesible) {
                stringBuilder.append(" . ");
            }
        }

        if (t.getTrack() != null) {
            if (accesible) {
                stringBuilder.append(getFormattedString(R.string.acc_track));
                stringBuilder.append(" ");
            } else if (t.getPlatform() != null) {
                stringBuilder.append("/");
            }

            stringBuilder.append(t.getTrack());
        }

        if (t.getPlatform() != null || t.getTrack() != null) {
            if (accesible) {
                stringBuilder.append(" . ");
            } else {
                stringBuilder.append(")");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Posts a departures request built from the trip id, the current row's stop and the time
     * captured by populate.
     */
    private void openItinerary(String destinationTripId, Long departureTime, View v) {
        bus.post(NavigationRequest.departuresRequest(destinationTripId, row.getStop(), departureTime));
    }

    @Override
    public void bind(TripStopItem item) {
        super.bind(item);
        // The countdown is shown only for expanded items.
        countdownView.setShowCountdown(item.isExpanded());

        Trip t = item.getTrip();
        // Without a trip, populate and bindTrip are skipped.
        if(t != null){

            // The realtime arrival is multiplied by 1000 before the restriction lookup, e.g.
            // 1700000000 becomes 1700000000000.
            List<CmsChannelItem> restrictedItems = cmsChannelHelper.getRestrictedItems(t.getShortName(), 1000L * t.getRealtimeArrival());
            populate(describeTrip(t), t.getRouteColorValue(), t.getShortName(), t.getTripId(), t.getWheelchairAccessible() == 1, restrictedItems.size() > 0, t.isTripOnCall(), t.isBikesAllowed(), t.getReservationType(), t.getRealtimeArrival());
            countdownView.bindTrip(t);
        }
        // Runs again after populate's own call so the description, which reads countdownView's
        // accessibility text, also reflects the trip bound by countdownView.bindTrip.
        updateAccessibility();

    }

    @Override
    public void onAutoUpdate(AutoUpdateEvent e) {
        super.onAutoUpdate(e);
        // Only the countdown is refreshed; the row's content description stays as built at bind.
        countdownView.refresh();
    }

    /**
     * Makes the row a single accessible element and hides the countdown from accessibility, so its
     * time is spoken only inside the row's text. The text runs: departure-link label, route
     * number, direction label, spoken headsign/platform/track. Then comes one sentence per visible
     * icon in the order accessible, on-call, reservation, bikes, exception, and finally the
     * departure label with the countdown's own description.
     */
    void updateAccessibility() {
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        StringBuilder builder = new StringBuilder();
        countdownView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        Trip t = row.getTrip();
        // With no trip the content description is not rebuilt.
        if (t == null) {
            return;
        }
        builder.append(getFormattedString(R.string.acc_departure_link));
        builder.append(" ");
        builder.append(numberText.getText());
        builder.append("  ");
        builder.append(getFormattedString(R.string.acc_itinerary_to_direction));
        builder.append("  ");
        builder.append(buildDescription(t, true));
        builder.append(" . ");

        if (accessibleIcon.getVisibility() == View.VISIBLE) {
            builder.append(getFormattedString(R.string.acc_itinerary_accesible));
            builder.append(" .");
        }
        if (tripOnCallIcon.getVisibility() == View.VISIBLE) {
            builder.append(getFormattedString(R.string.frg_itineary_detail_trip_on_call));
            builder.append(" .");
        }

        if (reservationIcon.getVisibility()  == View.VISIBLE) {
            builder.append(getFormattedString(reservationType == Reservation.ReservationType.MANDATORY ? R.string.reservation_mandatory_title : R.string.reservation_optional_title));
            builder.append(" .");
        }

        if (bikeIcon.getVisibility() == View.VISIBLE) {
            builder.append(getFormattedString(R.string.frg_itineary_detail_bikes_allowed));
            builder.append(" .");
        }
        if (exceptionIcon.getVisibility() == View.VISIBLE) {
            builder.append(getFormattedString(R.string.transfer_step_exception));
            builder.append(" .");
        }

        builder.append(getFormattedString(R.string.acc_departure));
        builder.append(" ");
        builder.append(countdownView.getAccessibilityDescription());
        builder.append(".");

        setContentDescription(builder.toString());
        AccessibilityHelper.INSTANCE.setButtonRole(this);
    }
}
