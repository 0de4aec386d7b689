/*
 * Bundles a position, a name, a stop id, a city flag and a SearchPlaceFragment.SearchTarget
 * category. Two constructors read these values once from a Place or a Stop, and a third takes them
 * directly. The getters return them unchanged.
 */
package app.request;

import app.fragments2.SearchPlaceFragment;

import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;

public class LocationTarget {
    /**
     * The Place is read only here, so later changes to it do not reach this object, and a null
     * place throws NullPointerException at its first getter call.
     */
    public LocationTarget(Place value, SearchPlaceFragment.SearchTarget category1) {
        this.position = value.getGeoPosition();
        this.name = value.getName();
        this.category = category1;
        this.stopId = value.getStopId();
        this.isCity = value.isCity();
    }

    /**
     * A Stop never counts as a city here, and stopId comes from the stop's getId.
     */
    public LocationTarget(Stop stop, SearchPlaceFragment.SearchTarget category1) {
        this.position = stop.getGeoPosition();
        this.name = stop.getName();
        this.category = category1;
        this.stopId = stop.getId();
        this.isCity = false;
    }

    public LocationTarget(GeoPosition position, String name, String stopId, SearchPlaceFragment.SearchTarget category, boolean isCity) {
        this.position = position;
        this.name = name;
        this.category = category;
        this.stopId = stopId;
        this.isCity = isCity;
    }

    GeoPosition position;
    SearchPlaceFragment.SearchTarget category;
    String name;
    String stopId;
    boolean isCity;

    public GeoPosition getPosition() {
        return position;
    }

    public SearchPlaceFragment.SearchTarget getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getStopId() {
        return stopId;
    }

    public boolean isCity() {
        return isCity;
    }
}
