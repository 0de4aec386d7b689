/*
 * Builds on ItinerarySummaryView and reads its inherited info and selectedProfile fields. The chip
 * constructor passes a null zone and records selected; the zone constructor leaves selected false.
 * getItemType returns 41 while info is null and 43 otherwise. getTimeProfile and getProfile both
 * return selectedProfile.
 */
package app.journey;

import cz.dalvonia.app.models.TimeProfile;
import cz.dalvonia.app.models.ZoneProfile;

/**
 * A ticket time profile: a small chip (selected or not) in a row of profiles, or, built with its
 * zone, the ticket shop's row of the zone's profiles with this one selected.
 */
public class TimeProfileItem extends ItinerarySummaryView {
    boolean selected;

    public TimeProfileItem(TimeProfile timeProfile, boolean selected) {
        super(null, timeProfile);
        this.selected = selected;
    }

    public TimeProfileItem(ZoneProfile zoneProfile, TimeProfile timeProfile) {
        super(zoneProfile, timeProfile);
    }

    @Override
    public int getItemType() {
        return info == null ? 41 : 43;
    }

    public TimeProfile getTimeProfile() {
        return selectedProfile;
    }

    public TimeProfile getProfile() {
        return selectedProfile;
    }

    public boolean isSelected() {
        return selected;
    }
}
