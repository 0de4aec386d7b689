/*
 * Shows a ticket summary row with the total price, the ticket count, up to three passenger icons,
 * and a time value. That time is either a plain duration or, in countdown mode, the time left on
 * the ticket. bind fills the duration from the item, calls updatePassengerIcons to sum prices and
 * draw icons, then runs onAutoUpdate once by hand. Each onAutoUpdate call checks the validity
 * state against server time and rebuilds the accessibility description from the texts already on
 * screen. A TicketSelection bus event refreshes the icons and price, and withCountdownMode must be
 * set before bind for the mode to apply.
 */
package cz.dalvonia.app.adapters.row_views;

import app.journey.CountdownItem;
import app.journey.ListItem;
import app.journey.TicketItem;
import app.journey.TimeProfileItem;
import app.dalvonia.core.InitData;
import app.mapphone.MapPhone;
import app.request.AutoUpdateEvent;
import app.request.TicketSelection;
import app.util.AppLog;
import app.util.DensityUtils;
import app.util.StringUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.TimeProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.greenrobot.eventbus.Subscribe;

@EViewGroup(R.layout.row_itinerary_tickets_summary)
public class ItineraryTicketsSummaryRowView extends BaseRowView<CountdownItem> {
    @ViewById(R.id.row_itinerary_tickets_summary_root)
    View rootView;
    @ViewById(R.id.row_itinerary_tickets_summary_price)
    TextView priceText;
    @ViewById(R.id.row_itinerary_tickets_summary_duration)
    TextView durationText;
    @ViewById(R.id.row_itinerary_tickets_summary_duration_unit)
    TextView durationUnitText;
    @ViewById(R.id.row_itinerary_tickets_summary_time_label)
    TextView timeLabel;
    @ViewById(R.id.row_itinerary_tickets_summary_middle)
    View middleView;
    @ViewById(R.id.row_itinerary_tickets_summary_progress)
    ProgressBar progressBar;
    @ViewById(R.id.row_itinerary_tickets_summary_progress_container)
    View progressContainer;
    @Bean
    InitData ticketSource;
    @ViewById(R.id.row_itinerary_tickets_summary_passengers_container)
    ViewGroup passengersContainer;
    @ViewById(R.id.row_itinerary_tickets_summary_passengers_label)
    TextView passengersLabel;
    /**
     * Colour for the time label while countdown mode is on.
     */
    @ColorRes
    int remainsColor;
    /**
     * Set by withCountdownMode; decides whether onAutoUpdate runs the countdown branch and whether
     * the progress bar is shown.
     */
    boolean countdownMode = false;
    int extraCount = 0;

    @Override
    void setupOutline() {
        super.setupOutline();
        // Makes the whole row one accessibility node that reads out the description built in
        // buildContentDescription.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public ItineraryTicketsSummaryRowView(Context context) {
        super(context);
    }

    public ItineraryTicketsSummaryRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ItineraryTicketsSummaryRowView withCountdownMode(boolean mode) {
        countdownMode = mode;
        return this;
    }

    @Override
    public void bind(CountdownItem row) {
        super.bind(row);
        // The start time is in milliseconds and is shown as whole minutes, e.g. 5400000 / 60000 =
        // 90. The unit text is replaced only when the item has a label, and updatePassengerIcons
        // may later overwrite both texts from a time profile.
        durationText.setText(row.getStartTime() / (60 * 1000) + "");
        if (row.getLabel() != null)
            durationUnitText.setText(StringUtils.formatTimeUnit(getContext(),
                    row.getLabel(), (int) (row.getStartTime())));
        progressBar.setVisibility(countdownMode ? View.VISIBLE : View.INVISIBLE);
        timeLabel.setText(countdownMode ? R.string.frg_itineary_detail_tickets_sum_remains : R.string.frg_itineary_detail_tickets_sum_duration);
        // Opaque grey outside countdown mode.
        timeLabel.setTextColor(countdownMode ? remainsColor : 0xFF828282);
        updatePassengerIcons();
        // A null event runs the update logic once right away, so the state and content description
        // exist before the first real update.
        onAutoUpdate(null);
    }

