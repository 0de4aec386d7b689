/*
 * Header row summarising a trip or, when there is no usable trip, a route pattern. bind takes one
 * of two paths. With a trip and at least one stop time, it shows the trip's mode, number,
 * headsign, first stop, a middle stop, delay and wheelchair flag. Otherwise, with a pattern, it
 * shows the route and the pattern's from, via and to stops. Both paths end by building a spoken
 * content description from the texts and visibilities just set, so updateContentDescription must
 * run after the views are filled.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Pattern;
import cz.dalvonia.app.models.Route;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.StopTime;
import cz.dalvonia.app.models.Trip;

import app.journey.TripDetailItem;
import app.util.AccessibilityHelper;
import app.util.ViewUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_trip_detail_overview)
public class TripDetailOverviewRow extends BaseRowView<TripDetailItem> {

	@ViewById(R.id.row_trip_detail_overview_mode_icon)
	ImageView modeIcon;

	@ViewById(R.id.row_trip_detail_overview_delay)
	TextView delayText;

	@ViewById(R.id.row_trip_detail_overview_delay_container)
	View delayContainer;

	@ViewById(R.id.row_trip_detail_overview_number)
	TextView routeNumber;

	@ViewById(R.id.row_trip_detail_overview_signhead)
	TextView signHead;

	@ViewById(R.id.row_trip_detail_overview_start_stop)
	TextView startStopLabel;

	@ViewById(R.id.row_trip_detail_overview_via_stop)
	TextView viaStopLabel;

	@ViewById(R.id.row_trip_detail_overview_delay_label)
	TextView delayLabel;

	@ViewById(R.id.row_trip_detail_overview_accesible_icon)
	ImageView accessibleIcon;

	public TripDetailOverviewRow(Context context) {
		super(context);
	}

	/**
	 * A null stop hides the target view; otherwise the view is shown with the stop name.
	 */
	private void setStopName(Stop stop, TextView target) {
		if (stop == null) {
			target.setVisibility(View.GONE);
		}
		else {
			target.setVisibility(View.VISIBLE);
			target.setText(stop.getName());
		}
	}

	@Override
	public void bind(TripDetailItem item) {
		super.bind(item);
		Trip trip = item.getTrip();
		Pattern pattern = item.getPattern();
		// A trip with an empty stop-time list falls through to the pattern branch; if the pattern
		// is also null, no view is updated before the description is built.
		if (trip != null && item.getStopTimes().size() > 0) {
			StopTime start = (StopTime) item.getStopTimes().get(0);
			// The via stop is the middle element by integer division. With 5 stop times it is
			// index 2, with 4 also index 2, and with 1 index 0, so a single stop serves as both
			// start and via.
			StopTime via = (StopTime) item.getStopTimes().get(item.getStopTimes().size() / 2);

			modeIcon.setImageResource(trip.getMode().getBigIcon());
			routeNumber.setText(trip.getShortName());
			ViewUtils.setRoundedBackground(routeNumber, trip.getRouteColorValue(), 10);
			signHead.setVisibility(View.VISIBLE);
			signHead.setText(trip.getHeadsign());
			startStopLabel.setVisibility(View.VISIBLE);
			startStopLabel.setText(start.getStop().getName());
			viaStopLabel.setVisibility(View.VISIBLE);
			viaStopLabel.setText(via.getStop().getName());

			// Only the value 1 shows the icon; any other value hides it.
			accessibleIcon.setVisibility(trip.getWheelchairAccessible() == 1 ? View.VISIBLE : View.GONE);
			// A zero delay hides both delay views. Any other value, including a negative one, is
			// shown as plain digits; for example, 3 shows "3".
			if (trip.getDepartureDelay() == 0) {
				delayContainer.setVisibility(View.GONE);
				delayLabel.setVisibility(View.GONE);
			}
			else {
				delayContainer.setVisibility(View.VISIBLE);
				delayLabel.setVisibility(View.VISIBLE);
				delayText.setText("" + trip.getDepartureDelay());
			}
		}
		else if (pattern != null) {
      Route route = item.getRoute();

      modeIcon.setImageResource(route.getMode().getBigIcon());
	    routeNumber.setText(route.getShortName());
      ViewUtils.setRoundedBackground(routeNumber, route.getRouteColorValue(), 10);

	    // Each stop label is hidden when the pattern has no stop for it.
	    setStopName(pattern.getViaStop(), viaStopLabel);
	    setStopName(pattern.getFromStop(), startStopLabel);
	    // The to stop goes into signHead, the same view the trip branch uses for the headsign.
	    setStopName(pattern.getToStop(), signHead);

			// The pattern path never shows a delay.
			delayContainer.setVisibility(View.GONE);
			delayLabel.setVisibility(View.GONE);
			accessibleIcon.setVisibility(route.getWheelchairAccessible() == 1 ? View.VISIBLE : View.GONE);
    }
    updateContentDescription();
	}

	void updateContentDescription() {
		setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		StringBuilder builder = new StringBuilder();
		// The mode is the trip's, or the route's for a row bound from a pattern.
		builder.append((row.getTrip() != null ? row.getTrip().getMode() : row.getRoute().getMode()).getContentDescription(getResources()));
		builder.append(" ");
		builder.append(routeNumber.getText());
		builder.append(" . ");


		// This reads the visibility bind just set, so the delay is spoken only when it was shown.
		if (delayContainer.getVisibility() == View.VISIBLE) {
			builder.append(getFormattedString(R.string.acc_delay));
			builder.append(" ");
			builder.append(delayText.getText());
			builder.append(" ");
			builder.append(delayLabel.getText());
			builder.append(" . ");
		}

		// For example, with start A, via B and headsign C, the text continues with the from, via
		// and to resource strings, each followed by a space and A, B or C, and ends with a " . "
		// separator.
		builder.append(getFormattedString(R.string.acc_search_from));
		builder.append(" ");
		builder.append(startStopLabel.getText());
		builder.append(" ");
		builder.append(getFormattedString(R.string.acc_via));
		builder.append(" ");
		builder.append(viaStopLabel.getText());
		builder.append(" ");
		builder.append(getFormattedString(R.string.acc_search_to));
		builder.append(" ");
		builder.append(signHead.getText());
		builder.append(" . ");

		// The accessibility note is added only when bind showed the wheelchair icon.
		if (accessibleIcon.getVisibility() == View.VISIBLE) {
			builder.append(getFormattedString(R.string.acc_itinerary_accesible));
			builder.append(" . ");
		}

    setContentDescription(builder.toString());

    // Marks the row as an accessibility heading using the acc_header resource.
    AccessibilityHelper.INSTANCE.setHeadingWithResource(this, R.string.acc_header);
	}
}
