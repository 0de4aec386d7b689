/*
 * Describes a transit route that Jackson reads, ignoring unknown keys, and that is passed as a
 * Parcelable together with its TransferMode and a list of Pattern objects. getRouteColorValue
 * turns the stored color string into a color int and falls back to black. The Parcel layout is
 * color, id, shortName, mode, patterns, then the wheelchair value, written and read in that order.
 */
package cz.dalvonia.app.models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a route: its transfer mode and route details like short name (line).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("unused")
public class Route implements Parcelable {

    private static final String TAG = "Route";
    @JsonProperty String routeColor;  //color
    @JsonProperty String id;
    @JsonProperty String shortName;
    @JsonProperty TransferMode mode;
    /**
     * Starts as an empty list, so a route built by either public constructor returns a list from
     * getPatterns rather than null. JSON or a Parcel can replace it.
     */
    @JsonProperty List<Pattern> patterns = new ArrayList<>();
    /**
     * An int rather than a boolean, and it stays 0 when the JSON leaves it out.
     */
    @JsonProperty int wheelchairAccessible = 0;

    @SuppressWarnings("WeakerAccess")
    public Route() {
    }

    /**
     * Sets only shortName and mode. routeColor stays null, so getRouteColorValue on such a route
     * logs an error and returns black.
     */
    @SuppressWarnings("WeakerAccess")
    public Route(String shortName, TransferMode mode) {
        this.shortName = shortName;
        this.mode = mode;
    }

    public String getId() {
        return id;
    }

    public TransferMode getMode() {
        return mode;
    }

    public List<Pattern> getPatterns() {
        return patterns;
    }

    public String getShortName() {
        return shortName;
    }

    public int getWheelchairAccessible() {
        return wheelchairAccessible;
    }

    public int getRouteColorValue() {

        if (routeColor == null) {
            // The log includes the short name so the route without a color can be identified.
            Log.e(TAG, "missing route color " + shortName);
            return Color.BLACK; // return black if no color provided
        }

        return StringUtils.parseColor(routeColor);
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routeColor);
        dest.writeString(id);
        dest.writeString(shortName);
        // mode goes in as a nested Parcelable, so the reader must pass TransferMode's class
        // loader.
        dest.writeParcelable(mode, flags);
        dest.writeTypedList(patterns);
        dest.writeInt(wheelchairAccessible);
    }

    protected Route(Parcel in) {
        routeColor = in.readString();
        id = in.readString();
        shortName = in.readString();
        mode = in.readParcelable(TransferMode.class.getClassLoader());
        // Rebuilds the list through Pattern.CREATOR, which matches writeTypedList.
        patterns = in.createTypedArrayList(Pattern.CREATOR);
        wheelchairAccessible = in.readInt();
    }
}
