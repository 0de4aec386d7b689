/*
 * Holds one long timestamp passed to the constructor and returned by getTimestamp.
 */
package app.request;

public class TimestampHolder {
    long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
