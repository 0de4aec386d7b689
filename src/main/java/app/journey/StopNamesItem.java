/*
 * Bundles a stop, a list of name strings and a title for a list row; the list reference is stored
 * as passed, so any later changes the caller makes to it show through getNames.
 */
package app.journey;

import cz.dalvonia.app.models.Stop;

import java.util.List;

public class StopNamesItem extends ListItem {
    Stop stop;
    List<String> names;
    String title;

    public StopNamesItem(Stop stop, List<String> names, String title) {
        this.stop = stop;
        this.names = names;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 31;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getNames() {
        return names;
    }

    public Stop getStop() {
        return stop;
    }
}
