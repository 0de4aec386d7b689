/*
 * An article card row holding the channel item, its type string, and whether it spans the full
 * width.
 */
package app.journey;

import cz.dalvonia.app.models.CmsChannelItem;

/**
 * One article card, in a carousel or (full width) in the article list; type is the channel type.
 */
public class CarouselArticleItem extends ListItem {
    CmsChannelItem channelItem;
    String type;
    boolean fullWidth;

    public CarouselArticleItem(CmsChannelItem channelItem, String type, boolean fullWidth) {
        this.channelItem = channelItem;
        this.type = type;
        this.fullWidth = fullWidth;
    }

    @Override
    public int getItemType() {
        return 15;
    }

    public CmsChannelItem getChannelItem() {
        return channelItem;
    }

    public String getType() {
        return type;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }
}
