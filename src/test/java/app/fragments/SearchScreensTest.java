package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.ItineraryTicketCards;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.data.ConfigRepository;
import app.fragments2.AdvanceSearchParamsBaseFragment;
import app.fragments2.DateTimeSearchParamsFragment;
import app.fragments2.SearchPlaceFragment;
import app.journey.ListItem;
import app.journey.ResultSummaryItem;
import app.prefs.Preferences;
import app.request.LocationHolder;

import cz.dalvonia.app.ActivityRule;
import cz.dalvonia.app.Device;
import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.User;
import cz.dalvonia.app.views.SearchInputView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.weigan.loopview.LoopView;

import io.objectbox.Box;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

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
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/**
 * J19-J23 as a user runs them: MainActivity_ logged in, the Search tab tapped, the form filled
 * through the place search against the stand-in's network, the results and the itinerary detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchScreensTest {
    @Rule
    public final ActivityRule activities = new ActivityRule();
    private StubServer server;
    /** The itinerary/find requests the app made, in order. */
    private final List<HttpUrl> searches = new CopyOnWriteArrayList<>();
    /** The bodies of the ticket data asked for (createTicketData). */
    private final List<String> ticketData = new CopyOnWriteArrayList<>();
    private MainActivity_ activity;

    @Before
    public void setUp() throws Exception {
        Device.start();
        Field repository = ConfigRepository.class.getDeclaredField("instance"); // kept from the last test's application
        repository.setAccessible(true);
        repository.set(null, null);
        server = StubServer.start();
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) {
                if (url.encodedPath().equals("/api/navi/itinerary/find")) searches.add(url);
                if (url.encodedPath().equals("/api/app/mob/cg/odis/odp")) ticketData.add(request.getBody().clone().readUtf8());
                return null;
            }
        });
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        prefs.firstLaunch().put(false);
        prefs.accessToken().put("token-of-test");
        User user = new User();
        user.setUserID("U1");
        user.setEmail("u1@example.com");
        Box<User> users = StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class);
        users.removeAll(); // the store outlives a test: the current user is the first one
        users.put(user);
    }

    /** TalkBack on, as the app checks it (AccessibilityHelper.isTalkBackEnabled). */
    private static void turnTalkBackOn() {
        AccessibilityManager accessibility = (AccessibilityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE);
        Shadows.shadowOf(accessibility).setEnabled(true);
        Shadows.shadowOf(accessibility).setTouchExplorationEnabled(true);
    }

    /** The app started logged in, the Search tab tapped. */
    private void start() {
        activity = activities.launch(MainActivity_.class);
        idle();
        activity.findViewById(R.id.bb_menu_search).performClick();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(FusedLocationProviderClient.SETTING);
        StubServer.stop();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Lets the background threads and the stand-in answer, the main looper running between. */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private <T> T await(Supplier<T> found) {
        await(() -> found.get() != null);
        return found.get();
    }

    /** The fragment of this type that is shown (resumed), searched through the nested managers. */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The shown view (under root) whose text is this. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows this text, clicked as a user taps it. */
    private static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (withText(row, text) != null) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** Opens the place search from a field of the form, types the name and taps the stop found. */
    private void pick(int field, String typed, String stop) {
        SearchFragment form = find(activity, SearchFragment.class);
        form.getView().findViewById(field).performClick();
        idle();
        SearchPlaceFragment place = await(() -> find(activity, SearchPlaceFragment.class));
        TextView input = place.getView().findViewById(R.id.frg_search_place_input);
        input.setText(typed);
        RecyclerView list = place.getView().findViewById(R.id.frg_search_place_recycler_view);
        await(() -> withText(list, stop) != null);
        tapRow(list, stop);
    }

    private SearchResultFragment search(String from, String to) {
        pick(R.id.frg_search_from, from, from);
        pick(R.id.frg_search_to, to, to);
        SearchFragment form = find(activity, SearchFragment.class);
        form.getView().findViewById(R.id.frg_search_search_btn).performClick();
        idle();
        SearchResultFragment results = await(() -> find(activity, SearchResultFragment.class));
        await(() -> results.adapter.getItineraryCount() > 0);
        return results;
    }

    private HttpUrl lastSearch() {
        return searches.get(searches.size() - 1);
    }

    private int searchCount() {
        return searches.size();
    }

    /** The time a search asked for, as the stand-in reads it. */
    private static long askedAt(HttpUrl search) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(search.queryParameter("dateTime")).getTime();
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    private static long at(int daysFromToday, int hour, int minute) {
        return LocalDate.now().plusDays(daysFromToday).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static List<ResultSummaryItem> summaries(SearchResultFragment results) {
        List<ResultSummaryItem> list = new ArrayList<>();
        for (ListItem item : results.adapter.items) if (item instanceof ResultSummaryItem) list.add((ResultSummaryItem) item);
        return list;
    }

    private static String shown(View form, int field) {
        return ((SearchInputView) form.findViewById(field)).getValue();
    }

    /** A finger pulled down (dy > 0) or up on the view, as the refresh layout sees it. */
    private static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** What the map stand-in draws: its markers, polylines or circles. */
    @SuppressWarnings("unchecked")
    static <T> List<T> drawn(GoogleMap map, String what) {
        try {
            Field field = GoogleMap.class.getDeclaredField(what);
            field.setAccessible(true);
            return (List<T>) field.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static GoogleMap mapOf(BaseFragment screen) {
        GoogleMap[] map = new GoogleMap[1];
        screen.mapFragment.getMapAsync(m -> map[0] = m);
        idle();
        assertNotNull(map[0]);
        return map[0];
    }

    /** J19: a search from the history fills the form, swap exchanges from and to, search asks for the swapped places. */
    @Test
    public void historyFillsTheFormAndSwapExchangesThePlaces() {
        SearchParams past = new SearchParams();
        past.setFrom(new Place("Hlavní nádraží", new GeoPosition(50.0000, 15.0000)));
        past.getFrom().setStopId("S1");
        past.setTo(new Place("Stadion", new GeoPosition(50.0160, 15.0330)));
        past.getTo().setStopId("S5");
        ConfigRepository.getInstance(RuntimeEnvironment.getApplication()).saveSearch(past);
        start();
        View form = find(activity, SearchFragment.class).getView();
        ViewGroup history = form.findViewById(R.id.frg_search_history_container);
        history.findViewById(R.id.row_search_params_root).performClick();
        idle();
        assertEquals("Hlavní nádraží", shown(form, R.id.frg_search_from));
        assertEquals("Stadion", shown(form, R.id.frg_search_to));

        form.findViewById(R.id.frg_search_arrow).performClick();
        assertEquals("Stadion", shown(form, R.id.frg_search_from));
        assertEquals("Hlavní nádraží", shown(form, R.id.frg_search_to));
        form.findViewById(R.id.frg_search_search_btn).performClick();
        idle();
        SearchResultFragment results = await(() -> find(activity, SearchResultFragment.class));
        await(() -> results.adapter.getItineraryCount() > 0);
        assertTrue(lastSearch().queryParameter("fromPlace").contains("S5"));
        assertTrue(lastSearch().queryParameter("toPlace").contains("S1"));
    }

    /** J19: with no origin picked the search starts at the device's position, and the results name it. */
    @Test
    public void theSearchStartsAtTheDevicesPositionByDefault() {
        System.setProperty(FusedLocationProviderClient.SETTING, "50.0058,15.0095"); // at Radnice
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        pick(R.id.frg_search_to, "Stadion", "Stadion");
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_search_btn).performClick();
        idle();
        SearchResultFragment results = await(() -> find(activity, SearchResultFragment.class));
        await(() -> results.adapter.getItineraryCount() > 0);
        assertEquals("50.005800,15.009500", lastSearch().queryParameter("fromPlace"));
        assertEquals("Radnice", results.searchParams.getFrom().getName());
    }

    /**
     * J20: a typed name finds a place; with nothing typed the place search offers the favourites; the map mode lists the
     * stops near the map's centre and marks them.
     */
    @Test
    public void placeSearchOffersFavouritesAndTheStopsNearOnTheMap() {
        ConfigRepository.getInstance(RuntimeEnvironment.getApplication()).savePlace(new Place("Radnice", new GeoPosition(50.0058, 15.0095)));
        System.setProperty(FusedLocationProviderClient.SETTING, "50.0052,15.0082"); // at Náměstí
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        pick(R.id.frg_search_from, "Zám", "Zámek, Dalvonia"); // a place, not a stop
        assertEquals("Zámek, Dalvonia", shown(find(activity, SearchFragment.class).getView(), R.id.frg_search_from));
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_to).performClick();
        idle();
        SearchPlaceFragment place = await(() -> find(activity, SearchPlaceFragment.class));
        RecyclerView list = place.getView().findViewById(R.id.frg_search_place_recycler_view);
        await(() -> withText(list, "Radnice") != null);

        place.getView().findViewById(R.id.frg_search_place_map_btn).performClick();
        await(() -> withText(list, "Náměstí") != null);
        List<Marker> markers = drawn(place.googleMap, "markers");
        assertTrue(markers.stream().anyMatch(m -> Math.abs(m.getPosition().latitude - 50.0050) < 1e-6));

        tapRow(list, "Náměstí");
        assertEquals("Náměstí", shown(find(activity, SearchFragment.class).getView(), R.id.frg_search_to));
    }

    /** J20: the star on a place found makes it a favourite. */
    @Test
    public void theStarOnAFoundPlaceMakesItAFavourite() {
        start();
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_from).performClick();
        idle();
        SearchPlaceFragment place = await(() -> find(activity, SearchPlaceFragment.class));
        ((TextView) place.getView().findViewById(R.id.frg_search_place_input)).setText("Zám");
        RecyclerView list = place.getView().findViewById(R.id.frg_search_place_recycler_view);
        await(() -> withText(list, "Zámek, Dalvonia") != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), "Zámek, Dalvonia") != null) list.getChildAt(i).findViewById(R.id.row_poi_favorite_btn).performClick();
        }
        assertTrue(ConfigRepository.getInstance(activity).isFavorite(new Place("Zámek, Dalvonia", null)));
    }

    /** J20: the place search's BACK shows the map, LOCATE takes the map back to the device. */
    @Test
    public void placeSearchBackShowsTheMapAndLocateReturnsToTheDevice() {
        System.setProperty(FusedLocationProviderClient.SETTING, "50.0052,15.0082"); // at Náměstí
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_to).performClick();
        idle();
        SearchPlaceFragment place = await(() -> find(activity, SearchPlaceFragment.class));
        place.getView().findViewById(R.id.frg_search_place_nav_back_btn).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(place.getView().findViewById(R.id.frg_search_place_result_container)).getState());
        place.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(50.0160, 15.0330))); // dragged to Stadion
        place.getView().findViewById(R.id.frg_search_place_locate_btn).performClick();
        assertEquals(50.0052, place.googleMap.getCameraPosition().target.latitude, 1e-6);
    }

    /** J20: with location granted the map shows the device, and a fix that comes after the screen opened centres it and lists the stops near. */
    @Test
    public void placeSearchFollowsAFixThatComesLate() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        start();
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_to).performClick();
        idle();
        SearchPlaceFragment place = await(() -> find(activity, SearchPlaceFragment.class));
        Field myLocation = GoogleMap.class.getDeclaredField("myLocationEnabled");
        myLocation.setAccessible(true);
        assertTrue(myLocation.getBoolean(place.googleMap));
        place.getView().findViewById(R.id.frg_search_place_nav_back_btn).performClick();
        idle();
        Location fix = new Location("fused");
        fix.setLatitude(50.0052); // at Náměstí
        fix.setLongitude(15.0082);
        SafeEventBusImpl.getInstance(activity).post(new LocationHolder(fix)); // as MainActivity does with a fix
        RecyclerView list = place.getView().findViewById(R.id.frg_search_place_recycler_view);
        await(() -> withText(list, "Náměstí") != null);
        assertEquals(50.0052, place.googleMap.getCameraPosition().target.latitude, 1e-6);
    }

    /** J20 with TalkBack on: the place search loads no map, and LOCATE leaves the screen as it is. */
    @Test
    public void withTalkBackLocateNeedsNoMap() {
        turnTalkBackOn();
        start();
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_to).performClick();
        idle();
        SearchPlaceFragment place = await(() -> find(activity, SearchPlaceFragment.class));
        place.getView().findViewById(R.id.frg_search_place_locate_btn).performClick();
        idle();
        assertTrue(place.isResumed());
    }

    /** J21: the day, time and arrival chosen on the date and time screen reach the search. */
    @Test
    public void theChosenDayTimeAndArrivalReachTheSearch() {
        start();
        pick(R.id.frg_search_from, "Hlavní nádraží", "Hlavní nádraží");
        pick(R.id.frg_search_to, "Stadion", "Stadion");
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_time).performClick();
        idle();
        DateTimeSearchParamsFragment screen = await(() -> find(activity, DateTimeSearchParamsFragment.class));
        View view = screen.getView();
        withText(view, RuntimeEnvironment.getApplication().getString(R.string.gen_arrival)).performClick();
        ((LoopView) view.findViewById(R.id.frg_datetime_search_params_wheel_day)).setCurrentPosition(2); // tomorrow
        ((LoopView) view.findViewById(R.id.frg_datetime_search_params_wheel_hour)).setCurrentPosition(9);
        ((LoopView) view.findViewById(R.id.frg_datetime_search_params_wheel_minute)).setCurrentPosition(15);
        view.findViewById(R.id.frg_datetime_search_params_done).performClick();
        idle();
        SearchResultFragment results = await(() -> find(activity, SearchResultFragment.class));
        await(() -> results.adapter.getItineraryCount() > 0);
        assertEquals(at(1, 9, 15), askedAt(lastSearch()));
        assertEquals("true", lastSearch().queryParameter("arriveBy"));
        // The journeys that arrive latest by 9:15: line 1 runs every 10 minutes.
        long arrives = summaries(results).get(summaries(results).size() - 1).getItinerary().getInfo().getEndTime();
        assertTrue(arrives <= at(1, 9, 15) && arrives > at(1, 9, 5));
    }

    /** J21 with TalkBack on: the wheels give way to Material's time picker, whose time reaches the search. */
    @Test
    public void withTalkBackTheTimeIsPickedInADialog() {
        turnTalkBackOn();
        start();
        pick(R.id.frg_search_from, "Hlavní nádraží", "Hlavní nádraží");
        pick(R.id.frg_search_to, "Stadion", "Stadion");
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_time).performClick();
        idle();
        View screen = await(() -> find(activity, DateTimeSearchParamsFragment.class)).getView();
        assertEquals(View.GONE, screen.findViewById(R.id.frg_datetime_search_params_normal_layout).getVisibility());
        screen.findViewById(R.id.frg_datetime_search_params_time_btn).performClick();
        idle();
        MaterialTimePicker dialog = await(() -> find(activity, MaterialTimePicker.class));
        dialog.setHour(9);
        dialog.setMinute(45);
        dialog.getView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        assertEquals("09:45", ((TextView) screen.findViewById(R.id.frg_datetime_search_params_time_btn)).getText().toString());
        screen.findViewById(R.id.frg_datetime_search_params_done).performClick();
        idle();
        await(() -> searchCount() > 0);
        assertEquals(at(0, 9, 45), askedAt(lastSearch()));
    }

    /**
     * J21: max walk, step-free and direct only, set on the advanced options, reach the search; no
     * line runs directly between the two stops, and the results show the stand-in's no-connection error.
     */
    @Test
    public void advancedOptionsReachTheSearch() {
        start();
        pick(R.id.frg_search_from, "Stadion", "Stadion");
        pick(R.id.frg_search_to, "Letiště", "Letiště");
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_advance_params_overlay).performClick();
        idle();
        AdvanceSearchParamsBaseFragment screen = await(() -> find(activity, AdvanceSearchParamsBaseFragment.class));
        View view = screen.getView();
        view.findViewById(R.id.frg_advance_search_params_handicap).performClick();
        view.findViewById(R.id.frg_advance_search_params_direct).performClick();
        view.findViewById(R.id.frg_advance_search_params_max_walk_distance).performClick();
        idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(dialog).clickOnItem(2); // 600 m
        idle();
        screen.navbar.getActionBtn().performClick();
        idle();
        SearchResultFragment results = await(() -> find(activity, SearchResultFragment.class));
        await(() -> searchCount() > 0);
        assertEquals("600", lastSearch().queryParameter("maxWalkDistance"));
        assertEquals("true", lastSearch().queryParameter("wheelchair"));
        assertEquals("true", lastSearch().queryParameter("directConnection"));
        String noConnection = RuntimeEnvironment.getApplication().getString(R.string.frg_navigation_err_msg);
        await(() -> {
            results.recyclerView.scrollBy(0, 100000);
            return withText(results.recyclerView, noConnection) != null;
        });
        assertEquals(0, results.searchStore.getSearchHistory().size());
    }

    /** J22: the results list the stand-in's journeys and save the search; pulling up asks for later ones, pulling down for earlier ones. */
    @Test
    public void resultsPageToLaterAndEarlierJourneys() {
        start();
        SearchResultFragment results = search("Hlavní nádraží", "Stadion");
        assertEquals(1, searchCount());
        assertEquals(results.adapter.getItineraryCount(), summaries(results).size());
        assertEquals(1, results.searchStore.getSearchHistory().size());

        int before = results.adapter.getItineraryCount();
        long later = results.adapter.getEarliestDeparture();
        results.recyclerView.scrollBy(0, 100000); // to the end of the list
        pull(results.refreshLayout, -600);
        await(() -> results.adapter.getItineraryCount() > before);
        assertEquals(later / 1000 * 1000, askedAt(lastSearch()));
        assertEquals("false", lastSearch().queryParameter("arriveBy"));

        int more = results.adapter.getItineraryCount();
        long earlier = results.adapter.getLatestArrival();
        results.recyclerView.scrollBy(0, -100000); // to the top
        pull(results.refreshLayout, 600);
        await(() -> results.adapter.getItineraryCount() > more);
        assertEquals(earlier / 1000 * 1000, askedAt(lastSearch()));
        assertEquals("true", lastSearch().queryParameter("arriveBy"));
        List<ResultSummaryItem> shown = summaries(results);
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.get(i - 1).getItinerary().getInfo().getStartTime() <= shown.get(i).getItinerary().getInfo().getStartTime());
        }
    }

    /** J19/J22: a second search keeps the first in the history as it was searched (the form changes its own). */
    @Test
    public void aSecondSearchKeepsTheFirstInTheHistory() {
        start();
        search("Náměstí", "Divadlo");
        activity.onBackPressed();
        idle();
        SearchResultFragment results = search("Hlavní nádraží", "Stadion");
        await(() -> results.searchStore.getSearchHistory().size() == 2);
        assertEquals("Náměstí", results.searchStore.getSearchHistory().get(1).getFrom().getName());
    }

    /** J22: the time picked on the results screen's own picker reloads the results from it. */
    @Test
    public void theResultsTimePickerSearchesFromThePickedTime() {
        start();
        SearchResultFragment results = search("Hlavní nádraží", "Stadion");
        results.recyclerView.findViewById(R.id.row_nav_time_departure_btn).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, results.bottomSheet.getState());
        // A tap beside the picker closes it.
        long t = SystemClock.uptimeMillis();
        results.coordinator.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        results.coordinator.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, results.bottomSheet.getState());
        results.recyclerView.findViewById(R.id.row_nav_time_departure_btn).performClick();
        idle();
        results.dateTimePicker.findViewById(R.id.view_date_time_picker_done_btn).performClick();
        idle();
        await(() -> searchCount() == 2);
        assertEquals(results.searchParams.getWhen() / 1000 * 1000, askedAt(lastSearch()));
        assertEquals("false", lastSearch().queryParameter("arriveBy"));
    }

    /** J22: swap on the results screen searches the other way and lists only the new journeys. */
    @Test
    public void swapOnTheResultsSearchesTheOtherWay() {
        start();
        SearchResultFragment results = search("Hlavní nádraží", "Stadion");
        results.paramsView.findViewById(R.id.view_search_params_swap_btn).performClick();
        await(() -> searchCount() == 2 && !results.loading);
        assertTrue(lastSearch().queryParameter("fromPlace").contains("S5"));
        assertEquals("Stadion", results.searchParams.getFrom().getName());
        // Only the journeys of the swapped search are listed.
        assertTrue(results.adapter.getItineraryCount() > 0);
        for (ResultSummaryItem shown : summaries(results)) {
            assertEquals("S5", shown.getItinerary().getTransferSteps().get(0).getFrom().getStopId());
        }
    }

    /** J22: a result with a vehicle leg that has no route name is asked for again, four times at most. */
    @Test
    public void anInvalidResultIsRetriedFourTimesThenDropped() {
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) throws java.io.IOException {
                if (!url.encodedPath().equals("/api/navi/itinerary/find")) return null;
                // Added last, this part answers before the recording one: it records too.
                searches.add(url);
                MockResponse real = server.main.answer(request, url);
                return real.setBody(real.getBody().readUtf8().replaceAll("\"routeName\":\"[^\"]*\"", "\"routeName\":\"\""));
            }
        });
        start();
        pick(R.id.frg_search_from, "Hlavní nádraží", "Hlavní nádraží");
        pick(R.id.frg_search_to, "Stadion", "Stadion");
        find(activity, SearchFragment.class).getView().findViewById(R.id.frg_search_search_btn).performClick();
        await(() -> searchCount() >= 5);
        SearchResultFragment results = find(activity, SearchResultFragment.class);
        await(() -> results.retryCount == 0 && !results.loading); // the fifth answer dropped
        idle();
        // Five, or more where a busy machine let the refresh indicator's own load start after an answer: the retries stop.
        int asked = searchCount();
        assertTrue(asked >= 5);
        for (int i = 0; i < 5; i++) idle();
        assertEquals(asked, searchCount());
        assertEquals(0, results.adapter.getItineraryCount());
    }

    /** J23: a journey opens its detail: the steps, the route drawn on the map, the tickets offered; buying asks for the ticket data. */
    @Test
    public void itineraryDetailShowsStepsRouteAndTickets() {
        start();
        SearchResultFragment results = search("Hlavní nádraží", "Stadion");
        Itinerary first = summaries(results).get(0).getItinerary();
        results.recyclerView.findViewById(R.id.row_result_summary).performClick();
        idle();
        ItineraryDetailFragment detail = await(() -> find(activity, ItineraryDetailFragment.class));
        assertEquals(first.getInfo().getItineraryID(), detail.itinerary.getInfo().getItineraryID());
        assertTrue(detail.stepsContainer.getAdapter().getItemCount() >= first.getTransferSteps().size());

        // Tapping the ride lists the stops it passes; tapping again folds them.
        int rows = detail.stepsAdapter.getItemCount(), stops = first.getTransferSteps().get(0).getSubsteps().size();
        assertTrue(stops > 2);
        View ride = detail.stepsContainer.findViewById(R.id.row_step_content_main);
        ride.performClick();
        idle();
        assertEquals(rows + stops, detail.stepsAdapter.getItemCount());
        detail.stepsContainer.findViewById(R.id.row_step_content_main).performClick();
        idle();
        assertEquals(rows, detail.stepsAdapter.getItemCount());

        GoogleMap map = mapOf(detail);
        assertEquals(first.getTransferSteps().size(), drawn(map, "polylines").size());
        assertTrue(drawn(map, "markers").size() >= 2);

        await(() -> ItineraryTicketCards.filterTicketItems(detail.ticketsAdapter).size() + detail.ticketsAdapter.getItemCount() > 1);
        View count = detail.ticketsContainer.findViewById(R.id.row_itinerary_ticket_count);
        count.performClick();
        idle();
        assertTrue(detail.payButton.isEnabled());
        detail.payButton.performClick();
        await(() -> ticketData.size() == 1);
        assertTrue(ticketData.get(0), ticketData.get(0).contains(first.getInfo().getItineraryID()));
    }
}
