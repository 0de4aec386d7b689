/*
 * Holds one ZoneProfile reference as passed to the constructor, returned unchanged by
 * getZoneProfile.
 */
package app.request;

import cz.dalvonia.app.models.ZoneProfile;

public class ZoneProfileHolder {
    ZoneProfile zoneProfile;

    public ZoneProfileHolder(ZoneProfile zoneProfile) {
        this.zoneProfile = zoneProfile;
    }

    public ZoneProfile getZoneProfile() {
        return zoneProfile;
    }
}
