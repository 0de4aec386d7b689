/*
 * Drives MainActivity_ under Robolectric through the Departures tab, a stop's departures, a trip's
 * alert, a line's pattern and a navigated itinerary, all answered by StubServer. setUp fixes the
 * device location, grants the location permissions, signs a user in and launches the activity. A
 * recording server Part appends every requested URL to the shared requests list, and the tests
 * count the stop and stop-time loads in it. The helpers find walks the fragment tree, views walks
 * the view tree, and tap and await drive the main looper, so every test waits on visible state
 * rather than on fixed delays. Alarms and notifications are checked through Robolectric's shadows.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.ArticleCarouselAdapter;
import app.dalvonia.core.StoreManagerImpl;
import app.data.ConfigRepository;
import app.journey.ListItem;
import app.journey.StopTimeItem;
import app.journey.TripStopItem;
import app.prefs.Preferences;
import app.dalvonia.core.SafeEventBusImpl;
import app.request.NavigationRequest;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.wx.wheelview.widget.WheelView;

import cz.dalvonia.app.ActivityRule;
import cz.dalvonia.app.Device;
import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.StopHeaderRowView;
import cz.dalvonia.app.broadcast_receivers.NavigationCheckBase;
import cz.dalvonia.app.broadcast_receivers.NavigationStepBroadcastReceiver_;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Pattern;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.User;

import io.objectbox.Box;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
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
import org.robolectric.shadows.ShadowAlarmManager;

import server.StubServer;

/**
 * J24 and J25 through MainActivity_ against the stand-in's network, as a user goes: the Departures
 * tab lists the stops near the device (by S2, served by lines 1 and 5), a stop's departures, a
 * trip, its alert; an itinerary opened from the results, navigated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DeparturesScreensTest {
    /**
     * Launches MainActivity_ for setUp.
     */
    @Rule
    public final ActivityRule activities = new ActivityRule();
    /**
     * Every URL the server receives, in arrival order. The server's thread appends to it, so
     * stopLoads and stopTimes read from a copy rather than from the live list.
     */
    private final List<HttpUrl> requests = new ArrayList<>();
    private MainActivity_ activity;

    @Before
    public void setUp() throws Exception {
        Device.start();
        // Set before the launch so the app starts with a fixed position that has stops nearby.
        // tearDown clears it so it doesn't leak into other test classes.
        System.setProperty("dalvonia.location", "50.0051,15.0081");
        // With both permissions granted up front, the app can read the location without asking for
        // it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer server = StubServer.start();
        // Returns null, so this Part gives no answer of its own: it only records the URL.
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) {
                requests.add(url);
                return null;
            }
        });
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        // A finished first launch plus a stored access token let the app start straight into the
        // tabs as a signed-in user.
        prefs.firstLaunch().put(false);
        prefs.accessToken().put("token-of-test");
        User user = new User();
        user.setUserID("U1");
        user.setEmail("u1@example.com");
        Box<User> users = StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class);
        users.removeAll(); // the store outlives a test: the current user is the first one
        users.put(user);
        // idle afterwards lets the startup work posted to the main looper finish before any test
        // taps.
        activity = activities.launch(MainActivity_.class);
        idle();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dalvonia.location");
        StubServer.stop();
    }

    /**
     * Runs the main looper's tasks and advances its clock by 3 seconds, so delayed tasks due
     * within that time also run.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Breadth-first search: child fragments are appended to the list being iterated, so the index
     * loop continues into them. Returns the first visible instance of type, which skips fragments
     * that are added but hidden, or null when none matches.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /**
     * Depth-first collection that includes root itself. Views that are not shown are left out, but
     * their children are still visited (and dropped by isShown too).
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /**
     * performClick returns true only when a click listener handled the tap, so a dead view fails
     * the test here instead of later.
     */
    private void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /**
     * Polls up to 1500 times. Each round sleeps 20 ms of real time, which lets the server and
     * background threads progress, and advances 200 ms of looper time. That is about 30 s of wall
     * time before the final assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The Departures tab, then the first stop of its list. */
    private StopDetailFragment openNearestStop() throws Exception {
        tap(activity.findViewById(R.id.bb_menu_departures));
        DeparturesFragment departures = find(activity, DeparturesFragment.class);
        assertNotNull(departures);
        // The stop list fills only after the nearby-stops request returns.
        await(() -> !views(departures.getView(), StopHeaderRowView.class).isEmpty());
        tap(views(departures.getView(), StopHeaderRowView.class).get(0));
        StopDetailFragment detail = find(activity, StopDetailFragment.class);
        assertNotNull(detail);
        // Done either when trips are shown or when 48 stop-time windows have been requested. The
        // second case covers a stop that never gets any trips, where the first would wait forever.
        await(() -> !shownTrips(detail).isEmpty() || stopTimes().size() >= 48);
        return detail;
    }

    private long stopLoads() {
        // Counts the nearby-stop loads so far.
        return new ArrayList<>(requests).stream().filter(url -> url.encodedPath().equals("/api/navi/stop/findall")).count();
    }

    private List<HttpUrl> stopTimes() {
        List<HttpUrl> found = new ArrayList<>();
        for (HttpUrl url : new ArrayList<>(requests)) if (url.encodedPath().equals("/api/navi/stop/stoptimes")) found.add(url);
        return found;
    }

    private static List<TripStopItem> shownTrips(StopDetailFragment detail) {
        List<TripStopItem> shown = new ArrayList<>();
        // Reads the adapter's items list directly, keeping only the departure rows in display
        // order.
        for (ListItem item : ((ArticleCarouselAdapter) detail.recyclerView.getAdapter()).items) {
            if (item instanceof TripStopItem) shown.add((TripStopItem) item);
        }
        return shown;
    }

    /**
     * Scrolls first so a view holder is bound for the position. Without the scroll and idle,
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, and itemView
     * throws.
     */
    private static View rowOf(RecyclerView list, ListItem item) {
        int position = ((ArticleCarouselAdapter) list.getAdapter()).items.indexOf(item);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** J24: the nearby stops load again as the map comes to rest; each stop keeps one marker. */
    @Test
    public void aReloadOfTheNearbyStopsDrawsEachMarkerOnce() throws Exception {
        tap(activity.findViewById(R.id.bb_menu_departures));
        DeparturesFragment departures = find(activity, DeparturesFragment.class);
        await(() -> !views(departures.getView(), StopHeaderRowView.class).isEmpty());
        // Baseline taken before the camera move, so the wait below can see the extra load.
        long loads = stopLoads();
        // Moves the camera onto its own current target, so the map comes to rest again without
        // changing the area shown.
        departures.googleMap.moveCamera(CameraUpdateFactory.newLatLng(departures.googleMap.getCameraPosition().target));
        // Waits for the new load and for the list to be filled again, so the markers are read
        // after the reload has been drawn.
        await(() -> stopLoads() > loads && !views(departures.getView(), StopHeaderRowView.class).isEmpty());
        List<Marker> markers = new ArrayList<>(SearchScreensTest.<Marker>drawn(departures.googleMap, "markers"));
        Set<LatLng> stops = new HashSet<>();
        for (Marker marker : markers) stops.add(marker.getPosition());
        // Equal sizes mean no two markers share a position. For example, 4 markers over 3 stops
        // would give 3 against 4 and fail.
        assertEquals(stops.size(), markers.size());
    }

    @Test
    public void theNearestStopShowsItsDeparturesAndTheLineFilterNarrowsThem() throws Exception {
        StopDetailFragment detail = openNearestStop();
        List<TripStopItem> all = shownTrips(detail);
        Set<String> lines = new HashSet<>();
        for (TripStopItem item : all) lines.add(item.getTrip().getShortName());
        assertEquals(Set.of("1", "5"), lines);

        // All lines are shown: a tap on one narrows the list to it.
        tap(detail.recyclerView.findViewWithTag("5"));
        List<TripStopItem> filtered = shownTrips(detail);
        // Strictly between: the filter must drop some trips but not all of them.
        assertTrue(filtered.size() > 0 && filtered.size() < all.size());
        for (TripStopItem item : filtered) assertEquals("5", item.getTrip().getShortName());
    }

    /** A stop where nothing departs: the windows run on, each to a full hour, 48 loads and no more. */
    @Test
    public void stopTimesComeInWindowsToTheHourUntilTenTripsOr48Loads() throws Exception {
        // Answers every stop-time request with the stop and an empty trips list, so the fragment
        // keeps asking for further windows. Other paths return null and are left to the other
        // Parts.
        StubServer.start().add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) {
                if (!url.encodedPath().equals("/api/navi/stop/stoptimes")) return null;
                requests.add(url);
                ObjectNode stop = JSON.createObjectNode().put("id", "S2").put("name", "Náměstí");
                stop.putArray("routes").add("1").add("5");
                stop.putArray("trips");
                return ok(JSON.createObjectNode().set("stop", stop));
            }
        });
        StopDetailFragment detail = openNearestStop();
        // An extra idle after the wait gives any 49th load a chance to appear, so the count of
        // exactly 48 shows that loading stops.
        idle();
        List<HttpUrl> windows = stopTimes();
        assertEquals(48, windows.size());
        // The first window's startTime starts the chain that the loop checks.
        long start = Long.parseLong(windows.get(0).queryParameter("startTime"));
        for (HttpUrl window : windows) {
            // Each window must start where the previous one ended, so the windows tile time with
            // no gap or overlap.
            assertEquals(start, Long.parseLong(window.queryParameter("startTime")));
            long end = start + Long.parseLong(window.queryParameter("timeRange"));
            // Every window ends on a whole hour in epoch seconds.
            assertEquals(0, end % 3600);
            // Only the first window is bounded: it runs more than one and at most two hours, up to
            // a full hour. For example, startTime 37200 and timeRange 6000 end at 43200, a
            // multiple of 3600, after 6000 s. Later windows start on the hour.
            assertTrue(end - start > 3600 && end - start <= 2 * 3600 || window != windows.get(0));
            start = end;
        }
        assertTrue(shownTrips(detail).isEmpty());
    }

    @Test
    public void aTripsAlertSchedulesTheDepartureAlarmAndTurnsOff() throws Exception {
        StopDetailFragment stop = openNearestStop();
        // Now plus ten minutes, in epoch seconds. The departure times compared below are in
        // seconds.
        long soon = System.currentTimeMillis() / 1000 + 10 * 60;
        TripStopItem chosen = null;
        // Takes the first trip departing after that point, so an alert 5 minutes before it still
        // lies in the future and gets scheduled.
        for (TripStopItem item : shownTrips(stop)) if (chosen == null && item.getTrip().getRealtimeDeparture() > soon) chosen = item;
        assertNotNull(chosen);
        tap(rowOf(stop.recyclerView, chosen));
        TripDetailFragment trip = find(activity, TripDetailFragment.class);
        assertNotNull(trip);
        // The trip detail sets its selected stop time only after its own load, and the alarm below
        // is computed from that stop time.
        await(() -> trip.selectedStopTime != null);

        // With no alert set, the action button opens the time picker.
        tap(trip.navbar.getActionBtn());
        ((WheelView<?>) trip.timePicker.findViewById(R.id.view_trip_notif_time_picker_wheel)).setSelection(1); // 5 minutes
        idle();
        tap(trip.timePicker.findViewById(R.id.view_trip_notif_time_picker_set));
        String tripId = chosen.getTrip().getTripId();
        assertTrue(ConfigRepository.getInstance(activity).isNotified(tripId));
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Trigger time in milliseconds is the arrival in seconds times 1000, minus 300000 ms. For
        // example, arrival 1800000000 s gives 1799999700000 ms.
        assertEquals(trip.selectedStopTime.getRealtimeArrival() * 1000 - 5 * 60 * 1000, alarm.getTriggerAtMs());
        // The alarm's intent carries the trip id as its action, which ties the alarm to its trip.
        assertEquals(tripId, Shadows.shadowOf(alarm.operation).getSavedIntent().getAction());

        // A second tap on the same button turns the alert off: the flag is cleared and no alarm
        // remains.
        tap(trip.navbar.getActionBtn());
        assertFalse(ConfigRepository.getInstance(activity).isNotified(tripId));
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    /** A line's pattern (as a pattern row of the line search posts it): the trip detail lists its stops. */
    @Test
    public void aPatternOpensTheTripDetailWithItsStops() throws Exception {
        // A pattern holding only its id, as a pattern row would carry it. The stops come from the
        // server's answer for that id.
        Pattern pattern = new ObjectMapper().readValue("{\"id\":\"1.0\"}", Pattern.class);
        // Posting on the event bus is the same path a tapped pattern row takes, so no line search
        // is needed.
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.patternRequest(pattern));
        idle();
        TripDetailFragment trip = find(activity, TripDetailFragment.class);
        assertNotNull(trip);
        // The list fills only after the pattern's stops load. Five stops are expected, and the
        // first and last are checked by name.
        await(() -> stopsShown(trip).size() == 5);
        assertEquals("Hlavní nádraží", stopsShown(trip).get(0));
        assertEquals("Stadion", stopsShown(trip).get(4));
    }

    /**
     * Start-stop names of the StopTimeItem rows, in display order, with other row types skipped.
     */
    private static List<String> stopsShown(TripDetailFragment trip) {
        List<String> names = new ArrayList<>();
        for (ListItem item : ((ArticleCarouselAdapter) trip.recyclerView.getAdapter()).items) {
            if (item instanceof StopTimeItem) names.add(((StopTimeItem) item).getStartStop().getName());
        }
        return names;
    }

    /** Opened from the results (as a result row posts it), the itinerary is navigated: its steps' alarms, until cancelled. */
    @Test
    public void anOpenedItineraryIsNavigatedStepByStepUntilCancelled() throws Exception {
        // The itinerary is fetched straight from the server with OkHttp, outside the app, so the
        // test knows the exact step times the app will schedule.
        String url = StubServer.start().url("/api/navi/itinerary/find?fromPlace=S7&toPlace=S5&dateTime=2030-01-07T08:00:00"); // two rides
        String json;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            json = response.body().string();
        }
        // Unknown fields are ignored, so extra fields in the answer don't break the mapping to
        // Itinerary.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Maps the first itinerary under data.itineraries.
        Itinerary itinerary = mapper.treeToValue(mapper.readTree(json).path("data").path("itineraries").get(0), Itinerary.class);
        SearchParams search = new SearchParams();
        // The search runs from the first step's origin to the last step's destination, matching
        // the itinerary.
        search.setFrom(itinerary.getTransferStep(0).getFrom());
        search.setTo(itinerary.getTransferSteps().get(itinerary.getTransferSteps().size() - 1).getTo());
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.searchRequest(itinerary, search));
        idle();

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm step = alarms.getNextScheduledAlarm();
        assertNotNull(step);
        // Here step times are in milliseconds: the first step's alarm fires 60000 ms, one minute,
        // before step 0 starts.
        assertEquals(itinerary.getTransferStep(0).getStartTime() - 60 * 1000, step.getTriggerAtMs());
        // Runs the receiver directly with the alarm's saved intent, standing in for the alarm
        // firing.
        new NavigationStepBroadcastReceiver_().onReceive(activity, Shadows.shadowOf(step.operation).getSavedIntent());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Looks up the navigation notification by the fixed id that the receiver's notification is
        // shown under.
        Notification shown = Shadows.shadowOf(notifications).getNotification(933475463);
        assertNotNull(shown);
        // Step 0's alarm scheduled step 1's: the off-route check at step 1's start checks step 1.
        long checkAt = itinerary.getTransferStep(1).getStartTime();
        // get() throws when no alarm fires exactly at step 1's start, so a missing check fails
        // here.
        ShadowAlarmManager.ScheduledAlarm check = alarms.getScheduledAlarms().stream().filter(a -> a.getTriggerAtMs() == checkAt).findFirst().get();
        // The -1 default makes a missing index extra fail the assertion instead of passing as 0.
        assertEquals(1, Shadows.shadowOf(check.operation).getSavedIntent().getIntExtra(NavigationCheckBase.EXTRA_IDX_KEY, -1));

        // The notification's Cancel: the navigation, its notifications and its alarms end.
        shown.actions[0].actionIntent.send();
        idle();
        // Cancel must clear every notification, every alarm and the stored itinerary.
        assertEquals(0, Shadows.shadowOf(notifications).size());
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertNull(ConfigRepository.getInstance(activity).getItinerary());
    }
}
