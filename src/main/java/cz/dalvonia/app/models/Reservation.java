/*
 * Holds reservation availability read by Jackson, with unknown JSON keys ignored, and passed
 * between components as a Parcelable. ReservationType turns a reservation string into a type and
 * supplies the matching localized texts and icon for display. Only the annotated fields come from
 * JSON. writeToParcel, the Parcel constructor and readFromParcel must share one field order.
 */
package cz.dalvonia.app.models;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.R;

/**
 * Describes reservation details: free and total places, reservation window and cancellation timeout.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Reservation implements Parcelable {

    /**
     * Mandatory reservation - reservation is mandatory.
     * Optional - reservation/call is optional
     * None - reservation is not specified or unknown
     */
    public enum ReservationType {
        OPTIONAL, MANDATORY, NONE;

        /**
         * Null and any string that doesn't match exactly, including a different case such as
         * "Mandatory", give NONE.
         */
        static ReservationType fromString(String value) {
            if (value == null) return NONE;

            switch (value) {
                case "mandatory":
                    return MANDATORY;
                case "optional":
                    return OPTIONAL;
                default:
                    return NONE;
            }
        }

        /**
         * count both picks the plural form and fills the format argument, so the text can show the
         * number. For example, count 3 selects the locale's form for 3 and inserts 3. NONE gives
         * an empty string.
         */
        public String getDetailText(Context context, int count) {
            Resources res = context.getResources();
            switch (this) {
                case MANDATORY:
                    return res.getQuantityString(R.plurals.transfer_step_reservation_required, count, count);
                case OPTIONAL:
                    return res.getQuantityString(R.plurals.transfer_step_reservation_optional, count, count);
                default:
                    return "";
            }
        }

        /**
         * Joins the localized title and suffix with one space. Because getText's CharSequence is
         * concatenated, any styling in the title is lost. NONE gives "" and ignores the suffix.
         */
        public String getTitleText(Context context, String suffix) {
            Resources res = context.getResources();
            switch (this) {
                case MANDATORY:
                    return res.getText(R.string.reservation_mandatory_title) + " " + suffix;
                case OPTIONAL:
                    return res.getText(R.string.reservation_optional_title) + " " + suffix;
                default:
                    return "";
            }
        }

        /**
         * Both reservation types share one plural text, and only NONE gives an empty string.
         */
        public String getTripOnCallReservationText(Context context, int count) {
            Resources res = context.getResources();
            switch (this) {
                case MANDATORY:
                case OPTIONAL:
                    return res.getQuantityString(R.plurals.transfer_step_reservation_trip_on_call, count, count);
                default:
                    return "";
            }
        }

        /**
         * Returns 0 for NONE, which is not a valid resource id, so a caller has to check for it
         * before loading a drawable.
         */
        public int getIcon() {
            switch (this) {
                case MANDATORY:
                    return R.drawable.icons_app_res;
                case OPTIONAL:
                    return R.drawable.icons_app;
                default:
                    return 0;
            }
        }
    }

    //----- Member variables -----
    @JsonProperty String vehicleNumber; //vehicle number
    @JsonProperty int freePlaces;       //free places
    @JsonProperty int totalPlaces;
    /**
     * The B fields form a second set alongside freePlaces, totalPlaces and reservationText, and
     * they are read and written in the same way.
     */
    @JsonProperty int freePlacesB;
    @JsonProperty int totalPlacesB;
    @JsonProperty String reservationText;   //reservation text
    @JsonProperty String reservationTextB;
    long reservationStart;
    long reservationEnd;
    int cancellationTimeout;

    public Reservation() { }

    public int getCancellationTimeout() {
        return cancellationTimeout;
    }

    public int getFreePlaces() { return freePlaces; }

    public int getFreePlacesB() { return freePlacesB; }

    public long getReservationEnd() {
        return reservationEnd;
    }

    public long getReservationStart() {
        return reservationStart;
    }

    public String getReservationText() {
        return reservationText;
    }

    public String getReservationTextB() { return reservationTextB; }

    public int getTotalPlaces() {
        return totalPlaces;
    }

    public int getTotalPlacesB() { return totalPlacesB; }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Rebuilds instances through the Parcel constructor, so it depends on that constructor's read
     * order.
     */
    public static final Creator<Reservation> CREATOR = new Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel in) {
            return new Reservation(in);
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };

    /**
     * Reads in writeToParcel's order, where vehicleNumber comes last even though it is declared
     * first.
     */
    public void readFromParcel(Parcel in) {
        freePlaces = in.readInt();
        totalPlaces = in.readInt();
        freePlacesB = in.readInt();
        totalPlacesB = in.readInt();
        reservationText = in.readString();
        reservationTextB = in.readString();
        reservationStart = in.readLong();
        reservationEnd = in.readLong();
        cancellationTimeout = in.readInt();
        vehicleNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: the four counts, the two texts, start, end, timeout, then vehicleNumber. Both
        // readers depend on this order.
        dest.writeInt(freePlaces);
        dest.writeInt(totalPlaces);
        dest.writeInt(freePlacesB);
        dest.writeInt(totalPlacesB);
        dest.writeString(reservationText);
        dest.writeString(reservationTextB);
        dest.writeLong(reservationStart);
        dest.writeLong(reservationEnd);
        dest.writeInt(cancellationTimeout);
        dest.writeString(vehicleNumber);
    }

    /**
     * Makes the same reads as readFromParcel. Changing one without the other and without
     * writeToParcel shifts every field after the change.
     */
    protected Reservation(Parcel in) {
        freePlaces = in.readInt();
        totalPlaces = in.readInt();
        freePlacesB = in.readInt();
        totalPlacesB = in.readInt();
        reservationText = in.readString();
        reservationTextB = in.readString();
        reservationStart = in.readLong();
        reservationEnd = in.readLong();
        cancellationTimeout = in.readInt();
        vehicleNumber = in.readString();
    }

}
