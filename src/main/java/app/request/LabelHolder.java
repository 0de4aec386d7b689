/*
 * Holds one String label passed to the constructor and returned by getLabel.
 */
package app.request;

public class LabelHolder {
    String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
