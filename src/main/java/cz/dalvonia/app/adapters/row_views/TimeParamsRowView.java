/*
 * Shows a start/end pair of times with dates, scheduled times and delays, and builds a spoken
 * description from them. setTimes formats both timestamps, shows the scheduled time and a "+N"
 * delay only for positive delays, colours each actual time by its delay, and then rebuilds the
 * description. bind feeds setTimes from a TimeRange. setLabels changes the two captions and also
 * rebuilds the description, which reads the texts already on screen, so calling setTimes and
 * setLabels in either order leaves it up to date.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.journey.TimeRange;
import app.util.AccessibilityHelper;

import cz.dalvonia.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_time_params)
public class TimeParamsRowView extends BaseRowView<TimeRange> {
    @ViewById(R.id.row_time_params_end_time)
    TextView endTimeText;
    @ViewById(R.id.row_time_params_start_time)
    TextView startTimeText;
    @ViewById(R.id.row_time_params_start_time_ext)
    TextView startTimeExtText;
    @ViewById(R.id.row_time_params_end_time_ext)
    TextView endTimeExtText;
    @ViewById(R.id.row_time_params_scheduled_start_time)
    TextView scheduledStartText;
    @ViewById(R.id.row_time_params_scheduled_end_time)
    TextView scheduledEndText;
    @ViewById(R.id.row_time_params_start_delay)
    TextView startDelayText;
    @ViewById(R.id.row_time_params_end_delay)
    TextView endDelayText;
    @ViewById(R.id.row_time_params_start_label)
    TextView startLabel;
    @ViewById(R.id.row_time_params_end_label)
    TextView endLabel;
    /**
     * The short time format and the default date format follow the device's default locale.
     */
    DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

    DateFormat dateFormat = SimpleDateFormat.getDateInstance();
    /**
     * Kept so that updateContentDescription can format the dates again for speech.
     */
    long startTimestamp, endTimestamp;

    public TimeParamsRowView(Context context) {
        super(context);
    }

    public TimeParamsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Start and end are epoch milliseconds; the delays are in minutes.
     */
    public void setTimes(long start, long end, long startDelay, long endDelay) {
        startTimestamp = start;
        endTimestamp = end;
        endTimeText.setText(timeFormat.format(end));
        startTimeText.setText(timeFormat.format(start));

        endTimeExtText.setText(dateFormat.format(end));
        startTimeExtText.setText(dateFormat.format(start));

        // Any non-zero delay, even a negative one, makes all four delay views visible. Only a
        // positive delay fills its pair, so the other pair stays blank while still taking layout
        // space.
        boolean delay = startDelay != 0 || endDelay != 0;
        startDelayText.setVisibility(delay ? View.VISIBLE : View.INVISIBLE);
        scheduledStartText.setVisibility(delay ? View.VISIBLE : View.INVISIBLE);
        endDelayText.setVisibility(delay ? View.VISIBLE : View.INVISIBLE);
        scheduledEndText.setVisibility(delay ? View.VISIBLE : View.INVISIBLE);

        if (startDelay > 0) {
            // The scheduled time is the actual time minus the delay, e.g. an actual time of 10:15
            // with a delay of 5 gives 10:10.
            scheduledStartText.setText(timeFormat.format(start - startDelay * 60 * 1000l));
            // English locale keeps the digits plain, e.g. "+5".
            startDelayText.setText(String.format(Locale.ENGLISH, "+%d", startDelay));
            startTimeText.setTextColor(ResourcesCompat.getColor(getResources(),
                    R.color.delay, null));
        } else {
            scheduledStartText.setText("");
            startDelayText.setText("");
            startTimeText.setTextColor(ResourcesCompat.getColor(getResources(),
                    R.color.withoutDelay, null));
        }

        if (endDelay > 0) {
            scheduledEndText.setText(timeFormat.format(end - endDelay * 60 * 1000l));
            endDelayText.setText(String.format(Locale.ENGLISH, "+%d", endDelay));
            endTimeText.setTextColor(ResourcesCompat.getColor(getResources(),
                    R.color.delay, null));
        } else {
            scheduledEndText.setText("");
            endDelayText.setText("");
            endTimeText.setTextColor(ResourcesCompat.getColor(getResources(),
                    R.color.withoutDelay, null));
        }

        // Rebuilt here because the texts it reads have just changed.
        updateContentDescription();
    }

    @Override
    public void bind(TimeRange row) {
        super.bind(row);
        setTimes(row.getStart(), row.getEnd(),
                row.getStartDelay(), row.getEndDelay());
    }

    void updateContentDescription() {
        StringBuffer format = new StringBuffer();

        format.append(startLabel.getText());
        format.append(" ");
        // An empty scheduled text means there is no positive delay, so the actual time is spoken.
        // Otherwise the scheduled time, the delay word and the "+N" value are spoken.
        if (scheduledStartText.getText().toString().equals("")) {
            format.append(startTimeText.getText().toString());
            format.append("  ");
        } else {
            format.append(scheduledStartText.getText().toString());
            format.append(" ");
            format.append(getFormattedString(R.string.acc_delay));
            format.append(" ");
            format.append(startDelayText.getText().toString());
            format.append(" ");
        }
        // The date comes from the stored timestamp, not from the date text on screen.
        format.append(AccessibilityHelper.INSTANCE.formatDate(startTimestamp));
        format.append(" .");
        format.append(endLabel.getText());
        format.append(" . ");
        if (scheduledEndText.getText().toString().equals("")) {
            format.append(endTimeText.getText().toString());
            format.append("  ");
        } else {
            format.append(scheduledEndText.getText().toString());
            format.append(" ");
            format.append(getFormattedString(R.string.acc_delay));
            format.append(" ");
            format.append(endDelayText.getText().toString());
            format.append(" ");
        }
        format.append(AccessibilityHelper.INSTANCE.formatDate(endTimestamp));
        format.append(" .");
        setContentDescription(format.toString());
    }

    /**
     * Both arguments are string resource ids.
     */
    public void setLabels(int startLabel, int endLabel) {
        this.startLabel.setText(startLabel);
        this.endLabel.setText(endLabel);
        updateContentDescription();
    }
}
