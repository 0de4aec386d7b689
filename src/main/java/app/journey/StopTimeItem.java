/*
 * Describes one row of a stop sequence: a JourneyPosition, an index, a highlighted flag, and
 * either a pair of StopTime values or a pair of Stop values, depending on which constructor was
 * used.
 */
package app.journey;

import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.StopTime;

public class StopTimeItem extends ListItem {
    JourneyPosition position;
    Stop startStop;
    /**
     * Has no getter, so only code in this package can read it.
     */
    Stop endStop;
    StopTime startTime;
    StopTime endTime;
    /**
     * Off by default; setHighlighted changes it and returns this for chaining.
     */
    boolean highlighted = false;

    int index;

    /**
     * Time form: startStop and endStop stay null.
     */
    public StopTimeItem(JourneyPosition position, StopTime startTime, StopTime endTime, int index) {
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
        this.index = index;
    }

    /**
     * Stop form: startTime and endTime stay null, so readers must check which pair is set.
     */
    public StopTimeItem(JourneyPosition position, Stop startStop, Stop endStop, int index) {
        this.position = position;
        this.startStop = startStop;
        this.endStop = endStop;
        this.index = index;
    }

    @Override
    public int getItemType() {
        return 27;
    }

    public int getIndex() {
        return index;
    }

    public JourneyPosition getPosition() {
        return position;
    }

    public StopTime getEndTime() {
        return endTime;
    }

    public Stop getStartStop() {
        return startStop;
    }

    public StopTime getStartTime() {
        return startTime;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public StopTimeItem setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    /**
     * Lists the four positions a row can take; both constructors accept any of them without
     * checks.
     */
    public enum JourneyPosition {START, NORMAL, CURRENT, END}
}
