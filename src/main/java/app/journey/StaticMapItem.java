/*
 * Holds a StaticMap for a list row; there is no getter, so only code in this package reads the
 * field.
 */
package app.journey;

import cz.dalvonia.app.models.persistent.StaticMap;

public class StaticMapItem extends ListItem {
    StaticMap staticMap;

    public StaticMapItem(StaticMap staticMap) {
        this.staticMap = staticMap;
    }

    @Override
    public int getItemType() {
        return 37;
    }
}
