/*
 * A banner row holding the CMS article from which the banner image and link are read.
 */
package app.journey;

import cz.dalvonia.app.models.CmsArticleItem;

/**
 * An advert banner: its image, opening its link when tapped.
 */
public class BannerItem extends ListItem {
    CmsArticleItem banner;

    public BannerItem(CmsArticleItem banner) {
        this.banner = banner;
    }

    @Override
    public int getItemType() {
        return 18;
    }

    public CmsArticleItem getBanner() {
        return banner;
    }
}
