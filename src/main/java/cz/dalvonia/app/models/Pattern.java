/*
 * Route pattern with an id and its from, to and via stops, read from JSON by Jackson and passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pattern implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<Pattern> CREATOR = new Creator<Pattern>() {
        @Override
        public Pattern createFromParcel(Parcel in) {
            return new Pattern(in);
        }

        @Override
        public Pattern[] newArray(int size) {
            return new Pattern[size];
        }
    };
    @JsonProperty
    String id;
    @JsonProperty
    Stop toStop;
    @JsonProperty
    Stop fromStop;
    @JsonProperty
    Stop viaStop;

    public Pattern() {
    }

    protected Pattern(Parcel in) {
        id = in.readString();
        // Reads in the order written: id, toStop, fromStop, viaStop. Swapping any two would put
        // stops into the wrong fields. Stop's class loader is used to find the Stop class.
        toStop = in.readParcelable(Stop.class.getClassLoader());
        fromStop = in.readParcelable(Stop.class.getClassLoader());
        viaStop = in.readParcelable(Stop.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Stop getFromStop() {
        return fromStop;
    }

    public String getId() {
        return id;
    }

    public Stop getToStop() {
        return toStop;
    }

    public Stop getViaStop() {
        return viaStop;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeParcelable(toStop, i);
        parcel.writeParcelable(fromStop, i);
        parcel.writeParcelable(viaStop, i);
    }
}
