/*
 * Represents a transit stop that is deserialized from JSON and passed between Android components
 * as a Parcelable. Its identity rests on id alone, through both equals and hashCode. The route
 * names served at the stop are kept in separate string lists per mode, and getMode classifies a
 * route name by which of those lists contain it. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Stop implements Parcelable {

    // ATTRIBUTES ------------------------------------------------------------------------------------------------------------------------------------------
    @JsonProperty
    List<TransferMode> modes = new ArrayList<>();

    @JsonProperty
    String id;

    @JsonProperty
    String groupId;

    @JsonProperty
    String name;

    @JsonProperty
    String alias;

    @JsonProperty
    String desc;

    @JsonProperty
    GeoPosition geoPosition;

    /**
     * Boxed so that a missing distance stays null. It is parcelled with writeValue and readValue,
     * which preserve that null.
     */
    @JsonProperty
    Integer dist;

    /**
     * Nested trips. They go through the Parcel as a typed list and are rebuilt with Trip.CREATOR.
     */
    @JsonProperty
    List<Trip> trips;

    @JsonProperty
    List<String> routes;

    @JsonProperty
    List<String> trams;

    @JsonProperty
    List<String> buses;

    @JsonProperty
    List<String> trolls;

    @JsonProperty
    List<String> trains;

    @JsonProperty
    List<String> ferries;

    /**
     * Route names that getMode checks only after a name is already found in buses, to tell
     * CITY_BUS from BUS.
     */
    @JsonProperty
    List<String> cities;

    /**
     * Not set by any constructor except the Parcel one. It stays 0 unless the JSON or
     * setInsertTimestamp provides a value.
     */
    @JsonProperty
    long insertTimestamp;

    // CONSTRUCTOR -----------------------------------------------------------------------------------------------------------------------------------------
    public Stop() {
    }

    // OVERRIDE --------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean equals(Object obj) {
        // Equality uses only id. A Stop with a null id throws here when compared. hashCode is also
        // derived from id, so hash-based collections treat equal stops as the same key.
        if(obj instanceof Stop) {
            return this.id.equals(((Stop) obj).id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, so stops without an id share a bucket. Otherwise it follows id,
        // keeping equal stops equal in hash.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Checks the lists in a fixed priority: buses, then trolls, trams and trains. The first list
     * containing the name decides the mode. For example, a name "5" found in both buses and cities
     * gives CITY_BUS. "5" found in trolls and trams gives TROLL, because trolls is checked first.
     */
    public TransferMode getMode(String transferModeName) {
        if (contains(getBuses(), transferModeName)) {
            if (contains(getCities(), transferModeName)) {
                return TransferMode.CITY_BUS;
            }
            return TransferMode.BUS;
        }

        if (contains(getTrolls(), transferModeName)) {
            return TransferMode.TROLL;
        }

        if (contains(getTrams(), transferModeName)) {
            return TransferMode.TRAM;
        }

        if (contains(getTrains(), transferModeName)) {
            return TransferMode.RAIL;
        }

        // Reached when no list contains the name, including a null name or null lists, since
        // contains returns false for those.
        return TransferMode.BUS;
    }

    // PARCELABLE INTERFACE METHODS ------------------------------------------------------------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must have a matching read at the same position in the Parcel constructor.
        // Adding or reordering a field requires changing both methods in step.
        dest.writeString(this.id);
        dest.writeString(this.groupId);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeString(this.desc);
        // Nested Parcelable; the constructor reads it back with GeoPosition's class loader.
        dest.writeParcelable(this.geoPosition, flags);
        dest.writeValue(this.dist);
        // A null list is written as a marker and read back as null, so a null modes list does not
        // come back as the empty list the field initializer gives.
        dest.writeTypedList(this.modes);
        dest.writeTypedList(this.trips);
        dest.writeStringList(this.routes);
        dest.writeStringList(this.trams);
        dest.writeStringList(this.buses);
        dest.writeStringList(this.trolls);
        dest.writeStringList(this.trains);
        dest.writeStringList(this.ferries);
        dest.writeStringList(this.cities);
        // Written last, so it must also be read last.
        dest.writeLong(insertTimestamp);
    }

    /**
     * Used only through CREATOR. It reads the fields in exactly the order writeToParcel wrote
     * them.
     */
    protected Stop(Parcel in) {
        this.id = in.readString();
        this.groupId = in.readString();
        this.name = in.readString();
        this.alias= in.readString();
        this.desc = in.readString();
        this.geoPosition = in.readParcelable(GeoPosition.class.getClassLoader());
        // readValue returns Object, so the cast restores the Integer, which is possibly null.
        this.dist = (Integer)in.readValue(Integer.class.getClassLoader());
        this.modes = in.createTypedArrayList(TransferMode.CREATOR);
        this.trips = in.createTypedArrayList(Trip.CREATOR);
        this.routes = in.createStringArrayList();
        this.trams = in.createStringArrayList();
        this.buses = in.createStringArrayList();
        this.trolls = in.createStringArrayList();
        this.trains = in.createStringArrayList();
        this.ferries = in.createStringArrayList();
        this.cities = in.createStringArrayList();
        this.insertTimestamp = in.readLong();
    }

    public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel source) {
            return new Stop(source);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };


    /**
     * Returns false for a null list or a null value, so getMode can pass the getters' results
     * straight in.
     */
    private boolean contains(List<String> list, String value) {
        if (list != null && value != null) {
            return list.contains(value);
        }
        return false;
    }

    // GETTERS AND SETTERS ---------------------------------------------------------------------------------------------------------------------------------
    public String getAlias() {
        return alias;
    }

    public List<String> getBuses() {
        return buses;
    }

    public List<String> getCities() {
        return cities;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getDist() {
        return dist;
    }

    public List<String> getFerries() {
        return ferries;
    }

    public GeoPosition getGeoPosition() {
        return geoPosition;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public long getInsertTimestamp() {
        return insertTimestamp;
    }

    public List<TransferMode> getModes() {
        return modes;
    }

    public String getName() {
        return name;
    }

    public List<String> getRoutes() {
        return routes;
    }

    public List<String> getTrains() {
        return trains;
    }

    public List<String> getTrams() {
        return trams;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public List<String> getTrolls() {
        return trolls;
    }

    /**
     * False both when trips is null and when it is empty.
     */
    public boolean hasTrips() {
        return trips != null && trips.size() > 0;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Returns this so calls can be chained. setAlias and setInsertTimestamp return void and cannot
     * be chained.
     */
    public Stop setBuses(List<String> buses) {
        this.buses = buses;
        return this;
    }

    public Stop setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public Stop setDist(Integer dist) {
        this.dist = dist;
        return this;
    }

    public Stop setGeoPosition(GeoPosition geoPosition) {
        this.geoPosition = geoPosition;
        return this;
    }

    public Stop setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public Stop setId(String id) {
        this.id = id;
        return this;
    }

    public void setInsertTimestamp(long insertTimestamp) {
        this.insertTimestamp = insertTimestamp;
    }

    public Stop setModes(List<TransferMode> modes) {
        this.modes = modes;
        return this;
    }

    public Stop setName(String name) {
        this.name = name;
        return this;
    }

    public Stop setRoutes(List<String> routes) {
        this.routes = routes;
        return this;
    }

    public Stop setTrams(List<String> trams) {
        this.trams = trams;
        return this;
    }

    public Stop setTrips(List<Trip> trips) {
        this.trips = trips;
        return this;
    }

    public Stop setTrolls(List<String> trolls) {
        this.trolls = trolls;
        return this;
    }

    @Override
    public String toString() {
        // Shows only the id, matching the field that equals compares.
        return "Stop{" + id + "}";
    }

}
