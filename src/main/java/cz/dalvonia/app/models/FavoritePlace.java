/*
 * Pairs an address string with a GeoPosition and maps both to JSON through Jackson. The
 * no-argument constructor lets Jackson create an instance before it fills the fields.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FavoritePlace {
    public FavoritePlace(String adress, GeoPosition geoPosition) {
        this.adress = adress;
        this.geoPosition = geoPosition;
    }

    public FavoritePlace() {
    }

    @JsonProperty
    String adress;
    @JsonProperty
    GeoPosition geoPosition;

    public String getAdress() {
        return adress;
    }

    public GeoPosition getGeoPosition() {
        return geoPosition;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setGeoPosition(GeoPosition geoPosition) {
        this.geoPosition = geoPosition;
    }
}
