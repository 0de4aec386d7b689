package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.journey.ResultSummaryItem;
import app.journey.ListItem;
import app.prefs.Preferences;
import app.request.NavigationRequest;
import app.request.SwapRequest;
import app.request.TimedFlag;

import cz.dalvonia.app.ActivityRule;
import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.StubServer;

/**
 * J19-J23 through MainActivity_ and the Navigator against the stand-in's network: the search form's
 * params reach the results screen, which asks itinerary/find and lists the journeys; swap, the
 * date picker and paging change what is asked.
 * Waiting, and not for src/test/java: every test opens the ObjectBox store (the logged-in User is
 * put into it, and MainActivity.setupScreen calls getCurrentUser()), whose native library is
 * served for x86-64 only. Run on x86-64 they also fail in the app: a screen that TabsFragment
 * pushes after selectTab() is popped again, because the bar's posted setSelectedItemId reaches
 * onNavItemSelected as a reselection of the current tab (clearStack), and a tab selected so never
 * runs its on-select step (departures: onDeparturesTabSelected, the location for nearby stops).
 * Tried with that post left out: the first test passes once idle() also waits real time for the
 * @Background load; later tests of the class see no itinerary/find request (unsolved).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchScreensTest {
    @Rule
    public final ActivityRule activities = new ActivityRule();
    private StubServer server;
    /** The itinerary/find requests the app made, in order. */
    private final List<HttpUrl> searches = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) {
                if (url.encodedPath().equals("/api/navi/itinerary/find")) searches.add(url);
                return null;
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        StubServer.stop();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) return type.cast(f);
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static Place stop(String name, String id, double lat, double lon) {
        Place place = new Place(name, new GeoPosition(lat, lon));
        place.setStopId(id);
        return place;
    }

    private SearchResultFragment openResults(long when) {
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        prefs.firstLaunch().put(false);
        prefs.accessToken().put("token-of-test");
        User user = new User();
        user.setUserID("U1");
        user.setEmail("u1@example.com");
        StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class).put(user);
        MainActivity_ activity = activities.launch(MainActivity_.class);
        idle();
        SearchParams params = new SearchParams();
        params.setFrom(stop("Hlavní nádraží", "S1", 50.0000, 15.0000));
        params.setTo(stop("Stadion", "S5", 50.0160, 15.0330));
        params.setWhen(when);
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.tabSearchRequest(params));
        idle();
        SearchResultFragment results = find(activity, SearchResultFragment.class);
        assertNotNull(results);
        return results;
    }

    /** The time a search asked for, as the stand-in reads it. */
    private static long askedAt(HttpUrl search) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).parse(search.queryParameter("dateTime")).getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    private static int summaries(SearchResultFragment results) {
        int n = 0;
        for (ListItem item : results.adapter.items) if (item instanceof ResultSummaryItem) n++;
        return n;
    }

    @Test
    public void searchBetweenTwoStopsListsTheStandInsJourneys() {
        long at8 = java.time.LocalDate.now().atTime(8, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        SearchResultFragment results = openResults(at8);
        assertEquals(1, searches.size());
        assertTrue(searches.get(0).queryParameter("fromPlace").contains("S1"));
        assertTrue(results.adapter.getItineraryCount() > 0);
        assertEquals(results.adapter.getItineraryCount(), summaries(results));
        // J22: the present search is saved to the history.
        assertTrue(results.searchStore.getSearchHistory().size() > 0);
    }

    @Test
    public void swapExchangesFromAndToAndSearchesAgain() {
        SearchResultFragment results = openResults(System.currentTimeMillis());
        String from = results.searchParams.getFrom().getStopId();
        String to = results.searchParams.getTo().getStopId();
        SafeEventBusImpl.getInstance(results.getContext()).post(new SwapRequest());
        idle();
        assertEquals(to, results.searchParams.getFrom().getStopId());
        assertEquals(from, results.searchParams.getTo().getStopId());
        assertTrue(searches.size() >= 2);
    }

    @Test
    public void theDatePickersChoiceReachesTheRequestAndPagingAsksAroundTheResults() {
        SearchResultFragment results = openResults(System.currentTimeMillis());
        long tomorrow9 = java.time.LocalDate.now().plusDays(1).atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        SafeEventBusImpl.getInstance(results.getContext()).post(new TimedFlag(tomorrow9, false));
        idle();
        assertEquals(tomorrow9, results.searchParams.getWhen());
        assertEquals(tomorrow9, askedAt(searches.get(searches.size() - 1)));

        // Later: one minute after the last journey's start; earlier: one minute before the first's end.
        long later = results.adapter.getEarliestDeparture();
        long earlier = results.adapter.getLatestArrival();
        results.loadNavigation(SearchResultFragment.TimeMode.FUTURE);
        idle();
        assertEquals(later / 1000 * 1000, askedAt(searches.get(searches.size() - 1)));
        results.loadNavigation(SearchResultFragment.TimeMode.PAST);
        idle();
        assertEquals(earlier / 1000 * 1000, askedAt(searches.get(searches.size() - 1)));
        assertEquals("true", searches.get(searches.size() - 1).queryParameter("arriveBy"));
    }

    @Test
    public void anInvalidResultIsRetriedFourTimesThenDropped() {
        SearchResultFragment results = openResults(System.currentTimeMillis());
        // A vehicle leg without a route name fails validation.
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) throws java.io.IOException {
                if (!url.encodedPath().equals("/api/navi/itinerary/find")) return null;
                // Added last, this part answers before the recording one: it records too.
                searches.add(url);
                MockResponse real = server.main.answer(request, url);
                String body = real.getBody().readUtf8().replaceAll("\"routeName\":\"[^\"]*\"", "\"routeName\":\"\"");
                return real.setBody(body);
            }
        });
        int before = searches.size();
        results.loadNavigation(SearchResultFragment.TimeMode.PRESENT);
        idle();
        assertEquals(5, searches.size() - before);
        assertEquals(0, results.retryCount);
    }

    @Test
    public void itineraryDetailListsTheStepsAndOffersTickets() {
        SearchResultFragment results = openResults(System.currentTimeMillis());
        ResultSummaryItem first = null;
        for (ListItem item : results.adapter.items) if (item instanceof ResultSummaryItem) { first = (ResultSummaryItem) item; break; }
        assertNotNull(first);
        SafeEventBusImpl.getInstance(results.getContext()).post(NavigationRequest.searchRequest(first.getItinerary(), results.searchParams));
        idle();
        ItineraryDetailFragment detail = find(results.getActivity(), ItineraryDetailFragment.class);
        assertNotNull(detail);
        assertTrue(detail.stepsContainer.getAdapter().getItemCount() > 0);
        assertTrue(detail.ticketsContainer.getAdapter().getItemCount() > 0);
    }
}
