// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): Web Mercator, the world as a square of side 1 (x east, y south).
package com.google.android.gms.maps;

/**
 * Static Mercator maths only; the library's Projection maps screen points.
 */
final class Projection {
    static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    private Projection() {
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
