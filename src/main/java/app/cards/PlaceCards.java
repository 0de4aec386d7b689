/*
 * Builds the place-picker list with a divider, nearby stops, the current position, matching cities
 * and, when requested, the saved places. Each card carries the category and route type set through
 * the setters. removeUnfavorited later removes place detail cards whose places the repository no
 * longer reports as favourites.
 */
package app.cards;

import android.content.Context;

import app.fragments2.SearchPlaceFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;

import app.journey.CategoryItem;
import app.journey.DividerItem;
import app.journey.ListItem;
import app.journey.PlaceDetailItem;
import app.journey.PlaceListItem;
import app.data.ContactRepository;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class PlaceCards extends ArticleCarouselAdapter {

    @Bean ContactRepository placeRepository;
    @RootContext Context context;
    /**
     * Copied onto every card. HOME and WORK also hide the saved-places section.
     */
    Place.CATEGORY category;
    SearchPlaceFragment.SearchTarget routeType;
    /**
     * When true, the "my position" card is left out, and the same flag is passed to the favourites
     * query.
     */
    boolean skipCurrentPosition = false;

    // CARDS

    public void loadPlaces(GeoPosition myPosition, List<Stop> closeStops, boolean showFavorites, List<Place> cities) {
        items.clear();
        items.add(new DividerItem(DividerItem.Style.SIMPLE, 0, 5f));
        // Nearby stops are deduplicated by group id, keeping the first stop of each group in list
        // order.
        if (closeStops != null) {
            Set<String> addedStops = new HashSet<>();
            for (Stop stop : closeStops) {
                if (!addedStops.contains(stop.getGroupId())) {
                    items.add(new CategoryItem(stop, routeType).setCategory(category));
                    addedStops.add(stop.getGroupId());
                }
            }
        }
        if (myPosition != null) {
            // The current position gets a card with an empty name.
            items.add(new PlaceListItem(new Place("", myPosition), routeType).setCategory(category));
        }

        if (cities != null) {
            for (Place city : cities) {
                // Each city is copied into a new Place with its display name, position and city
                // flag.
                items.add(new PlaceListItem(new Place(city.getDisplayName(), city.getGeoPosition()).setIsCity(city.isCity()), routeType).setCategory(category));
            }
        }
        // Saved places appear only when requested and when the category is not HOME or WORK.
        if (showFavorites && !(category == Place.CATEGORY.HOME || category == Place.CATEGORY.WORK)) {
            if (!skipCurrentPosition) {
                Place itemPlace = new Place(context.getString(R.string.gen_my_position), null);
                itemPlace.setCategory(Place.CATEGORY.MY_PLACE);
                items.add(new PlaceDetailItem(itemPlace, routeType, false));
            }
            for (Place place : placeRepository.getFavoritePlaces(skipCurrentPosition)) {
                // Favourites without a position are skipped.
                if (place.getGeoPosition() != null) {
                    items.add(new PlaceDetailItem(place, routeType, false));
                }
            }
            for (Place place : placeRepository.getAllPlaces()) {
                // Places with a stop id are added from the full place list. A place can appear
                // here as well as in the favourites above.
                if (StringUtils.isNotBlank(place.getStopId())) {
                    items.add(new PlaceDetailItem(place, routeType, false));
                }
            }
        }
        notifyChanged();
    }

    public void removeUnfavorited() {
        List<ListItem> itemsToRemove = new ArrayList<>();
        for (ListItem listItem : items) {
            // Every place detail card is checked against the repository, including the ones for
            // "my position" and stops.
            if (listItem instanceof PlaceDetailItem && !placeRepository.isFavorite(((PlaceDetailItem) listItem).getPlace())) {
                itemsToRemove.add(listItem);
            }
        }
        items.removeAll(itemsToRemove);
        notifyChanged();
    }

    // SETTERS

    public PlaceCards setSkipCurrentPosition(boolean skipCurrentPosition) {
        this.skipCurrentPosition = skipCurrentPosition;
        return this;
    }

    public void setCategory(Place.CATEGORY cat) {
        this.category = cat;
    }

    public void setRouteType(SearchPlaceFragment.SearchTarget routeType) {
        this.routeType = routeType;
    }
}
