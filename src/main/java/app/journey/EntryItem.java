/*
 * Wraps one TicketsGroup for a list row; it is set in the constructor and read back through
 * getEntry.
 */
package app.journey;

import app.util.MapPhoneHelper.TicketsGroup;

public class EntryItem extends ListItem {
    TicketsGroup entry;

    public EntryItem(TicketsGroup entry) {
        this.entry = entry;
    }

    @Override
    public int getItemType() {
        return 71;
    }

    public TicketsGroup getEntry() {
        return entry;
    }
}
