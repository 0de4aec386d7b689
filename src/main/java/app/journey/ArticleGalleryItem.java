/*
 * One gallery image as a list row. It keeps the list shared with the other images of the gallery
 * and its own index into it.
 */
package app.journey;

import cz.dalvonia.app.models.CmsArticleItem;

import java.util.List;

/**
 * One image of an article's gallery; keeps the whole list so that a tap opens it at this index.
 */
public class ArticleGalleryItem extends ListItem {
    List<CmsArticleItem.Enclosure> items;
    int index;

    public ArticleGalleryItem(List<CmsArticleItem.Enclosure> items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public int getItemType() {
        return 16;
    }

    public CmsArticleItem.Enclosure getArticle() {
        // Throws if the index is outside the list, so index must be below items.size().
        return items.get(index);
    }

    public List<CmsArticleItem.Enclosure> getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }
}