    /**
     * Builds the spoken summary from item names and counts and from the time texts already on
     * screen, so it must run after those texts are set. It also sets priceText again, using the
     * same rule as updatePassengerIcons.
     */
    void buildContentDescription() {
        StringBuffer ticketsString = new StringBuffer();
        ticketsString.append(getFormattedString(R.string.frg_itineary_detail_tickets_sum_passangers));
        float tickersPrice = 0;
        ticketsString.append(" ");
        // A time profile adds its name. An item of type 58 adds its total to the price sum and, if
        // its count is positive, adds text such as "name 2x .".
        for (ListItem item : row.getItems()) {
            if (item instanceof TimeProfileItem) {
                ticketsString.append(((TimeProfileItem) item).getTimeProfile().getName());
                ticketsString.append(".");
            } else if (item.getItemType() == 58) {
                // type 58 marks a ticket item
                TicketItem ticket = (TicketItem) item;
                tickersPrice += ticket.getTotalPrice();
                int count = ticket.getCount();
                if (count > 0) {
                    ticketsString.append(ticket.getName());
                    ticketsString.append(" ");
                    ticketsString.append(count);
                    ticketsString.append("x .");
                }
            }
        }
        ticketsString.append(". ");
        ticketsString.append(timeLabel.getText().toString());
        ticketsString.append(" ");
        ticketsString.append(durationText.getText().toString());
        ticketsString.append(" ");
        ticketsString.append(durationUnitText.getText());
        ticketsString.append(". ");
        ticketsString.append(getFormattedString(R.string.frg_itineary_detail_tickets_sum_price).toLowerCase(Locale.ROOT));
        ticketsString.append(" ");

        // If transaction data exists, its price divided by 100 takes precedence over the summed
        // ticket prices.
        if (row.getTransactionData() != null) {
            priceText.setText(StringUtils.formatDecimal(row.getTransactionData().getPrice() / 100));
        } else {
            priceText.setText(StringUtils.formatDecimal(tickersPrice));
        }

        ticketsString.append(priceText.getText().toString());
        ticketsString.append(" Kč.");
        setContentDescription(ticketsString.toString());
    }

