/*
 * Shows the upcoming departures of one stop as a day-grouped list over a map centred on the stop.
 * loadTrips fetches successive time windows, moving the start forward on each success and chaining
 * requests until at least ten trips arrive or loadCount reaches 48; reaching the list end fetches
 * again. showTrips merges each batch into the stored trips, then sorts and filters them and
 * rebuilds the adapter. onMapReady and each successful load both call updateMapCamera, so the
 * camera is placed by whichever of map and data arrives last.
 */
package app.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.cards.ArticleCarouselAdapter;
import app.journey.CardLabelsItem;
import app.journey.DividerItem;
import app.journey.ExpandableStopItem;
import app.journey.IndexedLabelItem;
import app.journey.ListItem;
import app.journey.PaddedTextItem;
import app.journey.StopNamesItem;
import app.journey.TripStopItem;
import app.journey.ValueLabelItem;
import retrofit2.Call;
import app.request.ClearRouteEvent;
import app.request.LabeledSet;
import app.request.LocationHolder;
import app.util.AppLog;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.RequestExecutor;
import app.util.TimeUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.StopDetailResponse;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Padding;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.Trip;
import cz.dalvonia.app.views.ParallaxRecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_stop_detail)
public class StopDetailFragment extends BaseFragment implements OnMapReadyCallback {
    @ViewById(R.id.frg_stop_detail_recycler_view)
    ParallaxRecyclerView recyclerView;
    /**
     * Restored after recreation via InstanceState; a null stopId makes setupViews post
     * ClearRouteEvent and skip all other setup.
     */
    @FragmentArg
    @InstanceState
    String stopId;
    @FragmentArg
    @InstanceState
    GeoPosition geoPosition;
    private final ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();
    private LinearLayoutManager layoutManager;
    /**
     * Every trip received since the last reset, with no duplicates by equals, in departure order;
     * filters hide entries only in the built list and never remove them here.
     */
    private final List<Trip> trips = new ArrayList<>();
    @InstanceState
    ArrayList<String> excludedLines = new ArrayList<>();
    private Marker marker;
    private Stop stop;
    /**
     * Epoch milliseconds where the next requested window begins; set to the previous window's end
     * after each successful response.
     */
    @InstanceState
    long timeWindowStart = 0;
    /**
     * Counts showTrips calls since the last refresh, not requests; 0 makes the next showTrips
     * replace the stored trips, and canLoadMore stops chaining at 48.
     */
    @InstanceState
    int loadCount = 0;
    /**
     * Used only to log the window bounds.
     */
    private DateFormat timeFormat = new SimpleDateFormat("dd.MM HH:mm");
    /**
     * Trips received in the current chain of requests; reset to 0 when the chain ends or the data
     * is refreshed.
     */
    private int loadedTripCount = 0;
    /**
     * True while a request is in flight; stops end-of-list scrolling from starting a second one.
     */
    boolean pendingReload = false;

