// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): a circle the map keeps and draws.
package com.google.android.gms.maps.model;

public final class Circle {
    private final Runnable onChange;
    private LatLng center;
    public final double radius;
    public final int strokeColor, fillColor;
    public final float strokeWidth;

    /**
     * Public here; the library makes circles only through GoogleMap.addCircle.
     */
    public Circle(CircleOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.center = options.center;
        this.radius = options.radius;
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
        this.strokeWidth = options.strokeWidth;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        onChange.run();
    }
}
