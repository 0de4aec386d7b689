/*
 * The app information row, with no data of its own.
 */
package app.journey;

/**
 * The app information card (about, terms, privacy) at the end of the home list.
 */
public class AppInfoItem extends ListItem {
    @Override
    public int getItemType() {
        return 5;
    }
}
