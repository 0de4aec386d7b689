/*
 * Holds a text label with an x and y float offset and makes it Parcelable, so instances can be
 * written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must use
 * the same field order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class LabeledPoint implements Parcelable{
    private final String label;
    private final float offsetX;
    private final float offsetY;

    public LabeledPoint(String label, float offsetX, float offsetY) {
        this.label = label;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: label, offsetX, offsetY.
     * Changing one side without the other misreads every field after the change.
     */
    protected LabeledPoint(Parcel in) {
        label = in.readString();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
    }

    /**
     * The Parcelable contract requires this factory to rebuild single instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<LabeledPoint> CREATOR = new Creator<LabeledPoint>() {
        @Override
        public LabeledPoint createFromParcel(Parcel in) {
            return new LabeledPoint(in);
        }

        @Override
        public LabeledPoint[] newArray(int size) {
            return new LabeledPoint[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }
}
