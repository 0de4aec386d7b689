/*
 * Exercises the repository that keeps favourite places, stops, search history, place history, trip
 * notifications and the session. It runs under Robolectric so a real application Context backs the
 * store. Most tests write through the repository, call load() to read the store back as a restart
 * would, and then check what the getters return. setUp must run before each test, because it
 * clears the singleton so every test gets an instance built on its own application.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.Stop;

import app.prefs.Preferences;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactRepositoryTest {

    Context context;
    ContactRepository repository;

    @Before
    public void setUp() throws Exception {
        // The singleton outlives a test's application; each test starts from a fresh one.
        Field instance = ConfigRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field takes null as the target object, and the null value makes the next
        // getInstance call build a new instance for this test's Context.
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        repository = ConfigRepository.getInstance(context);
    }

    private static Place place(String name, double lat, double lon) {
        return new Place(name, new GeoPosition(lat, lon));
    }

    /**
     * Sets the three fields that the search history compares and orders by: the two places and the
     * time.
     */
    private static SearchParams search(Place from, Place to, long when) {
        SearchParams params = new SearchParams();
        params.setFrom(from);
        params.setTo(to);
        params.setWhen(when);
        return params;
    }

    /** J17: favourite places and stops are kept over a restart, renamed and taken away. */
    @Test
    public void favouritesAreKeptRenamedAndRemoved() {
        Place office = place("Office", 49.8, 18.2);
        repository.addFavorite(office);
        // This place never goes through addFavorite, yet two favourites are expected after load,
        // so setCategory is what makes it one.
        repository.setCategory(place("Home street 1", 49.7, 18.1), Place.CATEGORY.HOME);
        Stop stop = new Stop().setId("U100").setName("Main square");
        repository.toggleFavorite(stop);

        // The places are read back and given fixCategory before anything is saved again, as a
        // screen would do before the store is reloaded.
        for (Place shown : repository.getFavoritePlaces(false)) {
            shown.fixCategory(); // as the home list does before showing them
        }
        repository.saveStop(stop);

        repository.load(); // the app's start reads everything back from the store
        List<Place> favourites = repository.getFavoritePlaces(false);
        assertEquals(2, favourites.size());
        // The order of adding survives load: Office stays first and the home place second.
        assertEquals(Place.CATEGORY.HOME, favourites.get(1).getCategory());
        assertEquals(49.8, favourites.get(0).getGeoPosition().getLat(), 1e-9);
        // The coordinates 0, 0 differ from Office's 49.8, 18.2, yet the place still counts as a
        // favourite, so the match does not depend on position.
        assertTrue(repository.isFavorite(place("Office", 0, 0)));
        // A stop carrying only its id is enough to find the saved favourite.
        assertTrue(repository.isFavorite(new Stop().setId("U100")));

        Stop renamed = repository.findStop("U100");
        renamed.setAlias("My stop");
        repository.saveStop(renamed);
        repository.load();
        assertEquals("My stop", repository.findStop("U100").getAlias());
        // Saving the stop a second time under the same id still leaves one stop, so saveStop
        // replaces by id instead of appending.
        assertEquals(1, repository.getStops().size());

        // The stop is a favourite at this point, so toggling it turns that off.
        repository.toggleFavorite(stop);
        repository.removeFavorite(office);
        assertFalse(repository.isFavorite(stop));
        assertFalse(repository.isFavorite(office));
        // The one favourite left is the home place set through setCategory.
        assertEquals(1, repository.getFavoritePlaces(false).size());
    }

    /** J13, J19, J20: the latest search and place come first; history places are no favourites. */
    @Test
    public void historyKeepsTheLatestFirstWithoutRepeats() {
        Place a = place("A", 49.1, 18.1);
        Place b = place("B", 49.2, 18.2);
        Place c = place("C", 49.3, 18.3);
        assertFalse(repository.hasSearchHistory());
        repository.saveSearch(search(a, b, 1000));
        repository.saveSearch(search(b, c, 2000));
        repository.saveSearch(search(a, b, 3000)); // the same route again replaces the older one

        repository.load();
        List<SearchParams> history = repository.getSearchHistory();
        assertTrue(repository.hasSearchHistory());
        // Three searches were saved but only two remain, because the repeated A to B route took
        // the place of the older one.
        assertEquals(2, history.size());
        assertEquals("A", history.get(0).getFrom().getName());
        // The kept copy carries the newer time, 3000, not 1000.
        assertEquals(3000, history.get(0).getWhen());
        assertEquals("B", history.get(1).getFrom().getName());

        repository.addFavorite(place("Fav", 49.4, 18.4));
        repository.addToHistory(place("Stop X", 49.5, 18.5));
        repository.addToHistory(place("Stop Y", 49.6, 18.6));
        repository.addToHistory(place("Stop X", 49.5, 18.5));
        List<Place> all = repository.getAllPlaces();
        // Fav plus two distinct history places make three; the second Stop X moves to the front
        // instead of being added twice.
        assertEquals(3, all.size());
        assertEquals("Stop X", all.get(0).getName());
        // getAllPlaces mixes favourites and history, but a history place is not a favourite.
        assertFalse(repository.isFavorite(place("Stop X", 0, 0)));
        assertEquals(1, repository.getFavoritePlaces(false).size());
    }

    /** J25: a trip alert is on until it is cleared (when it fires or is switched off). */
    @Test
    public void tripNotificationIsSetAndCleared() {
        // The notification is keyed by trip id and holds a time, and a null time clears it.
        repository.setNotification("trip1", 123456L);
        repository.load();
        assertTrue(repository.isNotified("trip1"));
        assertFalse(repository.isNotified("trip2"));
        repository.setNotification("trip1", null);
        // No load happens after clearing, so the change is seen at once.
        assertFalse(repository.isNotified("trip1"));
    }

    /** J6, J11, J18: the session is the token saved at login, and ends when it is removed. */
    @Test
    public void sessionFollowsTheSavedToken() {
        assertNull(repository.getCurrentSession());
        // The token is written through Preferences after the repository was built and is seen
        // without load, so getCurrentSession reads it on each call.
        new Preferences(context).accessToken().put("token-1");
        assertEquals("token-1", repository.getCurrentSession());
        new Preferences(context).accessToken().remove();
        assertNull(repository.getCurrentSession());
    }
}
