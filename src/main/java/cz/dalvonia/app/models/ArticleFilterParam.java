/*
 * Shared contract for article filters, implemented by Category and Channel, exposing a display
 * name and an item id.
 */
package cz.dalvonia.app.models;

public interface ArticleFilterParam {

    public String getName();

    public String getItemID();

}
