/*
 * Static decoder that turns one encoded string into a list of LatLng points. decode walks the
 * string one pair at a time, and nextValue reads one signed number while advancing a shared
 * cursor. A null or empty string yields an empty list.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a route geometry given in the encoded polyline format (each coordinate a delta from the
 * previous one, in 1e-5 degrees, written as 5-bit chunks offset by 63).
 */
public final class PolylineUtils {

    private PolylineUtils() {
    }

    public static List<LatLng> decode(String encoded) {
        List<LatLng> points = new ArrayList<>();
        if (encoded == null) {
            return points;
        }
        // A one-element array lets nextValue move the read position so that decode sees it, since
        // Java passes ints by value.
        int[] index = {0};
        int lat = 0;
        int lon = 0;
        // The string must hold whole latitude and longitude pairs, or charAt runs past the end.
        // Example: for "A@", 'A' minus 63 is 2, which decodes to +1, and '@' minus 63 is 1, which
        // decodes to -1. That gives one point at 0.00001, -0.00001.
        while (index[0] < encoded.length()) {
            lat += nextValue(encoded, index);
            lon += nextValue(encoded, index);
            points.add(new LatLng(lat / 1e5, lon / 1e5));
        }
        return points;
    }

    private static int nextValue(String encoded, int[] index) {
        int result = 0;
        int shift = 0;
        int chunk;
        do {
            chunk = encoded.charAt(index[0]++) - 63;
            // The low 5 bits of each chunk carry data, least significant group first. A chunk of
            // 0x20 or more means another chunk follows.
            result |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        // The lowest bit marks a negative number: 1 is odd and gives ~0 = -1, while 2 is even and
        // gives 1.
        return (result & 1) != 0 ? ~(result >> 1) : result >> 1;
    }
}
