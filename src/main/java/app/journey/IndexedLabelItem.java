/*
 * Describes a positioned row that shows either a numeric index or a text label, together with a
 * count.
 */
package app.journey;

public class IndexedLabelItem extends ListItem {
    int position;
    int index;
    int count;
    String label = null;

    /**
     * Index form: label stays null.
     */
    public IndexedLabelItem(int position, int index, int count) {
        this.position = position;
        this.index = index;
        this.count = count;
    }

    /**
     * Label form: index is set to -1, so readers can tell the two forms apart either by that index
     * or by a non-null label.
     */
    public IndexedLabelItem(int position, String label, int count) {
        this.position = position;
        this.index = -1;
        this.label = label;
        this.count = count;
    }

    @Override
    public int getItemType() {
        return 48;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public int getPosition() {
        return position;
    }
}
