/*
 * Runs a place-and-stop search screen that combines a map with a bottom sheet of results. Typed
 * text is debounced and sent as a geo search, and its stops and places fill the PlaceCards
 * adapter. When the sheet collapses, stops around currentPosition are fetched instead, then listed
 * and drawn as map markers. currentPosition is shared state: it starts from startPosition or the
 * last device fix, follows the camera when it settles, and drives the circle, the camera and the
 * nearby-stop query. The sheet's slide offset fades a white overlay over the map and shifts it,
 * and the sheet's state decides whether typing searches or the map is browsed.
 */
package app.fragments2;

import app.request.FavoritesNotifyEvent;
import app.request.LocationHolder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.BaseFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.SearchStopPlaceResponse;
import cz.dalvonia.app.api.responses.StopsResponse;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.query_params.QDouble;
import cz.dalvonia.app.models.query_params.QTModes;
import cz.dalvonia.app.utils.LockableBottomSheetBehavior;

import app.util.AppLog;
import app.util.AccessibilityHelper;
import app.util.DensityUtils;
import app.util.KeyboardUtils;
import app.util.RequestExecutor;

import app.cards.PlaceCards;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_search_place)
public class SearchPlaceFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Passed to the adapter as the route type, and used by setupViews to choose the title and the
     * hint.
     */
    public enum SearchTarget {NONE, FROM, TO, TO_FROM_HOME, SEARCH_PLACE, FROM_FROM_HOME, SEARCH_STOP}

    @FragmentArg
    GeoPosition startPosition;
    @FragmentArg
    boolean ignoreCurrentPosition = false;
    /**
     * Defaults to TO, which shows the destination title and hint.
     */
    @FragmentArg
    SearchTarget target = SearchTarget.TO;
    @FragmentArg
    Place.CATEGORY category = Place.CATEGORY.DEFAULT;

    @ViewById(R.id.frg_search_place_root)
    CoordinatorLayout rootLayout;
    @ViewById(R.id.frg_search_place_map_container)
    ViewGroup mapContainer;
    @ViewById(R.id.frg_search_place_map_frg_container)
    ViewGroup mapFragmentContainer;
    @ViewById(R.id.frg_search_place_map_overlay)
    View mapOverlay;
    @ViewById(R.id.frg_search_place_recycler_view)
    RecyclerView recyclerView;
    @ViewById(R.id.frg_search_place_input)
    EditText searchInput;
    @ViewById(R.id.frg_search_place_result_container)
    View resultContainer;
    @ViewById(R.id.frg_search_place_map_btn)
    View mapButton;
    @ViewById(R.id.frg_search_place_screen_title)
    TextView titleView;

    /**
     * Despite its name this holds a map circle. It is created in onMapReady, so it is null until
     * the map is ready, and the camera callbacks recentre it.
     */
    Circle mapMarkerManager;

    @Bean
    PlaceCards searchAdapter;
    LockableBottomSheetBehavior<View> bottomSheet;
    GeoPosition currentPosition = new GeoPosition();

    @InstanceState
    boolean hasRestored = false;

    /**
     * Bound to the looper of the thread that constructs the fragment. The debounced search task is
     * posted to this handler and removed from it.
     */
    Handler handler = new Handler();
    /**
     * A single reusable task, so removeCallbacks can cancel a pending search. Its query field is
     * overwritten on each schedule and read only when the task runs.
     */
    GeoSearchTask searchTask = new GeoSearchTask();

    /**
     * Markers keyed by stop id, so a stop that is already drawn is not added again on later
     * nearby-stop loads.
     */
    Map<String, Marker> stopMarkers = new HashMap<>();

    private class GeoSearchTask implements Runnable {

        String query;

        @Override
        public void run() {
            // Sends whatever query was last assigned before this run, not necessarily the text
            // present when the run was scheduled.
            retrofit2.Call call = apiService.geoSearch(query, 1);
            appSettings.enqueue(call, new RequestExecutor.ResponseCallback<SearchStopPlaceResponse>() {
                @Override
                public void onOk(SearchStopPlaceResponse response) {
                    showSearchResults(response);
                }

                @Override
                public void onApiError(int i, int i1, String s) {
                }

                @Override
                public void onException(Throwable e1) {
                }

                // The refresh state ends whether the search succeeded or failed. API errors and
                // exceptions leave the current results untouched.
                @Override
                public void onFinnaly() {
                    finishRefresh(true);
                }
            });
        }
    }

    private void addStopMarkers(StopsResponse response) {
        if (googleMap != null) {
            // Stops without a position are skipped because a marker needs coordinates.
            for (Stop stop : response.getStops()) {
                if (stop.getGeoPosition() != null) {
                    addStopMarker(stop, false);
                }
            }
        }
    }

    private Marker addStopMarker(Stop stop, boolean selected) {
        if (googleMap != null) {
            // A stop already on the map keeps its existing marker and icon, and this method then
            // returns null.
            if (!stopMarkers.containsKey(stop.getId())) {
                Marker marker = googleMap.addMarker(new MarkerOptions()
                        .position(stop.getGeoPosition().latLng())
                        .icon(stopIcon(stop.getModes(), selected)));
                stopMarkers.put(stop.getId(), marker);
                return marker;
            }
        }
        return null;
    }

    private BitmapDescriptor stopIcon(List<TransferMode> modes, boolean selected) {
        // Any stop served by rail gets the train-station icon and every other stop the generic
        // station icon. The selected flag picks the highlighted variant.
        if (modes.contains(TransferMode.RAIL)) {
            return BitmapDescriptorFactory.fromResource(selected ? R.drawable.icons_map_train_station_selected : R.drawable.icons_map_train_station);
        } else {
            return BitmapDescriptorFactory.fromResource(selected ? R.drawable.icons_map_station_selected : R.drawable.icons_map_station);
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // FROM_FROM_HOME shares the destination wording with TO. NONE, TO_FROM_HOME and
        // SEARCH_STOP fall to the default, which sets an empty title and the generic hint.
        switch (target) {
            case TO:
            case FROM_FROM_HOME:
                titleView.setText(R.string.frg_search_place_title_destination);
                searchInput.setHint(R.string.frg_search_place_title_destination_hint);
                break;
            case FROM:
                titleView.setText(R.string.frg_search_place_title_source);
                searchInput.setHint(R.string.frg_search_place_title_source_hint);
                break;
            case SEARCH_PLACE:
                titleView.setText(R.string.frg_search_place_title_search_place);
                searchInput.setHint(R.string.frg_search_place_search_hint);
                break;
            default:
                titleView.setText("");
                searchInput.setHint(R.string.frg_search_place_search_hint);
                break;
        }

        refreshLayout.setDisableRefresh(true);

        if (AccessibilityHelper.INSTANCE.isTalkBackEnabled(getContext())) {
            // With accessibility on, the map is hidden from accessibility services and never
            // loaded, so googleMap stays null and the marker code does nothing.
            mapContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            mapButton.setVisibility(View.GONE);
        } else {
            mapFragment.getMapAsync(this);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(searchAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolling toward later items (dy > 0) hides the keyboard; scrolling back
                // leaves it open.
                if (dy > 0) {
                    KeyboardUtils.hideKeyboard(getMainActivity());
                }
            }
        });
        // The cast holds only if the result container's layout declares a
        // LockableBottomSheetBehavior.
        bottomSheet = (LockableBottomSheetBehavior<View>) BottomSheetBehavior.from(resultContainer);

        // Deferred until after layout, because the container's measured height is zero before it
        // has been measured.
        mapFragmentContainer.post(() -> {
            updatePeekHeight();
        });

        mapOverlay.setBackgroundColor(Color.WHITE);

        // The sheet starts expanded, so the screen opens in typing mode.
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float f) {
                if (mapOverlay != null) {
                    // Overlay fades in with the sheet; the map moves up by half of the covered height
                    mapOverlay.setBackgroundColor((int) (255f * f) << 24 | 0xffffff);
                    int h = mapFragmentContainer.getMeasuredHeight();
                    int h2 = DensityUtils.dpToPxInt(getContext(), 131);
                    // With h = 1000 px, 131 dp = 393 px at density 3 and f = 0.5, the offset is
                    // (1000 - 393) * 0.5 / 2 = 151.75, so the map sits at y = -152.
                    mapContainer.setY(-Math.round((h - h2) * f / 2f));
                    mapButton.setAlpha(f);
                    // Near the collapsed end (f below 0.05) the map button is removed from layout
                    // rather than only faded.
                    mapButton.setVisibility(f < 0.05 ? View.GONE : View.VISIBLE);
                    // The back button background does the opposite of the overlay: opaque when
                    // collapsed and transparent when expanded.
                    navbar.setBackBtnBckAlpha(1f - f);
                }
            }

            @Override
            public void onStateChanged(View view, int newState) {
                // Skips the state handling when the input is no longer bound.
                if (searchInput == null) {
                    return;
                }
                // Collapsed means map browsing: the keyboard and focus go, stops around
                // currentPosition load, and the sheet is unlocked. Expanded reruns the search for
                // the current text and locks the sheet.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    KeyboardUtils.hideKeyboard(getMainActivity());
                    searchInput.clearFocus();
                    loadNearbyStops();
                    bottomSheet.setLocked(false);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    hasRestored = true;
                    scheduleSearch(searchInput.getText().toString());
                    bottomSheet.setLocked(true);
                }
            }
        });

        searchInput.setOnClickListener(this::onSearchClicked);
        searchInput.setOnFocusChangeListener(this::onSearchFocusChanged);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes trigger a search only while the sheet is expanded. Edits made while
                // it is collapsed are picked up on expansion, because the expanded state schedules
                // a search.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED
                        && searchInput != null) {
                    scheduleSearch(searchInput.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Gaining focus here fires onSearchFocusChanged, which expands the sheet and schedules a
        // search of the current text.
        searchInput.requestFocus();

        // When a device fix already exists, it seeds currentPosition before the map is ready.
        if (lastPosition != null) {
            currentPosition.set(lastPosition);
        }
        navbar.setBackBtnBckAlpha(1f);
        searchAdapter.setCategory(category);
        searchAdapter.setRouteType(target);
        searchAdapter.setSkipCurrentPosition(ignoreCurrentPosition);

        KeyboardUtils.showKeyboard(getMainActivity());
    }

    /**
     * Gaining focus both opens the result list and searches for any text already typed; losing
     * focus does nothing.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            expandBottomSheet();
            scheduleSearch(searchInput.getText().toString());
        }
    }

    private void onSearchClicked(View view) {
        expandBottomSheet();
    }

    @Click(R.id.frg_search_place_locate_btn)
    void onLocateClicked() {
        // Needs both the map and a known device location; with either missing nothing moves.
        if (googleMap != null && lastPosition.isNotEmpty()) {
            // Only the camera moves here. currentPosition follows once the camera becomes idle.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(lastPosition.copy().latLng()));
        }
    }

    @Click(R.id.frg_search_place_nav_back_btn)
    void onBackClicked() {
        // Back collapses the sheet into map mode.
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    protected String getScreenTitle() {
        return "5b8e69679c16fb124af1b102";
    }

    @Override
    public View getContentView() {
        return titleView;
    }

    @Subscribe
    public void onFavoritesNotify(FavoritesNotifyEvent event) {
        // Favorite changes reported on the event bus prune entries from the current results.
        searchAdapter.removeUnfavorited();
    }

    private void expandBottomSheet() {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onCameraMove(GoogleMap googleMap) {
        // During a camera move only the circle tracks the centre. currentPosition is updated once
        // the camera stops.
        mapMarkerManager.setCenter(googleMap.getCameraPosition().target);
    }

    private void onCameraIdle(GoogleMap googleMap) {
        LatLng position = googleMap.getCameraPosition().target;
        // The settled centre becomes the position for the nearby-stop query and is passed to the
        // adapter when stops are listed.
        currentPosition.set(position);
        mapMarkerManager.setCenter(position);
        // Stops reload for each settled position only in map mode. With the sheet expanded, the
        // list keeps the text results.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            loadNearbyStops();
        }

        float zoom = googleMap.getCameraPosition().zoom;
        AppLog.logFormatted(AppLog.LogLevel.DEBUG, "SearchPlaceFragment", "camera iddle zoom:%f", zoom);
        // Stop markers are shown only when zoomed in far enough
        for (Marker marker : stopMarkers.values()) {
            // moveCamera places the camera at zoom 15, so markers show. Zooming out to 14 hides
            // every one of them.
            marker.setVisible(zoom >= 14.5f);
        }
    }

    private static void onMapClick(LatLng place) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this assignment googleMap is null, and the marker, camera and locate methods do
        // nothing.
        this.googleMap = googleMap;

        // These listeners use mapMarkerManager, which is assigned further down in this same method
        // before the camera is moved.
        googleMap.setOnCameraMoveListener(() -> onCameraMove(googleMap));
        googleMap.setOnCameraIdleListener(() -> onCameraIdle(googleMap));
        googleMap.setOnMapClickListener(place -> onMapClick(place));

        // Applied only when both fine and coarse location are granted.
        if ((androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) &&
                (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)) {
            googleMap.setMyLocationEnabled(true);
            // The device location dot is shown, but the map's own location button is hidden; the
            // screen's locate button does that job.
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));

        int paddingPx = DensityUtils.dpToPxInt(getContext(), 120);
        // Top padding of 48 dp and bottom padding of 120 dp make camera targets centre within the
        // padded area rather than the whole map view.
        googleMap.setPadding(0, DensityUtils.dpToPxInt(getContext(), 48), 0, paddingPx);

        // Circle around the selected position
        CircleOptions markerOptions = new CircleOptions();
        markerOptions.center(new LatLng(0, 0));
        // Radius of 300 metres, the same number passed as the radius to findStops in
        // loadNearbyStops.
        markerOptions.radius(300);
        markerOptions.strokeColor(0xff000000);
        // The fill's alpha is 0x20 (about 12 percent) and the stroke width is 0, so only a faint
        // tinted disc shows.
        markerOptions.fillColor(0x2000B3DC);
        markerOptions.strokeWidth(0);
        mapMarkerManager = googleMap.addCircle(markerOptions);

        // An explicit start position wins. Otherwise location permission is requested and the last
        // known fix is used, and without either the camera still moves to currentPosition's
        // initial value.
        if (startPosition != null) {
            currentPosition.set(startPosition);
            moveCamera(false);
        } else {
            getMainActivity().checkLocationPermission();
            if (lastPosition != null) {
                currentPosition.set(lastPosition);
            }
            moveCamera(false);
        }
    }

    @UiThread
    void showStops(StopsResponse res) {
        if (res != null) {
            // Nearby stops are listed with currentPosition unless ignoreCurrentPosition is set.
            // The third argument is false here, unlike in the text search.
            searchAdapter.loadPlaces(ignoreCurrentPosition ? null : currentPosition, res.getStops(), false, null);
        }
        addStopMarkers(res);
    }

    @UiThread
    void showSearchResults(SearchStopPlaceResponse res) {
        // Results that arrive after the input is unbound are dropped.
        if (searchInput != null) {
            if (res != null) {
                // Text results never pass a position. Places are left out when
                // ignoreCurrentPosition is set, and isPlainSearch checks the text as it is when
                // the results arrive.
                searchAdapter.loadPlaces(null, res.getStops(), isPlainSearch(), ignoreCurrentPosition ? null : res.getPlaces());
            } else {
                // A null response, as sent for an empty query, clears the list and is flagged as a
                // plain search.
                searchAdapter.loadPlaces(null, null, true, null);
            }
        }
    }

    @Override
    public void onNewDeviceLocation(LocationHolder loc) {
        super.onNewDeviceLocation(loc);
        // A new fix places the screen; a holder without one (no permission yet) leaves it as it is.
        if(lastPosition.isNotEmpty()) {
            currentPosition.set(lastPosition);
        }
        // The camera is moved even without a new fix, which returns it to currentPosition.
        moveCamera(false);
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            loadNearbyStops();
        }
    }

    private void moveCamera(boolean animate) {
        // Both paths recentre the circle and use zoom 15, above the 14.5 level at which stop
        // markers appear.
        if (currentPosition != null && googleMap != null) {
            mapMarkerManager.setCenter(currentPosition.latLng());
            if (animate) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition.latLng(), 15));
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentPosition.latLng(), 15));
            }
        }
    }

    boolean isPlainSearch() {
        // Example: category DEFAULT with an empty input gives true. HOME or WORK, or any typed
        // text, gives false.
        return category != Place.CATEGORY.HOME && category != Place.CATEGORY.WORK && searchInput.getText().toString().length() == 0;
    }

    void loadNearbyStops() {
        // finishRefresh(false) before the request and finishRefresh(true) in onFinnaly bracket the
        // load, whatever its outcome.
        finishRefresh(false);
        // Searches a 300 radius around currentPosition, limited to the default filter modes.
        retrofit2.Call call = apiService.findStops(new QDouble(currentPosition.getLat()), new QDouble(currentPosition.getLon()), 300,
                new QTModes(TransferMode.DEFAULT_FILTER_MODES));
        appSettings.enqueue(call, new RequestExecutor.ResponseCallback<StopsResponse>() {
            @Override
            public void onOk(StopsResponse response) {
                showStops(response);
            }

            @Override
            public void onApiError(int i, int i1, String s) {
            }

            @Override
            public void onException(Throwable e1) {
            }

            @Override
            public void onFinnaly() {
                finishRefresh(true);
            }
        });
    }

    /**
     * Runs off the UI thread. showSearchResults is itself a UI-thread method, and the handler
     * delivers the task on its own looper.
     */
    @Background
    void scheduleSearch(String query) {
        // An empty query clears the results at once without posting a search.
        if (query.length() == 0) {
            showSearchResults(null);
            return;
        }

        searchTask.query = query;

        // Debounce: the search runs 700 ms after the last change
        handler.removeCallbacks(searchTask);
        // Example: typing "p", "pr" and "pra" within 700 ms cancels the first two posts. The
        // single run sends "pra", because it reads the query field only when it runs.
        handler.postDelayed(searchTask, 700);
    }

    private void updatePeekHeight() {
        if (mapFragmentContainer != null) {
            int mapHeight = mapFragmentContainer.getMeasuredHeight();
            // Example: a 900 px map container at density 3 gives a peek height of 900 + 60 = 960
            // px.
            bottomSheet.setPeekHeight(mapHeight + DensityUtils.dpToPxInt(getContext(), 20));
        }
    }

}
