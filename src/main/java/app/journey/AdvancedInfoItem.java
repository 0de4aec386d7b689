/*
 * List rows for the journey and home screens, each ListItem subclass carrying data for one row
 * kind and returning a distinct item type. This one carries label, message, icon and link. It is
 * filled either from a CMS channel item or through the chained setters.
 */
package app.journey;

import cz.dalvonia.app.models.CmsArticleItem;
import cz.dalvonia.app.models.CmsChannelItem;

/**
 * Info card with an icon, a label and a message: built from a CMS channel item (tapping opens it)
 * or from a title and a text (a reservation or warning note). The arrow shows while the item is
 * visible as a clickable card.
 */
public class AdvancedInfoItem extends ListItem {
    String label;
    String message;
    int iconRes;
    /**
     * Holds the CMS channel item when built from one; it stays null with the empty constructor.
     */
    Object payload;
    String link;

    public AdvancedInfoItem() {
    }

    /**
     * The channel item must hold an article; its title, description and link fill the label,
     * message and link.
     */
    public AdvancedInfoItem(CmsChannelItem channelItem) {
        CmsArticleItem article = channelItem.getItem();
        this.payload = channelItem;
        this.label = article.getTitle();
        this.message = article.getDescription();
        this.link = article.getLink();
    }

    @Override
    public int getItemType() {
        // The view type for this row; every item class shown here returns a different value.
        return 4;
    }

    public AdvancedInfoItem setTitle(String title) {
        this.label = title;
        return this;
    }

    public AdvancedInfoItem setDescription(String description) {
        this.message = description;
        return this;
    }

    /**
     * Same as setDescription; both set the message.
     */
    public AdvancedInfoItem setText(String text) {
        return setDescription(text);
    }

    public AdvancedInfoItem setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public AdvancedInfoItem setClickable(boolean clickable) {
        // Clickability is stored in the ListItem visible flag, so the two can never differ.
        setVisible(clickable);
        return this;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Object getPayload() {
        return payload;
    }

    public String getLink() {
        return link;
    }

    public boolean isArrowVisible() {
        return isVisible();
    }
}
