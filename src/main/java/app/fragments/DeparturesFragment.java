/*
 * Shows the transit stops around a position as a list and as map markers, and reloads them
 * whenever that position or the mode filter changes. loadStops sends a stop query for `location`
 * and the chosen transfer modes, and onStopsLoaded sorts the reply by distance, removes the old
 * markers and fills the adapter and the map again. The map arrives later through onMapReady, so
 * the marker and camera helpers return early while googleMap is still null. Because the
 * camera-idle listener copies the camera target into `location` and reloads, any camera move, by
 * the user or by code, ends in a new stop query.
 */
package app.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.cards.DeparturesAdapter;
import app.fragments2.SearchPlaceFragment;
import app.request.LocationHolder;
import app.request.NavigationRequest;
import app.request.TransferModeSet;
import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.DensityUtils;
import app.util.MapUtils;
import app.util.NetworkUtils;
import app.util.RequestExecutor;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.recyclerview.widget.LinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.StopsResponse;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.query_params.QDouble;
import cz.dalvonia.app.models.query_params.QTModes;
import cz.dalvonia.app.views.ParallaxRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
@EFragment(R.layout.frg_tab_departures)
public class DeparturesFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * The selected stop, kept across recreation. addStopMarkers compares it with each loaded stop
     * by reference, not with equals, to choose the selected icon.
     */
    @InstanceState
    Stop stop;
    /**
     * Centre of the stop query. It comes from lastPosition in setupViews, from the camera target
     * when the camera goes idle, from a new device location, or from a copy of the default
     * position in onLocateClick.
     */
    @InstanceState
    GeoPosition location;
    /**
     * Its scroll offset moves topContainer through onArrivalsScrolled, so the header scrolls with
     * the list.
     */
    @ViewById(R.id.frg_arrivals_recycler_view)
    ParallaxRecyclerView arrivalsList;
    @ViewById(R.id.frg_tab_departures_map_container)
    View mapContainer;
    @ViewById(R.id.frg_tab_departures_my_pos)
    View myPosButton;
    @ViewById(R.id.frg_tab_departures_goto_fake)
    View gotoButton;
    @ViewById(R.id.frg_tab_departures_top_container)
    View topContainer;

    /**
     * Starts as a copy, so changes to this list never touch the shared DEFAULT_FILTER_MODES. It is
     * kept across recreation and replaced on each filter event.
     */
    @InstanceState
    ArrayList<TransferMode> transferModes = new ArrayList<>(TransferMode.DEFAULT_FILTER_MODES);
    DeparturesAdapter departuresAdapter = new DeparturesAdapter();
    /**
     * Keyed by marker id, so onMarkerClick can turn a tapped marker back into its stop.
     */
    HashMap<String, Stop> stopsById = new HashMap<>();
    /**
     * Lets onStopsLoaded find and remove every drawn marker before it draws the new set.
     */
    HashMap<Stop, Marker> stopMarkers = new HashMap<>();

    /**
     * Compares only the integer parts of the distances, so 120.9 and 120.2 both become 120 and
     * count as equal.
     */
    private static int compareByDistance(Stop stop, Stop stop2) {
        return stop.getDist().intValue() - stop2.getDist().intValue();
    }

    /**
     * Always returns true, so the container reports every touch as handled.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    private static void onMapLongClick(LatLng latLng) {
    }

    private static void onCameraMoveStarted(int i) {
    }

    /**
     * Does nothing until the map is ready. Stops without a geo position are skipped because
     * addStopMarker reads that position without a null check.
     */
    private void addStopMarkers(StopsResponse stopsResponse) {
        if (googleMap == null)
            return;
        for (Stop stop : stopsResponse.getStops()) {
            if (stop.getGeoPosition() != null) {
                addStopMarker(stop, this.stop == stop);
            }
        }
    }

    /**
     * Returns null while there is no map. Otherwise it records the marker in both maps, because
     * the click lookup and the later removal each depend on one of them.
     */
    private Marker addStopMarker(Stop stop, boolean selected) {
        if (googleMap == null)
            return null;
        Marker addMarker = googleMap.addMarker(new MarkerOptions().position(stop.getGeoPosition().latLng()).icon(markerIcon(stop.getModes(), selected)));
        stopsById.put(addMarker.getId(), stop);
        stopMarkers.put(stop, addMarker);
        return addMarker;
    }

    /**
     * A stop whose mode list contains RAIL gets the train-station icon, even if it also has other
     * modes. Every other stop gets the plain station icon, and each icon has a selected form.
     */
    private BitmapDescriptor markerIcon(List<TransferMode> modes, boolean selected) {
        if (modes.contains(TransferMode.RAIL)) {
            return BitmapDescriptorFactory.fromResource(selected ? R.drawable.icons_map_train_station_selected :
                    R.drawable.icons_map_train_station);
        }
        return BitmapDescriptorFactory.fromResource(selected ? R.drawable.icons_map_station_selected :
                R.drawable.icons_map_station);
    }

    /**
     * Called when the header's elevation changes: it sets the refresh layout's Z translation to 1
     * while raised and 0 otherwise. Nothing happens while refreshLayout is null.
     */
    private void setContainerElevation(boolean elevated) {
        if (refreshLayout != null)
            refreshLayout.setTranslationZ(elevated ? 1 : 0);
    }

    /**
     * Moves the header up by the list's scroll offset: a scroll of 40 puts it at Y = -40.
     */
    private void onArrivalsScrolled(int scroll) {
        topContainer.setY(-Math.round(scroll));
    }

    /**
     * Runs on every camera-idle event, so the end of each pan, zoom or programmatic move makes the
     * camera target the new query centre and starts a reload.
     */
    private void onMyLocation(GoogleMap googleMap) {
        location = new GeoPosition(googleMap.getCameraPosition().target);
        loadStops(true);
    }

    /**
     * Returning true in every case tells the map the click is handled, so its default camera
     * centring and info window never run. A navigation request is posted only for markers this
     * fragment registered.
     */
    private boolean onMarkerClick(Marker marker) {
        Stop stop = stopsById.get(marker.getId());
        if (stop != null)
            eventBus.post(NavigationRequest.stopRequest(stop));

        return true;
    }

    /**
     * The guard checks lastPosition and the map, but the camera jumps, without animation, to
     * `location` at zoom 16.
     */
    private void moveCameraToLocation() {
        if (lastPosition == null || googleMap == null)
            return;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location.latLng(), 16.0f));
    }

    /**
     * Sorts the response's list in place, then removes the markers from the map before the two
     * maps are cleared; cleared maps alone would leave old markers drawn with no way to reach
     * them.
     */
    void onStopsLoaded(final StopsResponse stopsResponse, boolean z) {
        Collections.sort(stopsResponse.getStops(), (stop, stop2) -> compareByDistance(stop, stop2));
        stop = null;
        for (Marker marker : stopMarkers.values())
            marker.remove();
        stopMarkers.clear();
        stopsById.clear();
        departuresAdapter.setItems(stopsResponse.getStops());
        addStopMarkers(stopsResponse);
    }

    /**
     * Runs on each resume, so it picks up changes to the location setting. With location enabled,
     * navigation and the my-position button are hidden and map touches are taken by the container.
     * Otherwise the touch listener is removed.
     */
    void setupMap() {
        mapContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        if (NetworkUtils.instance.isLocationEnabled(getContext())) {
            getMainActivity().hideNavigation();
            myPosButton.setVisibility(View.GONE);
            mapContainer.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        } else {
            mapContainer.setOnTouchListener(null);
        }
        AccessibilityHelper.INSTANCE.setButtonRoleInFragment(this, R.id.frg_tab_departures_search_btn);
    }

    /**
     * Clears the list first, so old stops are not shown while the request runs. The refresh
     * indicator is finished in onFinnaly. An API error or an exception leaves an empty list rather
     * than null. `location` must be set before this runs, because it is read without a null check.
     */
    void loadStops(final boolean z) {
        departuresAdapter.setItems(null);
        retrofit2.Call request = apiService.findStops(new QDouble(location.getLat()), new QDouble(location.getLon()), 300, new QTModes(transferModes));
        appSettings.enqueue(request, new RequestExecutor.ResponseCallback<StopsResponse>() {
            @Override
            public void onFinnaly() {
                finishRefresh(true);
            }

            @Override
            public void onOk(StopsResponse stopsResponse) {
                onStopsLoaded(stopsResponse, z);
            }

            @Override
            public void onApiError(int i, int i2, String errorMessage) {
                departuresAdapter.setItems(new ArrayList<>());
            }

            @Override
            public void onException(Throwable th) {
                departuresAdapter.setItems(new ArrayList<>());
            }
        });
    }

    /**
     * Only animates the camera to a copy of the device position. The idle listener then updates
     * `location` and reloads.
     */
    @Click(R.id.frg_tab_departures_my_pos)
    void onMyPositionClick() {
        if (lastPosition == null || googleMap == null)
            return;
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(lastPosition.copy().latLng()));
    }

    /**
     * With location enabled, the map gestures are off, so the query centre is set directly to the
     * default position and reloaded. Otherwise the camera is animated there, and the idle listener
     * triggers the reload.
     */
    @Click(R.id.frg_tab_departures_locate)
    void onLocateClick() {
        if (NetworkUtils.instance.isLocationEnabled(getContext())) {
            location = MapUtils.defaultPosition.copy();
            loadStops(false);
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(MapUtils.defaultPosition.copy().latLng()));
        }
    }

    @Click(R.id.frg_tab_departures_search_btn)
    void onSearchStopClick() {
        // Passes the current query centre, so the stop search opens around it.
        eventBus.post(NavigationRequest.animatedPositionRequest(location, SearchPlaceFragment.SearchTarget.SEARCH_STOP, true));
    }

    /**
     * The map is requested again on every resume, so onMapReady runs again and re-registers its
     * listeners and settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapFragment.getMapAsync(this);
        setupMap();
    }

    /** The map takes the report button only while it is shown (resumed): the other screens keep it. */
    @Override
    public void onPause() {
        super.onPause();
        getMainActivity().setReportButtonVisible(true);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The map is requested here too. Any listener set before then would have no map to attach
        // to.
        mapFragment.getMapAsync(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        arrivalsList.setLayoutManager(linearLayoutManager);
        arrivalsList.setAdapter(departuresAdapter);
        arrivalsList.addScrollListener(view -> onArrivalsScrolled(view));
        // The device's last position becomes the first query centre.
        location = lastPosition;
        departuresAdapter.setItems(null);
        refreshLayout.setDisableRefresh(false);
        headerView.setOnElevationChangeListener(b -> setContainerElevation(b));
        // Starts the refresh indicator as the screen first shows.
        startRefreshing();
        gotoButton.setVisibility(View.GONE);
    }

    @Subscribe
    public void onFilterChange(TransferModeSet transferModeSet) {
        // Copies the event's modes, so later changes to the event's set do not reach this list.
        transferModes = new ArrayList<>(transferModeSet.getModes());
        loadStops(true);
    }

    @Override
    public void onNewDeviceLocation(LocationHolder locationHolder) {
        super.onNewDeviceLocation(locationHolder);
        location = new GeoPosition(locationHolder.getLocation());
        loadStops(false);
        arrivalsList.scrollToPosition(0);
        topContainer.setY(0);
        moveCameraToLocation();
    }

    @SuppressLint("PotentialBehaviorOverride")
    @Override
    public void onMapReady(GoogleMap map) {
        // Stored before the context check, so googleMap is set even when the fragment is detached.
        googleMap = map;
        if(getContext() == null)
            return;
        int bottomPadding = DensityUtils.dpToPxInt(getContext(), 70);
        // Equal top and bottom padding of 70 dp keeps map content and the camera centre clear of
        // the overlaid views.
        map.setPadding(0, bottomPadding, 0, bottomPadding);

        // The blue-dot layer is enabled only when both the fine and the coarse location
        // permissions are granted.
        if( ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        map.setOnMapClickListener(lng -> onMapLongClick(lng));
        map.setOnCameraIdleListener(() -> this.onMyLocation(map));
        map.setOnCameraMoveStartedListener(i -> onCameraMoveStarted(i));
        map.setOnMarkerClickListener(marker -> this.onMarkerClick(marker));
        // The map's own location button and toolbar are turned off. The fragment's buttons take
        // their place.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));

        // Centres the camera once the map exists, because an earlier call found no map and
        // returned.
        moveCameraToLocation();

        AppLog.info("BaseFragment", "map ready");
        // With location enabled, every gesture is turned off, so the camera moves only through
        // code.
        if (NetworkUtils.instance.isLocationEnabled(getContext())) {
            map.getUiSettings().setAllGesturesEnabled(false);
        }
    }
}
