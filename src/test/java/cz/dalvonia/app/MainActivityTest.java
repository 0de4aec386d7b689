/*
 * Robolectric tests of MainActivity_'s navigation shell, driven through the activity lifecycle,
 * the bottom bar, the event bus and a stub HTTP server. setUp resets process-wide state with
 * Device.start and starts the server. start builds the activity with an optional intent and keeps
 * its controller so that tearDown can destroy it. Fragment state is read through shown and find,
 * which walk the fragment managers at every depth. Background work is awaited by await, which runs
 * the main Looper and sleeps in turn until a condition holds.
 */
package cz.dalvonia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.fragments.ArticleDetailFragment;
import app.fragments.ContactUsFragment;
import app.fragments.HomeFragment;
import app.fragments.ReportFragment2;
import app.fragments.SearchFragment;
import app.fragments.StartFragment;
import app.fragments.TabsFragment;
import app.fragments.UserProfileFragment2;
import app.fragments.VirtualOdisInformFragment2;
import app.prefs.Preferences;
import app.request.LocationHolder;
import app.request.NavigationRequest;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.karumi.dexter.DexterActivity;

import cz.dalvonia.app.models.User;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StubServer;

/** The shell through MainActivity_ as the launcher starts it: J1 start, J2 tabs, J3 report, J4 push intent, J5 location. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {
    /**
     * Every activity a test builds is kept here, so tearDown can destroy it even when an assertion
     * fails partway through.
     */
    private final List<ActivityController<MainActivity_>> controllers = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Device.start();
        server = StubServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // Activities are destroyed in launch order, and then the Looper runs, so work posted
        // during destruction finishes before the server stops.
        for (ActivityController<MainActivity_> c : controllers) c.pause().stop().destroy();
        idle();
        // System properties last for the whole JVM, so the location property set by the location
        // test is removed here, even when that test failed.
        System.clearProperty("dalvonia.location");
        StubServer.stop();
    }

    private ActivityController<MainActivity_> start(Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible; idle
        // then lets posted fragment transactions run.
        ActivityController<MainActivity_> c = Robolectric.buildActivity(MainActivity_.class, intent).setup();
        controllers.add(c);
        idle();
        return c;
    }

    private MainActivity_ start() {
        return start(null).get();
    }

    private static void idle() {
        // Moves the paused main Looper's clock two seconds ahead and runs every message due by
        // then, which covers delayed posts of up to that length.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1200 rounds, each moving the Looper 50 ms ahead and sleeping 25 ms of real time,
        // so background threads such as HTTP calls to the stub server can finish and post back.
        // The worst case is 30 s of wall time and 60 s of Looper time before the assert below
        // fails.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        // The condition is checked once more, so one that never became true fails here instead of
        // passing silently.
        assertTrue(condition.getAsBoolean());
    }

    /** The fragments of a type that are shown (resumed), at any depth. */
    private static <T extends Fragment> List<T> shown(FragmentActivity activity, Class<T> type) {
        // all grows while it is read: each fragment's children are appended, so the index loop
        // walks every nesting level breadth first. An iterator over the same list would throw
        // ConcurrentModificationException.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        List<T> found = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            // Fragments that are not resumed are left out of the result, but their child fragments
            // are still visited.
            if (type.isInstance(f) && f.isResumed()) found.add(type.cast(f));
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        List<T> found = shown(activity, type);
        // The first match in breadth-first order, which is the outermost one; null when none of
        // that type is resumed.
        return found.isEmpty() ? null : found.get(0);
    }

    private static void logIn() {
        // Writes a logged-in state without the server: first launch off, an access token, and a
        // User in the object store. Tests call it before start, so the activity sees this state
        // when it is created.
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        prefs.firstLaunch().put(false);
        prefs.accessToken().put("token-of-test");
        User user = new User();
        user.setUserID("U1");
        user.setEmail("test@example.com");
        StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class).put(user);
    }

    private static Intent cmsPush(String recId) {
        // The extras a content push carries to MainActivity_: the push type and the record id of
        // the article.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)
                .putExtra("type", "cms_content").putExtra("recID", recId);
    }

    @Test
    public void firstLaunchOpensTheStartScreen() {
        MainActivity_ activity = start();
        assertNotNull(find(activity, StartFragment.class));
        assertNull(find(activity, TabsFragment.class));
        // getOr(true) would return true if nothing had been stored, so reading false shows the
        // start screen wrote the flag.
        assertEquals(false, new Preferences(activity).firstLaunch().getOr(true));
    }

    @Test
    public void loggedInUserGetsTheTabsWithHomeAndSwitchesTabs() {
        logIn();
        MainActivity_ activity = start();
        TabsFragment tabs = find(activity, TabsFragment.class);
        assertNotNull(tabs);
        assertNotNull(find(activity, HomeFragment.class));

        BottomNavigationView bar = activity.findViewById(R.id.frg_tabs_bottom_navigation_view);
        // setSelectedItemId goes through the same selection listener as a tap on the bar.
        bar.setSelectedItemId(R.id.bb_menu_search);
        idle();
        // selectedTab counts from 0 in bar order: Home is 0, Search is 1.
        assertEquals(1, tabs.selectedTab);
        assertNotNull(find(activity, SearchFragment.class));
        assertNull(find(activity, HomeFragment.class));
        // back on a tab's root returns to Home
        activity.onBackPressed();
        idle();
        assertEquals(0, tabs.selectedTab);
        assertEquals(R.id.bb_menu_home, bar.getSelectedItemId());
        assertNotNull(find(activity, HomeFragment.class));
    }

    @Test
    public void cmsPushIntentOpensTheArticleOnce() {
        logIn();
        ActivityController<MainActivity_> controller = start(cmsPush("42"));
        ArticleDetailFragment article = find(controller.get(), ArticleDetailFragment.class);
        assertNotNull(article);
        // the extras are cleared, so a later getIntent() (a recreation) replays nothing
        assertNull(controller.get().getIntent().getStringExtra("recID"));
    }

    @Test
    public void aPushOpenedFromAnotherTabStaysOnHome() {
        logIn();
        ActivityController<MainActivity_> controller = start(null);
        MainActivity_ activity = controller.get();
        TabsFragment tabs = find(activity, TabsFragment.class);
        // Search is selected first, so the push below arrives while another tab is shown.
        activity.<BottomNavigationView>findViewById(R.id.frg_tabs_bottom_navigation_view).setSelectedItemId(R.id.bb_menu_search);
        idle();

        // newIntent delivers the push to the running activity. The asserts show the shell switches
        // back to Home (tab 0) and opens the article there.
        controller.newIntent(cmsPush("42"));
        idle();
        assertEquals(0, tabs.selectedTab);
        assertNotNull(find(activity, ArticleDetailFragment.class));
        // a tap on the shown tab still takes it back to its root
        activity.<BottomNavigationView>findViewById(R.id.frg_tabs_bottom_navigation_view).setSelectedItemId(R.id.bb_menu_home);
        idle();
        assertNull(find(activity, ArticleDetailFragment.class));
        assertNotNull(find(activity, HomeFragment.class));
    }

    @Test
    public void theLoggedInStartOpensTheVirtualOdisTabTheProfileAndContactUsWithAPhoto() throws Exception {
        // Registers, confirms and logs in an account on the stub server, so the tabs start with a
        // real session that the server recognises.
        Start.storeLoggedInUser(server, "start@dalvonia.example", "Start-123");
        MainActivity_ activity = start();
        BottomNavigationView bar = activity.findViewById(R.id.frg_tabs_bottom_navigation_view);
        bar.setSelectedItemId(R.id.bb_menu_virtual_odis);
        // await, not idle, because it keeps running the Looper and giving real time to other
        // threads until the fragment is resumed.
        await(() -> find(activity, VirtualOdisInformFragment2.class) != null);
        bar.setSelectedItemId(R.id.bb_menu_home);
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.homeResetRequest()); // Home's "Show profile"
        await(() -> find(activity, UserProfileFragment2.class) != null);
        // Back leaves the profile. No idle runs before the next request, so the await below covers
        // both.
        activity.onBackPressed();
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.flagRequest(false)); // Home's "Contact us"
        await(() -> find(activity, ContactUsFragment.class) != null);

        File photo = new File(activity.getCacheDir(), "photo.png");
        // A small file in the cache directory, handed back below as the picked photo.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        find(activity, ContactUsFragment.class).getView().findViewById(R.id.frg_contact_us_photo_add).performClick();
        // The add button starts an activity for a result. Its intent is taken from the shadow and
        // answered with RESULT_OK and the file's URI, as a picker would answer.
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // After one picked photo the container is expected to hold two child views.
        assertEquals(2, find(activity, ContactUsFragment.class).getView().<ViewGroup>findViewById(R.id.frg_contact_us_photo_container).getChildCount());
    }

    @Test
    public void reportButtonOpensOneReportScreenWithTheScreenshotAndSendsIt() throws Exception {
        logIn();
        MainActivity_ activity = start();
        // One click must give exactly one report fragment and exactly one cache file ending in
        // -screenshot.jpg.
        activity.findViewById(R.id.act_main_report_btn).performClick();
        idle();
        List<ReportFragment2> reports = shown(activity, ReportFragment2.class);
        assertEquals(1, reports.size());
        File[] shots = activity.getCacheDir().listFiles((dir, name) -> name.endsWith("-screenshot.jpg"));
        assertEquals(1, shots.length);

        ReportFragment2 report = reports.get(0);
        report.getView().<EditText>findViewById(R.id.frg_report_input).setText("The map is empty");
        report.getView().findViewById(R.id.frg_contact_us_send_btn).performClick();
        // The send goes over HTTP to the stub server. The test waits until the server has recorded
        // one helpdesk ticket, and then until the report screen has closed.
        await(() -> server.main.helpdeskTickets() == 1);
        await(() -> shown(activity, ReportFragment2.class).isEmpty());

        // from a screen over the tabs: that screen answers, not the tab's screen under it
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.refreshRequest());
        idle();
        activity.findViewById(R.id.act_main_report_btn).performClick();
        idle();
        // One report again shows that exactly one screen answered the button.
        assertEquals(1, shown(activity, ReportFragment2.class).size());
    }

    @Test
    public void departuresMapTakesTheReportButtonOnlyWhileItIsShown() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        logIn();
        MainActivity_ activity = start();
        View button = activity.findViewById(R.id.act_main_report_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        BottomNavigationView bar = activity.findViewById(R.id.frg_tabs_bottom_navigation_view);
        bar.setSelectedItemId(R.id.bb_menu_departures);
        idle();
        // GONE while the departures tab is selected and VISIBLE again after leaving it, so the map
        // holds the button only while it is shown.
        assertEquals(View.GONE, button.getVisibility());
        bar.setSelectedItemId(R.id.bb_menu_search);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    public static class LocationListener {
        final List<Location> seen = new ArrayList<>();

        @Subscribe
        public void on(LocationHolder holder) {
            seen.add(holder.getLocation());
        }
    }

    /** Dexter keeps one request at a time in a static; a check of an earlier test that no DexterActivity ended holds it. */
    private static void forgetDexter() throws ReflectiveOperationException {
        // Nulls Dexter's private static field by reflection; throws NoSuchFieldException if the
        // library has no field of that name.
        java.lang.reflect.Field instance = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void locationIsAskedForThenPostedOnEveryResume() throws Exception {
        // Cleared at both ends of this test: first for a request an earlier test may have left,
        // and again at the end for the one this test starts.
        forgetDexter();
        // "latitude,longitude": the 49.83 set here is the latitude the assertion below reads back
        // from getLastLocation.
        System.setProperty("dalvonia.location", "49.83,18.29");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationListener listener = new LocationListener();
        // The listener is registered before the activity starts, so no location posted from the
        // first resume is missed.
        SafeEventBusImpl.getInstance(RuntimeEnvironment.getApplication()).register(listener);
        ActivityController<MainActivity_> controller = start(null);
        MainActivity_ activity = controller.get();
        // The permission is not granted yet, so starting the activity must launch Dexter's
        // activity to ask for it. That activity is read as the application's next started
        // activity.
        Intent asked = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());

        // the user grants it and comes back
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // pause then resume stands for coming back from the permission dialog. The asserts show
        // that this resume reads the location and posts it.
        controller.pause().resume();
        idle();
        assertNotNull(activity.getLastLocation());
        assertEquals(49.83, activity.getLastLocation().getLatitude(), 1e-6);
        // assertSame: the object posted on the bus is the very Location the activity keeps as its
        // last one.
        assertSame(activity.getLastLocation(), listener.seen.get(listener.seen.size() - 1));

        int posted = listener.seen.size();
        controller.pause().resume();
        idle();
        // A location is already known, yet another resume posts again: the count only has to grow.
        assertTrue(listener.seen.size() > posted);
        SafeEventBusImpl.getInstance(RuntimeEnvironment.getApplication()).unregister(listener);
        forgetDexter();
    }
}
