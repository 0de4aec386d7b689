/*
 * Holds one call of a trip at a stop. It has scheduled and realtime arrival and departure values,
 * delays, the stop itself, the transfer mode, route short name, headsign, trip id, platform,
 * track, pickup type and wheelchair flag. Instances are deserialized from JSON and parcelled
 * between Android components. Time and delay fields are boxed Longs, so absent values remain null,
 * and they travel through the Parcel with writeValue and readValue to keep that null. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopTime implements Parcelable {

    // ATTRIBUTES ------------------------------------------------------------------------------------------------------------------------------------------
    @JsonProperty
    Long scheduledArrival;

    @JsonProperty
    Long scheduledDeparture;

    @JsonProperty
    Long realtimeArrival;

    @JsonProperty
    Long realtimeDeparture;

    /**
     * The defaultValue here is annotation metadata only. When the key is missing, the field stays
     * null, and getArrivalDelay returns that null as it is.
     */
    @JsonProperty(defaultValue = "0")
    Long arrivalDelay;

    @JsonProperty(defaultValue = "0")
    Long departureDelay;

    /**
     * Nested stop. It is parcelled with writeParcelable and rebuilt with Stop's class loader.
     */
    @JsonProperty
    Stop stop;

    @JsonProperty
    TransferMode mode;

    @JsonProperty
    String shortName;

    @JsonProperty
    String headsign;

    @JsonProperty
    String tripId;

    /**
     * The initializer gives 0 when the JSON omits the key; isTripOnCall compares this value with
     * 2.
     */
    @JsonProperty(defaultValue = "0")
    Integer pickupType = 0;

    @JsonProperty
    String platform;

    @JsonProperty
    String track;

    /**
     * Primitive, so a missing key leaves 0. It is the only field parcelled with writeInt rather
     * than writeValue.
     */
    @JsonProperty
    int wheelchairAccessible = 0;

    // CONSTRUCTOR -----------------------------------------------------------------------------------------------------------------------------------------
    public StopTime() {
    }

    @JsonIgnoreProperties
    public boolean bikeAllowed() {
        return true;
    }

    @JsonIgnoreProperties
    public boolean reservationAllowed() {
        return true;
    }

    // PARCELABLE INTERFACE METHODS ------------------------------------------------------------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed Long, so a null value survives the round trip.
        dest.writeValue(this.scheduledArrival);
        dest.writeValue(this.scheduledDeparture);
        dest.writeValue(this.realtimeArrival);
        dest.writeValue(this.realtimeDeparture);
        dest.writeValue(this.arrivalDelay);
        dest.writeValue(this.departureDelay);
        // Delegates to Stop.writeToParcel, so the stop's own fields are nested at this point in
        // the stream.
        dest.writeParcelable(this.stop, flags);
        dest.writeParcelable(this.mode, flags);
        dest.writeString(this.shortName);
        dest.writeString(this.headsign);
        dest.writeString(this.tripId);
        // Written with writeValue, so a null pickupType is preserved.
        dest.writeValue(this.pickupType);
        dest.writeString(this.platform);
        dest.writeString(this.track);
        // Last field written; the constructor must read it last.
        dest.writeInt(this.wheelchairAccessible);
    }

    /**
     * Used only through CREATOR. Each read mirrors the write at the same position in
     * writeToParcel.
     */
    protected StopTime(Parcel in) {
        this.scheduledArrival = (Long) in.readValue(Long.class.getClassLoader());
        this.scheduledDeparture = (Long) in.readValue(Long.class.getClassLoader());
        this.realtimeArrival = (Long) in.readValue(Long.class.getClassLoader());
        this.realtimeDeparture = (Long) in.readValue(Long.class.getClassLoader());
        this.arrivalDelay = (Long) in.readValue(Long.class.getClassLoader());
        this.departureDelay = (Long) in.readValue(Long.class.getClassLoader());
        this.stop = in.readParcelable(Stop.class.getClassLoader());
        this.mode = in.readParcelable(TransferMode.class.getClassLoader());
        this.shortName = in.readString();
        this.headsign = in.readString();
        this.tripId = in.readString();
        // readValue returns Object; the cast restores the Integer, which may be null.
        this.pickupType = (Integer)in.readValue(Integer.class.getClassLoader());
        this.platform = in.readString();
        this.track = in.readString();
        this.wheelchairAccessible = in.readInt();
    }

    /**
     * Lets Android rebuild StopTime objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<StopTime> CREATOR = new Parcelable.Creator<StopTime>() {
        @Override
        public StopTime createFromParcel(Parcel source) {
            return new StopTime(source);
        }

        @Override
        public StopTime[] newArray(int size) {
            return new StopTime[size];
        }
    };

    // GETTERS AND SETTERS ---------------------------------------------------------------------------------------------------------------------------------
    public Long getArrivalDelay() {
        return arrivalDelay;
    }

    public Long getDepartureDelay() {
        // Substitutes 0 for a missing delay, so callers never get null here. For example, a null
        // field gives 0L, and 120 gives 120.
        return departureDelay == null ? 0 : departureDelay;
    }

    public String getHeadsign() {
        return headsign;
    }

    public TransferMode getMode() {
        return mode;
    }

    public Integer getPickupType() {
        return pickupType;
    }

    public String getPlatform() {
        return platform;
    }

    public Long getRealtimeArrival() {
        return realtimeArrival;
    }

    public Long getRealtimeDeparture() {
        return realtimeDeparture;
    }

    public Long getScheduledArrival() {
        return scheduledArrival;
    }

    public Long getScheduledDeparture() {
        return scheduledDeparture;
    }

    public String getShortName() {
        return shortName;
    }

    public Stop getStop() {
        return stop;
    }

    public String getTrack() {
        return track;
    }

    public String getTripId() {
        return tripId;
    }

    @JsonIgnoreProperties
    public boolean isTripOnCall() {
        // Unboxes pickupType for the comparison, so it needs a non-null value. It is true only
        // when the value is 2.
        return pickupType == 2;
    }

    public int getWheelchairAccessible() {
        return wheelchairAccessible;
    }
}
