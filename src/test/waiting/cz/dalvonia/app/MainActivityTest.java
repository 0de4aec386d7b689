package cz.dalvonia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dalvonia.core.SafeEventBusImpl;
import app.fragments.HomeFragment;
import app.fragments.ReportFragment2;
import app.fragments.StartFragment;
import app.fragments.TabsFragment;
import app.prefs.Preferences;
import app.request.LocationHolder;
import app.request.ReportEvent;

import cz.dalvonia.app.models.User;

import app.dalvonia.core.StoreManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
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
 * The shell through MainActivity_ as the launcher starts it: J1 start screens, J2 tabs, J3 report,
 * J5 location. (Waiting: compiled once the screen layer is in the build. getCurrentUser opens the
 * ObjectBox store, whose native library is served for x86-64 only.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {
    @Rule
    public final ActivityRule activities = new ActivityRule();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dalvonia.location");
        StubServer.stop();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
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

    private void logIn() {
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        prefs.firstLaunch().put(false);
        prefs.accessToken().put("token-of-test");
        User user = new User();
        user.setUserID("U1");
        user.setEmail("test@example.com");
        StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class).put(user);
    }

    @Test
    public void firstLaunchOpensTheStartScreen() {
        MainActivity_ activity = activities.launch(MainActivity_.class);
        idle();
        assertNotNull(find(activity, StartFragment.class));
        // The first launch is over: the flag is cleared.
        assertEquals(false, new Preferences(activity).firstLaunch().getOr(true));
    }

    @Test
    public void loggedInUserGetsTheTabsWithHomeAndSwitchesTabs() {
        logIn();
        MainActivity_ activity = activities.launch(MainActivity_.class);
        idle();
        TabsFragment tabs = find(activity, TabsFragment.class);
        assertNotNull(tabs);
        assertNotNull(find(activity, HomeFragment.class));

        // J2: each tab keeps its own stack; back on a tab's root returns to Home.
        com.google.android.material.bottomnavigation.BottomNavigationView bar =
                activity.findViewById(R.id.frg_tabs_bottom_navigation_view);
        bar.setSelectedItemId(R.id.bb_menu_search);
        idle();
        assertEquals(1, tabs.selectedTab);
        assertTrue(tabs.handleBackPressed());
        idle();
        assertEquals(0, tabs.selectedTab);
    }

    @Test
    public void reportButtonTakesAScreenshotAndOpensTheReportScreen() {
        logIn();
        MainActivity_ activity = activities.launch(MainActivity_.class);
        idle();
        SafeEventBusImpl.getInstance(activity).post(new ReportEvent());
        idle();
        ReportFragment2 report = find(activity, ReportFragment2.class);
        assertNotNull(report);
        File[] shots = activity.getCacheDir().listFiles((dir, name) -> name.endsWith("-screenshot.jpg"));
        // Every resumed screen answers the ReportEvent with its label (see the report to the lead).
        assertTrue(shots.length >= 1);

        report.getView().<android.widget.EditText>findViewById(R.id.frg_report_input).setText("The map is empty");
        report.getView().findViewById(R.id.frg_contact_us_send_btn).performClick();
        idle();
        assertEquals(1, server.main.helpdeskTickets());
    }

    public static class LocationListener {
        final List<Location> seen = new ArrayList<>();

        @Subscribe
        public void on(LocationHolder holder) {
            seen.add(holder.getLocation());
        }
    }

    @Test
    public void grantedLocationIsPostedOnEveryResume() {
        System.setProperty("dalvonia.location", "49.83,18.29");
        android.location.LocationManager manager = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationListener listener = new LocationListener();
        SafeEventBusImpl.getInstance(RuntimeEnvironment.getApplication()).register(listener);
        MainActivity_ activity = activities.launch(MainActivity_.class);
        idle();
        assertNotNull(activity.getLastLocation());
        assertEquals(49.83, activity.getLastLocation().getLatitude(), 1e-6);
        assertTrue(listener.seen.contains(activity.getLastLocation()));

        // Every resume asks again and posts the location once more.
        int posted = listener.seen.size();
        activity.onPause();
        activity.onResume();
        idle();
        assertTrue(listener.seen.size() > posted);
    }

    @Test
    public void cmsPushIntentOpensTheArticle() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)
                .putExtra("type", "cms_content").putExtra("recID", "42");
        org.robolectric.android.controller.ActivityController<MainActivity_> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity_.class, intent).setup();
        try {
            idle();
            // Code 35 goes to the Home tab's stack as the article screen.
            assertNotNull(find(controller.get(), app.fragments.ArticleDetailFragment.class));
            // The extras are cleared, so a later getIntent() replays nothing.
            android.os.Bundle extras = controller.get().getIntent().getExtras();
            assertTrue(extras == null || extras.isEmpty());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
