/*
 * Draws an itinerary's route on a Google map and offers two small location helpers. drawRoute
 * walks the transfer steps in order. Each step with geometry gets a coloured polyline, with ring
 * markers from createMarkerIcon at the stops of vehicle steps and at step starts, and address pins
 * at the route ends. Every point is also collected into bounds, which the caller can use to frame
 * the camera. isGpsOrNetworkEnabled and distanceBetween are independent checks on location state.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapUtils {

    public static final GeoPosition defaultPosition = new GeoPosition(49.8329092, 18.2863553);

    public static LatLngBounds drawRoute(Context mContext, Itinerary itinerary, GoogleMap map) {

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasAnyPoint = false;

        // This is the step's index in the full list, and it also advances for steps without
        // geometry, so an address pin appears only when the first or last listed step has
        // geometry.
        int i = 0;


        // A dot followed by a 2 dp gap, repeated along dotted lines.
        List<PatternItem> PATTERN_DOT = new ArrayList<>();
        PATTERN_DOT.add(new Dot());
        PATTERN_DOT.add(new Gap(DensityUtils.dpToPx(mContext, 2f)));


        for (TransferStep step : itinerary.getTransferSteps()) {
            if (Objects.nonNull(step.getGeometry())) {


                PolylineOptions options = new PolylineOptions();
                options.addAll(step.getGeometry().getPoints());
                for (LatLng point : step.getGeometry().getPoints()) {
                    bounds.include(point);
                    hasAnyPoint = true;
                }
                options.color(step.getRouteColorValue());
                // Dotted lines are drawn 3 dp wide, 1 dp wider than the 2 dp solid lines.
                if (step.getMode().getLineStyle() == TransferMode.LINE_STYLE.DOTTED) {
                    options.pattern(PATTERN_DOT);
                    options.width(DensityUtils.dpToPx(mContext, 3));

                } else {
                    options.width(DensityUtils.dpToPx(mContext, 2));
                }
                // Lines sit at z-index 1, below the start pin's 100.
                options.zIndex(1f);
                map.addPolyline(options);


                if (step.getMode().isVehicle()) {
                    for (LatLng point : step.getGeometry().getPoints()) {

                        // Points that CollectionUtils reports as first or last get no ring here;
                        // the first point gets this step's start marker below.
                        if (!CollectionUtils.isLast(point, step.getGeometry().getPoints()) &&
                                !CollectionUtils.isFirst(point, step.getGeometry().getPoints())) {
                            MarkerOptions marker = new MarkerOptions();
                            marker.anchor(0.5f, 0.5f);
                            // Without a context no icon is set, so the map shows its default
                            // marker.
                            if (Objects.nonNull(mContext))
                                marker.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(mContext, step.getRouteColorValue())));
                            marker.position(point);
                            map.addMarker(marker);
                        }
                    }
                }

                MarkerOptions markerStart = new MarkerOptions();
                // The route start gets the address pin, anchored at its bottom centre so the tip
                // touches the point; every later step gets a centred ring at its first point.
                if (i == 0) {
                    markerStart.anchor(0.5f, 1);
                    markerStart.icon(BitmapDescriptorFactory.fromResource(R.drawable.icons_map_address));
                    markerStart.position(step.getGeometry().getPoints().get(0));
                    markerStart.zIndex(100f);
                } else {
                    markerStart.anchor(0.5f, 0.5f);
                    if (Objects.nonNull(mContext))
                        markerStart.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(mContext, step.getRouteColorValue())));
                    markerStart.position(step.getGeometry().getPoints().get(0));
                }
                map.addMarker(markerStart);


                // The end pin is placed only on the last listed step, at the point
                // CollectionUtils.lastOrNull returns.
                if (i == itinerary.getTransferSteps().size() - 1) {
                    MarkerOptions markerEnd = new MarkerOptions();
                    markerEnd.anchor(0.5f, 1);
                    markerEnd.icon(BitmapDescriptorFactory.fromResource(R.drawable.icons_map_address));
                    markerEnd.position(CollectionUtils.lastOrNull(step.getGeometry().getPoints()));
                    map.addMarker(markerEnd);
                }
            }
            i++;
        }


        // Returns null when no step had points, because LatLngBounds.Builder cannot build empty
        // bounds.
        return hasAnyPoint ? bounds.build() : null;
    }


    private static Bitmap createMarkerIcon(Context ctx, int color) {

        // At densityDpi 320 this gives a 20 px square and a 4 px stroke.
        int sizePx = DensityUtils.dpToPxInt(ctx, 10);
        float strokeWidthPx = DensityUtils.dpToPx(ctx, 2);
        Bitmap returnedBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.WHITE);
        canvas.drawCircle(sizePx / 2, sizePx / 2, sizePx / 2f, p);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidthPx);
        p.setColor(color);
        // The ring radius is inset by half the stroke width so the stroke stays inside the bitmap:
        // 10 - 2 = 8 px, covering 6 to 10 px in the example.
        canvas.drawCircle(sizePx / 2, sizePx / 2, sizePx / 2f - strokeWidthPx / 2f, p);
        return returnedBitmap;

    }

    public static boolean isGpsOrNetworkEnabled(Context context) {
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        // Each provider is queried in its own try, so an exception from one counts that provider
        // as disabled without skipping the other.
        try {
            gpsEnabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            networkEnabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        return gpsEnabled || networkEnabled;
    }

    public static float distanceBetween(Location location, Location center) {
        if (Objects.nonNull(location) && Objects.nonNull(center)) {
            return location.distanceTo(center);
        } else {
            // If either location is missing, Float.MAX_VALUE makes the result compare as farther
            // than any real distance in metres.
            return Float.MAX_VALUE;
        }
    }
}
