/*
 * Pairs a trip with a stop for a list row, together with an expanded flag.
 */
package app.journey;

import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.Trip;

public class TripStopItem extends ListItem {
    Trip trip;
    Stop stop;
    /**
     * Starts false and has no setter, so only code in this package can change it.
     */
    boolean expanded = false;

    public TripStopItem(Trip trip, Stop stop) {
        this.trip = trip;
        this.stop = stop;
    }

    @Override
    public int getItemType() {
        return 28;
    }

    public Stop getStop() {
        return stop;
    }

    public Trip getTrip() {
        return trip;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