    @Override
    protected void setupViews() {
        super.setupViews();
        if (stopId == null) {
            eventBus.post(new ClearRouteEvent());
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        // Map setup continues in onMapReady while the list is prepared here.
        mapFragment.getMapAsync(this);
        layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        navbar.setBackBtnBckAlpha(1.0f);
        recyclerView.setParallaxEnabled(false);
        // Scroll offsets drive both the map position and the load-more check in onScrollChanged.
        recyclerView.addScrollListener(this::onScrollChanged);
        // Placeholder rows, shown until the first showTrips replaces all items.
        List<ListItem> loadingItems = new ArrayList<>();
        loadingItems.add(new DividerItem(170));
        loadingItems.add(new ValueLabelItem(175, getString(R.string.gen_loading)));
        adapter.setItems(loadingItems);
        // Starting at the current time makes the first window end two hours after the top of the
        // current hour.
        timeWindowStart = truncateToMinute();
        refreshLayout.setDisableRefresh(false); // odblokovani aktualizace
        headerView.setOnElevationChangeListener(this::setHeaderElevated);
        startRefreshing();
    }

    /**
     * Copies year through second from one Calendar reading into a second instance. Milliseconds
     * are never set, so the result is the current time including seconds, plus the second
     * instance's own milliseconds.
     */
    private long truncateToMinute() {
        Calendar currentTime = Calendar.getInstance();
        Calendar currentTimeMillis = Calendar.getInstance();
        currentTimeMillis.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));
        currentTimeMillis.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
        currentTimeMillis.set(Calendar.DAY_OF_YEAR, currentTime.get(Calendar.DAY_OF_YEAR));
        currentTimeMillis.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY));
        currentTimeMillis.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE));
        currentTimeMillis.set(Calendar.SECOND, currentTime.get(Calendar.SECOND));
        return currentTimeMillis.getTimeInMillis();
    }

    /**
     * True when the trip's short name is absent from excludedLines; showTrips removes every trip
     * for which this holds.
     */
    private boolean isNotExcluded(Trip t) {
        return !excludedLines.contains(t.getShortName());
    }

    private void onScrollChanged(int y) {
        // Moves the map view up by the list's scroll offset, so it travels with the content.
        mapFragment.getView().setY(-Math.round(y));
        // Loads the next window once the last adapter item is visible, but only when some trip
        // exists and no request is pending.
        if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            if (trips.size() > 0 && !pendingReload) loadTrips();
            AppLog.log(AppLog.LogLevel.INFO, "StopDetailFragment", "end of list");
        }
    }

    /**
     * Lifts the refresh layout to Z 1 while the header reports elevation, 0 otherwise.
     */
    private void setHeaderElevated(boolean elevated) {
        if (refreshLayout != null) {
            refreshLayout.setTranslationZ(elevated ? 1.0F : 0.0F);
        }
    }

    private void enablePullToRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnablePullToRefresh(true);
        }
    }

    @Override
    public void onNewDeviceLocation(LocationHolder location) {
        super.onNewDeviceLocation(location);
        loadTrips(); // trigger trip loading
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerView.setTotalScrolled(0);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadCount = 0;
        loadedTripCount = 0;
        timeWindowStart = truncateToMinute();
    }

    private boolean canLoadMore() {
        // With windows of two hours after the first, 48 loads reach at most about four days ahead
        // of the refresh.
        return loadCount < 48;
    }

    private void loadTrips() {
        Calendar newTimeWindowStart = Calendar.getInstance();
        newTimeWindowStart.setTimeInMillis(timeWindowStart);
        // The window ends two hours after the top of the hour containing the start. Example: a
        // start of 14:37 gives an end of 16:00, a span of 83 minutes, and the next window runs
        // from 16:00 to 18:00.
        newTimeWindowStart.set(Calendar.MINUTE, 0);
        newTimeWindowStart.set(Calendar.SECOND, 0);
        newTimeWindowStart.add(Calendar.HOUR_OF_DAY, 2);
        long timeWindowEnd = newTimeWindowStart.getTimeInMillis();
        // The API takes both the start and the length in seconds.
        long duration = (timeWindowEnd - timeWindowStart) / DateUtils.SECOND_IN_MILLIS;
        AppLog.infoFormatted("StopDetailFragment", "load trips %s - %s", timeFormat.format(timeWindowStart), timeFormat.format(timeWindowEnd));
        Call<BaseResponse<StopDetailResponse>> task = apiService.getStopDetail(stopId,
                timeWindowStart / DateUtils.SECOND_IN_MILLIS,
                duration);
        // Set before enqueueing and cleared first in each result callback, ahead of the view
        // check, so a late response still releases it.
        pendingReload = true;
        appSettings.enqueue(task, new RequestExecutor.ResponseCallback<StopDetailResponse>() {
            @Override
            public void onOk(StopDetailResponse data) {
                pendingReload = false;
                if (recyclerView == null) return;
                // Because the window only advances on success, a failed window is requested again
                // by the next load.
                timeWindowStart = timeWindowEnd;
                // The stop comes from the first response that carries one and is kept for later
                // pages; if none has one, ClearRouteEvent is posted.
                if (stop == null) {
                    stop = data.getStop();
                }
                if (stop == null) {
                    finishRefresh(true);
                    eventBus.post(new ClearRouteEvent());
                    return;
                }
                List<Trip> trips = data.getStop().getTrips();
                geoPosition = stop.getGeoPosition();
                showTrips(trips, null);
                // Example: batches of 3, 4 and 5 trips give running totals of 3, 7 and then 12, so
                // the third response ends the chain because 12 is not below 10.
                loadedTripCount += data.getStop().getTrips().size();
                if (loadedTripCount < 10 && canLoadMore()) {
                    loadTrips();
                } else {
                    loadedTripCount = 0;
                    finishRefresh(true);
                }
                // Runs after each successful page, so a map that became ready earlier gets its
                // camera once the stop position is known.
                updateMapCamera();
            }

            @Override
            public void onApiError(int statusCode, int apiResponseCode, String responseMessage) {
                pendingReload = false;
                if (recyclerView == null) return;
                finishRefresh(false);
                // An empty batch rebuilds from stored trips. At loadCount 0 this clears them and
                // shows the failure row; later it keeps the trips already shown.
                showTrips(new ArrayList<>(), null);
            }

            @Override
            public void onException(Throwable t) {
                pendingReload = false;
                if (recyclerView == null) return;
                finishRefresh(false);
                showTrips(new ArrayList<>(), null);
            }

            @Override
            public void onFinnaly() {
                finishRefresh(true);
            }
        });
    }

    private void updateMapCamera() {
        // Does nothing until both the map and a stop position exist.
        if (geoPosition != null && googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geoPosition.latLng(), 16));
            if (marker == null && stop != null) {
                // The marker is created once, with the train icon when the stop's modes include
                // RAIL; later calls only move it.
                BitmapDescriptor descriptor = stop.getModes().contains(TransferMode.RAIL) ?
                        BitmapDescriptorFactory
                                .fromResource(R.drawable.icons_map_train_station_selected) :
                        BitmapDescriptorFactory
                                .fromResource(R.drawable.icons_map_station_selected);
                marker = googleMap.addMarker(new MarkerOptions()
                        .position(geoPosition.latLng())
                        .icon(descriptor));
            } else if (marker != null) {
                marker.setPosition(geoPosition.latLng());
            }
        }
    }

    private static void onMapClick(LatLng latLng) {
        // map clicks are ignored
    }

    /**
     * Pull-to-refresh stays off from the moment the camera starts moving until onCameraIdle turns
     * it back on, so map gestures and the pull gesture do not overlap.
     */
    private void onMapDrag(int state) {
        refreshLayout.setEnablePullToRefresh(false);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The map is stored before this check, so updateMapCamera can still use it later even if
        // the fragment is detached at this point.
        if (getContext() == null) return;
        // The my-location layer is enabled only when both location permissions are granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setOnMapClickListener(StopDetailFragment::onMapClick);
        googleMap.setOnCameraMoveStartedListener(this::onMapDrag);
        googleMap.setOnCameraIdleListener(this::enablePullToRefresh);
        updateMapCamera();
        AppLog.log(AppLog.LogLevel.DEBUG, "StopDetailFragment", "onMapReady");
    }

    private void showTrips(List<Trip> loadedTrips, String label) {
        Context ct = getContext();
        if (ct == null) return;
        // A zero count means a fresh refresh, so this batch replaces the stored trips instead of
        // extending them.
        if (loadCount == 0) {
            trips.clear();
        }
        if (loadedTrips != null) {
            // contains uses Trip.equals, so a trip returned again by an overlapping window is not
            // added twice.
            synchronized (trips) {
                for (Trip loadedTrip : loadedTrips) {
                    if (!trips.contains(loadedTrip)) {
                        trips.add(loadedTrip);
                    }
                }
            }
        }
        // Sorted on every call, because merged batches are appended in arrival order.
        Collections.sort(trips, StopDetailFragment::compareDeparture);
        List<ListItem> list = new ArrayList<>();
        list.add(new DividerItem(170));
        if (stop != null) {
            list.add(new ExpandableStopItem(stop).setExpanded(false));
            list.add(new StopNamesItem(stop, excludedLines, label));
        }
        // Starting at 0 treats the epoch day as the previous day, so the first trip opens a day
        // section unless it falls on that day.
        long lastUsedTimestamp = 0;
        List<Trip> filteredTrips = new ArrayList<>(trips);
        // The filter row's chosen lines are kept (it never chooses none); the others are only
        // hidden here, and the trips stay stored so a filter change can show them again without
        // a reload.
        if (!excludedLines.isEmpty()) {
            CollectionUtils.removeIf(filteredTrips, this::isNotExcluded);
        }
        if (filteredTrips.isEmpty()) {
            list.add(new IndexedLabelItem(R.string.trip_fail_title, 0, R.drawable.icons_fail));
        } else {
            for (Trip trip : filteredTrips) {
                // Days are grouped by realtime arrival, which is given in seconds, while the sort
                // uses realtime departure.
                long timestamp = trip.getRealtimeArrival() * DateUtils.SECOND_IN_MILLIS;
                if (!TimeUtils.isSameDay(lastUsedTimestamp, timestamp)) {
                    if (list.get(list.size() - 1) instanceof CardLabelsItem) {
                        list.remove(list.size() - 1); // remove labels
                        if (!(CollectionUtils.lastOrNull(list) instanceof StopNamesItem)) {
                            list.remove(list.size() - 1);
                        }
                    } else if (CollectionUtils.lastOrNull(list) instanceof TripStopItem) {
                        list.add(new CardLabelsItem(CardLabelsItem.DividerPosition.BOTTOM));
                    }
                    // Days other than today get a relative heading, such as tomorrow, above their
                    // column labels.
                    if (!DateUtils.isToday(timestamp)) {
                        list.add(new PaddedTextItem(DateUtils.getRelativeTimeSpanString(timestamp,
                                System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString(),
                                15, 0xFF333333, true,
                                Padding.vertical(10.0F, 0.0F)));
                    }
                    // Column header row that opens each day's card.
                    list.add(new CardLabelsItem(CardLabelsItem.DividerPosition.TOP)
                            .addColumn(R.string.stop_detail_label_number, 15)
                            .addColumn(R.string.stop_detail_label_direction, 90)
                            .addColumn(R.string.stop_detail_label_departure, 15));
                    lastUsedTimestamp = timestamp;
                }
                list.add(new TripStopItem(trip, stop));
            }
            if (CollectionUtils.lastOrNull(list) instanceof TripStopItem) {
                list.add(new CardLabelsItem(CardLabelsItem.DividerPosition.BOTTOM)); // close the last day section
            }
        }
        // Bottom spacer; the adapter's items are replaced as a whole on every call.
        list.add(new DividerItem(200));
        adapter.setLastUpdate(System.currentTimeMillis());
        adapter.setItems(list);
        // Counts rebuilds, including those after errors and filter changes, not requests.
        loadCount++;
    }

    private static int compareDeparture(Trip trip1, Trip trip2) {
        // Negative when trip1 departs earlier; the long difference is narrowed to int.
        return (int) (trip1.getRealtimeDeparture() - trip2.getRealtimeDeparture());
    }

    @Subscribe
    public void onFilterChanged(LabeledSet event) {
        // Replaces the line set with the event's items and rebuilds from stored trips with an
        // empty batch, so no request is made; the label goes to the StopNamesItem row.
        excludedLines.clear();
        excludedLines.addAll(event.getItems());
        showTrips(new ArrayList<>(), event.getLabel());
    }
}
