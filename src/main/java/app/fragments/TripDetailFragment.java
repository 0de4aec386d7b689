/*
 * Shows the detail of one trip, or of a route pattern when a pattern argument is given, as rows in
 * a parallax RecyclerView. setupViews configures a hidden bottom-sheet time picker and the list.
 * loadTrip fetches either the pattern or the trip's stop times and hands the result to showPattern
 * or showTripDetail, each of which rebuilds all adapter items. The last trip response is kept so
 * the list can be rebuilt with past stops expanded, and so notifications can be scheduled from the
 * picker's choice. Event-bus handlers react to auto-update ticks, expansion requests and picker
 * selections. The navbar buttons toggle trip notifications and open a timetable.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.recyclerview.widget.LinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.StopTimeRowView;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.PatternResponse;
import cz.dalvonia.app.api.responses.StopTimesResponse;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.Pattern;
import cz.dalvonia.app.models.Reservation;
import cz.dalvonia.app.models.Route;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.StopTime;
import cz.dalvonia.app.models.Trip;
import cz.dalvonia.app.views.ParallaxRecyclerView;
import cz.dalvonia.app.views.TripNotifTimePicker;

import app.cards.ArticleCarouselAdapter;
import app.data.ContactRepository;
import app.journey.CardLabelsItem;
import app.journey.CountTitleItem;
import app.journey.DividerItem;
import app.journey.AdvancedInfoItem;
import app.journey.ListItem;
import app.journey.StopTimeItem;
import app.journey.TripDetailItem;
import app.journey.ValueLabelItem;
import app.dalvonia.core.InitData;
import retrofit2.Call;
import app.request.AutoUpdateEvent;
import app.request.IntegerHolder;
import app.request.LocationHolder;
import app.request.TokenHolder;
import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.DensityUtils;
import app.util.NavigationNotifier;
import app.util.NetworkUtils;
import app.util.RequestExecutor;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_trip_detail)
public class TripDetailFragment extends BaseFragment {
    ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();

    /**
     * Arrives in seconds and is converted to milliseconds in setupViews before it is used to
     * filter articles.
     */
    @FragmentArg
    Long timestamp;

    @FragmentArg
    String tripId;

    /**
     * When set, loadTrip requests this pattern instead of the trip named by tripId.
     */
    @FragmentArg
    Pattern pattern;

    /**
     * Stop to mark as current; compared with equals against each intermediate stop or stop time.
     */
    @FragmentArg
    Stop currentStop;

    @ViewById(R.id.frg_trip_detail_recycler_view)
    ParallaxRecyclerView recyclerView;

    @ViewById(R.id.frg_trip_detail_time_picker)
    TripNotifTimePicker timePicker;

    @ViewById(R.id.frg_trip_detail_picker_underlay)
    View pickerUnderlay;

    @Bean
    InitData contentRepository;

    @Bean
    ContactRepository notifyManager;

    /**
     * Controls the time-picker sheet; created in setupViews, so it is null before then.
     */
    BottomSheetBehavior bottomSheet;

    @InstanceState
    Trip trip;

    /**
     * Kept across recreation so an expanded list stays expanded. It starts false, so passed
     * intermediate stops begin collapsed.
     */
    @InstanceState
    boolean pastStopsExpanded = false;

    /**
     * Last trip response, reused by onExpandPastStops to rebuild the list and by
     * onTimePickerSelection to schedule notifications. Null until a trip response arrives.
     */
    StopTimesResponse tripResponse;

    /**
     * Set only when an intermediate stop equals currentStop; stays null when the current stop is
     * first, last or absent.
     */
    StopTime selectedStopTime;

    /**
     * Stop time at the last index of the trip list, used as the end point when notifications are
     * scheduled.
     */
    StopTime lastStopTime;

    @Override
    protected void setupViews() {
        super.setupViews();
        if (timestamp != null) {
            // Seconds to milliseconds; for example, 60 becomes 60000.
            timestamp = timestamp * 1000L;
        }

        bottomSheet = BottomSheetBehavior.from(timePicker);

        // The collapsed sheet shows 220 dp converted to pixels. Because the sheet is hideable and
        // starts hidden, the picker stays off screen until the notify button opens it.
        bottomSheet.setPeekHeight(DensityUtils.dpToPxInt(getContext(), 220));
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The underlay takes taps only while the sheet is collapsed, where a tap hides the
                // sheet. Reaching the hidden state releases it again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    pickerUnderlay.setOnClickListener(null);
                    pickerUnderlay.setClickable(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    pickerUnderlay.setClickable(true);
                    pickerUnderlay.setOnClickListener(view -> hideBottomSheet(view));
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // BottomSheetBehavior reports slideOffset from -1 (hidden) through 0 (collapsed)
                // to 1 (expanded). (offset + 1) / 2 maps these to alpha 0, 0.5 and 1, and a NaN
                // offset is treated as 0, giving 0.5.
                if (Float.isNaN(slideOffset)) {
                    slideOffset = 0;
                }
                pickerUnderlay.setAlpha((slideOffset + 1) / 2);
            }
        });

        // Orientation 1 is vertical; false means the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addScrollListener(navbar);
        refreshLayout.setDisableRefresh(false);

        startRefreshing();

        // Only a concrete trip gets the notification button; screens opened without a tripId show
        // none.
        if (tripId != null) {
            setupNotifyButton();
        }
    }

    /**
     * Clears the underlay directly as well, so it stops taking taps without waiting for the state
     * callback.
     */
    private void hideBottomSheet(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        pickerUnderlay.setOnClickListener(null);
        pickerUnderlay.setClickable(false);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadTrip();
    }

    void loadTrip() {
        // The list is replaced by a single loading row first, so old rows are not shown while the
        // request runs.
        startRefreshing();
        adapter.setItems(Collections.singletonList(new ValueLabelItem(245, getString(R.string.gen_loading))));

        // pattern takes precedence; tripId is used only when no pattern was given.
        if (pattern != null) {
            final Call<BaseResponse<PatternResponse>> call = apiService.getPattern(pattern.getId());
            appSettings.enqueue(call, new RequestExecutor.ResponseCallback<PatternResponse>() {
                @Override
                public void onApiError(int httpCode, int apiCode, String errorMessage) {

                }

                @Override
                public void onException(Throwable e) {

                }

                @Override
                public void onOk(PatternResponse response) {
                    showPattern(response);
                }

                @Override
                public void onFinnaly() {
                    finishRefresh(true);
                }
            });
        } else {
            final Call<BaseResponse<StopTimesResponse>> call = apiService.getTrip(tripId);
            appSettings.enqueue(call, new RequestExecutor.ResponseCallback<StopTimesResponse>() {
                @Override
                public void onApiError(int httpCode, int apiCode, String errorMessage) {

                }

                @Override
                public void onException(Throwable e) {

                }

                @Override
                public void onOk(StopTimesResponse response) {
                    showTripDetail(response);
                }

                @Override
                public void onFinnaly() {
                    finishRefresh(true);
                }
            });
        }
    }

    void showPattern(PatternResponse response) {
        // The pattern list is a spacer, a header, any articles for the route, then one row per
        // stop between top and bottom label rows, with only the stop column labelled.
        List<ListItem> items = new ArrayList<>();
        Route route = response.getRoute();
        items.add(new DividerItem(DividerItem.Style.SIMPLE, 0, 60));

        items.add(new TripDetailItem(route, pattern));

        // Articles are filtered by the route short name with a time of 0L, whereas trips pass the
        // converted timestamp.
        for (CmsChannelItem article : contentRepository.getRestrictedItems(route.getShortName(), 0L)) {
            items.add(new AdvancedInfoItem(article));
        }

        items.add(new CardLabelsItem(CardLabelsItem.DividerPosition.TOP)
                .addColumn(R.string.trip_detail_stop_time_label_stop, 55));
        int i = 0;
        Stop previous = null;
        for (Stop stop : response.getStops()) {

            StopTimeItem.JourneyPosition position;
            position = StopTimeItem.JourneyPosition.NORMAL;
            // Position is chosen by index first: index 0 is START and the last index is END even
            // if that stop equals currentStop, so only a middle stop can be CURRENT. For example,
            // four stops with currentStop second give START, CURRENT, NORMAL, END. A single stop
            // is START because index 0 is tested first.
            if (i == 0) {
                position = StopTimeItem.JourneyPosition.START;
            } else if (i == response.getStops().size() - 1) {
                position = StopTimeItem.JourneyPosition.END;
            } else {
                if (stop.equals(currentStop)) {
                    position = StopTimeItem.JourneyPosition.CURRENT;
                }
            }
            // previous gives each row the stop before it; it is null for the first row.
            items.add(new StopTimeItem(position, stop, previous, route.getRouteColorValue()).setHighlighted(false));
            i++;
            previous = stop;
        }
        items.add(new CardLabelsItem(CardLabelsItem.DividerPosition.BOTTOM));

        adapter.setItems(items);
        adapter.refreshItems();
        setupPdfButton(route.getShortName());
    }

    void showTripDetail(StopTimesResponse response) {

        tripResponse = response;

        final List<ListItem> items = new ArrayList<>();
        // Becomes true once any article, bike or reservation row is added. Only then does a
        // divider separate that block from the stop list.
        boolean setDivider = false;
        // trip is an instance-state field, so the last loaded trip also survives recreation and
        // supplies the timetable URL used by openTimetable.
        trip = response.getTrip();
        items.add(new DividerItem(DividerItem.Style.SIMPLE, 0, 60));
        items.add(new TripDetailItem(trip, response.getStopTimes()));
        for (CmsChannelItem article : contentRepository.getRestrictedItems(trip.getShortName(), timestamp)) {
            items.add(new AdvancedInfoItem(article));
            setDivider = true;
        }

        // The bike row needs all of these: bikes allowed, a trip with a reservation, and non-blank
        // reservation text B.
        if (response.bikeAllowed() && (response.getTrip() != null && response.getTrip().getReservation() != null) && StringUtils.isNotBlank(response.getTrip().getReservation().getReservationTextB())) {
            items.add(new AdvancedInfoItem().setTitle(getResources().getString(R.string.frg_itineary_detail_bikes_allowed)).setText(response.getTrip().getReservation().getReservationTextB()).setIcon(R.drawable.icons_bike).setClickable(false));
            setDivider = true;
        }

        if (response.reservationAllowed()) {

            Trip t = response.getTrip();
            // Icon and title come from the reservation type. A trip on call with a MANDATORY
            // reservation overrides both, and a missing reservation gives empty text.
            int icon = (t.getReservationType().getIcon());
            String title = t.getReservationType().getTitleText(getContext(), t.getShortName());
            if (response.containsTripOnCall() && t.getReservationType() == Reservation.ReservationType.MANDATORY) {
                title = getString(R.string.frg_itineary_detail_trip_on_call);
                icon = R.drawable.icons_call;
            }
            String reservationText = response.getTrip().getReservation() != null ? response.getTrip().getReservation().getReservationText() : "";
            items.add(new AdvancedInfoItem().setTitle(title).setText(reservationText).setIcon(icon).setClickable(false));
            setDivider = true;
        }

        if (setDivider) {
            items.add(new DividerItem(10));
        }

        items.add(new CardLabelsItem(CardLabelsItem.DividerPosition.TOP)
                .addColumn(R.string.trip_detail_stop_time_label_stop, 55)
                .addColumn(R.string.trip_detail_stop_time_label_departure, 19));
        int i = 0;
        StopTime previous = null;
        // Current time in whole seconds, compared with each stop's realtime departure to decide
        // whether the stop is past.
        long time = System.currentTimeMillis() / 1000;
        // One count row shared by all collapsed stops. Its id is tripId, the same token
        // onExpandPastStops matches.
        CountTitleItem pastTripCount = new CountTitleItem(tripId, 0);
        for (StopTime stopTime : response.getStopTimes()) {
            StopTimeItem.JourneyPosition position;
            position = StopTimeItem.JourneyPosition.NORMAL;
            boolean past = StopTimeRowView.isPast(time, stopTime.getRealtimeDeparture());
            // Same index rules as showPattern. This loop also records lastStopTime at the last
            // index and selectedStopTime at a middle stop equal to currentStop.
            if (i == 0) {
                position = StopTimeItem.JourneyPosition.START;
            } else if (i == response.getStopTimes().size() - 1) {
                position = StopTimeItem.JourneyPosition.END;
                lastStopTime = stopTime;
            } else {
                if (stopTime.getStop().equals(currentStop)) {
                    position = StopTimeItem.JourneyPosition.CURRENT;
                    selectedStopTime = stopTime;
                }
            }

            //unless expanded, passed intermediate stops are collapsed into a single count row
            if (!pastStopsExpanded && past && position != StopTimeItem.JourneyPosition.START && position != StopTimeItem.JourneyPosition.END) {
                // Take stops A (start), B and C already departed, D ahead and E (end). The rows
                // are A, one count row with count 2 added when B is reached, then D and E. START
                // and END are never collapsed, even when past.
                int count = pastTripCount.getCount();
                pastTripCount.setCount(count + 1);
                if (!items.contains(pastTripCount)) {
                    items.add(pastTripCount);
                }

            } else {
                // previous advances over collapsed stops too, so each shown row links to the stop
                // time directly before it.
                items.add(new StopTimeItem(position, stopTime, previous, trip.getRouteColorValue()).setHighlighted(false));
            }

            i++;
            previous = stopTime;
        }
        items.add(new CardLabelsItem(CardLabelsItem.DividerPosition.BOTTOM));

        // Every call replaces all items, so the loading row and any earlier list are discarded.
        adapter.setItems(items);
        adapter.refreshItems();
        setupPdfButton(trip.getShortName());
    }

    private void setupPdfButton(String shortName) {
        // Skipped when the short name or the navbar is missing; otherwise the second action button
        // becomes the download button.
        if (shortName != null && navbar != null) {
            navbar.setActionImage(R.drawable.icons_download, view -> onPdfClick(shortName, view));
            navbar.getActionBtn2().setBackgroundResource(R.drawable.navbar_back_circle);
            navbar.getActionBtn2().setContentDescription(getString(R.string.acc_trip_pdf_btn));
        }
    }

    private void onPdfClick(String shortName, View view) {
        openTimetable(shortName);
    }


    private void setupNotifyButton() {
        if (tripId != null) {
            // The icon reflects whether notifyManager holds a notification for this trip; the
            // method runs again after each change so the icon follows the state.
            navbar.setActionIcon(notifyManager.isNotified(tripId) ? R.drawable.navbar_notify_on : R.drawable.navbar_notify, view -> toggleNotification(view));
            navbar.getActionBtn().setBackgroundResource(R.drawable.navbar_back_circle);
            navbar.getActionBtn().setContentDescription(getString(R.string.acc_trip_notif_btn));
        }
    }

    private void toggleNotification(View view) {
        // Turning off clears the stored notification and cancels the alarm. Turning on only opens
        // the picker; scheduling happens in onTimePickerSelection.
        if (notifyManager.isNotified(tripId)) {
            notifyManager.setNotification(tripId, null);
            setupNotifyButton();
            NavigationNotifier.cancelTripAlarm(getContext(), tripId);
        } else {
            if (selectedStopTime!=null) {
                // Realtime arrival is in seconds and the picker takes milliseconds, so 1,000 s
                // becomes 1,000,000 ms. Without a selected stop, the picker keeps its earlier
                // arrival time.
                long arrivalTime = selectedStopTime.getRealtimeArrival();
                long md = arrivalTime * 1000;
                timePicker.setArrivalTime(md);
            }
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onNewDeviceLocation(LocationHolder e) {
        super.onNewDeviceLocation(e);
        // A new device location triggers a full reload of the trip or pattern.
        loadTrip();
    }

    @Override
    protected String getScreenTitle() {
        return "5b8e69679c16fb124af1b101";
    }

    @Subscribe
    public void onAutoUpdate(AutoUpdateEvent event) {
        // When the network is unavailable, the existing rows are redrawn without a request; when
        // it is available, this handler does nothing.
        if (!NetworkUtils.instance.isNetworkAvailable(getContext())) {
            adapter.refreshItems();
        }
    }

    @Subscribe
    public void onExpandPastStops(TokenHolder holder) {
        // Only the matching trip expands. The list is rebuilt from the stored response with
        // collapsing turned off, so tripResponse must already be set.
        if (holder.getToken().equals(tripId)) {
            pastStopsExpanded = true;
            showTripDetail(tripResponse);
        }
    }

    @Subscribe
    public void onTimePickerSelection(IntegerHolder holder) {
        // A null value only closes the sheet and refreshes the button. Otherwise the stored time
        // is now plus the value in minutes (15 gives now + 900,000 ms), and notifications are
        // scheduled from selectedStopTime to lastStopTime.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (holder.getValue() != null) {
            notifyManager.setNotification(tripId, System.currentTimeMillis() + (holder.getValue() * 60 * 1000));
            NavigationNotifier.scheduleTripNotifications(getContext(), tripResponse.getTrip(), selectedStopTime, lastStopTime, holder.getValue());
        }
        setupNotifyButton();
    }

    private void openTimetable(String shortName) {
        // Prefers the trip's own timetable URL. When the trip or its URL is missing, a PDF URL is
        // built from the short name instead. ActivityNotFoundException means no app can open the
        // link and is only logged.
        if (trip != null && trip.getTimetableUrl() != null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(trip.getTimetableUrl()));
            try {
                getContext().startActivity(i);
            } catch (ActivityNotFoundException e) {
                AppLog.logException(e);
            }
        } else {
            openPdf(shortName);
        }
    }

    private void openPdf(String shortName) {
        String ttUrlTemplate = contentRepository.getTimetablePdfUrl();
        String ttUrl;
        try {
            // Numeric names are zero-padded to at least three digits: "7" gives template +
            // "007.pdf", and "1234" stays "1234.pdf". A name that is not an integer throws and
            // gets a single leading 0, so "X5" gives "0X5.pdf".
            int num = Integer.parseInt(shortName);
            ttUrl = String.format(Locale.US, "%s%03d.pdf", ttUrlTemplate, num);

        } catch (NumberFormatException ex) {
            ttUrl = ttUrlTemplate + "0" + shortName + ".pdf";
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(ttUrl));
        try {

            getContext().startActivity(i);
        } catch (ActivityNotFoundException e) {
            AppLog.logException(e);
        }
    }

}
