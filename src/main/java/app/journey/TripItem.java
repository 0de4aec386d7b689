/*
 * Wraps one Trip for a stop's departure list. The trip is returned as stored, and the item type is
 * always 51.
 */
package app.journey;

import cz.dalvonia.app.models.Trip;

/**
 * A trip arriving at a stop, with its countdown.
 */
public class TripItem extends ListItem {
    Trip trip;

    public TripItem(Trip trip) {
        this.trip = trip;
    }

    @Override
    public int getItemType() {
        return 51;
    }

    public Trip getTrip() {
        return trip;
    }
}
