/*
 * Holds one boolean passed to the constructor and returned by getFlag.
 */
package app.request;

public class FlagHolder {
    boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
