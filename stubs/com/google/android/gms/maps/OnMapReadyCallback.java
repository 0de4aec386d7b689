// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): told when the map fragment's map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
