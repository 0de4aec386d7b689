/*
 * Timeline row for one stop of a journey. bind turns the countdown on for highlighted items, then
 * draws either a timed stop through bindStopTime when the item carries a start StopTime, or a bare
 * stop through bindStop when it only has a Stop. It finishes by building the spoken description
 * from the name and the TripTimeView. Lines and rings are grey once their departure has passed and
 * otherwise take the item's index as their colour. START hides the top line, END hides the bottom
 * line, NORMAL rows get a smaller ring, and CURRENT rows get larger bold text. Clicks post a stop
 * navigation request on the event bus, and auto-update events refresh the time view.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.journey.StopTimeItem;
import app.request.AutoUpdateEvent;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;
import app.util.DensityUtils;
import app.util.RingDrawable;
import app.util.ViewUtils;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.StopTime;
import cz.dalvonia.app.views.TripTimeView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_stop_time_item)
public class StopTimeRowView extends BaseRowView<StopTimeItem> {

    @ViewById(R.id.row_stop_time_item_top_line)
    View topLineView;
    @ViewById(R.id.row_stop_time_item_bottom_line)
    View bottomLineView;
    @ViewById(R.id.row_stop_time_item_circle)
    View circleView;
    @ViewById(R.id.row_stop_time_item_separator)
    View separatorView;
    @ViewById(R.id.row_stop_time_item_name)
    TextView nameView;
    @ViewById(R.id.row_stop_time_item_time_view)
    TripTimeView timeView;

    public StopTimeRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(StopTimeItem row) {
        super.bind(row);
        timeView.setShowCountdown(row.isHighlighted());

        StopTime stopTime = row.getStartTime();
        Stop stop = row.getStartStop();
        // When both the StopTime and the Stop are null, neither branch runs, but the content
        // description is still rebuilt.
        if (stopTime != null) {
            bindStopTime(stopTime);
        } else if (stop != null) {
            bindStop(stop);
        }
        updateContentDescription();
    }

    private void bindStopTime(StopTime stopTime) {
        // Converts the millisecond clock to seconds before comparing it with realtime departures;
        // for example, 1,700,000,000,500 ms becomes 1,700,000,000 s.
        long now = System.currentTimeMillis() / 1000L; // now, in seconds

        if (row.getPosition() != StopTimeItem.JourneyPosition.START) {
            topLineView.setVisibility(View.VISIBLE);
            // The line above the ring turns grey once the item's end-time departure has passed, so
            // getEndTime() must be non-null for every position except START.
            topLineView.setBackgroundColor(pickColor(isPast(now, row.getEndTime().getRealtimeDeparture())));
        } else {
            topLineView.setVisibility(View.INVISIBLE);
        }
        if (row.getPosition() != StopTimeItem.JourneyPosition.END) {
            bottomLineView.setVisibility(View.VISIBLE);
            // The line below the ring follows this stop's own departure instead.
            bottomLineView.setBackgroundColor(pickColor(isPast(now, stopTime.getRealtimeDeparture())));
        } else {
            bottomLineView.setVisibility(View.INVISIBLE);
        }


        // Shared by the ring colour and the name colour below.
        boolean isPast = isPast(now, row.getStartTime().getRealtimeDeparture());

        // The dp value passed to the ring is 3 for NORMAL rows and 4 for START, END and CURRENT
        // rows; the circle itself is 14dp or 20dp by the same rule.
        RingDrawable d =
                new RingDrawable(DensityUtils.dpToPxInt(getContext(), (row.getPosition() == StopTimeItem.JourneyPosition.NORMAL) ? 3f : 4f),
                        pickColor(isPast));
        circleView.setBackground(d);
        float circleSize = (row.getPosition() == StopTimeItem.JourneyPosition.NORMAL) ? 14f : 20f;
        ViewUtils.setViewSize(circleView, circleSize, circleSize);

        nameView.setText(describeTime(row.getStartTime()));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (row.getPosition() == StopTimeItem.JourneyPosition.CURRENT) ? 16f : 14f);


        nameView.setTypeface(null, (row.getPosition() == StopTimeItem.JourneyPosition.CURRENT) ?
                Typeface.BOLD :
                Typeface.NORMAL);
        // Uses the same grey that pickColor returns for past departures.
        nameView.setTextColor(isPast ? Color.rgb(188, 188, 188) : Color.BLACK);

        timeView.bindStopTime(stopTime);
        // Replaces any click listener set by an earlier bind, so the click always navigates to the
        // current item's stop.
        setOnClickListener((v) -> onStopTimeClicked(v));
    }

    /**
     * Without a time nothing can be past, so lines and ring use the item's colour, the text stays
     * black and the time view is hidden.
     */
    private void bindStop(Stop stop) {
        if (row.getPosition() != StopTimeItem.JourneyPosition.START) {
            topLineView.setVisibility(View.VISIBLE);
            topLineView.setBackgroundColor(pickColor(false));
        } else {
            topLineView.setVisibility(View.INVISIBLE);
        }
        if (row.getPosition() != StopTimeItem.JourneyPosition.END) {
            bottomLineView.setVisibility(View.VISIBLE);
            bottomLineView.setBackgroundColor(pickColor(false));
        } else {
            bottomLineView.setVisibility(View.INVISIBLE);
        }

        RingDrawable d =
                new RingDrawable(DensityUtils.dpToPxInt(getContext(), (row.getPosition() == StopTimeItem.JourneyPosition.NORMAL) ? 3f : 4f),
                        pickColor(false));
        circleView.setBackground(d);
        float circleSize = (row.getPosition() == StopTimeItem.JourneyPosition.NORMAL) ? 14f : 20f;
        ViewUtils.setViewSize(circleView, circleSize, circleSize);

        nameView.setText(stop.getName());
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (row.getPosition() == StopTimeItem.JourneyPosition.CURRENT) ? 16f : 14f);
        nameView.setTypeface(null, (row.getPosition() == StopTimeItem.JourneyPosition.CURRENT) ?
                Typeface.BOLD :
                Typeface.NORMAL);
        nameView.setTextColor(Color.BLACK);
        timeView.setVisibility(View.GONE);
        setOnClickListener((v) -> onStopClicked(stop, v));
    }

    /**
     * When the departure is not past, the item's index value is returned unchanged and used as the
     * colour int.
     */
    private int pickColor(boolean isPast) {
        return isPast ? Color.rgb(188, 188, 188) : row.getIndex();
    }

    private String describeTime(StopTime stopTime) {
        return buildDescription(stopTime, false);
    }

    /**
     * With platform "2" and track "A", the visual form is "Main (2/A)" and the accessibility form
     * is "Main . <platform> 2 . <track> A . ", where the bracketed words are the acc_platform and
     * acc_track strings. With only a platform the visual form is "Main (2)", and with neither it
     * is just the stop name.
     */
    private String buildDescription(StopTime stopTime, boolean forAccessibility) {
        final StringBuilder builder = new StringBuilder();

        builder.append(stopTime.getStop().getName());

        boolean hasInfo = stopTime.getPlatform() != null || stopTime.getTrack() != null;

        if (hasInfo) {
            if (forAccessibility) {
                builder.append(" . ");
            } else {
                builder.append(" (");
            }
        }

        if (stopTime.getPlatform() != null) {
            if (forAccessibility) {
                builder.append(getFormattedString(R.string.acc_platform)).append(" ");
            }
            builder.append(stopTime.getPlatform());
            if (forAccessibility) {
                builder.append(" . ");
            }
        }

        if (stopTime.getTrack() != null) {
            if (forAccessibility) {
                builder.append(getFormattedString(R.string.acc_track)).append(" ");
            } else {
                if (stopTime.getPlatform() != null) {
                    builder.append("/");
                }
            }
            builder.append(stopTime.getTrack());
        }

        if (hasInfo) {
            if (forAccessibility) {
                builder.append(" . ");
            } else {
                builder.append(")");
            }
        }
        return builder.toString();
    }

    private void onStopClicked(Stop stop, View v) {
        bus.post(NavigationRequest.stopRequest(stop));
    }

    private void onStopTimeClicked(View view) {
        bus.post(NavigationRequest.stopRequest(row.getStartTime().getStop()));
    }

    /**
     * With no StopTime, falls back to the visible name text, then appends the departure label and
     * the time view's own accessibility text. The row is then marked important for accessibility
     * and given a button role.
     */
    void updateContentDescription() {
        final StringBuilder builder = new StringBuilder();
        builder.append(row.getStartTime() == null ? nameView.getText() : buildDescription(row.getStartTime(), true))
                .append(" ")
                .append(getFormattedString(R.string.acc_departure))
                .append(" ")
                .append(timeView.getAccessibilityDescription())
                .append(" . ");
        setContentDescription(builder.toString());
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        AccessibilityHelper.INSTANCE.setButtonRole(this);
    }

    @Override
    public void onAutoUpdate(AutoUpdateEvent event) {
        // Lets the base class handle the event first, then refreshes the time view.
        super.onAutoUpdate(event);
        timeView.refresh();
    }

    /**
     * Returns true only when the second argument is strictly earlier than the first. Called as
     * isPast(now, departure): with now 1000, a departure of 999 is past and a departure of 1000 is
     * not.
     */
    public static boolean isPast(long after, long before) {
        return before < after;
    }
}
