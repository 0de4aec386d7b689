/*
 * Carries an integer code, a name, a description and an untyped payload for a list row; all four
 * are set once in the constructor and are only read afterwards.
 */
package app.journey;

/**
 * Trida pro reprezentaci kodovane polozky, ktera ma nazev a popisek.
 */
public class CodedDataItem extends ListItem {
    int code;
    String name;
    String description;
    /**
     * Typed as Object, so callers must cast the result of getPayload to whatever they stored.
     */
    Object payload;

    public CodedDataItem(int code, String name, String description, Object payload) {
        this.code = code;
        this.name = name;
        this.description = description;
        this.payload = payload;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
