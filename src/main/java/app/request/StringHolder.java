/*
 * Holds one String value passed to the constructor and returned by getValue.
 */
package app.request;

public class StringHolder {
    String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
