/*
 * Pairs a long time with a boolean flag, both set in the constructor and read through getters.
 */
package app.request;

public class TimedFlag {
    long time;
    boolean flag;

    public TimedFlag(long time, boolean flag) {
        this.time = time;
        this.flag = flag;
    }

    public long getTime() {
        return time;
    }

    public boolean getFlag() {
        return flag;
    }
}
