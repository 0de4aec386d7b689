/*
 * Holds a location with an optional stop id, platform and track, departure and arrival times,
 * position, category, alias and insertion timestamp. Jackson maps it to JSON, omits most fields
 * when they are null, and ignores unknown properties. It also crosses a Parcel in a fixed field
 * order. equals and hashCode use the name alone, while getId prefers the position's hash, so two
 * equal Places can have different ids. fixCategory collapses the category to HOME, WORK or
 * DEFAULT.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Place implements Parcelable {

    /**
     * Parcels store the ordinal of these constants, so inserting or reordering them changes what
     * already parcelled data decodes to.
     */
    public enum CATEGORY {
        HOME,
        WORK,
        HISTORY,
        MY_PLACE,
        DEFAULT
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("display_name")
    String displayName;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    CATEGORY category = CATEGORY.DEFAULT;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String name;

    @JsonProperty
    String platform;

    @JsonProperty
    String track;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    Long departure;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String stopId;

    /**
     * Starts as false, but setIsCity still accepts null, and isCity then returns null.
     */
    @JsonProperty(defaultValue = "false")
    Boolean isCity = false;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String description;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    Long arrival;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    GeoPosition geoPosition;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String alias;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    Long insertTimestamp;

    public Place () {
    }

    public Place (String name, GeoPosition geoPosition) {
        this.name = name;
        this.geoPosition = geoPosition;
    }

    public Place (String name, GeoPosition geoPosition, long timestamp) {
        this.name = name;
        this.geoPosition = geoPosition;
        this.insertTimestamp = timestamp;
    }

    public Place (String name, GeoPosition geoPosition, String alias, long timestamp) {
        this.name = name;
        this.geoPosition = geoPosition;
        this.alias = alias;
        this.insertTimestamp = timestamp;
    }

    /**
     * Two Places named "Main" at different positions are equal by name but return different hashes
     * here. Without a position, the name itself is the id.
     */
    @JsonIgnore
    public String getId () {
        if (geoPosition == null) {
            return name;
        } else {
            return geoPosition.getHash();
        }
    }

    /**
     * Equality and hashCode both use the name only. A Place whose name is null is never equal to
     * anything.
     */
    @Override
    public boolean equals (Object object) {
        boolean result = false;
        if (object instanceof Place) {
            Place that = (Place) object;
            if (that.getName() != null) {
                result = (that.getName().equals(this.getName()));
            }
        }
        return result;
    }

    /**
     * Objects.hashCode yields 0 for a null name, so equal Places always share a hash.
     */
    @Override
    public int hashCode () {
        return Objects.hashCode(name);
    }

    /**
     * HOME and WORK are kept, and HISTORY, MY_PLACE and DEFAULT all become DEFAULT. category must
     * be non-null, because switching on a null enum throws NullPointerException, and getCleanCopy
     * leaves category null.
     */
    public void fixCategory () {
        switch (category) {
            case HOME:
            case WORK: {
                break;
            }
            default: {
                category = CATEGORY.DEFAULT;
            }
        }
    }

    public Place setName (String name) {
        this.name = name;
        return this;
    }

    public String getName () {
        return this.name;
    }

    /**
     * Applies the same trimming as the payment-side Place, but to the field, and parses the result
     * to an int, so "U123S4" gives 123. A null or empty stopId throws. A remainder that is not a
     * plain integer throws NumberFormatException, for example "B12" left over from "AB12".
     */
    @JsonIgnore
    public int convertIdToPaymentUsage () {
        String realStopId = stopId;

        // Drop a non-digit prefix and anything from "S" onwards
        if (!Character.isDigit(realStopId.charAt(0))) {
            realStopId = realStopId.substring(1);
        }
        if (realStopId.contains("S")) {
            realStopId = realStopId.split("S")[0];
        }

        return Integer.parseInt(realStopId);
    }

    /**
     * @return Copy of the instance containing only name and stopId.
     */
    @JsonIgnore
    public Place getCleanCopy () {
        Place copy = new Place();
        copy.name = name;
        copy.stopId = stopId;
        copy.category = null;
        copy.insertTimestamp = null;

        return copy;
    }

    public void setStopId (String stopId) {
        this.stopId = stopId;
    }

    public String getStopId () {
        return stopId;
    }

    public Place setIsCity (Boolean isCity) {
        this.isCity = isCity;
        return this;
    }

    public Boolean isCity () {
        return isCity;
    }

    public void setCategory (CATEGORY category) {
        this.category = category;
    }

    public CATEGORY getCategory () {
        return category;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public String getDescription () {
        return description;
    }

    public void setGeoPosition (GeoPosition geoPosition) {
        this.geoPosition = geoPosition;
    }

    public GeoPosition getGeoPosition () {
        return geoPosition;
    }

    public void setAlias (String alias) {
        this.alias = alias;
    }

    public String getAlias () {
        return alias;
    }

    public void setInsertTimestamp (long insertTimestamp) {
        this.insertTimestamp = insertTimestamp;
    }

    public Long getInsertTimestamp () {
        return insertTimestamp;
    }

    public String getPlatform () {
        return platform;
    }

    public String getTrack () {
        return track;
    }

    public String getDisplayName () {
        return displayName;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * The boxed Long and Boolean fields go through writeValue so that null survives. category is
     * written as its ordinal, or as -1 when it is null.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.displayName);
        dest.writeString(this.description);
        dest.writeString(this.stopId);
        dest.writeValue(this.departure);
        dest.writeValue(this.arrival);
        dest.writeValue(this.isCity);
        dest.writeParcelable(this.geoPosition, flags);
        dest.writeString(this.alias);
        dest.writeInt(this.category == null ? -1 : this.category.ordinal());
        dest.writeValue(this.insertTimestamp);
        dest.writeString(this.platform);
        dest.writeString(this.track);
    }

    public Place setPlatformAndTrack (String platform, String track) {
        this.platform = platform;
        this.track = track;
        return this;
    }

    /**
     * Reads in the exact order writeToParcel writes. -1 maps back to a null category, and any
     * other number indexes CATEGORY.values().
     */
    protected Place (Parcel in) {
        this.name = in.readString();
        this.displayName = in.readString();
        this.description = in.readString();
        this.stopId = in.readString();
        this.departure = (Long) in.readValue(Long.class.getClassLoader());
        this.arrival = (Long) in.readValue(Long.class.getClassLoader());
        this.isCity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.geoPosition = in.readParcelable(GeoPosition.class.getClassLoader());
        this.alias = in.readString();
        int tmpCategory = in.readInt();
        this.category = tmpCategory == -1 ? null : CATEGORY.values()[tmpCategory];
        this.insertTimestamp = (Long) in.readValue(Long.class.getClassLoader());
        this.platform = in.readString();
        this.track = in.readString();
    }

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel (Parcel source) {
            return new Place(source);
        }

        @Override
        public Place[] newArray (int size) {
            return new Place[size];
        }
    };

    /**
     * Falls back to customAlias when name is null or empty, so a name of "" with alias "Home"
     * returns "Home".
     */
    public String getName (String customAlias) {
        if (name == null || name.isEmpty()) {
            return customAlias;
        } else {
            return this.name;
        }
    }

    /**
     * Builds a place from the stop's name and position, stamped with the current time in
     * milliseconds. description repeats the name and category stays DEFAULT.
     */
    public static Place getHistoryPlace (Stop stop) {
        Place place = new Place(stop.name, stop.geoPosition, System.currentTimeMillis());
        place.setDescription(stop.name);
        return place;
    }
}
