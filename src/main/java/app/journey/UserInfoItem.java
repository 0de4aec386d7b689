/*
 * A row with no fields whose item type is always 7.
 */
package app.journey;

/**
 * The user card of the home list: login state, profile and contact links.
 */
public class UserInfoItem extends ListItem {
    @Override
    public int getItemType() {
        return 7;
    }
}
