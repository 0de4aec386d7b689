// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): the map's controls and gestures. The stand-in draws no controls; with gestures off a drag
// does not move the camera.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean gestures = true;
    boolean compass = true;
    boolean mapToolbar = true;
    boolean myLocationButton = true;
    boolean rotateGestures = true;
    boolean tiltGestures = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gestures = rotateGestures = tiltGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }
}
