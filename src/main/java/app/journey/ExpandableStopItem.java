/*
 * Wraps a stop together with an expanded flag that a chained setter can toggle.
 */
package app.journey;

import cz.dalvonia.app.models.Stop;

public class ExpandableStopItem extends ListItem {
    /**
     * Starts expanded, unlike CategoryItem and TripStopItem, which default to collapsed.
     */
    boolean expanded = true;
    Stop stop;

    public ExpandableStopItem(Stop stop) {
        this.stop = stop;
    }

    @Override
    public int getItemType() {
        return 29;
    }

    public Stop getStop() {
        return stop;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public ExpandableStopItem setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }
}
