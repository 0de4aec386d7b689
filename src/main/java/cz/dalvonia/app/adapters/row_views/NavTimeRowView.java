/*
 * Shows a departure field and an arrival field for the bound `NavTime`. The field that matches
 * `isArrival` shows the time in bold dark blue, and the other shows a gray italic placeholder.
 * Tapping either button posts a `FlaggedTime` that keeps the current `when` and marks whether
 * arrival was chosen.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.journey.NavTimeItem;
import app.util.TimeUtils;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_nav_time)
public class NavTimeRowView extends BaseRowView<NavTimeItem> {

    @ViewById(R.id.row_nav_time_departure_title)
    TextView departureView;
    @ViewById(R.id.row_nav_time_arrival_title)
    TextView arrivalView;
    /**
     * Used for times on today's date, for example 14:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Used for times on other days, for example 03.11 14:05.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM HH:mm");

    public NavTimeRowView(Context context) {
        super(context);
    }

    /**
     * `when` of 0 shows the "just now" text rather than a formatted time. The same 16sp size is
     * set in both branches, so switching styles only changes color, typeface and text.
     */
    private void bindTime(TextView textView, boolean bold, long when) {
        if (bold) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(0xFF003660);
            textView.setTypeface(null, Typeface.BOLD);
            if (when == 0) {
                textView.setText(R.string.gen_just_now);
            } else {
                if (TimeUtils.isToday(when)) {
                    textView.setText(timeFormat.format(when));
                } else {
                    textView.setText(dateTimeFormat.format(when));
                }
            }
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(0xFFC4C4C4);
            textView.setTypeface(null, Typeface.ITALIC);
            textView.setText(R.string.gen_not_important);
        }
    }

    @Override
    public void bind(NavTimeItem row) {
        super.bind(row);
        boolean arrival = row.getNavTime().isArrival();
        long when = row.getNavTime().getWhen();
        // Exactly one of the two fields is bold: the departure field when `arrival` is false, the
        // arrival field when it is true.
        bindTime(departureView, !arrival, when);
        bindTime(arrivalView, arrival, when);
    }

    /**
     * Posts `true` for arrival with the unchanged time, so only the arrival or departure flag
     * changes.
     */
    @Click(R.id.row_nav_time_arrival_btn)
    void onArrivalClicked() {
        bus.post(new FlaggedTime(true, row.getNavTime().getWhen()));
    }

    @Click(R.id.row_nav_time_departure_btn)
    void onDepartureClicked() {
        // Posts `false` for departure with the unchanged time.
        bus.post(new FlaggedTime(false, row.getNavTime().getWhen()));
    }
}
