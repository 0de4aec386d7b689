/*
 * A row with no fields whose item type is always 23.
 */
package app.journey;

/**
 * The notice shown while the device is offline.
 */
public class OfflineItem extends ListItem {
    @Override
    public int getItemType() {
        return 23;
    }
}
