/*
 * A row with no data, whose type alone selects the clock layout.
 */
package app.journey;

/**
 * A row showing the current time and date.
 */
public class ClockItem extends ListItem {
    @Override
    public int getItemType() {
        return 22;
    }
}
