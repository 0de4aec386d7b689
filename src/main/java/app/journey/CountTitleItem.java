/*
 * Holds a title and a count for a list row; the title is fixed, while setCount lets the count
 * change after construction.
 */
package app.journey;

public class CountTitleItem extends ListItem {
    int count;
    String title;

    /**
     * The title comes first and the count second, which is the reverse of the field order.
     */
    public CountTitleItem(String title, int count) {
        this.title = title;
        this.count = count;
    }

    @Override
    public int getItemType() {
        return 47;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
