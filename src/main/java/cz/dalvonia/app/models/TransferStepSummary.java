/*
 * Holds the display summary of one journey leg, namely its title, route name and id, duration and
 * distance, filled by Jackson from JSON and passed on through a Parcel.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferStepSummary implements Parcelable {
    @JsonProperty
    String title;
    @JsonProperty
    String routeName;
    @JsonProperty
    String routeId;
    /**
     * Boxed and defaulting to zero, so an absent key leaves 0, while an explicit JSON null can
     * leave null.
     */
    @JsonProperty
    Long duration = 0L;
    @JsonProperty
    Double distance = 0D;

    public TransferStepSummary() {
    }

    public TransferStepSummary(String routeName) {
        this.routeName = routeName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getRouteName() {
        return this.routeName;
    }

    public String getRouteId() {
        return routeId;
    }

    public Long getDuration() {
        return this.duration;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public TransferStepSummary setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    public Double getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.routeName);
        dest.writeString(this.routeId);
        // writeValue tags each value with its type and keeps null, which writeLong or writeDouble
        // could not; readValue in the constructor relies on that tag.
        dest.writeValue(this.duration);
        dest.writeValue(this.distance);
    }

    /**
     * Reads in the order written; the casts hold because writeValue stored a Long and a Double, or
     * null.
     */
    protected TransferStepSummary(Parcel in) {
        this.title = in.readString();
        this.routeName = in.readString();
        this.routeId = in.readString();
        this.duration = (Long) in.readValue(Long.class.getClassLoader());
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<TransferStepSummary> CREATOR = new Parcelable.Creator<TransferStepSummary>() {
        @Override
        public TransferStepSummary createFromParcel(Parcel source) {
            return new TransferStepSummary(source);
        }

        @Override
        public TransferStepSummary[] newArray(int size) {
            return new TransferStepSummary[size];
        }
    };
}
