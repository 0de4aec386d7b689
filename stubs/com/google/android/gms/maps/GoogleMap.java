// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): the map that SupportMapFragment hands to onMapReady. It keeps
// the markers, lines, circles and camera it is given and draws them on its view over a plain
// background (no tiles); camera moves and taps reach the listeners as on a device.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapSurface view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    private int markerCount;
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Projection.MIN_ZOOM);
    private LatLngBounds targetBounds;
    final int[] padding = new int[4];
    boolean myLocationEnabled;
    MapStyleOptions style;
    private OnMapClickListener clickListener;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(MapSurface view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markerCount++, options, view::invalidate, removed -> {
            markers.remove(removed);
            view.invalidate();
        });
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        view.invalidate();
        return line;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, view::invalidate);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        // Before the view is laid out its size is 0, so the area falls to 1 by 1 pixel and a
        // bounds update still applies; the real map throws IllegalStateException for such an
        // update before layout.
        setCamera(update.apply(camera, areaWidth(), areaHeight(), view.density()), REASON_DEVELOPER_ANIMATION, true);
    }

    /** Moves at once, as moveCamera does; the listeners hear it the same way. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.invalidate();
    }

    /**
     * Only stores the flag, with no permission check; the real map throws SecurityException when
     * no location permission is granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Parses nothing and always returns true, where the real map returns false when the style has
     * problems.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    /** Keeps the camera's target inside the bounds; null lifts the limit. */
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
        setCamera(camera, REASON_DEVELOPER_ANIMATION, false);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The map's view as it is drawn now, handed over on the main thread. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        main.post(() -> callback.onSnapshotReady(bitmap));
    }

    int areaWidth() {
        return Math.max(1, view.getWidth() - padding[0] - padding[2]);
    }

    int areaHeight() {
        return Math.max(1, view.getHeight() - padding[1] - padding[3]);
    }

    /** Camera moves tell the move-started, move and idle listeners in turn, as one posted step. */
    void setCamera(CameraPosition next, int reason, boolean notify) {
        LatLng target = next.target;
        if (targetBounds != null) {
            target = new LatLng(Math.max(targetBounds.southwest.latitude, Math.min(targetBounds.northeast.latitude, target.latitude)),
                    Math.max(targetBounds.southwest.longitude, Math.min(targetBounds.northeast.longitude, target.longitude)));
        }
        camera = new CameraPosition(target, Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM, next.zoom)));
        view.invalidate();
        if (!notify) return;
        main.post(() -> {
            if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
            if (moveListener != null) moveListener.onCameraMove();
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    boolean gesturesEnabled() {
        return uiSettings.gestures;
    }

    /** A tap: the top visible marker within reach gets it first, else the map. */
    void tap(float x, float y) {
        Marker hit = view.markerAt(x, y);
        // A marker tap whose listener returns false, or with no marker listener, falls through to
        // onMapClick here; the real map never passes a marker tap to onMapClick and by default
        // centres on the marker and opens its info window.
        if (hit != null && markerClickListener != null && markerClickListener.onMarkerClick(hit)) return;
        if (clickListener != null) clickListener.onMapClick(view.toLatLng(x, y));
    }
}
