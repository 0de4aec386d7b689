/*
 * Shows a live countdown for a ticket purchase. Before the buy-before time it counts down to that
 * time; after it, it counts down to the final deadline, with a matching title for each phase.
 * setDeadlines stores both times and draws once straight away. The view then redraws on each
 * AutoUpdateEvent for as long as it is attached to a window, since it registers with the event bus
 * on attach and unregisters on detach.
 */
package cz.dalvonia.app.views;

import app.dalvonia.core.SafeEventBus;
import app.request.AutoUpdateEvent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EViewGroup(R.layout.view_payment_deadline)
public class PaymentDeadlineView extends RelativeLayout {

    @ViewById(R.id.view_payment_deadline_title)
    TextView titleView;

    @ViewById(R.id.view_payment_deadline_time)
    TextView timeView;

    @Bean
    SafeEventBus eventBus;


    long deadlineTime;
    long buyBeforeTime;

    public PaymentDeadlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setCountDown(long sec) {
        // Splits the total seconds into days, hours within the day, minutes and seconds. For
        // example, 90061 gives 1 day 1 h 1 min 1 s and uses the day format, which omits minutes
        // and seconds; 3725 gives "1 h 2 min 5 s".
        int seconds = (int) (sec % 60);
        int minutes = (int) (sec % 3600) / 60;
        int hours = (int) (sec / 3600) % 24;
        int days = (int) (sec / 86400);

        // Time that has already run out shows as "0 s" rather than as negative parts.
        if (sec < 0) {
            timeView.setText(String.format(Locale.US, "%d s", 0));

        } else if (days != 0) {
            timeView.setText(String.format(Locale.US, "%d %s %d h", days, getResources().getQuantityString(R.plurals.ticket_time_d, days).toLowerCase(), hours));
        } else if (hours != 0) {
            timeView.setText(String.format(Locale.US, "%d h %d min %d s", hours, minutes, seconds));
        } else if (minutes != 0) {
            timeView.setText(String.format(Locale.US, "%d min %d s", minutes, seconds));
        } else {
            timeView.setText(String.format(Locale.US, "%d s", seconds));
        }
    }

    public void setDeadlines(long buyBefore, long deadline) {
        this.deadlineTime = deadline;
        this.buyBeforeTime = buyBefore;
        // A null event is accepted because onAutoUpdate never reads its argument; this draws the
        // first value at once.
        onAutoUpdate(null);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        eventBus.register(this);
    }

    @Subscribe
    public void onAutoUpdate(AutoUpdateEvent event) {
        if (isBeforeDeadline()) {
            // Seconds left until the buy-before time, equal to (buyBefore - now) / 1000. For
            // example, 90 seconds before, this gives 90.
            long delta = -((System.currentTimeMillis() - buyBeforeTime) / 1000);
            setCountDown(delta);
            titleView.setText(R.string.frg_itineary_detail_buy_before_deadline_info);
        } else {
            long delta = (deadlineTime - System.currentTimeMillis()) / 1000;
            setCountDown(delta);
            titleView.setText(R.string.frg_itineary_detail_buy_after_deadline_info);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBus.unregister(this);
    }

    /**
     * Compares only with buyBeforeTime; once that has passed, the deadline branch is shown even if
     * the deadline has passed too.
     */
    private boolean isBeforeDeadline() {
        return buyBeforeTime > System.currentTimeMillis();
    }

}
