/*
 * Base of every list row. Each subclass returns a fixed item type number, and all rows share a
 * visibility flag that starts true; setVisible returns the item so calls can be chained.
 */
package app.journey;

/**
 * One row of a list shown by ArticleCarouselAdapter; the item type picks the row view that binds it.
 */
public abstract class ListItem {
    boolean visible = true;

    public abstract int getItemType();

    /**
     * Key of the journey step the item belongs to; items without a step share 0.
     */
    public long getStepKey() {
        return 0;
    }

    public boolean isVisible() {
        return visible;
    }

    public ListItem setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
