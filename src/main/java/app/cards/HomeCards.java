/*
 * Builds the home screen's card list on top of ArticleCarouselAdapter's shared items list, from
 * injected repositories for places, object storage, CMS content and tickets. loadHome fills the
 * full layout: spacer and header, place cards, search history, active tickets, CMS carousels and
 * advert, optional static maps, then user info, footer and a closing divider. loadPlacesOnly
 * builds a shorter list with only favourite places and marks it as reduced. insertPlaces swaps
 * just the place cards in the current list for fresh ones. Each builder clears or edits items and
 * then calls notifyChanged so the view refreshes.
 */
package app.cards;

import app.request.CountHolder;
import app.request.NavigationRequest;
import app.fragments2.SearchPlaceFragment;
import app.journey.ArticleCarouselItem;
import app.journey.CodedDataItem;
import app.journey.ConnectionTicketItem;
import app.journey.BannerItem;
import app.journey.DividerItem;
import app.journey.FooterItem;
import app.journey.HeaderItem;
import app.journey.ListItem;
import app.journey.PlaceDetailItem;
import app.journey.SearchHistoryItem;
import app.journey.SpacerItem;
import app.journey.StaticMapItem;
import app.journey.TimeTicketItem;
import app.journey.UserInfoItem;
import app.dalvonia.core.InitData;
import app.dalvonia.core.StoreManager;
import app.data.ContactRepository;
import app.util.AppLog;
import app.util.CollectionUtils;
import app.util.MapPhoneHelper;

