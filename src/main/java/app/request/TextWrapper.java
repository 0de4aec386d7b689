/*
 * Holds one String with no getter, so only code in the same package can read it.
 */
package app.request;

public class TextWrapper {
    String text;

    public TextWrapper(String text) {
        this.text = text;
    }
}
