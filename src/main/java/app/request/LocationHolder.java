/*
 * Holds one Android Location as passed to the constructor, returned by getLocation.
 */
package app.request;

import android.location.Location;

public class LocationHolder {
    Location location;

    public LocationHolder(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
