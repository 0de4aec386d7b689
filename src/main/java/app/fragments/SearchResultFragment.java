/*
 * Shows route results for searchParams and loads more of them in three time modes. PRESENT uses
 * the chosen time and its arrival flag. Pull-to-refresh asks for PAST results starting from
 * adapter.getLatestArrival(), and load-more asks for FUTURE results from
 * adapter.getEarliestDeparture(). loadNavigation keeps one request in flight at a time through the
 * loading flag, and NavigationCallback shows the reply, or retries it. Event-bus messages open a
 * bottom-sheet date/time picker, apply the chosen time, or swap the two places, and each of them
 * resets the results and loads PRESENT again.
 */
package app.fragments;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.NavigationResultCards;
import app.data.ContactRepository;
import app.fragments2.SearchPlaceFragment;
import app.request.NavigationRequest;
import app.request.SwapRequest;
import app.request.TimedFlag;
import app.util.AppLog;
import app.util.DensityUtils;
import app.util.RequestExecutor;
import app.util.StringUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cz.dalvonia.app.NestedLinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.FlaggedTime;
import cz.dalvonia.app.api.responses.GeoReverseResponse;
import cz.dalvonia.app.api.responses.NavigationResponse;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;
import cz.dalvonia.app.models.query_params.QDouble;
import cz.dalvonia.app.models.query_params.QPlace;
import cz.dalvonia.app.models.query_params.QTModes;
import cz.dalvonia.app.models.query_params.QTime;
import cz.dalvonia.app.views.DateTimePicker;
import cz.dalvonia.app.views.SearchParamsView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_search_result)
public class SearchResultFragment extends BaseFragment {

    
    @ViewById(R.id.frg_search_result_date_time_picker)
    DateTimePicker dateTimePicker;
    @ViewById(R.id.frg_search_result_recycler_view)
    RecyclerView recyclerView;
    @ViewById(R.id.frg_search_result_params)
    SearchParamsView paramsView;
    @ViewById(R.id.frg_search_result_coord)
    CoordinatorLayout coordinator;
    @ViewById(R.id.frg_search_result_picker_underlay)
    View pickerUnderlay;
    /**
     * Passed in as an argument and kept across recreation. Swaps, picker choices and reverse
     * geocoding all change it in place.
     */
    @InstanceState
    @FragmentArg
    SearchParams searchParams;
    @Bean
    ContactRepository searchStore;
    @StringRes(R.string.gen_my_position)
    String myPositionLabel;
    NavigationResultCards adapter;
    BottomSheetBehavior bottomSheet;
    /**
     * Set by loadNavigation and cleared in NavigationCallback.onFinnaly. While it is set, a new
     * loadNavigation call returns without sending anything.
     */
    boolean loading = false;
    /**
     * Shared with NavigationCallback, which counts retries for replies that fail validation.
     */
    int retryCount = 0;

    @Override
    protected void setupViews() {
        // Set before super.setupViews(), so that call runs with the 58 dp value in place.
        refreshTopMargin = DensityUtils.dpToPxInt(getContext(), 58);
        super.setupViews();

        // Pull-to-refresh and automatic load-more lead to onRefreshData and onLoadMore, which load
        // PAST and FUTURE pages.
        refreshLayout.setDisableRefresh(false);
        refreshLayout.setDisableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);

