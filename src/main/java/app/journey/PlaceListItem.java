/*
 * Pairs a Place with the SearchTarget it is being chosen for, plus a category and an expanded
 * flag. The category is DEFAULT until setCategory is called. Both setters return the item, so they
 * can be chained after construction. isEditable reports the expanded flag, so only an item given
 * setExpanded(true) is editable. The item type is always 53.
 */
package app.journey;

import app.fragments2.SearchPlaceFragment.SearchTarget;

import cz.dalvonia.app.models.Place;

/**
 * A place (address, city, my position) in a place list; an expanded item can be edited.
 */
public class PlaceListItem extends ListItem {
    Place place;
    SearchTarget target;
    Place.CATEGORY category = Place.CATEGORY.DEFAULT;
    boolean expanded = false;

    public PlaceListItem(Place place, SearchTarget target) {
        this.place = place;
        this.target = target;
    }

    @Override
    public int getItemType() {
        return 53;
    }

    public PlaceListItem setCategory(Place.CATEGORY category) {
        this.category = category;
        return this;
    }

    public PlaceListItem setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public Place getPlace() {
        return place;
    }

    public SearchTarget getTarget() {
        return target;
    }

    public Place.CATEGORY getCategory() {
        return category;
    }

    public boolean isEditable() {
        return expanded;
    }
}
