// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): a marker the map keeps and draws.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final String id;
    private final Runnable onChange;
    private final Consumer<Marker> onRemove;
    private LatLng position;
    private boolean visible = true;
    public final BitmapDescriptor icon;
    public final float anchorU, anchorV, zIndex;

    /**
     * Public here; the library makes markers only through GoogleMap.addMarker.
     */
    public Marker(String id, MarkerOptions options, Runnable onChange, Consumer<Marker> onRemove) {
        this.id = id;
        this.onChange = onChange;
        this.onRemove = onRemove;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.zIndex = options.zIndex;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        onChange.run();
    }

    public void remove() {
        onRemove.accept(this);
    }
}