        // The picker works as a bottom sheet that can be hidden. It starts hidden and opens at a
        // 220 dp peek height.
        bottomSheet = BottomSheetBehavior.from(dateTimePicker);
        bottomSheet.setPeekHeight(DensityUtils.dpToPxInt(getContext(), 220));
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            private void hideBottomSheet(View v) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                pickerUnderlay.setOnClickListener(null);
                pickerUnderlay.setClickable(false);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // slideOffset runs from -1 when hidden, through 0 when collapsed, to 1 when
                // expanded, which gives underlay alpha 0, 0.5 and 1. A NaN offset is treated as
                // collapsed.
                if (Float.isNaN(slideOffset)) slideOffset = 0f;
                pickerUnderlay.setAlpha((slideOffset + 1) / 2f);
            }

            @Override
            public void onStateChanged(View view, int newState) {
                // When hidden, refresh is allowed again and the underlay stops taking taps. When
                // collapsed, refresh is blocked and a tap on the underlay hides the sheet. Other
                // states leave both settings unchanged.
                if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                    refreshLayout.setDisableRefresh(false);
                    pickerUnderlay.setOnClickListener(null);
                    pickerUnderlay.setClickable(false);
                }
                else if(newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    refreshLayout.setDisableRefresh(true);
                    pickerUnderlay.setClickable(true);
                    pickerUnderlay.setOnClickListener(this::hideBottomSheet);
                }
            }
        });

        recyclerView.setLayoutManager(new NestedLinearLayoutManager(getContext(), RecyclerView.VERTICAL));
        adapter = new NavigationResultCards();
        recyclerView.setAdapter(adapter);

        startRefreshing();

        // The start is reverse-geocoded only when its name is blank.
        paramsView.bindWithDefaultMargin(searchParams, false);
        if (StringUtils.isBlank(searchParams.getFrom().getName()))
            reverseGeocodeStart();

        // Shows the empty result state before any reply arrives.
        showResults(null, TimeMode.PRESENT);

        // With no destination, an empty place is stored first, so code that reads getTo() gets an
        // object, and then a search for the TO place is requested.
        if(searchParams.getTo() == null) {
            searchParams.setTo(new Place("", null));
            eventBus.post(NavigationRequest.positionRequest(null, SearchPlaceFragment.SearchTarget.TO));
        }
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // With no itineraries yet, load-more makes a PRESENT search instead of paging forward.
        loadNavigation(adapter.getItineraryCount() == 0 ? TimeMode.PRESENT : TimeMode.FUTURE);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Likewise, a refresh with no itineraries falls back to PRESENT instead of paging back.
        loadNavigation(adapter.getItineraryCount() == 0 ? TimeMode.PRESENT : TimeMode.PAST);
    }

    private void reverseGeocodeStart() {
        final GeoPosition position = searchParams.getFrom().getGeoPosition();
        // A start without coordinates is left unnamed. Errors are ignored too, which leaves the
        // name blank.
        if (position == null) return;
        retrofit2.Call request = apiService.geoReverse(new QDouble(position.getLat()), new QDouble(position.getLon()), 16);
        appSettings.enqueue(request, new RequestExecutor.ResponseCallback<GeoReverseResponse>() {
            @Override
            public void onFinnaly() {
            }

            @Override
            public void onOk(GeoReverseResponse response) {
                // Replaces the start with a new place named from the reply, with the same
                // position. The view is rebound only while it still exists.
                searchParams.setFrom(new Place(response.getName(), position));
                if (paramsView != null)
                    paramsView.bindWithDefaultMargin(searchParams, false);
            }

            @Override
            public void onApiError(int i, int code, String message) {
            }

            @Override
            public void onException(Throwable t) {
            }
        });
    }

    /**
     * The description always comes from the server's place. The name is taken from it only when
     * ours is null, empty or equal to myPositionLabel, so a start named with that label gets the
     * server's name, while a name the user chose is kept.
     */
    final void mergePlace(Place to, Place from) {
        to.setDescription(from.getDescription());
        String name = to.getName();
        if (name == null || name.equals("") || name.equals(myPositionLabel))
            to.setName(from.getName());
    }

    void showResults(NavigationResponse navigationResponse, TimeMode timeMode) {
        // Skipped when the views are not bound, so a late reply does not touch a destroyed layout.
        // The adapter is told whether the results are PAST results.
        if(paramsView != null) {
            paramsView.bindWithDefaultMargin(searchParams, false);
            adapter.loadNavigation(getContext(), searchParams, navigationResponse, timeMode == TimeMode.PAST);
        }
    }

    void showError(int code, String message) {
        if(paramsView != null) {
            paramsView.bindWithDefaultMargin(searchParams, false);
            adapter.showLoading(searchParams, code, message);
        }
    }

    /**
     * Runs 500 ms later on the UI thread. loadNavigation then moves itself to a background thread.
     */
    @UiThread(delay = 500)
    void reloadPresent() {
        loadNavigation(TimeMode.PRESENT);
    }

    @Background
    void loadNavigation(final TimeMode timeMode) {
        if (loading)
            return;

        // An incomplete search only ends the refresh indicator. loading stays false, so a later
        // call can still start.
        if (!searchParams.hasCompleteParams()) {
            finishRefresh(true);
            return;
        }

        // Marked before the refresh indicator is started: starting it asks for a load, which must find this one running.
        loading = true;
        updateRefreshState(timeMode != TimeMode.FUTURE);

        final GeoPosition to = searchParams.getTo().getGeoPosition();
        final GeoPosition from = searchParams.getFrom().getGeoPosition();
        long time = 0;
        boolean getPastResults = false;
        // PRESENT uses the user's time, and asks for past results when that time is an arrival
        // time. PAST starts at the adapter's latest arrival and always asks for past results.
        // FUTURE starts at the earliest departure and asks forward.
        switch (timeMode) {
            case PRESENT:
                time = searchParams.getWhen();
                getPastResults = searchParams.isArrival();
                break;
            case PAST:
                time = adapter.getLatestArrival();
                getPastResults = true;
                break;
            case FUTURE:
                time = adapter.getEarliestDeparture();
                break;
        }
        // A zero time, from the params or the adapter, is replaced with the current time in
        // milliseconds.
        if (time == 0)
            time = System.currentTimeMillis();

        // A max walk distance of 0 sends no walk limit. Any other value adds
        // getMaxWalkDistanceToRequest() as an extra argument. The mode set is fixed at TRANSIT,
        // WALK and BICYCLE_RENT in both cases.
        retrofit2.Call request = searchParams.getMaxWalkDistance() == 0 ?
                apiService.navigate(new QPlace(from.getLat(), from.getLon(), searchParams.getFrom().getStopId()),
                        new QPlace(to.getLat(), to.getLon(), searchParams.getTo().getStopId()), new QTime(time),
                        new QTModes(TransferMode.TRANSIT, TransferMode.WALK, TransferMode.BICYCLE_RENT),
                        getPastResults, true, searchParams.isOnlyHandycap(), searchParams.isOnlyDirect(), searchParams.getFrom().isCity(),
                        searchParams.getTo().isCity()) :
                apiService.navigate(new QPlace(from.getLat(), from.getLon(), searchParams.getFrom().getStopId()),
                        new QPlace(to.getLat(), to.getLon(), searchParams.getTo().getStopId()), new QTime(time),
                        new QTModes(TransferMode.TRANSIT, TransferMode.WALK, TransferMode.BICYCLE_RENT),
                        getPastResults, true, searchParams.isOnlyHandycap(), searchParams.isOnlyDirect(), searchParams.getFrom().isCity(),
                        searchParams.getTo().isCity(), searchParams.getMaxWalkDistanceToRequest());
        appSettings.enqueue(request, new NavigationCallback(this, timeMode));
    }

    /**
     * Returns false at the first vehicle leg with a blank route name, after reporting that leg as
     * JSON to Crashlytics with its itinerary id. If building that report throws, the exception is
     * only logged and the scan goes on. An empty itinerary list passes.
     */
    boolean validateItineraries(NavigationResponse navigationResponse) {
        for (Itinerary itinerary : navigationResponse.getItineraries()) {
            for (TransferStep leg : itinerary.getTransferSteps()) {
                if (leg.hasVehicleMode() && StringUtils.isBlank(leg.getSummary().getRouteName())) {
                    ObjectMapper mapper = new ObjectMapper();
                    try {
                        Exception e = new Exception("TransferStep has wrong data:\n" + mapper.writeValueAsString(leg));
                        FirebaseCrashlytics.getInstance().setCustomKey("itineraryID", itinerary.getInfo().getItineraryID());
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return false;
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                }
            }
        }
        return true;
    }

    @Subscribe
    public void onSwapPlaces(SwapRequest swapRequest) {
        // Swaps the two places in searchParams, then clears the results and searches again from
        // the present.
        Place tmp = searchParams.getTo();
        searchParams.setTo(searchParams.getFrom());
        searchParams.setFrom(tmp);
        showResults(null, TimeMode.PRESENT);
        loadNavigation(TimeMode.PRESENT);
    }

    @Subscribe
    public void onDateTimePickerSelection(TimedFlag timedFlag) {
        // The picker's flag says whether the time is an arrival time. The sheet is hidden before
        // the delayed reload.
        searchParams.setArrival(timedFlag.getFlag());
        searchParams.setWhen(timedFlag.getTime());
        showResults(null, TimeMode.PRESENT);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        reloadPresent();
    }

    @Subscribe
    public void onDateTimePickerOpen(FlaggedTime flaggedTime) {
        // Sets the picker's arrival mode from the event, then opens the sheet at its peek height,
        // which blocks pull-to-refresh.
        dateTimePicker.setArrival(flaggedTime.getFlag());
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Which way a request pages: from the chosen time, back from the shown results, or forward
     * from them.
     */
    enum TimeMode {
        PRESENT,
        PAST,
        FUTURE
    }
}
