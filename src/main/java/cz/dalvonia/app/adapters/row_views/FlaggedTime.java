/*
 * Pairs a timestamp with one boolean; getFlag and isArrival both return that same flag, and
 * getWhen returns the timestamp.
 */
package cz.dalvonia.app.adapters.row_views;

public class FlaggedTime {

    boolean flag;
    long timestamp;

    public FlaggedTime(boolean flag, long timestamp) {
        this.flag = flag;
        this.timestamp = timestamp;
    }

    public boolean getFlag() {
        return flag;
    }

    public boolean isArrival() {
        return flag;
    }

    public long getWhen() {
        return timestamp;
    }
}
