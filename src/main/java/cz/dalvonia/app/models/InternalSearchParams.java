/*
 * Bundles a search's origin and destination positions, a time value and the byArrival flag so they
 * can pass between Android components as a Parcelable. The nested positions go through
 * GeoPosition's own Parcelable code, so changing that layout changes this one too.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InternalSearchParams implements Parcelable {
    GeoPosition from;
    GeoPosition to;

    /**
     * Defaults to true, so the three-argument constructor always produces byArrival set to true.
     */
    boolean byArrival = true;
    long when;

    public InternalSearchParams(GeoPosition from, GeoPosition to, long when) {
        this.from = from;
        this.to = to;
        this.when = when;
    }

    public InternalSearchParams(GeoPosition from, GeoPosition to, long when, boolean byArrival) {
        this.from = from;
        this.to = to;
        this.when = when;
        this.byArrival = byArrival;
    }

    public GeoPosition getFrom() {
        return from;
    }

    public GeoPosition getTo() {
        return to;
    }

    public long getWhen() {
        return when;
    }

    public boolean isByArrival() {
        return byArrival;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes from, to, when and byArrival.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeLong(this.when);
        // The flag goes into one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.byArrival ? 1 : 0));
    }

    /**
     * Reads from, to, when and byArrival in the order writeToParcel writes them.
     */
    protected InternalSearchParams(Parcel in) {
        // Passing GeoPosition's class loader lets the parcel find its CREATOR. A null position
        // written by writeParcelable reads back as null.
        this.from = in.readParcelable(GeoPosition.class.getClassLoader());
        this.to = in.readParcelable(GeoPosition.class.getClassLoader());
        this.when = in.readLong();
        this.byArrival = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InternalSearchParams> CREATOR = new Parcelable.Creator<InternalSearchParams>() {
        @Override
        public InternalSearchParams createFromParcel(Parcel source) {
            return new InternalSearchParams(source);
        }

        @Override
        public InternalSearchParams[] newArray(int size) {
            return new InternalSearchParams[size];
        }
    };
}
