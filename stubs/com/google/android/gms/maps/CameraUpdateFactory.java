// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): makes camera moves. Zoom z shows the world 256 dp * 2^z wide (Web Mercator).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(target, current.zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(target, zoom);
            }
        };
    }

    /** Fits the bounds into the map, keeping padding pixels free on every side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return fit(bounds, width, height, padding, density);
            }
        };
    }

    /** Fits the bounds into an area of this size, keeping padding pixels free on every side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight, float density) {
                return fit(bounds, width, height, padding, density);
            }
        };
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double x1 = Projection.x(bounds.southwest.longitude), x2 = Projection.x(bounds.northeast.longitude);
        double y1 = Projection.y(bounds.northeast.latitude), y2 = Projection.y(bounds.southwest.latitude);
        double tile = 256 * density;
        double zx = Math.log(Math.max(1, width - 2 * padding) / (Math.max(x2 - x1, 1e-9) * tile)) / Math.log(2);
        double zy = Math.log(Math.max(1, height - 2 * padding) / (Math.max(y2 - y1, 1e-9) * tile)) / Math.log(2);
        float zoom = (float) Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM, Math.min(zx, zy)));
        return new CameraPosition(new LatLng(Projection.latitude((y1 + y2) / 2), Projection.longitude((x1 + x2) / 2)), zoom);
    }
}
