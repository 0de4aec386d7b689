/*
 * Fills one of two field pairs: the trip constructor sets trip and stopTimes, and the route
 * constructor sets route and pattern, leaving the other pair null. stopTimes starts as an empty
 * list, so a route-built item returns an empty list rather than null; the trip constructor
 * replaces that list with the one passed. The item type is always 50.
 */
package app.journey;

import cz.dalvonia.app.models.Pattern;
import cz.dalvonia.app.models.Route;
import cz.dalvonia.app.models.StopTime;
import cz.dalvonia.app.models.Trip;

import java.util.ArrayList;
import java.util.List;

/**
 * The header of a trip detail: a trip with its stop times, or a line's route with one pattern.
 */
public class TripDetailItem extends ListItem {
    Trip trip;
    List<StopTime> stopTimes = new ArrayList<>();
    Route route;
    Pattern pattern;

    public TripDetailItem(Trip trip, List<StopTime> stopTimes) {
        this.trip = trip;
        this.stopTimes = stopTimes;
    }

    public TripDetailItem(Route route, Pattern pattern) {
        this.route = route;
        this.pattern = pattern;
    }

    @Override
    public int getItemType() {
        return 50;
    }

    public Trip getTrip() {
        return trip;
    }

    public List<StopTime> getStopTimes() {
        return stopTimes;
    }

    public Route getRoute() {
        return route;
    }

    public Pattern getPattern() {
        return pattern;
    }
}
