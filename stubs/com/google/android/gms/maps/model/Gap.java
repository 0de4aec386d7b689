// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): a gap in a line's pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
