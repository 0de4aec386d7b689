/*
 * Holds one String text passed to the constructor and returned by getText.
 */
package app.request;

public class TextHolder {
    String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
