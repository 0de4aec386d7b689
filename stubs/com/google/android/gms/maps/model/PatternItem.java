// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): one piece of a line's dash pattern; length in pixels (0 for a dot).
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
