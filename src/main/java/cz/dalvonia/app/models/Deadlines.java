/*
 * Carries reservation and timeout limits read from JSON, with unknown keys ignored, and passes
 * them between Android components as a Parcelable. writeToParcel, readFromParcel and the Parcel
 * constructor use one field order: reservationStart, reservationEnd, cancellationTimeout,
 * paymentTimeout.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Deadlines implements Parcelable {
    @JsonProperty
    int cancellationTimeout;

    /**
     * Refills an existing instance in the order writeToParcel writes. The two longs share a type,
     * and so do the two ints, so reordering one side would swap values without any error.
     */
    public void readFromParcel(Parcel source) {
        reservationStart = source.readLong();
        reservationEnd = source.readLong();
        cancellationTimeout = source.readInt();
        paymentTimeout = source.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.reservationStart);
        dest.writeLong(this.reservationEnd);
        dest.writeInt(this.cancellationTimeout);
        dest.writeInt(this.paymentTimeout);
    }

    /**
     * Itinerary multiplies this value and reservationStart by 1000 before returning them.
     */
    @JsonProperty
    long reservationEnd;
    @JsonProperty
    long reservationStart;
    @JsonProperty
    int paymentTimeout;

    public Deadlines() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected Deadlines(Parcel in) {
        this.reservationStart = in.readLong();
        this.reservationEnd = in.readLong();
        this.cancellationTimeout = in.readInt();
        this.paymentTimeout = in.readInt();
    }

    public static final Creator<Deadlines> CREATOR = new Creator<Deadlines>() {
        @Override
        public Deadlines createFromParcel(Parcel source) {
            return new Deadlines(source);
        }

        @Override
        public Deadlines[] newArray(int size) {
            return new Deadlines[size];
        }
    };
}
