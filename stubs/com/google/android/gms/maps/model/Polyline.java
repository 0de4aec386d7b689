// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): a line the map keeps and draws.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    public final List<LatLng> points;
    public final int color;
    public final float width, zIndex;
    public final List<PatternItem> pattern;

    /**
     * Public here; the library makes polylines only through GoogleMap.addPolyline.
     */
    public Polyline(PolylineOptions options) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.color = options.color;
        this.width = options.width;
        this.zIndex = options.zIndex;
        this.pattern = options.pattern;
    }
}
