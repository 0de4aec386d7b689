/*
 * Holds the parameters of a transfer search: the start and end places, the time, the arrival flag,
 * the onlyDirect and onlyHandycap flags and a walk-distance limit. It is passed as a Parcelable
 * and only partly mapped by Jackson, since only from and to carry @JsonProperty. set copies
 * another instance with options for the time, and swap exchanges the two places. equals and
 * hashCode cover all seven fields. hasCompleteParams should pass before getGeoHash is called,
 * because getGeoHash dereferences both places and their positions.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Class containing parameters for a transfer search.
 */
@SuppressWarnings({"DefaultFileTemplate", "WeakerAccess"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchParams implements Parcelable {

    @JsonProperty Place from;
    @JsonProperty Place to;
    // Has no @JsonProperty, like the flags and distance below, so these are not read from JSON.
    // set with resetWhen stores 0 here.
    long when;
    boolean isArrival;
    boolean onlyDirect;
    boolean onlyHandycap;
    int maxWalkDistance;

    public SearchParams() { }

    // Places are compared with their equals; unset (null) places are allowed on either side.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchParams that = (SearchParams) o;

        // All seven fields take part, the same set that hashCode hashes, so equal instances have
        // equal hashes.
        return when == that.when
                && isArrival == that.isArrival
                && onlyDirect == that.onlyDirect
                && onlyHandycap == that.onlyHandycap
                && maxWalkDistance == that.maxWalkDistance
                && Objects.equals(from, that.from)
                && Objects.equals(to, that.to);
    }


    // @JsonIgnore keeps this derived value out of the JSON.
    @JsonIgnore
    public int getGeoHash() {

        // Joins the two position hashes with "|" and hashes the result, so positions hashing to a
        // and b give the hash of "a|b". Swapping the places gives "b|a", which usually hashes
        // differently. A null place or position throws NullPointerException.
        return String.format("%s|%s",
                from.getGeoPosition().getHash(),
                to.getGeoPosition().getHash()
        ).hashCode();
    }



    public boolean hasCompleteParams() {
        // The checks run from place to position to emptiness, so each call is made only on a
        // non-null value.
        return (
                from != null &&
                to != null &&
                from.getGeoPosition() != null &&
                to.getGeoPosition() != null &&
                from.getGeoPosition().isNotEmpty() &&
                to.getGeoPosition().isNotEmpty()
        );
    }

    /**
     * Sets params from specified {@link SearchParams} instance
     * @param searchParams search params to be used to set new values
     * @param preserveWhen if true the time parameter isn't copied
     * @param resetWhen if true the time parameter is reset to 0
     */
    public void set(SearchParams searchParams, boolean preserveWhen, boolean resetWhen) {
        // Copies the Place references, so afterwards both instances share the same Place objects.
        this.from = searchParams.from;
        this.to = searchParams.to;
        this.onlyDirect = searchParams.onlyDirect;
        this.onlyHandycap = searchParams.onlyHandycap;
        this.isArrival = searchParams.isArrival;
        this.maxWalkDistance = searchParams.maxWalkDistance;
        // With preserveWhen true the current time is kept. resetWhen is applied afterwards and
        // wins, so (true, true) and (false, true) both end with when = 0.
        if (!preserveWhen) this.when = searchParams.when;
        if (resetWhen) this.when = 0;
    }

    /**
     * Swap from and to locations
     */
    public void swap() {
        // Only the place references are exchanged, and the time and flags stay as they are.
        Place swappedFrom = to;
        to = from;
        from = swappedFrom;
    }

    public static final Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel in) {
            return new SearchParams(in);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };



    @Override
    @SuppressWarnings("deprecation")
    public void writeToParcel(Parcel dest, int flags) {
        // The places are nested Parcelables and are read back with Place's class loader in the
        // same order.
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeLong(when);
        dest.writeByte((byte) (isArrival ? 1 : 0));
        dest.writeByte((byte) (onlyDirect ? 1 : 0));
        dest.writeByte((byte) (onlyHandycap ? 1 : 0));
        dest.writeInt(maxWalkDistance);
    }

    protected SearchParams(Parcel in) {
        from = in.readParcelable(Place.class.getClassLoader());
        to = in.readParcelable(Place.class.getClassLoader());
        when = in.readLong();
        isArrival = in.readByte() != 0;
        onlyDirect = in.readByte() != 0;
        onlyHandycap = in.readByte() != 0;
        maxWalkDistance = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Place getFrom() {
        return from;
    }

    public int getMaxWalkDistance() {
        return maxWalkDistance;
    }

    public int getMaxWalkDistanceToRequest() {
        // A limit of 0 or below means no limit: 0 and -1 both become Integer.MAX_VALUE, while 800
        // is sent as 800.
        return maxWalkDistance <= 0 ? Integer.MAX_VALUE : maxWalkDistance;
    }

    public Place getTo() {
        return to;
    }

    public long getWhen() {
        return when;
    }

    public boolean hasAdvancedParams() {
        // Any nonzero maxWalkDistance counts, negative values included, while isArrival and when
        // don't count as advanced.
        return isOnlyDirect() || isOnlyHandycap() || maxWalkDistance != 0;
    }

    @Override
    public int hashCode() {
        // Hashes the places themselves, matching the place comparison in equals.
        return Objects.hash(from, to, when, isArrival, onlyDirect, onlyHandycap, maxWalkDistance);
    }

    public boolean isArrival() {
        return isArrival;
    }

    public boolean isOnlyDirect() {
        return onlyDirect;
    }

    public boolean isOnlyHandycap() {
        return onlyHandycap;
    }

    public void setArrival(boolean value) {
        this.isArrival = value;
    }

    public void setFrom(Place from) {
        this.from = from;
    }

    // Returns this to chain with the other filter setters, whereas the place, time and arrival
    // setters return void.
    public SearchParams setMaxWalkDistance(int maxWalkDistance) {
        this.maxWalkDistance = maxWalkDistance;
        return this;
    }

    public SearchParams setOnlyDirect(boolean onlyDirect) {
        this.onlyDirect = onlyDirect;
        return this;
    }

    public SearchParams setOnlyHandycap(boolean onlyHandycap) {
        this.onlyHandycap = onlyHandycap;
        return this;
    }

    public void setTo(Place to) {
        this.to = to;
    }

    public void setWhen(long value) {
        this.when = value;
    }
}
