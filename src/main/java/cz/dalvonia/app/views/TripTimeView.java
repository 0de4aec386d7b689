/*
 * Shows a departure time in one of two modes: a minutes-and-seconds countdown when departure is
 * less than ten minutes ahead, or a clock time with an optional delay and scheduled time.
 * setTimes, bindStopTime and bindTrip store epoch-second values and call refresh, which picks the
 * mode from the current clock. Callers re-run refresh to advance the countdown.
 * getAccessibilityDescription reads back whatever refresh last displayed.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.StopTime;
import cz.dalvonia.app.models.Trip;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_trip_time)
public class TripTimeView extends RelativeLayout {

    @ViewById(R.id.view_trip_time_realtime_time)
    TextView realtimeText;

    @ViewById(R.id.view_trip_time_scheduled_time)
    TextView scheduledText;

    @ViewById(R.id.view_trip_time_delay)
    TextView delayText;

    @ViewById(R.id.view_trip_time_countdown)
    TextView countdownText;

    @ViewById(R.id.view_trip_time_countdown_sec)
    TextView countdownSecText;

    @ViewById(R.id.view_trip_time_countdown_unit)
    TextView countdownUnitText;
    /**
     * Formats in the device's default time zone; Locale.US fixes the digits.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    boolean showCountdown = true;
    /**
     * Epoch seconds; multiplied by 1000 before formatting.
     */
    long realtimeEpoch;
    long scheduledEpoch;
    /**
     * When positive, shown as the raw number after a plus sign.
     */
    long delaySeconds;

    public TripTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(long realtimeEpoch, long scheduledEpoch, long delaySeconds) {
        this.realtimeEpoch = realtimeEpoch;
        this.scheduledEpoch = scheduledEpoch;
        this.delaySeconds = delaySeconds;

        refresh();
    }

    public void bindStopTime(StopTime trip) {
        setTimes(trip.getRealtimeDeparture(), trip.getScheduledDeparture(), trip.getDepartureDelay());
    }

    public void bindTrip(Trip trip) {
        setTimes(trip.getRealtimeDeparture(), trip.getScheduledDeparture(), trip.getDepartureDelay());
    }

    public void refresh() {
        // Both checks use the clock in whole seconds; diff is the number of seconds left until the
        // realtime departure and is negative once that time has passed.
        boolean past = isDeparted(System.currentTimeMillis() / 1000, realtimeEpoch);
        int diff = (int) (realtimeEpoch - (System.currentTimeMillis() / 1000));

        if (showCountdown && isWithinCountdown(diff)) {
            realtimeText.setVisibility(GONE);
            delayText.setVisibility(GONE);
            scheduledText.setVisibility(GONE);
            countdownText.setVisibility(VISIBLE);
            countdownSecText.setVisibility(VISIBLE);
            countdownUnitText.setVisibility(VISIBLE);

            // E.g. a diff of 125 gives min 2 and sec 5, shown as 02 and 05.
            int min = diff / 60;
            int sec = diff % 60;

            countdownText.setText(String.format(Locale.US, "%02d", min));
            countdownSecText.setText(String.format(Locale.US, "%02d", sec));
        }
        else {
            realtimeText.setVisibility(VISIBLE);
            countdownText.setVisibility(GONE);
            countdownSecText.setVisibility(GONE);
            countdownUnitText.setVisibility(GONE);

            realtimeText.setText(timeFormat.format(realtimeEpoch * 1000));
            realtimeText.setTextColor(past ? 0xFFBCBCBC : Color.BLACK);
            // A positive delay shows the delay and the scheduled time and uses the delay colour;
            // zero or negative hides both and uses the no-delay colour.
            if (delaySeconds > 0) {
                delayText.setVisibility(VISIBLE);
                scheduledText.setVisibility(VISIBLE);
                delayText.setText(String.format(Locale.US, "+%d", delaySeconds));
                scheduledText.setText(timeFormat.format(scheduledEpoch * 1000));
                realtimeText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.delay, null));
            }
            else {
                delayText.setVisibility(GONE);
                scheduledText.setVisibility(GONE);
                realtimeText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.withoutDelay, null));
            }
        }
    }

    /**
     * Depends on the visibility and texts set by refresh, so call it after refresh. With a delay
     * it reads the scheduled time, the acc_delay string, the delay number without its plus sign,
     * the plural unit and the realtime time. In countdown mode it reads minutes, unit and seconds.
     */
    public String getAccessibilityDescription() {
        StringBuilder builder = new StringBuilder();
        if (realtimeText.getVisibility() == VISIBLE) {
            if (delayText.getVisibility() == VISIBLE) {
                String minuteText = getContext().getResources().getQuantityString(R.plurals.minutes, (int) delaySeconds);
                builder.append(scheduledText.getText());
                builder.append(". ");
                builder.append(getResources().getString(R.string.acc_delay));
                builder.append(" ");
                builder.append(delayText.getText().toString().replaceAll("\\+", ""));
                builder.append(" ");
                builder.append(minuteText);
                builder.append(" ");
                builder.append(realtimeText.getText());
                builder.append(" . ");
            }
            else {
                builder.append(realtimeText.getText());
                builder.append(". ");
            }
        }
        else {
            builder.append(countdownText.getText());
            builder.append(" ");
            builder.append(countdownUnitText.getText());
            builder.append(" ");
            builder.append(countdownSecText.getText());
            builder.append(". ");
        }

        return builder.toString();
    }

    private boolean isWithinCountdown(int diff) {
        // The countdown covers 0 to 599 seconds ahead; exactly 600 seconds, or any past departure,
        // uses clock mode.
        return diff >= 0 && diff < 600;
    }

    private boolean isDeparted(long currentEpochTime, long scheduledEpoch) {
        // Strictly earlier than now, so a departure in the current second does not count as past.
        return scheduledEpoch < currentEpochTime;
    }

    /**
     * Does not refresh; the new setting applies on the next refresh.
     */
    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }
}
