/*
 * Transport agency model, read from JSON by Jackson and passed between Android components as a
 * Parcelable. It holds an id, a short name and a hex color string, which getColor turns into an
 * opaque ARGB int on demand.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
* Agentura prepravniho spolecnosti, informace o teto spolecnosti, identifikace
*/
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class Agency implements Parcelable{

    @JsonProperty
    String id;

    @JsonProperty
    String shortName;

    @JsonProperty
    String color;

    public Agency() {

    }

    public String getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Parses color as hexadecimal and forces full alpha: "1A2B3C" gives 0xFF1A2B3C. A null value,
     * a leading "#", or eight digits with their own alpha such as "80FF0000" (too large for
     * parseInt) all yield opaque black 0xFF000000.
     */
    public int getColor(){
        if (color != null) {
            try {
                return 0xFF000000 | Integer.parseInt(color, 16);
            } catch (Exception e) {
                return 0xFF000000;
            }
        }
        return 0xFF000000;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.shortName);
        dest.writeString(this.color);
    }

    protected Agency(Parcel in) {
        this.id = in.readString();
        this.shortName = in.readString();
        this.color = in.readString();
    }

    /**
     * Rebuilds Agency instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<Agency> CREATOR = new Parcelable.Creator<Agency>() {
        @Override
        public Agency createFromParcel(Parcel source) {
            return new Agency(source);
        }

        @Override
        public Agency[] newArray(int size) {
            return new Agency[size];
        }
    };
}
