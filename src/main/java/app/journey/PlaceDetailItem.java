/*
 * Bundles a place, a SearchTarget and a highlighted flag for a list row; all three are fixed at
 * construction and exposed only through getters.
 */
package app.journey;

import app.fragments2.SearchPlaceFragment.SearchTarget;
import cz.dalvonia.app.models.Place;

public class PlaceDetailItem extends ListItem {
    Place place;
    SearchTarget detail;
    /**
     * There is no setter, so changing the highlight requires a new instance.
     */
    boolean highlighted;

    public PlaceDetailItem(Place place, SearchTarget detail, boolean highlighted) {
        this.place = place;
        this.detail = detail;
        this.highlighted = highlighted;
    }

    @Override
    public int getItemType() {
        return 14;
    }

    public SearchTarget getDetail() {
        return detail;
    }

    public Place getPlace() {
        return place;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
