/*
 * Wraps a transport mode string from the journey data, such as BUS, TRAM or TRANSFER_WALK, and
 * maps it to the drawables, line style and accessibility text the UI shows for it. Shared
 * instances and raw string constants name the known values, but any other string is accepted too
 * and falls to the default branch of each switch. Equality and hashing go by the string alone, so
 * a mode rebuilt from JSON or a Parcel equals the shared instance with the same value. Only the
 * string is written to a Parcel.
 */
package cz.dalvonia.app.models;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import cz.dalvonia.app.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferMode implements Parcelable {
    /**
     * Shared instances of the common modes; equals compares by value, so a step's own mode matches
     * these without being the same object.
     */
    public static TransferMode WALK = new TransferMode("WALK");
    public static TransferMode TRANSFER_WALK = new TransferMode("TRANSFER_WALK");
    public static TransferMode TRANSIT = new TransferMode("TRANSIT");
    public static TransferMode BUS = new TransferMode("BUS");
    public static TransferMode CITY_BUS = new TransferMode("CITY_BUS");
    public static TransferMode TRAM = new TransferMode("TRAM");
    public static TransferMode TROLL = new TransferMode("TROLL");
    /**
     * The RAIL instance carries the string TRAIN, which is why every switch below matches "TRAIN"
     * and never "RAIL".
     */
    public static TransferMode RAIL = new TransferMode("TRAIN");
    public static TransferMode BICYCLE_RENT = new TransferMode("BICYCLE_RENT");

    /**
     * Raw string forms of the modes, for places that compare a bare value, as
     * TransferStep.hasVehicleMode does through nonequals.
     */
    public static final String TRANSIT_VALUE = "TRANSIT";
    public static final String WALK_VALUE = "WALK";
    static final String LEG_SWITCH = "LEG_SWITCH";
    public static final String TRANSFER_WALK_VALUE = "TRANSFER_WALK";
    public static final String TROLL_VALUE = "TROLL";
    public static final String BUS_VALUE = "BUS";
    public static final String CITY_BUS_VALUE = "CITY_BUS";
    public static final String TRAM_VALUE = "TRAM";
    public static final String RAIL_VALUE = "TRAIN";
    public static final String BICYCLE_VALUE = "BICYCLE_RENT";
    static final String GONDOLA = "GONDOLA";
    static final String FUNICULAR = "FUNICULAR";
    static final String FERRY = "FERRY";
    static final String AIRPLANE = "AIRPLANE";
    static final String CABLE_CAR = "CABLE_CAR";
    static final String CAR = "CAR";
    /**
     * Tram, bus, trolley and train only; CITY_BUS, the walk modes and bike rental are left out.
     * Wrapped in an ArrayList so the list itself accepts add and remove.
     */
    public static final List<TransferMode> DEFAULT_FILTER_MODES = new ArrayList<>(Arrays.asList(TRAM, BUS, TROLL, RAIL));
    static final String SUBWAY = "SUBWAY";

    /**
     * Defaults to WALK, so a mode built with the no-argument constructor, as TransferStep's
     * no-argument constructor does, counts as walking until a value is set.
     */
    private String value = WALK_VALUE;

    public TransferMode(){

    }

    public TransferMode(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toString(){
        return value;
    }

    /**
     * Null-safe string comparison: a null value is never equal, e.g. value null with other "BUS"
     * gives false.
     */
    public boolean equals(String other){
        return value != null && value.equals(other);
    }

    /**
     * Matches either another TransferMode or a bare String with the same value, so a TRAM mode
     * equals both TransferMode.TRAM and the string "TRAM".
     */
    @Override
    public boolean equals(Object other){
        if(other instanceof TransferMode){
            return this.value.equals(((TransferMode)other).value);
        }else if(other instanceof String){
            return this.value.equals(other);
        }
        return false;
    }

    /**
     * Inverse of equals(String), including for null: a null value counts as different from
     * everything, so the result is true.
     */
    public boolean nonequals(String other){
        return value == null || !value.equals(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    /**
     * Small line icon: BUS and CITY_BUS share the bus drawable, the two walk modes share the foot
     * drawable, and TROLL together with any unrecognised value such as FERRY gets the trolley
     * drawable.
     */
    public int getIcon() {
        switch (value) {
            case "BUS":
            case "CITY_BUS":
                return R.drawable.icons_line_bus;
            case "TRAM":
                return R.drawable.icons_line_tram;
            case "TRAIN":
                return R.drawable.icons_line_train;
            case "WALK":
            case "TRANSFER_WALK":
                return R.drawable.icons_line_foot;
            case "BICYCLE_RENT":
                return R.drawable.icons_line_bike;
            case "TROLL":
            default:
                return R.drawable.icons_line_trolley;
        }
    }


    public boolean isWalk() {
        return value.equals(WALK_VALUE) || value.equals(TRANSFER_WALK_VALUE);
    }

    public boolean isBike() {
        return value.equals(BICYCLE_VALUE);
    }

    /**
     * Returns false only for WALK, TRANSFER_WALK and BICYCLE_RENT.
     */
    public boolean isVehicle() {
        switch (value) {
            case "BUS":
            case "TRAIN":
            case "TROLL":
            case "TRAM":
                return true;
            case "WALK":
            case "TRANSFER_WALK":
            case "BICYCLE_RENT":
                return false;
            default:
                // any other mode (e.g. CITY_BUS) counts as a vehicle
                return true;
        }
    }

    public enum LINE_STYLE { NORMAL, DOTTED }

    /**
     * The default label sits in the NORMAL group, so only walking and bike rental draw dotted and
     * any unknown mode draws as a solid line.
     */
    public LINE_STYLE getLineStyle() {
        switch (value) {
            case "BUS":
            case "TRAM":
            case "TROLL":
            case "TRAIN":
            default:
                return LINE_STYLE.NORMAL;
            case "WALK":
            case "TRANSFER_WALK":
            case "BICYCLE_RENT":
                return LINE_STYLE.DOTTED;
        }
    }

    /**
     * Larger icon variant; TRAIN, the walk modes and BICYCLE_RENT return the same drawables as
     * getIcon, and unknown values fall back to the big trolley icon.
     */
    public int getBigIcon() {
        switch (value) {
            case "BUS":
            case "CITY_BUS": return R.drawable.icons_line_bus_big;
            case "TRAM": return R.drawable.icons_line_tram_big;
            case "TROLL": return R.drawable.icons_line_trolley_big;
            case "TRAIN": return R.drawable.icons_line_train;
            case "WALK":
            case "TRANSFER_WALK": return R.drawable.icons_line_foot;
            case "BICYCLE_RENT": return R.drawable.icons_line_bike;
            default: return R.drawable.icons_line_trolley_big;
        }
    }

    /**
     * Accessibility label from string resources; a mode without a label, such as GONDOLA, gets an
     * empty string, not null.
     */
    public String getContentDescription(Resources resources) {
        switch (value) {
            case "BUS":
            case "CITY_BUS":
                return resources.getString(R.string.acc_bus);
            case "TRAM":
                return resources.getString(R.string.acc_tram);
            case "TROLL":
                return resources.getString(R.string.acc_trolley);
            case "TRAIN":
                return resources.getString(R.string.acc_rail);
            case "WALK":
            case "TRANSFER_WALK":
                return resources.getString(R.string.acc_walk);
            case "BICYCLE_RENT":
                return resources.getString(R.string.acc_bicycle);
            default:
                return "";
        }
    }


    /**
     * Source retention: the annotation is dropped at compile time and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransferModes {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the value string; the Parcel constructor reads that one string back, so the two
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<TransferMode> CREATOR =
            new Parcelable.Creator<TransferMode>() {
                public TransferMode createFromParcel(Parcel in) {
                    return new TransferMode(in);
                }

                public TransferMode[] newArray(int size) {
                    return new TransferMode[size];
                }
            };

    protected TransferMode(Parcel in) {
        this.value = in.readString();
    }
}