import android.content.Context;
import android.view.ViewGroup;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.persistent.StaticMap;
import cz.solretra.mapphonelib.api.MapPhoneException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class HomeCards extends ArticleCarouselAdapter {

    /**
     * Source of favourite places, all saved places and search history.
     */
    @Bean ContactRepository placeRepository;
    /**
     * Only its object box store is used here, to read StaticMap rows.
     */
    @Bean StoreManager mapRepository;
    /**
     * Source of the restriction, environment, news and advert content and of each channel's
     * display title.
     */
    @Bean InitData cmsRepository;
    @RootContext Context context;
    /**
     * Answers whether active tickets exist and syncs them into groups for the ticket section.
     */
    @Bean MapPhoneHelper ticketRepository;
    /**
     * True after loadPlacesOnly and false after loadHome, so callers can tell which layout
     * isReduced describes.
     */
    boolean reduced = false;

    /**
     * Runs on the UI thread because of the annotation, so the list is never rebuilt from a
     * background thread.
     */
    @UiThread
    public void loadHome() {
        reduced = false;
        // The whole list is rebuilt from scratch on every call.
        items.clear();
        items.add(new SpacerItem());
        items.add(new HeaderItem());

        // Places
        int favoriteLimit = 5;
        // Holds the positions of the favourites that were shown, so the extra place added below is
        // never a duplicate of one of them.
        Set<GeoPosition> favoritePositions = new HashSet<>();
        for (Place place : placeRepository.getFavoritePlaces(false)) {
            place.fixCategory();
            favoritePositions.add(place.getGeoPosition());
            // The counter is decremented before the check, so with 5 the fifth favourite brings it
            // to 0 and ends the loop; at most five favourite cards are added.
            items.add(new PlaceDetailItem(place, SearchPlaceFragment.SearchTarget.TO_FROM_HOME, true));
            if (--favoriteLimit <= 0)
                break;
        }
        // Adds only the first saved place whose position is not among the shown favourites, as a
        // non-favourite card; if none qualifies, nothing is added.
        for (Place place : placeRepository.getAllPlaces()) {
            if (!favoritePositions.contains(place.getGeoPosition())) {
                items.add(new PlaceDetailItem(place, SearchPlaceFragment.SearchTarget.TO_FROM_HOME, false));
                break;
            }
        }

        // Search history
        if (placeRepository.hasSearchHistory()) {
            // Section header with icon 0 and no link, followed by one card per saved search.
            items.add(new CodedDataItem(0, text(R.string.home_search_history), null, null));
            for (SearchParams params : placeRepository.getSearchHistory()) {
                items.add(new SearchHistoryItem(params));
            }
        }

        // Tickets and itineraries
        if (ticketRepository.hasActiveTickets()) {
            try {
                // The sync runs before the section header is added, so if it throws, neither the
                // header nor any ticket card appears.
                List<MapPhoneHelper.TicketsGroup> currentItineraries = ticketRepository.syncTickets(false, true);
                // The CountHolder(2) is passed as the header's target.
                items.add(new CodedDataItem(R.drawable.icons_tickets, text(R.string.home_active_tickets), text(R.string.carousel_tickets_next), new CountHolder(2)));
                for (MapPhoneHelper.TicketsGroup group : currentItineraries) {
                    // Groups whose transaction type is exactly "connection" get a connection
                    // ticket card; every other type gets a time ticket card.
                    if (group.getTransaction2().getTransaction().getType().equals("connection"))
                        items.add(new ConnectionTicketItem(group.getTransaction2(), group));
                    else
                        items.add(new TimeTicketItem(group.getTransaction2(), group));
                }
            } catch (MapPhoneException | IOException e) {
                // The exception is only logged and loading goes on with the sections below.
                AppLog.logException(e);
            }
        }

        // CMS
        if (CollectionUtils.isNotEmpty(cmsRepository.getRestrictions())) {
            // Each non-empty CMS channel adds a header titled with the channel's filter name,
            // linked to its tab by the same key, and then a carousel for that key; restriction,
            // environment and news follow the same pattern.
            items.add(new CodedDataItem(R.drawable.icons_lockout,
                    cmsRepository.getFilterParamName("restriction", null),
                    text(R.string.carousel_restriction_next),
                    NavigationRequest.tabPairRequest("restriction", null)));
            items.add(new ArticleCarouselItem("restriction"));
        }
        if (CollectionUtils.isNotEmpty(cmsRepository.getEnvironment())) {
            items.add(new CodedDataItem(R.drawable.icons_air,
                    cmsRepository.getFilterParamName("environment", null),
                    text(R.string.carousel_environment_next),
                    NavigationRequest.tabPairRequest("environment", null)));
            items.add(new ArticleCarouselItem("environment"));
        }
        if (CollectionUtils.isNotEmpty(cmsRepository.getNews())) {
            items.add(new CodedDataItem(R.drawable.icons_news,
                    cmsRepository.getFilterParamName("news", null),
                    text(R.string.carousel_news_next),
                    NavigationRequest.tabPairRequest("news", null)));
            items.add(new ArticleCarouselItem("news"));
        }
        if (CollectionUtils.isNotEmpty(cmsRepository.getAdvert())) {
            // Only the first advert entry becomes a banner, even when there are several.
            items.add(new BannerItem(cmsRepository.getAdvert().get(0).getItem()));
        }

        // Static maps
        if (showStaticMaps()) {
            // Skipped while showStaticMaps returns false.
            items.add(new CodedDataItem(R.drawable.icons_navbar_map, text(R.string.static_maps_list_title), text(R.string.static_maps_next), NavigationRequest.legacyRequest()));
            // ObjectBox find(offset, limit) with 0 and 3 reads at most the first three stored
            // maps.
            for (StaticMap map : mapRepository.getBoxStore().boxFor(StaticMap.class).query().build().find(0L, 3L)) {
                items.add(new StaticMapItem(map));
            }
        }

        items.add(new UserInfoItem());
        items.add(new FooterItem());
        // The last divider fills the parent's height.
        items.add(new DividerItem(100f).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        notifyChanged();
    }

    /**
     * Not UI-thread annotated, unlike loadHome, so the caller picks the thread. No header,
     * history, tickets or CMS cards are added, and no extra non-favourite place.
     */
    public void loadPlacesOnly() {
        reduced = true;
        items.clear();
        items.add(new SpacerItem());
        // Places
        int favoriteLimit = 5;
        // Same five-card limit as in loadHome.
        for (Place place : placeRepository.getFavoritePlaces(false)) {
            place.fixCategory();
            items.add(new PlaceDetailItem(place, SearchPlaceFragment.SearchTarget.TO_FROM_HOME, true));
            if (--favoriteLimit <= 0)
                break;
        }
        items.add(new UserInfoItem());
        items.add(new FooterItem());
        items.add(new DividerItem(100f).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        notifyChanged();
    }

    /**
     * Rebuilds only the place cards and keeps the other cards as they are.
     */
    public void insertPlaces() {
        Set<ListItem> itemsToRemove = new HashSet<>();
        List<ListItem> itemsToAdd = new ArrayList<>();
        int idx = 0;
        int idxAdd = 0;
        // A single pass collects every place card for removal and records the slot just after the
        // last HeaderItem. Without a header, idxAdd stays 0, so the places go to the top of the
        // list; this happens after loadPlacesOnly.
        for (ListItem listItem : items) {
            if (listItem instanceof PlaceDetailItem) {
                itemsToRemove.add(listItem);
            }
            if (listItem instanceof HeaderItem) {
                idxAdd = idx + 1;
            }
            idx++;
        }
        // The insert index was taken before removal. It stays correct only while no place card
        // sits before the header, as in loadHome's layout.
        items.removeAll(itemsToRemove);
        // Places
        int favoriteLimit = 5;
        Set<GeoPosition> favoritePositions = new HashSet<>();
        for (Place place : placeRepository.getFavoritePlaces(false)) {
            favoritePositions.add(place.getGeoPosition());
            itemsToAdd.add(new PlaceDetailItem(place, SearchPlaceFragment.SearchTarget.TO_FROM_HOME, true));
            if (--favoriteLimit <= 0)
                break;
        }
        // Only the first non-favourite place is added
        for (Place place : placeRepository.getAllPlaces()) {
            // As in loadHome, favourites already shown are skipped and the card is not flagged
            // as a favourite.
            if (!favoritePositions.contains(place.getGeoPosition())) {
                itemsToAdd.add(new PlaceDetailItem(place, SearchPlaceFragment.SearchTarget.TO_FROM_HOME, false));
                break;
            }
        }
        // Inserts the new favourites and the extra place as one block at the saved slot, in their
        // original order.
        items.addAll(idxAdd, itemsToAdd);
        notifyChanged();
    }

    // NON-ANDROID ANNOTATIONS METHODS

    String text(int resId) {
        // Resolves a string resource through the injected context, which must already be set.
        return context.getString(resId);
    }

    boolean showStaticMaps() {
        // Always false, so loadHome never adds the static-maps section.
        return false;
    }

    public boolean isReduced() {
        return reduced;
    }

}
