// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): a camera move, worked out against the map's size when it is applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after the move, for a map of this size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height, float density);
}
