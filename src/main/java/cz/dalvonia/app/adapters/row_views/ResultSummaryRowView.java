/*
 * Shows one journey search result: start and end times with delays, duration, distance and
 * transfer count. It also shows a horizontal strip of transfer steps, a countdown to departure,
 * markers for trips on call, bikes, reservations and linked notices, and a buy button. bind takes
 * the itinerary from the item and its display flags from row. updateCountdown chooses between the
 * start time and the countdown and hides the schedule views when there is no schedule.
 * updateAccessibility builds a spoken description from the texts and visibilities already set, so
 * it runs last. The buy button posts row's navigation request with this view attached.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.AutoUpdateEvent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.ConnectionStepsAdapter;
import app.journey.ResultSummaryItem;
import app.dalvonia.core.InitData;
import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.DensityUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import cz.dalvonia.app.NestedLinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.ItinearyInfo;
import cz.dalvonia.app.models.Reservation;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressLint("NonConstantResourceId")
@EViewGroup(R.layout.row_result_summary)
public class ResultSummaryRowView extends BaseRowView<ResultSummaryItem> {

    @ViewById(R.id.row_result_start_time)
    TextView startTimeView;

    @ViewById(R.id.row_result_start_delay)
    TextView startDelayView;

    @ViewById(R.id.row_result_end_time)
    TextView endTimeView;

    @ViewById(R.id.row_result_end_delay)
    TextView endDelayView;

    @ViewById(R.id.row_result_end_time_sum)
    TextView endTimeSumView;

    @ViewById(R.id.row_result_distance)
    TextView distanceView;

    @ViewById(R.id.row_result_change_count)
    TextView changeCountView;

    @ViewById(R.id.row_result_steps_recycler_view)
    RecyclerView stepsRecyclerView;

    @ViewById(R.id.row_result_countdown_container)
    View countdownContainer;

    @ViewById(R.id.row_result_start_container)
    View startContainer;

    @ViewById(R.id.row_result_countdown)
    TextView countdownView;

    @ViewById(R.id.row_result_countdown_sec)
    TextView countdownSecView;

    @ViewById(R.id.row_result_summary)
    View summaryView;

    @ViewById(R.id.row_result_summary_buy_btn)
    View buyButton;

    @ViewById(R.id.row_result_summary_info_container)
    View infoContainer;

    @ViewById(R.id.row_result_summary_trip_on_call)
    View tripOnCallView;

    @ViewById(R.id.row_result_summary_exception)
    View exceptionView;

    @ViewById(R.id.row_result_summary_bike)
    View bikeView;

    @ViewById(R.id.row_result_summary_reservation)
    ImageView reservationIcon;

    /**
     * Supplies the notice channel items for an itinerary; a non-empty list shows the exception
     * marker.
     */
    @Bean
    InitData initData;

    /**
     * Replaced on every bind; updateAccessibility reads the step description from the current
     * instance.
     */
    ConnectionStepsAdapter stepsAdapter;
    /**
     * Fixed 24-hour "HH:mm" pattern in the English locale, so times do not follow the device's
     * locale.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    public ResultSummaryRowView(Context context) {
        super(context);
    }


    @Override
    void setupOutline() {
        super.setupOutline();
        // An adapter is installed as soon as the views are bound. bind installs a new one each
        // time anyway. Freezing the layout stops the strip from scrolling.
        stepsAdapter = new ConnectionStepsAdapter();

        stepsRecyclerView.setLayoutManager(new NestedLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL));
        stepsRecyclerView.setAdapter(stepsAdapter);
        stepsRecyclerView.setLayoutFrozen(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public void bind(ResultSummaryItem item) {

        super.bind(item);

        // The default is three steps. In a wide layout it is the number of 50 dp slots that fit
        // the screen width minus two slots. For example, 1080 px at density 3 gives a 150 px step,
        // and (1080 - 300) / 150 = 5 after integer division.
        int maxCount = 3;

        if (row.isWideLayout()) {
            int width = KeyboardUtils.getScreenSize(getContext()).x;
            int stepSize = DensityUtils.dpToPxInt(getContext(), 50.0F);
            maxCount = (width - 2 * stepSize) / stepSize;
            AppLog.logFormatted(AppLog.LogLevel.DEBUG, "ResultSummaryRowView", "w:%d max:%d", width, maxCount);
        }


        // A new adapter per bind means that settings and steps from an earlier bind of this
        // recycled row are not carried over.
        stepsAdapter = new ConnectionStepsAdapter();
        stepsRecyclerView.setLayoutManager(new NestedLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL));
        stepsRecyclerView.setAdapter(stepsAdapter);
        stepsRecyclerView.setLayoutFrozen(true);

        stepsAdapter.configure(maxCount,row.isWideLayout());

        // Flat items lose their elevation and background; non-flat items leave both untouched
        // here.
        if (item.isFlat()) {
            summaryView.setElevation(0);
            summaryView.setBackground(null);
        }
        ItinearyInfo info = item.getItinerary().getInfo();
        startTimeView.setText(timeFormat.format(item.getItinerary().getFirstVehicleScheduleStartTime()));
        startDelayView.setVisibility(item.getItinerary().hasFirstVehicleDelay() ? View.VISIBLE : View.GONE);
        // The delay text is always set, even when hidden. updateAccessibility reads it only while
        // the view is visible. The start delay shows when hasFirstVehicleDelay is true; the end
        // delay shows only when it is above zero.
        startDelayView.setText(String.format(Locale.US, "+%d", item.getItinerary().getFirstVehicleDelay()));
        endTimeView.setText(timeFormat.format(item.getItinerary().getLastVehicleSheduleEndTime()));
        endTimeView.setTextColor(0xff333333);
        endDelayView.setVisibility(item.getItinerary().getLastVehicleEndDelay() > 0 ? View.VISIBLE : View.GONE);
        endDelayView.setText(String.format(Locale.US, "+%d", item.getItinerary().getLastVehicleEndDelay()));
        distanceView.setText(StringUtils.formatDistanceShort(item.getItinerary().getDistance()));
        changeCountView.setText(String.format(Locale.US, "%d", item.getItinerary().getVehicleTransferCount()));
        // The duration is in milliseconds, and integer division gives whole minutes: 5,430,000 ms
        // becomes "90 min".
        endTimeSumView.setText(String.format(Locale.US, "%d min", (info.getDuration() / 60000)));
        List<TransferStep> steps = new ArrayList<>();
        int totalSteps = item.getItinerary().getTransferSteps().size();
        int counter = 0;
        // Keeps every non-walk step, and in a wide layout also the first and last steps even when
        // they are walks. For walk, bus, walk, train, walk this gives bus, train when narrow, and
        // walk, bus, train, walk when wide.
        for (TransferStep ts : item.getItinerary().getTransferSteps()) {
            if ((row.isWideLayout() && (counter==0 || counter==totalSteps-1)) || !ts.getMode().equals(TransferMode.WALK)) {
                steps.add(ts);
            }
            counter++;
        }

        // Must come after the time and delay views are set, because without a schedule it hides
        // them again.
        updateCountdown();
        infoContainer.setVisibility(row.showsInfo() ? View.VISIBLE : View.GONE);

        stepsAdapter.setSteps(steps);
        // Shown only when row allows buying and the itinerary's info has tickets enabled.
        buyButton.setVisibility(row.canBuyTickets() && row.getItinerary().getInfo().isTicketsEnabled() ? View.VISIBLE : View.GONE);
        tripOnCallView.setVisibility(item.getItinerary().containsTripOnCall() ? View.VISIBLE : View.GONE);
        bikeView.setVisibility(item.getItinerary().bikeAllowed() ? View.VISIBLE : View.GONE);

        // A trip on call hides the reservation icon. Otherwise the icon comes from the reservation
        // type and is hidden for NONE.
        if (item.getItinerary().containsTripOnCall()) {
            reservationIcon.setVisibility(View.GONE);
        } else {
            Reservation.ReservationType r = item.getItinerary().getReservationType();
            reservationIcon.setImageResource(r.getIcon());
            reservationIcon.setVisibility(r == Reservation.ReservationType.NONE ? View.GONE : View.VISIBLE);

        }
        List<CmsChannelItem> channelItems = initData.getItineraryChannelItems(item.getItinerary());
        exceptionView.setVisibility(channelItems.size() > 0 ? View.VISIBLE : View.GONE);
        updateAccessibility();
    }

    /**
     * With a schedule, reads the start time label and time, the start delay in minutes if shown,
     * then the end time and its delay the same way. Then it reads the step strip's own
     * description, then duration, distance and transfers when info is shown. Parts are separated
     * by commas.
     */
    void updateAccessibility() {
        // accessibility
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

        // The button role is given only when the row has a navigation request to post.
        if (row.getNavigationRequest() != null)
        {
            AccessibilityHelper.INSTANCE.setButtonRole(this);
        }
        StringBuffer sb = new StringBuffer();

        if (row.hasSchedule()) {
            sb.append(this.getResources().getString(R.string.acc_search_result_start_time));
            sb.append(" ");
            sb.append(startTimeView.getText());
            sb.append(" ,");
            if (startDelayView.getVisibility() == View.VISIBLE) {
                // Drops the plus sign, so a delay of "+3" is read as "3 m" followed by the delay
                // word.
                sb.append(startDelayView.getText().toString().replace("+", ""));
                sb.append(" m ");
                sb.append(getFormattedString(R.string.acc_delay));
                sb.append(" ,");
            }
            sb.append(this.getResources().getString(R.string.acc_search_result_end_time));
            sb.append(" ");
            sb.append(endTimeView.getText());
            sb.append(" ,");

            if (endDelayView.getVisibility() == View.VISIBLE) {
                sb.append(endDelayView.getText().toString().replace("+", ""));
                sb.append(" m ");
                sb.append(getFormattedString(R.string.acc_delay));
                sb.append(" ,");
            }
        }
        sb.append(stepsAdapter.describe(this.getResources()));
        sb.append(",");

        if (row.showsInfo()) {
            sb.append(getFormattedString(R.string.acc_search_result_info, endTimeSumView.getText(), distanceView.getText(), changeCountView.getText()));
        }

        this.setContentDescription(sb.toString());
    }

    /**
     * Measures the seconds until the itinerary's start time. If the countdown is off or departure
     * has passed, the start time shows. Otherwise the countdown shows only at 600 s or less, as
     * zero-padded minutes and seconds; 125 s gives "02" and "05". Without a schedule, the start,
     * end, countdown and both delay views are hidden.
     */
    void updateCountdown() {
        if (row.hasSchedule()) {
            endTimeView.setVisibility(View.VISIBLE);
            int seconds = TimeUtils.secondsUntil(row.getItinerary().getInfo().getStartTime());

            if (!row.isCountdownEnabled() || seconds < 0) {
                startContainer.setVisibility(View.VISIBLE);
                countdownContainer.setVisibility(View.GONE);
            } else {
                startContainer.setVisibility(seconds > 600 ? View.VISIBLE : View.GONE);
                countdownContainer.setVisibility(seconds > 600 ? View.GONE : View.VISIBLE);
                int mins = seconds / 60;
                int sec = seconds % 60;
                countdownView.setText(String.format(Locale.US, "%02d", mins));
                countdownSecView.setText(String.format(Locale.US, "%02d", sec));
            }
        } else {
            startContainer.setVisibility(View.GONE);
            endTimeView.setVisibility(View.GONE);
            countdownContainer.setVisibility(View.GONE);
            endDelayView.setVisibility(View.GONE);
            startDelayView.setVisibility(View.GONE);
        }

    }

    @Click(R.id.row_result_summary_buy_btn)
    void onBuyClicked() {
        // Attaches this view to the request before posting it; with no request, the click does
        // nothing.
        if (row.getNavigationRequest() != null) {
            row.getNavigationRequest().setView(this);
            bus.post(row.getNavigationRequest());
        }
    }

    public ResultSummaryRowView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onAutoUpdate(AutoUpdateEvent event) {
        super.onAutoUpdate(event);
    }
}
