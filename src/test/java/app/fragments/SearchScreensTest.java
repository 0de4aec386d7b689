package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvonia.core.StoreManagerImpl;
import app.fragments2.SearchPlaceFragment;
import app.journey.ListItem;
import app.journey.ResultSummaryItem;
import app.prefs.Preferences;

import cz.dalvonia.app.ActivityRule;
import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
    private final List<HttpUrl> searches = new ArrayList<>();
    private MainActivity_ activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) {
                if (url.encodedPath().equals("/api/navi/itinerary/find")) {
                    synchronized (searches) {
                        searches.add(url);
                    }
                }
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
        activity.findViewById(R.id.bb_menu_search).performClick();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        StubServer.stop();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Lets the background threads and the stand-in answer, the main looper running between. */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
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

    private static int summaries(SearchResultFragment results) {
        int n = 0;
        for (ListItem item : results.adapter.items) if (item instanceof ResultSummaryItem) n++;
        return n;
    }

    @Test
    public void searchBetweenTwoStopsListsTheStandInsJourneys() {
        SearchResultFragment results = search("Hlavní nádraží", "Stadion");
        assertEquals(1, searches.size());
        assertEquals(results.adapter.getItineraryCount(), summaries(results));
        assertTrue(results.searchStore.getSearchHistory().size() > 0);
    }
}
