/*
 * Wraps a single CmsArticleItem.Enclosure for a list row; the reference is set once and only read
 * back through getEnclosure.
 */
package app.journey;

import cz.dalvonia.app.models.CmsArticleItem;

public class EnclosureItem extends ListItem {
    CmsArticleItem.Enclosure enclosure;

    public EnclosureItem(CmsArticleItem.Enclosure enclosure) {
        this.enclosure = enclosure;
    }

    @Override
    public int getItemType() {
        return 44;
    }

    public CmsArticleItem.Enclosure getEnclosure() {
        return enclosure;
    }
}