    /**
     * Walks the items once. A time profile overwrites the duration and unit texts with its own
     * value and unit. Each type-58 ticket adds its total price and count, and if it has a customer
     * profile, that profile is added once per counted ticket, e.g. a count of 2 adds it twice.
     */
    void updatePassengerIcons() {
        float tickersPrice = 0;
        int ticketsCount = 0;
        List<TicketsResponse.CUSTOMER_PROFILE> profileList = new ArrayList<>();
        for (ListItem item : row.getItems()) {
            if (item instanceof TimeProfileItem) {
                TimeProfile profile = ((TimeProfileItem) item).getTimeProfile();
                long value = profile.getData().getValue();
                String unit = profile.getData().getUnit();
                durationText.setText(value + "");
                durationUnitText.setText(StringUtils.formatTimeUnit(getContext(),
                        unit, (int) value));
            } else if (item.getItemType() == 58) {
                TicketItem ticket = (TicketItem) item;
                tickersPrice += ticket.getTotalPrice();
                int count = ticket.getCount();
                ticketsCount += count;
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        if (ticket.getCustomerProfile2() != null) {
                            profileList.add(ticket.getCustomerProfile2());
                        }
                    }
                }
            }
        }

        if (row.getTransactionData() != null) {
            priceText.setText(StringUtils.formatDecimal(row.getTransactionData().getPrice() / 100));
        } else {
            priceText.setText(StringUtils.formatDecimal(tickersPrice));
        }

        // The count is passed both to choose the plural form and as the format argument.
        passengersLabel.setText(getPluralString(R.plurals.ticket_card_tickets_count,
                ticketsCount, ticketsCount));

        // The container is emptied first because bind and the selection event both call this, and
        // icons would otherwise pile up.
        passengersContainer.removeAllViews();
        // With four or more profiles, one group icon stands in for all of them. With one to three,
        // each gets its own icon. With none, a grey common icon is shown as a placeholder.
        if (profileList.size() > 3) {
            ImageView profileImage = new ImageView(getContext());
            profileImage.setImageResource(R.drawable.ic_agetickets);
            passengersContainer.addView(profileImage);
        } else {
            for (TicketsResponse.CUSTOMER_PROFILE profile : profileList) {
                ImageView profileImage = new ImageView(getContext());
                profileImage.setImageResource(profile.getIconRID());
                passengersContainer.addView(profileImage);
                if (passengersContainer.getChildCount() >= 3)
                    break;
            }
            if (profileList.size() == 0) {
                ImageView profileImage = new ImageView(getContext());
                profileImage.setImageResource(TicketsResponse.CUSTOMER_PROFILE.COMMON.getIconRID());
                profileImage.setColorFilter(0xFFAAAAAA);
                passengersContainer.addView(profileImage);
            }
        }
    }

    /**
     * Where server time falls relative to the item's deadline and last valid time.
     */
    enum TicketValidity {
        BEFORE,
        VALID,
        EXPIRED
    }

    @Override
    public void onAutoUpdate(AutoUpdateEvent update) {
        super.onAutoUpdate(update);
        if (countdownMode) {
            TicketValidity state;
            // Compared against server time. Before the deadline the state is BEFORE, between the
            // deadline and the last time it is VALID, and after that it is EXPIRED. E.g. deadline
            // 10:00, last 11:00, now 10:30 gives VALID.
            long now = MapPhone.getInstance().getServerTime().getTime();
            if (row.getDeadline() > now) {
                state = TicketValidity.BEFORE;
            } else if (row.getLastTime() > now) {
                state = TicketValidity.VALID;
            } else {
                state = TicketValidity.EXPIRED;
            }

            switch (state) {
                case BEFORE:
                    middleView.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                            R.color.invalidTicketHeader, null));
                    timeLabel.setText(getFormattedString(R.string.frg_itineary_detail_tickets_sum_before));
                    break;
                case VALID:
                    middleView.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                            R.color.validTicketHeader, null));
                    timeLabel.setText(getFormattedString(R.string.frg_itineary_detail_tickets_sum_remains));
                    break;
                case EXPIRED:
                    middleView.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                            R.color.invalidTicketHeader, null));
                    timeLabel.setText(getFormattedString(R.string.frg_itineary_detail_tickets_sum_expired));
                    break;
            }

            // The remaining milliseconds drive the text chosen below.
            long remainingTimeMillis = row.getRemainingMillis();

            long remainingSeconds = remainingTimeMillis / 1000;
            AppLog.infoFormatted("ItineraryTicketsSummaryRowView", "countdown:%ds to %tR:%tS now:%tR:%tS",
                    remainingSeconds,
                    row.getLastTime(), row.getLastTime(),
                    MapPhone.getInstance().getServerTime(), MapPhone.getInstance().getServerTime());

            // The progress bar is shown only while the ticket is VALID.
            progressContainer.setVisibility(state != TicketValidity.VALID ? View.INVISIBLE : View.VISIBLE);

            // Treated as the remaining share on a 0–100 scale, and the bar shows the elapsed
            // share, e.g. 30 remaining gives progress 70.
            long remainingPercents = row.scaleRemaining(100);
            progressBar.setProgress(100 - (int) remainingPercents);
            // In countdown mode the text turns white, replacing the colour that bind set.
            durationText.setTextColor(0xFFFFFFFF);
            durationUnitText.setTextColor(0xFFFFFFFF);
            timeLabel.setTextColor(0xFFFFFFFF);
            // Expired shows "--". Over 120 minutes shows whole hours (9000000 ms gives 2 h). Over
            // one minute shows minutes plus 1 (90000 ms gives 1 + 1 = 2 m). Anything else shows
            // seconds, clamped at 0.
            if (state == TicketValidity.EXPIRED) {
                durationText.setText("--");
                durationUnitText.setText("");
            } else if (remainingTimeMillis > 120 * 60 * 1000) {
                long hours = remainingTimeMillis / (60 * 60 * 1000);
                durationText.setText(hours + "");
                durationUnitText.setText(StringUtils.formatTimeUnit(getContext(),
                        "h", (int) (hours)));
            } else if (remainingTimeMillis > 60 * 1000) {
                long minutes = remainingTimeMillis / (60 * 1000);
                minutes = (minutes >= 0 ? minutes : 0) + 1;
                durationText.setText(minutes + "");
                durationUnitText.setText(StringUtils.formatTimeUnit(getContext(),
                        "m", (int) (minutes)));
            } else {
                long seconds = remainingTimeMillis / (1000);
                if (seconds < 0)
                    seconds = 0;
                durationText.setText(seconds + "");
                durationUnitText.setText(StringUtils.formatTimeUnit(getContext(),
                        "s", (int) (seconds)));
            }
        }
        // Runs in both modes so the description always matches the latest texts.
        buildContentDescription();
    }

    /**
     * Bus subscriber that recomputes the icons and price when a ticket selection is posted.
     */
    @Subscribe
    public void onBuyTickets(TicketSelection selection) {
        updatePassengerIcons();
    }

    /**
     * Padding is given in dp, converted to px and set as the root's top margin. The cast needs the
     * root's layout params to be RelativeLayout.LayoutParams, or it throws.
     */
    public void setTopPadding(float padding) {
        ((RelativeLayout.LayoutParams) rootView.getLayoutParams())
                .topMargin = DensityUtils.dpToPxInt(getContext(), padding);
        rootView.requestLayout();
    }


}
