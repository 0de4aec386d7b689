/*
 * On first use, loads each JSON part from one private SharedPreferences file into memory fields.
 * After that, each change edits the in-memory copy and rewrites that part's whole JSON. The
 * synchronized methods guard the cached lists and map. The itinerary and search parameters bypass
 * the cache and go to storage directly. Missing or unreadable JSON falls back to an empty list, an
 * empty map or null. Favourites and history share one place list and are told apart only by
 * category.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.Settings;
import cz.dalvonia.app.models.Stop;

import app.prefs.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * The user's own data kept on the device: favourite places and stops, the place and search
 * history, trip notifications, the navigated itinerary and the last settings. Each part is stored
 * as JSON in shared preferences and written on every change.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ContactRepository {

    /**
     * One preference key per stored part; renaming a key leaves the value stored under the old key
     * unread.
     */
    private static final String PLACES = "places";
    private static final String STOPS = "stops";
    private static final String HISTORY = "history";
    private static final String NOTIFICATIONS = "notifications";
    private static final String SETTINGS = "settings";
    private static final String ITINERARY = "itinerary";
    private static final String SEARCH_PARAMS = "searchParams";

    @RootContext
    Context context;

    /**
     * Unknown JSON properties are ignored, so stored data with extra fields still loads instead of
     * falling back.
     */
    final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** Favourite places (category HOME, WORK or MY_PLACE) and history places (HISTORY). */
    List<Place> places;
    List<Stop> stops;
    /**
     * Kept newest first by saveSearch.
     */
    List<SearchParams> history;
    /**
     * Maps a trip id to a notification time; a key is present only while a time is set.
     */
    Map<String, Long> notifications;
    /**
     * May stay null after load when no settings were stored or their JSON could not be read.
     */
    Settings settings;

    SharedPreferences store() {
        return context.getSharedPreferences("ContactRepository", Context.MODE_PRIVATE);
    }

    /**
     * Rereads every cached part from storage. Each part falls back on its own, so one unreadable
     * string leaves the others loaded.
     */
    public synchronized void load() {
        places = read(PLACES, new TypeReference<List<Place>>() {}, new ArrayList<>());
        stops = read(STOPS, new TypeReference<List<Stop>>() {}, new ArrayList<>());
        history = read(HISTORY, new TypeReference<List<SearchParams>>() {}, new ArrayList<>());
        notifications = read(NOTIFICATIONS, new TypeReference<Map<String, Long>>() {}, new HashMap<>());
        settings = read(SETTINGS, new TypeReference<Settings>() {}, null);
    }

    private void ensureLoaded() {
        // load sets places together with the other parts, so a null places stands for nothing
        // loaded yet.
        if (places == null) {
            load();
        }
    }

    /**
     * A missing key and a parse failure both return the fallback, so corrupt data reads as absent.
     * For example, a "places" string that is not valid JSON yields a new empty list.
     */
    private <T> T read(String key, TypeReference<T> type, T fallback) {
        String json = store().getString(key, null);
        if (json == null) {
            return fallback;
        }
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            return fallback;
        }
    }

    private void write(String key, Object value) {
        try {
            // apply queues the disk write, so this returns before the file is written.
            store().edit().putString(key, mapper.writeValueAsString(value)).apply();
        } catch (IOException e) {
            // When serialization fails the key is removed, so the next read falls back instead of
            // returning the earlier value.
            store().edit().remove(key).apply();
        }
    }

    // Session

    /** The login session: the stored access token, or null when logged out. */
    public String getCurrentSession() {
        Preferences preferences = new Preferences(context);
        return preferences.accessToken().exists() ? preferences.accessToken().get() : null;
    }

    // Settings

    public synchronized void saveSettings(Settings settings) {
        ensureLoaded();
        this.settings = settings;
        write(SETTINGS, settings);
    }

    // Navigation

    public Itinerary getItinerary() {
        // Read from storage on every call, not cached; null when absent or unreadable.
        return read(ITINERARY, new TypeReference<Itinerary>() {}, null);
    }

    public SearchParams getSearchParams() {
        return read(SEARCH_PARAMS, new TypeReference<SearchParams>() {}, null);
    }

    /** Stores the itinerary being navigated and its search: the step alarms and notifications read them. */
    public void setNavigation(Itinerary itinerary, SearchParams searchParams) {
        // Written straight to storage, without touching the cache or taking the lock.
        write(ITINERARY, itinerary);
        write(SEARCH_PARAMS, searchParams);
    }

    public void clearNavigation() {
        // Both keys go in one edit, so they are removed together.
        store().edit().remove(ITINERARY).remove(SEARCH_PARAMS).apply();
    }

    // Places

    /** Every stored place but a history one is a favourite, whatever its category shows. */
    private static boolean isFavoriteCategory(Place place) {
        return place.getCategory() != Place.CATEGORY.HISTORY;
    }

    private int indexOfFavorite(Place place) {
        // Linear scan by equals over favourites only, so an equal history entry is not matched;
        // the first match wins.
        for (int i = 0; i < places.size(); i++) {
            if (isFavoriteCategory(places.get(i)) && places.get(i).equals(place)) {
                return i;
            }
        }
        return -1;
    }

    private Place findFavorite(Place place) {
        int index = indexOfFavorite(place);
        return index < 0 ? null : places.get(index);
    }

    /**
     * @param skipCurrentPosition leaves out places without a position (the user's own position)
     */
    public synchronized List<Place> getFavoritePlaces(boolean skipCurrentPosition) {
        ensureLoaded();
        List<Place> result = new ArrayList<>();
        for (Place place : places) {
            // For example, with skipCurrentPosition true a favourite with a null geo position is
            // dropped, and with false it is kept. History places are never returned.
            if (isFavoriteCategory(place) && !(skipCurrentPosition && place.getGeoPosition() == null)) {
                result.add(place);
            }
        }
        return result;
    }

    /** Favourites and history places, the latest history place first. */
    public synchronized List<Place> getAllPlaces() {
        ensureLoaded();
        // Copies the list so callers cannot change the cache; the Place objects inside are the
        // cached ones.
        return new ArrayList<>(places);
    }

    public synchronized boolean isFavorite(Place place) {
        ensureLoaded();
        return place != null && findFavorite(place) != null;
    }

    /** Adds the place to the favourites (as MY_PLACE unless it is a home or work place). */
    public synchronized void addFavorite(Place place) {
        ensureLoaded();
        // Does nothing when an equal favourite exists, so adding twice stores one entry and keeps
        // the earlier category.
        if (findFavorite(place) == null) {
            // Any category but HOME or WORK, HISTORY included, becomes MY_PLACE; the passed object
            // itself is changed.
            if (place.getCategory() != Place.CATEGORY.HOME && place.getCategory() != Place.CATEGORY.WORK) {
                place.setCategory(Place.CATEGORY.MY_PLACE);
            }
            places.add(place);
            write(PLACES, places);
        }
    }

    /** Gives the favourite the category (home, work, ...), adding the place when it is none. */
    public synchronized void setCategory(Place place, Place.CATEGORY category) {
        ensureLoaded();
        // When a favourite is found, that stored object gets the category and the passed place is
        // left unchanged.
        Place stored = findFavorite(place);
        if (stored != null) {
            stored.setCategory(category);
        } else {
            place.setCategory(category);
            places.add(place);
        }
        write(PLACES, places);
    }

    public synchronized void removeFavorite(Place place) {
        ensureLoaded();
        int index = indexOfFavorite(place);
        // Only the first equal favourite is removed; history entries stay.
        if (index >= 0) {
            places.remove(index);
            write(PLACES, places);
        }
    }

    /** Replaces the stored favourite of the same name (a new alias), or adds the place. */
    public synchronized void savePlace(Place place) {
        ensureLoaded();
        int index = indexOfFavorite(place);
        if (index >= 0) {
            // A passed history place takes the replaced favourite's category, so saving it does
            // not turn the favourite into history. A favourite category on the passed place is
            // kept.
            if (!isFavoriteCategory(place)) {
                place.setCategory(places.get(index).getCategory());
            }
            places.set(index, place);
        } else {
            if (!isFavoriteCategory(place)) {
                place.setCategory(Place.CATEGORY.MY_PLACE);
            }
            places.add(place);
        }
        write(PLACES, places);
    }

    /** Puts the place first in the history; an earlier history entry of the same name goes. */
    public synchronized void addToHistory(Place place) {
        ensureLoaded();
        // Iterates backwards so removing at i cannot shift entries not yet checked. Every equal
        // history entry goes; favourites stay.
        for (int i = places.size() - 1; i >= 0; i--) {
            Place stored = places.get(i);
            if (stored.getCategory() == Place.CATEGORY.HISTORY && stored.equals(place)) {
                places.remove(i);
            }
        }
        place.setCategory(Place.CATEGORY.HISTORY);
        places.add(0, place);
        write(PLACES, places);
    }

    // Stops

    public synchronized List<Stop> getStops() {
        ensureLoaded();
        return new ArrayList<>(stops);
    }

    public synchronized boolean isFavorite(Stop stop) {
        ensureLoaded();
        return stop != null && stops.contains(stop);
    }

    public synchronized Stop findStop(String stopId) {
        ensureLoaded();
        for (Stop stop : stops) {
            if (stop.getId().equals(stopId)) {
                return stop;
            }
        }
        return null;
    }

    /** Adds the stop to the favourites, or removes it when it is one. */
    public synchronized void toggleFavorite(Stop stop) {
        ensureLoaded();
        // List.remove reports whether an equal stop was there, so one call both tests and removes.
        // Only the first equal entry goes.
        if (!stops.remove(stop)) {
            stops.add(stop);
        }
        write(STOPS, stops);
    }

    /** Replaces the stored favourite stop of the same id (a new alias), or adds the stop. */
    public synchronized void saveStop(Stop stop) {
        ensureLoaded();
        // indexOf matches by Stop.equals, so the first equal stop is replaced at its current
        // position.
        int index = stops.indexOf(stop);
        if (index >= 0) {
            stops.set(index, stop);
        } else {
            stops.add(stop);
        }
        write(STOPS, stops);
    }

    // Search history

    public synchronized boolean hasSearchHistory() {
        ensureLoaded();
        return !history.isEmpty();
    }

    /** The latest search first. */
    public synchronized List<SearchParams> getSearchHistory() {
        ensureLoaded();
        return new ArrayList<>(history);
    }

    /** Puts a copy of the search first in the history; an earlier search between the same places goes. */
    public synchronized void saveSearch(SearchParams params) {
        ensureLoaded();
        // Searches are matched by geo hash alone: two searches with equal hashes count as the
        // same, whatever else differs.
        int geoHash = params.getGeoHash();
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getGeoHash() == geoHash) {
                history.remove(i);
            }
        }
        // convertValue passes the params through Jackson, so the history holds a separate object
        // that later changes to params do not reach.
        history.add(0, mapper.convertValue(params, SearchParams.class));
        write(HISTORY, history);
    }

    // Trip notifications

    public synchronized boolean isNotified(String tripId) {
        ensureLoaded();
        return notifications.get(tripId) != null;
    }

    /** Stores the time of the trip's notification; null takes it away. */
    public synchronized void setNotification(String tripId, Long time) {
        ensureLoaded();
        // For example, setNotification("t", 5L) followed by setNotification("t", null) leaves no
        // entry, so isNotified("t") is false.
        if (time == null) {
            notifications.remove(tripId);
        } else {
            notifications.put(tripId, time);
        }
        write(NOTIFICATIONS, notifications);
    }
}
