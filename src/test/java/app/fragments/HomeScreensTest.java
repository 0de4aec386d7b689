/*
 * Signs a user in, launches MainActivity_, and waits until Home has rendered the init answer. The
 * tests then drive Home's rows into the screens they open: the stored static pages, the paged news
 * list with its filter, favourites renaming, and contact us with and without a user. A server Part
 * records every request path with its query in asked, and the body of every ticket post in
 * tickets. count and the assertions read these under the same lock. find, screen and await poll
 * the main looper until the wanted fragment is resumed or a condition holds.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.data.ConfigRepository;
import app.journey.ArticleCarouselItem;
import app.journey.BannerItem;
import app.journey.CarouselArticleItem;
import app.journey.ListItem;
import app.journey.PlaceDetailItem;
import app.journey.PlaceListItem;
import app.prefs.Preferences;
import app.request.LogoutEvent;
import app.request.NavigationRequest;

import com.fasterxml.jackson.databind.JsonNode;

import cz.dalvonia.app.ActivityRule;
import cz.dalvonia.app.Device;
import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.User;
import cz.dalvonia.app.models.persistent.StaticPage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Home and the screens it opens (J13, J14, J18) as a logged-in user runs them: MainActivity_ shows the
 * tabs with Home, which asks the stand-in for init; the rows' taps open the article list, an article
 * and contact us.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeScreensTest {
    @Rule
    public final ActivityRule activities = new ActivityRule();
    /**
     * Path plus query of each request, appended on the server's thread while holding the list's
     * own lock. count reads under the same lock.
     */
    private final List<String> asked = new ArrayList<>();
    /**
     * Parsed bodies of the helpdesk ticket posts, in order; tickets.get(0) is the first message
     * sent.
     */
    private final List<JsonNode> tickets = new ArrayList<>();
    private final StubServer.Part recorder = new StubServer.Part() {
        @Override
        public MockResponse answer(RecordedRequest request, HttpUrl url) throws java.io.IOException {
            synchronized (asked) {
                // The "?" is added only when a query exists. That lets count match a prefix such
                // as "/api/app/mob/cg/init?" against any init call.
                asked.add(url.encodedPath() + (url.query() == null ? "" : "?" + url.query()));
                if (url.encodedPath().endsWith("/helpdesk/ticket")) tickets.add(body(request));
            }
            // Returns null: this Part only records.
            return null;
        }
    };
    private MainActivity_ activity;

    @Before
    public void start() throws Exception {
        Device.start();
        StubServer.start().add(recorder);
        // Each test has an Application of its own: the repository singleton of an earlier test would read that one's log-in.
        java.lang.reflect.Field repository = ConfigRepository.class.getDeclaredField("instance");
        repository.setAccessible(true);
        // Setting the static field to null makes the next getInstance build a fresh repository.
        repository.set(null, null);
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        prefs.firstLaunch().put(false);
        prefs.accessToken().put("token-of-test");
        User user = new User();
        user.setUserID("U1");
        user.setEmail("u1@example.com");
        StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class).put(user);
        // One saved place, which is the single row the favourites test expects.
        ConfigRepository.getInstance(RuntimeEnvironment.getApplication()).savePlace(new Place("Letiště", new GeoPosition(49.69, 18.11)));
        // what the manifest's PicassoProvider does on a device (Robolectric creates no providers)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        activity = activities.launch(MainActivity_.class);
        // Home is ready only once init has answered and a banner item has reached the adapter, so
        // every test starts on rendered content.
        await(() -> InitDataImpl.getInstance(activity).hasInitResponse() && home().adapter.items.stream().anyMatch(BannerItem.class::isInstance));
    }

    @After
    public void stop() throws Exception {
        // Closes the box store after each test.
        StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).close();
        StubServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1200 rounds of 25 ms, about 30 s.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends Fragment> T find(Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            // Breadth-first like a queue, with children appended as they are found. Requiring
            // isResumed skips fragments left behind a newer screen.
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /**
     * Waits until the fragment is resumed, then returns it. await fails the test when it never
     * appears.
     */
    private <T extends Fragment> T screen(Class<T> type) throws InterruptedException {
        await(() -> find(type) != null);
        return find(type);
    }

    private HomeFragment home() {
        return find(HomeFragment.class);
    }

    /**
     * Prefix match over the recorded path and query.
     */
    private int count(String prefix) {
        synchronized (asked) {
            return (int) asked.stream().filter(p -> p.startsWith(prefix)).count();
        }
    }

    /** Lays the home list out tall enough for every card and returns the row of the first item that matches. */
    private View homeRow(java.util.function.Predicate<ListItem> which) {
        RecyclerView list = home().recyclerView;
        // An exact 1080 by 20000 layout gives every item a bound view holder. Otherwise
        // findViewHolderForAdapterPosition returns null for rows below the screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<ListItem> items = home().adapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (which.test(items.get(i))) return list.findViewHolderForAdapterPosition(i).itemView;
        }
        // Reached when no item matches the predicate.
        throw new AssertionError("no such row on home");
    }

    @Test
    public void homeShowsInitContentAndStoresItsStaticPages() throws Exception {
        List<ListItem> items = home().adapter.items;
        assertTrue(items.stream().anyMatch(i -> i instanceof PlaceDetailItem));
        assertTrue(items.stream().anyMatch(i -> i instanceof ArticleCarouselItem));
        // Init is asked with exactly these query parameters.
        assertTrue(count("/api/app/mob/cg/init?limit=10&protocolVersion=10") > 0);
        // With no location yet, the settings' default position stands in.
        assertEquals(50.0, activity.getLastLocation().getLatitude(), 1e-6);
        List<String> categories = new ArrayList<>();
        for (StaticPage page : StoreManagerImpl.getInstance(activity).getBoxStore().boxFor(StaticPage.class).query().build().find()) {
            categories.add(page.getCategory());
        }
        // Sorted so the check doesn't depend on the store's order.
        categories.sort(null);
        assertEquals(List.of("cgAbout", "cgPrivacy", "cgTerms"), categories);
        File icons = new File(activity.getFilesDir(), "static_maps");
        // The static map files are written asynchronously, so the test waits for at least one.
        await(() -> icons.list() != null && icons.list().length > 0);

        // The app info card's "about" opens the stored page.
        homeRow(app.journey.FooterItem.class::isInstance).findViewById(R.id.row_app_info_about).performClick();
        ArticleDetailFragment about = screen(ArticleDetailFragment.class);
        assertEquals("cgAbout", about.staticPage.getCategory());
    }

    @Test
    public void logoutDropsTheStoredDataAndLoadsInitAgain() throws Exception {
        // Baseline count, so a new init request after logout can be told apart from the earlier
        // ones.
        int inits = count("/api/app/mob/cg/init?");
        SafeEventBusImpl.getInstance(activity).post(new LogoutEvent());
        // The current user is gone right after the post returns, before any looper idling.
        assertNull(StoreManagerImpl.getInstance(activity).getCurrentUser());
        await(() -> count("/api/app/mob/cg/init?") > inits && InitDataImpl.getInstance(activity).hasInitResponse());
        // The three static pages are stored again from the new init answer.
        await(() -> StoreManagerImpl.getInstance(activity).getBoxStore().boxFor(StaticPage.class).query().build().find().size() == 3);
    }

    @Test
    public void newsHeaderOpensThePagedListWhoseFilterChangesTheCategory() throws Exception {
        List<ListItem> items = home().adapter.items;
        ListItem newsHeader = null;
        // The news header is the item just before the news carousel. If several match, the last
        // one wins. If none does, header stays null and homeRow throws.
        for (int i = 0; i + 1 < items.size(); i++) {
            if (items.get(i + 1) instanceof ArticleCarouselItem && "news".equals(((ArticleCarouselItem) items.get(i + 1)).getType())) newsHeader = items.get(i);
        }
        ListItem header = newsHeader;
        homeRow(item -> item == header).performClick();
        ArticleListFragment list = screen(ArticleListFragment.class);
        await(() -> articles(list) == 5);
        // So far exactly one news request, for the first page of 5.
        assertTrue(count("/api/cms/content/published?category=news") == 1);

        // Paging: 12 news in pages of 5, then no more requests.
        for (int page = 2; page <= 4; page++) {
            list.recyclerView.scrollToPosition(list.adapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            // With the last row in view, an idle scroll state is reported so the list can load the
            // next page.
            list.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            int shown = Math.min(12, page * 5);
            await(() -> articles(list) == shown);
        }
        // Three requests for 12 news in pages of 5: pages 1, 2 and 3.
        assertEquals(3, count("/api/cms/content/published?category=news"));

        // The filter dialog lists categories and channels without the advert channel; the channel picked after it replaces the list.
        SafeEventBusImpl.getInstance(activity).post(new app.request.ShowCategoriesEvent());
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Eight choices in all, with the advert channel left out.
        assertEquals(8, choices.getAdapter().getCount());
        // Position 5 is a channel. Picking it sets the channel, clears the category, and reloads
        // the list to one article.
        shadowOf(choices).performItemClick(5);
        await(() -> articles(list) == 1);
        assertEquals("environment", list.channelId);
        assertNull(list.categoryId);

        // The article opens in the detail screen, its body rendered.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 5000);
        list.recyclerView.findViewHolderForAdapterPosition(list.adapter.items.indexOf(list.adapter.items.stream()
                .filter(CarouselArticleItem.class::isInstance).findFirst().get())).itemView.performClick();
        ArticleDetailFragment detail = screen(ArticleDetailFragment.class);
        android.webkit.WebView web = detail.getView().findViewById(R.id.view_article_body_web_view);
        await(() -> shadowOf(web).getLastLoadData() != null);
        // The web view's data arrives Base64-encoded, so it is decoded before checking the
        // article's text.
        assertTrue(new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT)).contains("environment-1"));
    }

    private static int articles(ArticleListFragment list) {
        return (int) list.adapter.items.stream().filter(CarouselArticleItem.class::isInstance).count();
    }

    @Test
    public void favouriteRenamedFromTheListShowsItsAlias() throws Exception {
        // A back request from Home lands on the favourites screen.
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.backRequest());
        FavouritesFragment favourites = screen(FavouritesFragment.class);
        // The single place saved in start.
        assertEquals(1, favourites.adapter.getItemCount());
        RecyclerView list = favourites.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // The edit button on the first row opens the alias dialog.
        list.getChildAt(0).findViewById(R.id.row_poi_edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.view_alias_input_input)).setText("Work");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter item updates first; the row's title is read after that.
        await(() -> "Work".equals(((PlaceListItem) favourites.adapter.items.get(0)).getPlace().getAlias()));
        assertEquals("Work", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.row_poi_title)).getText().toString());
    }

    @Test
    public void contactUsSendsTheMessageWithTheCompressedPhoto() throws Exception {
        homeRow(app.journey.UserInfoItem.class::isInstance).findViewById(R.id.row_user_info_contact_us).performClick();
        ContactUsFragment contact = screen(ContactUsFragment.class);
        // The subject list opens with the screen; the second subject is taken.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The same index 1 as the tapped choice, so the button must show that subject's text.
        String subject = activity.getResources().getStringArray(R.array.subjects)[1];
        assertEquals(subject, contact.subjectButton.getText().toString());

        // An empty message is refused without a request.
        contact.getView().findViewById(R.id.frg_contact_us_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(contact.messageInput.getError());
        assertEquals(0, tickets.size());

        // The navbar's phone lists init's contacts; one is dialled.
        contact.navbar.getActionBtn().performClick();
        // Picks the second contact from init's list, which starts a dial intent with that number.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent dial = shadowOf((Activity) activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+420100200301", dial.getDataString());

        // A photo over the 3.75 MB limit is attached compressed.
        File photo = new File(activity.getCacheDir(), "photo.png");
        // 4,000,000 random bytes, enough to put the file above the 3,750,000-byte limit.
        byte[] pixels = new byte[4_000_000];
        new Random(1).nextBytes(pixels);
        java.nio.file.Files.write(photo.toPath(), pixels);
        assertTrue(photo.length() > 3_750_000L);
        contact.getView().findViewById(R.id.frg_contact_us_photo_add).performClick();
        Intent pick = shadowOf((Activity) activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Hands the file back as the document picker's result.
        shadowOf((Activity) activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        // Minus one for the container's other child, so exactly one photo is attached.
        assertEquals(1, contact.photoContainer.getChildCount() - 1);

        ((EditText) contact.getView().findViewById(R.id.frg_contact_us_input)).setText("The stop sign is missing");
        contact.getView().findViewById(R.id.frg_contact_us_send_btn).performClick();
        // The message screen appears after the send. By then the ticket has been recorded.
        await(() -> find(MessageFragment.class) != null);

        JsonNode ticket = tickets.get(0);
        assertEquals("The stop sign is missing", ticket.path("message").asText());
        assertEquals(subject, ticket.path("subject").asText());
        // A signed-in sender is identified by the user's e-mail.
        assertEquals("u1@example.com", ticket.path("userId").asText());
        JsonNode attachment = ticket.path("attachments").get(0);
        byte[] sent = Base64.decode(attachment.path("data").asText(), Base64.DEFAULT);
        // The decoded attachment is under the limit, and its size matches the contentLength it
        // declares.
        assertTrue(sent.length < 3_750_000 && sent.length == attachment.path("contentLength").asLong());
        // The attachment is sent as a .jpg.
        assertTrue(attachment.path("fileName").asText().endsWith(".jpg"));
    }

    /** J18: a signed-out customer's message goes out under the e-mail entered on the form. */
    @Test
    public void contactUsSendsASignedOutMessageFromTheEnteredEmail() throws Exception {
        SafeEventBusImpl.getInstance(activity).post(new LogoutEvent()); // home stays, with no user
        // After logout, init loads again. The wait ensures Home has re-rendered before its row is
        // used.
        await(() -> InitDataImpl.getInstance(activity).hasInitResponse() && home().adapter.items.stream().anyMatch(BannerItem.class::isInstance));
        homeRow(app.journey.UserInfoItem.class::isInstance).findViewById(R.id.row_user_info_contact_us).performClick();
        ContactUsFragment contact = screen(ContactUsFragment.class);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        // With no user, the e-mail field on the form supplies the sender.
        contact.emailInput.setText("guest@example.com");
        ((EditText) contact.getView().findViewById(R.id.frg_contact_us_input)).setText("The stop sign is missing");
        contact.getView().findViewById(R.id.frg_contact_us_send_btn).performClick();
        await(() -> find(MessageFragment.class) != null);
        // The ticket's userId is the e-mail typed into the form.
        assertEquals("guest@example.com", tickets.get(0).path("userId").asText());
    }
}
