/*
 * Holds an error card's code and message exactly as passed, with no checks. getItemType always
 * returns 26, so every instance is bound by the same row view.
 */
package app.journey;

/**
 * A search error or message card: an error code (or an icon resource) and its message.
 */
public class NavErrorItem extends ListItem {
    int code;
    String message;

    public NavErrorItem(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getItemType() {
        return 26;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
