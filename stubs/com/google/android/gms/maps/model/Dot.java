// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): a dot in a line's pattern.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(0);
    }
}
