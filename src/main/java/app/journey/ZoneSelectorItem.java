/*
 * Holds a ZoneProfile, its zone key and three display flags. The two-argument constructor turns
 * the separator on. highlighted and selectable start false, and chainable setters change them.
 * isSelected is the negation of selectable, and getUrl returns the zone key. The item type is
 * always 52.
 */
package app.journey;

import cz.dalvonia.app.models.ZoneProfile;

/**
 * A fare zone card. In the ticket shop it stands for the chosen zone (selected: a tap opens the
 * zone picker for zoneKey); in the zone picker its entries are selectable (a tap picks the zone).
 */
public class ZoneSelectorItem extends ListItem {
    ZoneProfile zoneProfile;
    String zoneKey;
    boolean separatorVisible;
    boolean highlighted = false;
    boolean selectable = false;

    public ZoneSelectorItem(ZoneProfile zoneProfile, String zoneKey) {
        this(zoneProfile, zoneKey, true);
    }

    public ZoneSelectorItem(ZoneProfile zoneProfile, String zoneKey, boolean separatorVisible) {
        this.zoneProfile = zoneProfile;
        this.zoneKey = zoneKey;
        this.separatorVisible = separatorVisible;
    }

    @Override
    public int getItemType() {
        return 52;
    }

    public ZoneSelectorItem setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    public ZoneSelectorItem setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    public ZoneSelectorItem setChevron(boolean chevron) {
        this.separatorVisible = chevron;
        return this;
    }

    public ZoneProfile getZoneProfile() {
        return zoneProfile;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isSeparatorVisible() {
        return separatorVisible;
    }

    /**
     * With selectable at its default of false, an item reports itself selected;
     * setSelectable(true) makes it a pickable entry that reports not selected.
     */
    public boolean isSelected() {
        return !selectable;
    }

    public String getUrl() {
        return zoneKey;
    }
}
