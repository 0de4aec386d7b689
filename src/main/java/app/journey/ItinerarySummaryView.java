/*
 * A list row holding a zone's profile and the time profile shown as selected.
 */
package app.journey;

import cz.dalvonia.app.models.TimeProfile;
import cz.dalvonia.app.models.ZoneProfile;

/**
 * The time profiles of a zone as a row of chips, one of them selected.
 */
public class ItinerarySummaryView extends ListItem {
    ZoneProfile info;
    /**
     * The profile shown as selected, passed in as built; this class does not check that it belongs
     * to the zone.
     */
    TimeProfile selectedProfile;

    public ItinerarySummaryView(ZoneProfile info, TimeProfile selectedProfile) {
        this.info = info;
        this.selectedProfile = selectedProfile;
    }

    @Override
    public int getItemType() {
        return 43;
    }

    public ZoneProfile getInfo() {
        return info;
    }

    public TimeProfile getSelectedProfile() {
        return selectedProfile;
    }
}
