/*
 * Describes one stop inside a journey leg, with its name, stop id and scheduled arrival and
 * departure, read from JSON and parcelled for Android.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferSubstep implements Parcelable {
    @JsonProperty
    String name;
    @JsonProperty
    String stopId;
    /**
     * Scheduled times only; unlike TransferStep, no delay is kept here.
     */
    @JsonProperty
    long scheduledArrival;
    @JsonProperty
    long scheduledDeparture;

    public TransferSubstep() {
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name, stop id, arrival, departure; the Parcel constructor reads them back in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.stopId);
        dest.writeLong(this.scheduledArrival);
        dest.writeLong(this.scheduledDeparture);
    }

    protected TransferSubstep(Parcel in) {
        this.name = in.readString();
        this.stopId = in.readString();
        this.scheduledArrival = in.readLong();
        this.scheduledDeparture = in.readLong();
    }

    /**
     * Passed to createTypedArrayList in TransferStep to rebuild the subSteps list.
     */
    public static final Parcelable.Creator<TransferSubstep> CREATOR = new Parcelable.Creator<TransferSubstep>() {
        @Override
        public TransferSubstep createFromParcel(Parcel source) {
            return new TransferSubstep(source);
        }

        @Override
        public TransferSubstep[] newArray(int size) {
            return new TransferSubstep[size];
        }
    };
}
