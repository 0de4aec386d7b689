/*
 * Fills the item list inherited from ArticleCarouselAdapter with one row per trip of a stop. It
 * passes the request time and refresh calls on to that base class.
 */
package app.cards;

import app.journey.TripItem;

import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.Trip;

/**
 * The trips leaving a stop, each with its countdown to the request time.
 */
public class StopListAdapter extends ArticleCarouselAdapter {

    public void setStop(Stop stop) {
        items.clear();
        // A stop without a trip list leaves an empty list, not the previous stop's rows.
        if (stop.getTrips() != null) {
            for (Trip trip : stop.getTrips()) {
                items.add(new TripItem(trip));
            }
        }
        notifyChanged();
    }

    public void setRequestTimestamp(long requestTimestamp) {
        setLastUpdate(requestTimestamp);
    }

    public void refresh() {
        refreshItems();
    }
}
