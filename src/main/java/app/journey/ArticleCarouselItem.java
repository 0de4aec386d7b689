/*
 * A carousel row that holds only the article type string, which decides which articles are loaded
 * into it.
 */
package app.journey;

/**
 * A horizontal carousel of the CMS articles of one type ("news", "restriction", "environment").
 */
public class ArticleCarouselItem extends ListItem {
    String type;

    public ArticleCarouselItem(String type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return 13;
    }

    public String getType() {
        return type;
    }
}
