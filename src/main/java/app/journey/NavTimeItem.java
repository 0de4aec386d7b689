/*
 * Wraps one FlaggedTime for the search's time row. The value is stored unchecked and returned as
 * is, and the item type is always 30.
 */
package app.journey;

import cz.dalvonia.app.adapters.row_views.FlaggedTime;

/**
 * The departure / arrival time of a search; tapping opens the time picker.
 */
public class NavTimeItem extends ListItem {
    FlaggedTime navTime;

    public NavTimeItem(FlaggedTime navTime) {
        this.navTime = navTime;
    }

    @Override
    public int getItemType() {
        return 30;
    }

    public FlaggedTime getNavTime() {
        return navTime;
    }
}
