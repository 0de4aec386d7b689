/*
 * Pairs a count with an enabled flag for a list row; both are fixed at construction, since the
 * class has no setters.
 */
package app.journey;

public class CountFlagItem extends ListItem {
    int count;
    boolean enabled;

    public CountFlagItem(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public int getItemType() {
        return 46;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
