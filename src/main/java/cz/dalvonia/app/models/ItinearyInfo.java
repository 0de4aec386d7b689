/*
 * Holds the summary of one itinerary read from JSON, with unknown keys ignored: ticket
 * availability, cancellation info, times, price and walk time. As a Parcelable it writes and reads
 * its fields in one fixed order that differs from the declaration order, so writeToParcel and the
 * Parcel constructor must change together.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItinearyInfo implements Parcelable {
    /**
     * Kept as an Integer so that a value missing from the JSON stays null instead of becoming 0.
     */
    @JsonProperty
    Integer ticketCancelMinutes;
    @JsonProperty
    String ticketCancelInfoText;
    @JsonProperty
    boolean ticketsEnabled;
    @JsonProperty
    String ticketsNotEnabledReason;
    @JsonProperty
    String itineraryID;
    @JsonProperty
    long startTime;
    @JsonProperty
    long endTime;
    @JsonProperty
    String price;
    @JsonProperty
    long walkTime;

    public ItinearyInfo() {
    }

    /**
     * Subtracts start from end in whatever unit both times share; for example, start 1000 and end
     * 4600 give 3600. The result is negative if end comes before start.
     */
    public long getDuration() {
        return endTime - startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getWalkTime() {
        return walkTime;
    }

    public String getItineraryID() {
        return itineraryID;
    }

    public String getPrice() {
        return price;
    }

    public boolean isTicketsEnabled() {
        return ticketsEnabled;
    }

    public String getTicketsNotEnabledReason() {
        return ticketsNotEnabledReason;
    }

    public String getTicketCancelInfoText() {
        return ticketCancelInfoText;
    }

    public Integer getTicketCancelMinutes() {
        return ticketCancelMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.itineraryID);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.walkTime);
        // Stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.ticketsEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.ticketsNotEnabledReason);
        dest.writeString(this.ticketCancelInfoText);
        // writeValue tags the value with its type, so null survives the round trip and readValue
        // returns null rather than 0.
        dest.writeValue(this.ticketCancelMinutes);
    }

    protected ItinearyInfo(Parcel in) {
        this.price = in.readString();
        this.itineraryID = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.walkTime = in.readLong();
        this.ticketsEnabled = in.readByte() != 0;
        this.ticketsNotEnabledReason = in.readString();
        this.ticketCancelInfoText = in.readString();
        this.ticketCancelMinutes = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ItinearyInfo> CREATOR = new Parcelable.Creator<ItinearyInfo>() {
        @Override
        public ItinearyInfo createFromParcel(Parcel source) {
            return new ItinearyInfo(source);
        }

        @Override
        public ItinearyInfo[] newArray(int size) {
            return new ItinearyInfo[size];
        }
    };
}
