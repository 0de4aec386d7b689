/*
 * Wraps a stop for a list row and reports whether it has trips.
 */
package app.journey;

import cz.dalvonia.app.models.Stop;

public class StopTripsItem extends ListItem {
    Stop stop;

    public StopTripsItem(Stop stop) {
        this.stop = stop;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public Stop getStop() {
        return stop;
    }

    /**
     * A null stop counts as having no trips rather than causing an exception.
     */
    public boolean hasTrips() {
        return stop != null && stop.hasTrips();
    }
}
