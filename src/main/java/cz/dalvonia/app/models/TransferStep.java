/*
 * Models one leg of a planned journey: its mode, endpoints, scheduled times with separate delays,
 * route colour, stops passed, map geometry and reservation data. Jackson fills it from JSON,
 * skipping unknown properties, and the Parcelable methods carry it between Android components.
 * Times are milliseconds while delays are whole minutes, so each real-time getter and
 * recountDelayToSchedule converts a delay by multiplying it by 60 * 1000. The nested Geometry
 * holds the leg's encoded polyline and decodes it on request.
 */
package cz.dalvonia.app.models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;

import geo.PolylineUtils;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferStep implements Parcelable {
    private static final String TAG = "TransferStep";

    /**
     * Typed mode used by code; on output the mode key is produced by getModeJson, which emits the
     * plain value string.
     */
    @JsonProperty(value = "mode")
    TransferMode mode;

    /**
     * The mode string kept alongside the typed mode and carried through the Parcel as its own
     * entry.
     */
    @JsonProperty("mode")
    String originMode;
    @JsonProperty
    String routeColor;
    @JsonProperty
    Place from;
    @JsonProperty
    Place to;
    @JsonProperty
    TransferStepSummary summary;
    @JsonProperty
    Agency agency;
    /**
     * Starts empty, not null, so a step built by either public constructor can be iterated without
     * a null check.
     */
    @JsonProperty
    List<TransferSubstep> subSteps = new ArrayList<>();

    /**
     * Milliseconds; the delay fields below are minutes, added on top by getRealStartTime and
     * getRealEndTime.
     */
    @JsonProperty
    long startTime;
    @JsonProperty
    long realStartTime;
    @JsonProperty
    long endTime;
    @JsonProperty
    long departureDelay;
    @JsonProperty
    long arrivalDelay;
    /**
     * Integer flag, 0 unless the data sets it.
     */
    @JsonProperty
    int wheelchairAccessible = 0;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String tripId;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String routeId;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty
    String stepID;
    @JsonProperty
    Geometry geometry;
    @JsonProperty
    List<String> zones;
    @JsonProperty(defaultValue = "false")
    boolean tripOnCall = false;
    @JsonProperty(defaultValue = "false")
    boolean bikesAllowed;
    @JsonProperty(defaultValue = "false")
    boolean tripOnOrder;
    @JsonProperty(defaultValue = "false")
    boolean possibleReservation;
    /**
     * Raw reservation type string, turned into the enum by getReservationType.
     */
    @JsonProperty(defaultValue = "none")
    String reservationType;
    @JsonProperty
    Reservation reservation;

    /**
     * Starts with a default TransferMode, whose value is WALK, so a step whose JSON has no mode
     * key is treated as walking.
     */
    public TransferStep() {
        this.mode = new TransferMode();
    }

    /**
     * Free bike places from the reservation, or 0 when there is no reservation.
     */
    public int getBikePlaces() {
        return reservation != null ? reservation.freePlacesB : 0;
    }

    public int getReservationPlaces() {
        return reservation != null ? reservation.freePlaces : 0;
    }

    public Reservation getReservation() {
        return reservation;
    }

    /**
     * Folds delays into the schedule: startTime 1,000,000 with departureDelay 3 becomes 1,000,000
     * + 180,000 = 1,180,000. Both delays are then zeroed, so a second call changes nothing and
     * getRealStartTime afterwards equals getStartTime.
     */
    @JsonIgnore
    public void recountDelayToSchedule() {
        startTime += departureDelay * 60 * 1000;
        endTime += arrivalDelay * 60 * 1000;
        arrivalDelay = 0;
        departureDelay = 0;
    }

    /**
     * A missing colour is logged with the origin place name and drawn as black; otherwise the
     * string goes to StringUtils.parseColor.
     */
    public int getRouteColorValue() {
        if (routeColor == null) {
            Log.e(TAG, "missing route color from:"+ from.name);
            return Color.BLACK;
        }
        return StringUtils.parseColor(routeColor);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDepartureDelay() {
        return departureDelay;
    }


    public long getArrivalDelay() {
        return arrivalDelay;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Agency getAgency() {
        return agency;
    }

    public TransferMode getMode() {
        return this.mode;
    }

    /**
     * Serializes the mode as its plain string, e.g. "TRAM", instead of a nested object.
     */
    @JsonGetter(value = "mode")
    public String getModeJson() {
        return this.mode.getValue();
    }

    public TransferStepSummary getSummary() {
        return this.summary;
    }

    /**
     * Kept out of JSON output through this getter; the list itself is returned, not a copy.
     */
    @JsonIgnore
    public List<TransferSubstep> getSubsteps() { return this.subSteps; }

    public Place getTo() {
        return this.to;
    }

    public String getRouteColor() {
        return this.routeColor;
    }

    public TransferStep setTo(Place to) {
        this.to = to;
        return this;
    }

    public Place getFrom() {
        return this.from;
    }

    public void setFrom(Place from) {
        this.from = from;
    }

    /**
     * This and the setters after it return this for chaining; setStartTime and setFrom return
     * nothing.
     */
    public TransferStep setMode(TransferMode mode) {
        this.mode = mode;
        return this;
    }

    public TransferStep setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public TransferStep setDepartureDelay(long departureDelay) {
        this.departureDelay = departureDelay;
        return this;
    }

    public TransferStep setArrivalDelay(long arrivalDelay) {
        this.arrivalDelay = arrivalDelay;
        return this;
    }

    public TransferStep setRouteColor(String routeColor) {
        this.routeColor = routeColor;
        return this;
    }

    public TransferStep setSummary(TransferStepSummary summary) {
        this.summary = summary;
        return this;
    }

    /**
     * False only for WALK, TRANSFER_WALK and BICYCLE_RENT; since nonequals treats a null value as
     * different, a mode with no value counts as a vehicle.
     */
    public boolean hasVehicleMode() {
        return mode.nonequals(TransferMode.WALK_VALUE) && mode.nonequals(TransferMode.TRANSFER_WALK_VALUE) && mode.nonequals(TransferMode.BICYCLE_VALUE);
    }

    public int getWheelchairAccessible() {
        return wheelchairAccessible;
    }

    public String getStepID() {
        return stepID;
    }

    public String getTripId() {
        return tripId;
    }

    @JsonIgnore
    public boolean bikesAllowed() {
        return bikesAllowed;
    }

    /**
     * The bikesAllowed flag as 1 or 0.
     */
    public int getBikesAllowed() {
        return bikesAllowed ? 1 : 0;
    }

    /**
     * True whenever the parsed type is anything other than NONE.
     */
    @JsonIgnore
    public boolean reservationAllowed() {
        return getReservationType() != Reservation.ReservationType.NONE;
    }

    @JsonIgnore
    public Reservation.ReservationType getReservationType () {
        return Reservation.ReservationType.fromString(reservationType);
    }

    public List<String> getZones() {
        return zones;
    }

    public boolean isTripOnCall() {
        return tripOnCall;
    }

    /**
     * Scheduled end plus arrival delay in milliseconds: endTime 2,000,000 and arrivalDelay 2 give
     * 2,000,000 + 120,000 = 2,120,000. Computed on each call.
     */
    public long getRealEndTime() {
        return getEndTime() + getArrivalDelay() * 60 * 1000;
    }

    /**
     * Computed from startTime and departureDelay; the realStartTime field is not read here.
     */
    public long getRealStartTime() {
        return getStartTime() + getDepartureDelay() * 60 * 1000;
    }

    /**
     * Only mode and summary are set; times, delays and places keep their defaults.
     */
    public TransferStep(TransferMode transferMode, TransferStepSummary summary) {
        this.mode = transferMode;
        this.summary = summary;
    }

    /**
     * Route shape as an encoded polyline string plus an integer length, both read from JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Geometry implements Parcelable {
        @JsonProperty
        String points;
        @JsonProperty
        int length;

        public Geometry() {
        }

        // decodes the encoded polyline into coordinates
        @JsonIgnore
        public List<LatLng> getPoints() {
            // Decodes on every call; nothing is cached.
            return PolylineUtils.decode(points);
        }

        public int getLength() {
            return length;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Points, then length; the Parcel constructor reads them in this order.
            dest.writeString(this.points);
            dest.writeInt(this.length);
        }

        protected Geometry(Parcel in) {
            this.points = in.readString();
            this.length = in.readInt();
        }

        public static final Creator<Geometry> CREATOR = new Creator<Geometry>() {
            @Override
            public Geometry createFromParcel(Parcel source) {
                return new Geometry(source);
            }

            @Override
            public Geometry[] newArray(int size) {
                return new Geometry[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, since a Parcel is read back by
     * position; a new field has to go in at the same place in both. Booleans are written as single
     * bytes, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stepID);
        dest.writeString(this.tripId);
        dest.writeString(this.routeId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.realStartTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.departureDelay);
        dest.writeLong(this.arrivalDelay);
        dest.writeParcelable(this.mode, flags);
        dest.writeString(this.originMode);
        dest.writeString(this.routeColor);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeParcelable(this.summary, flags);
        dest.writeParcelable(this.agency, flags);
        // writeTypedList and createTypedArrayList keep a null list as null and an empty one as
        // empty.
        dest.writeTypedList(this.subSteps);
        dest.writeInt(this.wheelchairAccessible);
        dest.writeParcelable(this.geometry, flags);
        dest.writeStringList(this.zones);
        dest.writeByte(this.tripOnCall ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bikesAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tripOnOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.possibleReservation ? (byte) 1 : (byte) 0);
        dest.writeString(this.reservationType);
        dest.writeParcelable(this.reservation, flags);
    }

    /**
     * Reads in the same order as writeToParcel; each nested Parcelable is loaded with its own
     * class's loader.
     */
    protected TransferStep(Parcel in) {
        this.stepID = in.readString();
        this.tripId = in.readString();
        this.routeId = in.readString();
        this.startTime = in.readLong();
        this.realStartTime = in.readLong();
        this.endTime = in.readLong();
        this.departureDelay = in.readLong();
        this.arrivalDelay = in.readLong();
        this.mode = in.readParcelable(TransferMode.class.getClassLoader());
        this.originMode = in.readString();
        this.routeColor = in.readString();
        this.from = in.readParcelable(Place.class.getClassLoader());
        this.to = in.readParcelable(Place.class.getClassLoader());
        this.summary = in.readParcelable(TransferStepSummary.class.getClassLoader());
        this.agency = in.readParcelable(Agency.class.getClassLoader());
        this.subSteps = in.createTypedArrayList(TransferSubstep.CREATOR);
        this.wheelchairAccessible = in.readInt();
        this.geometry = in.readParcelable(Geometry.class.getClassLoader());
        this.zones = in.createStringArrayList();
        // Any non-zero byte reads as true.
        this.tripOnCall = in.readByte() != 0;
        this.bikesAllowed = in.readByte() != 0;
        this.tripOnOrder = in.readByte() != 0;
        this.possibleReservation = in.readByte() != 0;
        this.reservationType = in.readString();
        this.reservation = in.readParcelable(Reservation.class.getClassLoader());
    }

    public static final Creator<TransferStep> CREATOR = new Creator<TransferStep>() {
        @Override
        public TransferStep createFromParcel(Parcel source) {
            return new TransferStep(source);
        }

        @Override
        public TransferStep[] newArray(int size) {
            return new TransferStep[size];
        }
    };
}
