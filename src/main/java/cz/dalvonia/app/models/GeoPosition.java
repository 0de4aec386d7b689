/*
 * Holds a latitude and longitude pair and converts it to and from the Android Location, Maps
 * LatLng, JSON and Parcel forms. A position of exactly 0,0 acts as unset: constructors given null
 * leave it there, and distance returns 0 from it. isNotEmpty returns false when either coordinate
 * is exactly 0. equals accepts either a GeoPosition or a LatLng whose coordinates match exactly.
 */
package cz.dalvonia.app.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GeoPosition implements Parcelable {
    @JsonProperty
    double lon;
    @JsonProperty
    double lat;

    public GeoPosition() {
    }

    public GeoPosition(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public GeoPosition(LatLng latLng) {
        if (latLng != null) {
            this.lat = latLng.latitude;
            this.lon = latLng.longitude;
        }
    }

    public GeoPosition(Location location){
        if(location != null){
            this.lat = location.getLatitude();
            this.lon = location.getLongitude();
        }
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    @JsonIgnore
    public void set(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @JsonIgnore
    public void set(GeoPosition position) {
        // Copies the coordinates of another position; a null argument throws NullPointerException.
        this.lat = position.lat;
        this.lon = position.lon;
    }

    @JsonIgnore
    public void set(LatLng position) {
        this.lat = position.latitude;
        this.lon = position.longitude;
    }

    /**
     * Returns the straight-line distance in meters from Location.distanceTo. It returns 0 when
     * this position is unset and Float.MAX_VALUE when the target is null.
     */
    public float distance(GeoPosition position) {
        if (getLat() == 0 && getLon() == 0)
            return 0;
        if (position == null)
            return Float.MAX_VALUE;
        Location targetLocation = new Location("geo");
        targetLocation.setLatitude(position.getLat());
        targetLocation.setLongitude(position.getLon());
        return location().distanceTo(targetLocation);
    }

    public Location location() {
        Location location = new Location("geo");
        location.setLatitude(this.lat);
        location.setLongitude(this.lon);
        return location;
    }

    public LatLng latLng() {
        return new LatLng(lat, lon);
    }

    public GeoPosition copy() {
        GeoPosition g = new GeoPosition();
        g.set(this);
        return g;
    }

    /**
     * Returns false when either coordinate is exactly 0, not only when both are.
     */
    public boolean isNotEmpty() {
        return lat != 0 && lon != 0;
    }

    /**
     * Formats both values with six decimals in the US locale, so the decimal separator is always a
     * dot. For example, 50.0875 and 14.421 give "50.087500-14.421000".
     */
    @JsonIgnore
    public String getHash() {
        return String.format(Locale.US, "%f-%f", lat, lon);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj instanceof GeoPosition) {
            GeoPosition geoPosition = (GeoPosition) obj;
            return geoPosition.lat == lat && geoPosition.lon == lon;
        } else if (obj instanceof LatLng) {
            LatLng geoPosition = (LatLng) obj;
            return geoPosition.latitude == lat && geoPosition.longitude == lon;
        }

        // Any other type falls back to identity comparison from Object.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lat, lon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes lat before lon, and the Parcel constructor reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    protected GeoPosition(Parcel in) {
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    public static final Creator<GeoPosition> CREATOR = new Creator<GeoPosition>() {
        @Override
        public GeoPosition createFromParcel(Parcel source) {
            return new GeoPosition(source);
        }

        @Override
        public GeoPosition[] newArray(int size) {
            return new GeoPosition[size];
        }
    };
}
