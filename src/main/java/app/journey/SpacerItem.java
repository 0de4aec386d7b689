/*
 * A data-less list row whose only behavior is returning type code 57.
 */
package app.journey;

public class SpacerItem extends ListItem {
    @Override
    public int getItemType() {
        return 57;
    }
}
