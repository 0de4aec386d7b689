/*
 * Wraps the list of ZoneProfile objects from a JSON response and parcels it as a typed list.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketsStruct implements Parcelable {

    public static final Creator<TicketsStruct> CREATOR = new Creator<TicketsStruct>() {

        @Override
        public TicketsStruct createFromParcel(Parcel in) {
            return new TicketsStruct(in);
        }

        @Override
        public TicketsStruct[] newArray(int size) {
            return new TicketsStruct[size];
        }
    };

    @JsonProperty
    List<ZoneProfile> zoneProfiles;

    public TicketsStruct() {

    }

    protected TicketsStruct(Parcel in) {

        // createTypedArrayList builds every element with ZoneProfile.CREATOR, matching
        // writeTypedList, which stores no class name per element. A list written as null is read
        // back as null.
        zoneProfiles = in.createTypedArrayList(ZoneProfile.CREATOR);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    public List<ZoneProfile> getZoneProfiles() {

        return zoneProfiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes the element count followed by each element's own fields, without class names.
        dest.writeTypedList(zoneProfiles);
    }
}
