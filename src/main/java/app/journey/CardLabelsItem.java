/*
 * A card edge row. It marks whether the divider sits at the top or the bottom, and builds up
 * column labels through chained addColumn calls.
 */
package app.journey;

import java.util.ArrayList;
import java.util.List;

/**
 * The top or bottom edge of a card, with up to three column labels (string resources, each with
 * its padding in dp).
 */
public class CardLabelsItem extends ListItem {

    public enum DividerPosition {
        TOP,
        BOTTOM
    }

    DividerPosition dividerPosition;
    /**
     * labels and paddings are parallel lists. Index i of each describes column i.
     */
    List<Integer> labels = new ArrayList<>();
    List<Integer> paddings = new ArrayList<>();

    public CardLabelsItem(DividerPosition dividerPosition) {
        this.dividerPosition = dividerPosition;
    }

    @Override
    public int getItemType() {
        return 21;
    }

    /**
     * Adds to both lists at once, so they always stay the same length. Two calls give two columns.
     */
    public CardLabelsItem addColumn(int label, int paddingDp) {
        labels.add(label);
        paddings.add(paddingDp);
        return this;
    }

    public DividerPosition getDividerPosition() {
        return dividerPosition;
    }

    public List<Integer> getLabels() {
        return labels;
    }

    public List<Integer> getPaddings() {
        return paddings;
    }
}
