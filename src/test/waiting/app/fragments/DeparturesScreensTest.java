package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cards.ArticleCarouselAdapter;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.journey.ListItem;
import app.journey.TripStopItem;
import app.prefs.Preferences;
import app.request.IntegerHolder;
import app.request.LabeledSet;
import app.request.NavigationRequest;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.dalvonia.app.ActivityRule;
import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.models.Stop;
import cz.dalvonia.app.models.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
 * J24 and J25 through MainActivity_ against the stand-in's network: the nearby stops, a stop's
 * departures in time windows with the line filter, a trip's stops and its departure alert.
 * Waiting, and not for src/test/java: every test opens the ObjectBox store (the logged-in User is
 * put into it, and MainActivity.setupScreen calls getCurrentUser()), whose native library is
 * served for x86-64 only. Run on x86-64 they also fail in the app: a screen that TabsFragment
 * pushes after selectTab() is popped again, because the bar's posted setSelectedItemId reaches
 * onNavItemSelected as a reselection of the current tab (clearStack), and a tab selected so never
 * runs its on-select step (departures: onDeparturesTabSelected, the location for nearby stops).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DeparturesScreensTest {
    @Rule
    public final ActivityRule activities = new ActivityRule();
    private final List<HttpUrl> stopTimes = new ArrayList<>();
    private MainActivity_ activity;

    @Before
    public void setUp() throws Exception {
        System.setProperty("dalvonia.location", "50.0001,15.0001");
        StubServer server = StubServer.start();
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) {
                if (url.encodedPath().equals("/api/navi/stop/stoptimes")) stopTimes.add(url);
                return null;
            }
        });
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        prefs.firstLaunch().put(false);
        prefs.accessToken().put("token-of-test");
        User user = new User();
        user.setUserID("U1");
        user.setEmail("u1@example.com");
        StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class).put(user);
        activity = activities.launch(MainActivity_.class);
        idle();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dalvonia.location");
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

    private StopDetailFragment openStop(String id) throws Exception {
        Stop stop = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue("{\"id\":\"" + id + "\",\"name\":\"Hlavní nádraží\",\"geoPosition\":{\"lat\":50.0,\"lon\":15.0}}", Stop.class);
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.stopRequest(stop));
        idle();
        StopDetailFragment detail = find(activity, StopDetailFragment.class);
        assertNotNull(detail);
        return detail;
    }

    private static List<TripStopItem> shownTrips(StopDetailFragment detail) {
        List<TripStopItem> shown = new ArrayList<>();
        for (ListItem item : ((ArticleCarouselAdapter) detail.recyclerView.getAdapter()).items) {
            if (item instanceof TripStopItem) shown.add((TripStopItem) item);
        }
        return shown;
    }

    @Test
    public void theDeparturesTabListsTheStopsNearby() {
        bus().post(NavigationRequest.codeRequest(4));
        idle();
        DeparturesFragment departures = find(activity, DeparturesFragment.class);
        assertNotNull(departures);
        assertTrue(departures.departuresAdapter.getItemCount() > 0);
    }

    private SafeEventBusImpl bus() {
        return SafeEventBusImpl.getInstance(activity);
    }

    @Test
    public void stopDetailLoadsTimesInWindowsAndTheLineFilterNarrowsThem() throws Exception {
        StopDetailFragment detail = openStop("S1");
        assertTrue(stopTimes.size() >= 1);
        // The first window runs from now to the top of the hour two hours on (1 to 2 hours long).
        long range = Long.parseLong(stopTimes.get(0).queryParameter("timeRange"));
        assertTrue(String.valueOf(range), range > 3600 && range <= 2 * 3600);
        List<TripStopItem> all = shownTrips(detail);
        assertTrue(all.size() > 0);

        String line = all.get(0).getTrip().getShortName();
        bus().post(new LabeledSet(Collections.singleton(line), line));
        idle();
        List<TripStopItem> filtered = shownTrips(detail);
        assertTrue(filtered.size() < all.size());
        for (TripStopItem item : filtered) assertTrue(!line.equals(item.getTrip().getShortName()));
    }

    @Test
    public void tripDetailShowsTheTripAndTheAlertSchedulesTheAlarm() throws Exception {
        StopDetailFragment stop = openStop("S1");
        TripStopItem first = shownTrips(stop).get(0);
        bus().post(NavigationRequest.departuresRequest(first.getTrip().getTripId(), first.getStop(), first.getTrip().getRealtimeDeparture()));
        idle();
        TripDetailFragment trip = find(activity, TripDetailFragment.class);
        assertNotNull(trip);
        assertTrue(trip.recyclerView.getAdapter().getItemCount() > 0);

        // The time picker's choice: five minutes before.
        bus().post(new IntegerHolder(5));
        idle();
        assertTrue(trip.notifyManager.isNotified(first.getTrip().getTripId()));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, Shadows.shadowOf(alarms).getScheduledAlarms().size());
    }
}
