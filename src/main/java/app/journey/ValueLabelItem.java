/*
 * Pairs a float value with a label for a list row; both are fixed at construction and exposed
 * through getters.
 */
package app.journey;

public class ValueLabelItem extends ListItem {
    float value;
    String label;

    public ValueLabelItem(float value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public int getItemType() {
        return 55;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
