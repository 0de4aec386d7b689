/*
 * Holds one trip of a timetable result, filled from JSON by Jackson with unknown keys ignored, and
 * passes it between Android components as a Parcelable. Scheduled and realtime times are boxed
 * Longs that addDay shifts together. Trips sort by realtime departure but are equal by tripId
 * alone. The reservation type and on-call status are derived from the raw reservationType string
 * and the pickupType number. writeToParcel and the Parcel constructor must handle fields in the
 * same order.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.util.StringUtils;

/**
 * Trip info.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Trip implements Parcelable, Comparable {
  /**
   * Rebuilds a Trip through the protected Parcel constructor when Android unparcels it.
   */
  public static final Creator<Trip> CREATOR = new Creator<Trip>() {
    @Override
    public Trip createFromParcel(Parcel in) {
      return new Trip(in);
    }

    @Override
    public Trip[] newArray(int size) {
      return new Trip[size];
    }
  };
  private static final String TAG = "Trip";

  @JsonProperty String tripId;
  @JsonProperty String timetableUrl;
  @JsonProperty String shortName;
  @JsonProperty TransferMode mode;
  @JsonProperty String headsign;
  @JsonProperty Long scheduledArrival;
  @JsonProperty Long scheduledDeparture;
  @JsonProperty Long realtimeArrival;
  @JsonProperty Long realtimeDeparture;
  @JsonProperty(defaultValue = "0") Long arrivalDelay;
  @JsonProperty(defaultValue = "0") long departureDelay;
  @JsonProperty String reservationType;
  @JsonProperty Reservation reservation;
  @JsonProperty boolean bikesAllowed;
  @JsonProperty boolean tripOnOrder;
  @JsonProperty String routeColor;
  @JsonProperty String platform;
  @JsonProperty String track;

  /**
   * Pickup type 2 marks a trip on call.
   */
  @JsonProperty(defaultValue = "0") Integer pickupType = 0;

  @JsonProperty int wheelchairAccessible = 0;

  public Trip() {
  }

  /**
   * Shifts all four times by whole days of 86400 seconds each, so the times are in seconds; realtime
   * times that the feed left out stay null. Throws NullPointerException if a scheduled time is null.
   * For example, days = 1 adds 86400 to each value.
   */
  public void addDay(int days) {
    if (realtimeArrival != null) realtimeArrival += days * 24 * 60 * 60;
    if (realtimeDeparture != null) realtimeDeparture += days * 24 * 60 * 60;
    scheduledArrival += days * 24 * 60 * 60;
    scheduledDeparture += days * 24 * 60 * 60;
  }

  @Override
  public int compareTo(Object another) {
    if (another instanceof Trip) {

      // Orders ascending by realtime departure: a trip leaving at 1000 against one at 1300 gives
      // -300, so it sorts first. Both realtimeDeparture values must be set, because the
      // subtraction unboxes them.
      return (int) (realtimeDeparture - ((Trip) another).realtimeDeparture);
    }
    // Any non-Trip compares as equal rather than throwing.
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Trip) {
      // Two trips are equal when their tripId values match, null tripIds included. hashCode is
      // overridden to match this.
      String otherId = ((Trip) obj).tripId;
      return tripId == null ? otherId == null : tripId.equals(otherId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same tripId that equals compares, so trips equal by id share a hash; a null id
    // hashes to 0.
    return tripId == null ? 0 : tripId.hashCode();
  }

  public int getRouteColorValue() {
    // Without a color, the trip is logged by its short name and drawn as opaque black, the ARGB
    // int 0xff000000.
    if (routeColor == null) {
      Log.e(TAG, "missing route color from:" + shortName);
      return 0xff000000;
    }
    return StringUtils.parseColor(routeColor);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tripId);
    dest.writeString(timetableUrl);
    dest.writeString(shortName);
    dest.writeParcelable(mode, flags);
    dest.writeString(headsign);
    // Boxed times and delays go through writeValue so a null survives the round trip; the
    // primitive departureDelay uses writeLong instead.
    dest.writeValue(scheduledArrival);
    dest.writeValue(scheduledDeparture);
    dest.writeValue(realtimeArrival);
    dest.writeValue(realtimeDeparture);
    dest.writeValue(arrivalDelay);
    dest.writeValue(pickupType);
    dest.writeLong(departureDelay);
    dest.writeInt(wheelchairAccessible);
    dest.writeString(reservationType);
    dest.writeParcelable(reservation, flags);
    // Flags travel as one byte, 1 or 0, and are read back as true for any nonzero byte.
    dest.writeByte((byte) (bikesAllowed ? 1 : 0));
    dest.writeByte((byte) (tripOnOrder ? 1 : 0));
    dest.writeString(routeColor);
    dest.writeString(platform);
    dest.writeString(track);
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
   * every later field.
   */
  protected Trip(Parcel in) {
    tripId = in.readString();
    timetableUrl = in.readString();
    shortName = in.readString();
    mode = in.readParcelable(TransferMode.class.getClassLoader());
    headsign = in.readString();
    scheduledArrival = (Long) in.readValue(Long.class.getClassLoader());
    scheduledDeparture = (Long) in.readValue(Long.class.getClassLoader());
    realtimeArrival = (Long) in.readValue(Long.class.getClassLoader());
    realtimeDeparture = (Long) in.readValue(Long.class.getClassLoader());
    arrivalDelay = (Long) in.readValue(Long.class.getClassLoader());
    pickupType = (Integer) in.readValue(Integer.class.getClassLoader());
    departureDelay = in.readLong();
    wheelchairAccessible = in.readInt();
    reservationType = in.readString();
    reservation = in.readParcelable(Reservation.class.getClassLoader());
    bikesAllowed = in.readByte() != 0;
    tripOnOrder = in.readByte() != 0;
    routeColor = in.readString();
    platform = in.readString();
    track = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public Long getArrivalDelay() {
    return arrivalDelay;
  }

  public long getDepartureDelay() {
    return departureDelay;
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

  public Reservation getReservation() {
    return reservation;
  }

  @JsonIgnore
  public Reservation.ReservationType getReservationType() {
    // Maps the raw reservationType string to the enum on each call; JsonIgnore keeps this derived
    // value out of JSON output.
    return Reservation.ReservationType.fromString(reservationType);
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

  public String getTimetableUrl() {
    return timetableUrl;
  }

  public String getTrack() {
    return track;
  }

  public String getTripId() {
    return tripId;
  }

  public int getWheelchairAccessible() {
    return wheelchairAccessible;
  }

  public boolean isBikesAllowed() {
    return bikesAllowed;
  }

  // CONDITIONS
  @JsonIgnoreProperties
  public boolean isTripOnCall() {
    // Unboxes pickupType for the comparison, so it must not be null here.
    return pickupType == 2;
  }

  public boolean isTripOnOrder() {
    return tripOnOrder;
  }

  @JsonIgnoreProperties
  public boolean reservationAllowed() {
    // True for every type that fromString yields except NONE.
    return getReservationType() != Reservation.ReservationType.NONE;
  }

}
