/*
 * Puts single content screens into a plain FragmentActivity and checks what they load: the
 * licences page, the tariffs fare body, and the static map screen deleting an unreadable file.
 * setUp builds the activity with one FrameLayout whose generated id is the container. show commits
 * a fragment synchronously, and await polls the main looper until a condition holds.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cz.dalvonia.app.R;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * Content screens of issue 10 (tariffs and a static map file, which no row of the app opens; the licences page), hosted in a plain activity against the
 * stand-in back end. The screens that Home opens are tested through the start (HomeScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContentScreensTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private int screenId;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // setup() takes the activity through create, start and resume, so fragments added later
        // are resumed at once.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        FrameLayout screen = new FrameLayout(activity);
        // A generated id can't clash with any id from the app's layouts.
        screenId = View.generateViewId();
        screen.setId(screenId);
        activity.setContentView(screen);
    }

    @After
    public void tearDown() throws Exception {
        // Takes the activity down, then idles so the pending teardown tasks run before the server
        // stops.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.stop();
    }

    private <F extends Fragment> F show(F fragment) {
        // commitNow gives the fragment its view before show returns, so the tests can look up
        // views immediately.
        activity.getSupportFragmentManager().beginTransaction().add(screenId, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 s, before the final assertion fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private WebView webView(Fragment fragment, int bodyId) {
        // The body id picks the container that holds the article web view, since each screen
        // includes it under its own id.
        return fragment.getView().findViewById(bodyId).findViewById(R.id.view_article_body_web_view);
    }

    @Test
    public void legalRowOpensTheLicencesPage() {
        Fragment detail = show((Fragment) ArticleDetailFragment.builder().isLegalPage(true).build());
        // A legal page loads the bundled asset URL rather than data from the server.
        assertEquals("file:///android_asset/licences.html", shadowOf(webView(detail, R.id.frg_article_detail_body)).getLastLoadedUrl());
    }

    @Test
    public void tariffsShowTheFareBodyFirst() throws Exception {
        Fragment tariffs = show((Fragment) TariffsFragment2.newBuilder().build());
        WebView web = webView(tariffs, R.id.frg_tariffs_body);
        // The fare body is loaded as data once the tariffs request answers.
        await(() -> shadowOf(web).getLastLoadData() != null);
        // the selected button is labelled with the body it loads
        TextView fare = tariffs.getView().findViewById(R.id.frg_tariffs_tickets_btn).findViewById(R.id.view_filter_btn_label);
        assertEquals(activity.getString(R.string.frg_tariffs_fare), fare.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy shadows decode any bytes without an error
    public void staticMapDetailDeletesACorruptFile() throws Exception {
        File map = new File(activity.getFilesDir(), "map.png");
        // Four bytes are not a valid PNG, so decoding the file fails.
        Files.write(map.toPath(), new byte[]{1, 2, 3, 4});
        show((Fragment) StaticMapDetailFragment.newBuilder().setPath(map.getAbsolutePath()).build());
        // Passes only once the fragment has deleted the file. If it stays, await fails after about
        // 30 s.
        await(() -> !map.exists());
    }
}
