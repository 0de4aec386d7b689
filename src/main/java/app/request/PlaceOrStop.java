/*
 * Holds either a Place or a Stop; each constructor sets one field only, so the other getter
 * returns null.
 */
package app.request;

import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;

public class PlaceOrStop {
    Place place;
    Stop stop;

    public PlaceOrStop(Stop stop) {
        this.stop = stop;
    }

    public PlaceOrStop(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }

    public Stop getStop() {
        return stop;
    }
}
