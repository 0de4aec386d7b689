/*
 * Holds one Integer, which may be null, passed to the constructor and returned unchanged by
 * getValue.
 */
package app.request;

public class IntegerHolder {
    Integer value;

    public IntegerHolder(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
