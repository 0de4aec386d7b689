/*
 * The getters return the four values exactly as passed. Nothing checks that end follows start, and
 * the item type is always 39.
 */
package app.journey;

/**
 * A start and end time (ms) with their delays (minutes).
 */
public class TimeRange extends ListItem {
    long start;
    long end;
    int startDelay;
    int endDelay;

    public TimeRange(long start, long end, int startDelay, int endDelay) {
        this.start = start;
        this.end = end;
        this.startDelay = startDelay;
        this.endDelay = endDelay;
    }

    @Override
    public int getItemType() {
        return 39;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public int getEndDelay() {
        return endDelay;
    }
}
