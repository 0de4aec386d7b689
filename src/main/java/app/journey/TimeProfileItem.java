package app.journey;

import cz.dalvonia.app.models.TimeProfile;
import cz.dalvonia.app.models.ZoneProfile;

/**
 * A ticket time profile: a small chip (selected or not) in a row of profiles, or, built with its
 * zone, the profile card of the ticket shop.
 */
public class TimeProfileItem extends ListItem {
    TimeProfile timeProfile;
    ZoneProfile zoneProfile;
    boolean selected;

    public TimeProfileItem(TimeProfile timeProfile, boolean selected) {
        this.timeProfile = timeProfile;
        this.selected = selected;
    }

    public TimeProfileItem(ZoneProfile zoneProfile, TimeProfile timeProfile) {
        this.zoneProfile = zoneProfile;
        this.timeProfile = timeProfile;
    }

    @Override
    public int getItemType() {
        return zoneProfile == null ? 41 : 42;
    }

    public TimeProfile getTimeProfile() {
        return timeProfile;
    }

    public TimeProfile getProfile() {
        return timeProfile;
    }

    public boolean isSelected() {
        return selected;
    }
}
