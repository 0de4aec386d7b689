/*
 * Holds a stop and a SearchTarget for a list row, plus a category and an expanded flag that
 * chained setters can change after construction.
 */
package app.journey;

import app.fragments2.SearchPlaceFragment.SearchTarget;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;

public class CategoryItem extends ListItem {
    Stop stop;
    SearchTarget detail;
    /**
     * Starts as DEFAULT until setCategory replaces it, so getCategory returns null only if null
     * was passed in.
     */
    Place.CATEGORY category = Place.CATEGORY.DEFAULT;
    boolean expanded = false;

    public CategoryItem(Stop stop, SearchTarget detail) {
        this.stop = stop;
        this.detail = detail;
    }

    @Override
    public int getItemType() {
        return 12;
    }

    public Place.CATEGORY getCategory() {
        return category;
    }

    public SearchTarget getDetail() {
        return detail;
    }

    public Stop getStop() {
        return stop;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Returns this so that setExpanded and setCategory can be chained on a new instance.
     */
    public CategoryItem setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public CategoryItem setCategory(Place.CATEGORY category) {
        this.category = category;
        return this;
    }
}
