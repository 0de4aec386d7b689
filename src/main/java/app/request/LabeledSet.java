/*
 * Pairs a string set with a label, keeping the caller's set itself, so later changes to that set
 * show through getItems.
 */
package app.request;

import java.util.Set;

public class LabeledSet {
    Set<String> items;
    String label;

    public LabeledSet(Set<String> items, String label) {
        this.items = items;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public Set<String> getItems() {
        return items;
    }
}
