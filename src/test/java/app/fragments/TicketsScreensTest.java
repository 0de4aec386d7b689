package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cards.ItineraryTicketCards;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.data.ConfigRepository;
import app.fragments2.TicketDetailFragment;
import app.fragments2.TimeTicketDetailFragment;
import app.fragments2.ZonePickerFragment;
import app.mapphone.MapPhone;
import app.mapphone.MapPhoneConfig;
import app.mapphone.Reservation2;
import app.prefs.Preferences;
import app.request.ClearRouteEvent;
import app.request.NavigationRequest;
import app.util.MapPhoneHelper;
import app.util.MapPhoneHelperAsync;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import cz.dalvonia.app.ActivityRule;
import cz.dalvonia.app.Device;
import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.ConnectionTicketView;
import cz.dalvonia.app.adapters.row_views.ItineraryTicketView;
import cz.dalvonia.app.adapters.row_views.TimeProfileRow;
import cz.dalvonia.app.adapters.row_views.TimeTicketRowView;
import cz.dalvonia.app.adapters.row_views.ZoneSelectorRowView;
import cz.dalvonia.app.models.GeoPosition;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.User;
import cz.dalvonia.app.views.NavBar;

import io.objectbox.Box;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.androidannotations.api.BackgroundExecutor;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MapPhoneBackend;
import server.StubServer;

/**
 * J26-J30 through MainActivity_'s Tickets tab against the stand-in (main API, MapPhone back end,
 * payment gateway), with an account registered there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the ticket's code is an image file, which only native graphics decode
public class TicketsScreensTest {
    /**
     * Provides launch(), which setUp uses once per test to start MainActivity_.
     */
    @Rule
    public final ActivityRule activities = new ActivityRule();
    /**
     * With redirects off, a call to the gateway page returns the redirect response itself, so
     * followGateway can read its Location header instead of OkHttp trying to fetch the app's own
     * address.
     */
    private final OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
    private StubServer server;
    /**
     * Wall-clock milliseconds of the latest request the server saw. It is written on the server's
     * threads and read by await lambdas on the test thread, which is why it is volatile.
     */
    private volatile long lastRequest;
    private MainActivity_ activity;
    /**
     * Unique per test; it is the login registered in setUp and the key used later to fetch the
     * account's products from MapPhone.
     */
    private String email;
    /**
     * Registered on the app's event bus after launch and unregistered in tearDown; JUnit creates a
     * new instance per test, so its count starts at zero each time.
     */
    private final Back back = new Back();

    @Before
    public void setUp() throws Exception {
        Device.start();
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the ticket's security symbol turns without end
        // Set before the activity launches and cleared again in tearDown, so it cannot leak into
        // other tests.
        System.setProperty("dalvonia.location", "50.0051,15.0081");
        // Granted on the application's shadow before launch, so both location permissions are
        // already held when the activity starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server = StubServer.start();
        // This part stamps lastRequest for every request and returns null, giving no answer of its
        // own. openBuyForm and buyOneTicket wait on that stamp to see the app stop loading.
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) {
                lastRequest = System.currentTimeMillis();
                return null;
            }
        });
        // nanoTime makes each registration a new account, even when the server already holds
        // accounts from earlier tests.
        email = "buyer" + System.nanoTime() + "@example.com";
        Request register = new Request.Builder().url(server.url("/api/user/register"))
                .post(RequestBody.create("{\"login\":\"" + email + "\",\"password\":\"Secret-123\"}", MediaType.get("application/json"))).build();
        String token;
        try (Response response = http.newCall(register).execute()) {
            // Jackson's path() never returns null, so a reply without data.access_token yields an
            // empty token here rather than an exception; the problem would only surface later in
            // the app.
            token = new ObjectMapper().readTree(response.body().string()).path("data").path("access_token").asText();
        }
        // These values are written before launch so the activity starts with firstLaunch false and
        // already holding the new account's token.
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        prefs.firstLaunch().put(false);
        prefs.accessToken().put(token);
        User user = new User();
        user.setUserID("U1");
        user.setEmail(email);
        Box<User> users = StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class);
        // removeAll followed by put leaves exactly one User, carrying this test's email and the
        // fixed ID U1.
        users.removeAll(); // the store outlives a test: the current user is the first one
        users.put(user);
        // Once a process, the app configures MapPhone, its singletons keep the first application and
        // MapPhoneHelper the first account's bind: an earlier test's, in this JVM.
        for (Field once : new Field[]{MapPhoneHelperAsync.class.getDeclaredField("instance"),
                ConfigRepository.class.getDeclaredField("instance"), MapPhoneHelper.class.getDeclaredField("lastStatus")}) {
            once.setAccessible(true);
            once.set(null, null);
        }
        // MapPhone is pointed at the server's MapPhoneBackend.PREFIX path, using the app's own
        // service key resource.
        MapPhone.getInstance().init(RuntimeEnvironment.getApplication(), null, new MapPhoneConfig(server.url(MapPhoneBackend.PREFIX),
                RuntimeEnvironment.getApplication().getString(R.string.mapphone_service_key), true, false));
        activity = activities.launch(MainActivity_.class);
        // Lets three seconds of looper time run so the startup work settles before the Back
        // subscriber is registered.
        idle();
        SafeEventBusImpl.getInstance(activity).register(back);
    }

    @After
    public void tearDown() throws Exception {
        // Background work is cancelled first, so no pending task runs against the server after
        // StubServer.stop.
        BackgroundExecutor.cancelAll("", true); // the screens' pending syncs (TabsFragment's is delayed)
        SafeEventBusImpl.getInstance(activity).unregister(back);
        System.clearProperty("dalvonia.location");
        StubServer.stop();
    }

    /**
     * Advances the paused main looper's clock by three seconds and runs everything that falls due
     * in that window, including frames.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Each of up to 600 rounds sleeps 50 ms of real time, so OkHttp and background threads make
     * progress, then advances the looper by 200 ms. The worst case is about 30 s real and 120 s
     * looper time, after which the final assert fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Breadth-first search over fragment managers. Children are appended to the list while it is
     * being walked, and the index loop reaches them too. The list is copied first so it can grow.
     * The search returns the first visible match, or null.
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
     * Depth-first in child order, so get(0) is the first match in layout order. isShown also
     * requires every ancestor to be visible, so views under a hidden parent are never returned.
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
     * Expects the id to exist under root and to be a TextView; otherwise it throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * performClick returns true only when a click listener handled the tap, so tapping a view
     * without a listener fails the test here. The idle afterwards lets the tap's effects show.
     */
    private static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private TicketsFragment openBuyForm() throws Exception {
        // The tab is tapped only when no visible TicketsFragment exists, so a form that is already
        // open is reused.
        if (find(activity, TicketsFragment.class) == null) tap(activity.findViewById(R.id.bb_menu_tickets));
        TicketsFragment tickets = find(activity, TicketsFragment.class);
        assertNotNull(tickets);
        await(() -> tickets.getView().findViewById(R.id.row_switch_container) != null);
        // Child 1 of the switch row opens the Buy form; myTickets uses child 0 for My tickets.
        tap(((ViewGroup) tickets.getView().findViewById(R.id.row_switch_container)).getChildAt(1));
        // The form is drawn again as each of its loads (zone, payment methods, tickets) answers, which
        // resets the counts: the customer chooses once it is complete.
        await(() -> System.currentTimeMillis() - lastRequest > 1000);
        return tickets;
    }

    /** The Tickets tab's Buy form: one ticket of the first kind offered, then Pay. */
    private PaymentWebViewFragment buyOneTicket() throws Exception {
        TicketsFragment tickets = openBuyForm();
        // A load answering late (on a busy machine) draws the form again, without the count: chosen again then.
        for (int i = 0; i < 5 && ItineraryTicketCards.filterTicketItems(tickets.ticketsAdapter).isEmpty(); i++) {
            await(() -> !views(tickets.getView(), ItineraryTicketView.class).isEmpty());
            tap(views(tickets.getView(), ItineraryTicketView.class).get(0).findViewById(R.id.row_itinerary_ticket_count));
            await(() -> System.currentTimeMillis() - lastRequest > 1000);
        }
        // The Pay button is an adapter item. Its view holder exists only once its position is laid
        // out, hence the scroll and idle before findViewHolderForAdapterPosition.
        int pay = tickets.ticketsAdapter.items.indexOf(tickets.payButton);
        tickets.recyclerView.scrollToPosition(pay);
        idle();
        tap(tickets.recyclerView.findViewHolderForAdapterPosition(pay).itemView.findViewById(R.id.row_button));
        await(() -> find(activity, PaymentWebViewFragment.class) != null);
        return find(activity, PaymentWebViewFragment.class);
    }

    /** The browser opens the gateway's page, which sends it back to the app's dalvonia:// address. */
    private void followGateway(PaymentWebViewFragment page) throws Exception {
        Thread.sleep(1100); // a customer's time on the page: the app syncs tickets at most once a second
        WebView web = page.webView;
        // The page's last loaded URL is the gateway page. The local back declared below shadows
        // the Back field inside this method.
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        String back;
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            back = response.header("Location");
        }
        // The return address is handed straight to the page's WebViewClient, as if the browser had
        // started loading it.
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, back, null);
        idle();
    }

    /**
     * Takes the last path segment of the page's URL; a URL ending in /x/42 gives 42, and one with
     * no slash is returned whole.
     */
    private static String paymentId(PaymentWebViewFragment page) {
        String url = Shadows.shadowOf(page.webView).getLastLoadedUrl();
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Counts the payment page's "back" (after the tickets are synced, when paid). */
    public static class Back {
        volatile int posted;

        @Subscribe
        public void onBack(ClearRouteEvent event) {
            // Counts every ClearRouteEvent, whatever posts it, so any such event releases
            // myTickets.
            posted++;
        }
    }

    /** After the gateway's answer and the page's "back": My tickets. */
    private TicketsFragment myTickets() throws Exception {
        // posted is never reset, so within one test only the first event is waited for.
        await(() -> back.posted > 0);
        if (find(activity, TicketsFragment.class) == null) tap(activity.findViewById(R.id.bb_menu_tickets));
        TicketsFragment tickets = find(activity, TicketsFragment.class);
        // Scrolling to the top lays out the switch row before child 0 is tapped to open My
        // tickets.
        tickets.recyclerView.scrollToPosition(0);
        idle();
        tap(((ViewGroup) tickets.getView().findViewById(R.id.row_switch_container)).getChildAt(0));
        return tickets;
    }

    /** The gateway's payment paid (a test's own call), the page followed back: My tickets. */
    private TicketsFragment paid(PaymentWebViewFragment page) throws Exception {
        // The payment is marked paid on the server before the page is followed back, so the app
        // finds it paid when it checks. anUnpaidTicketIsNotListed skips this call.
        server.gateway.pay(paymentId(page));
        followGateway(page);
        return myTickets();
    }

    @Test
    public void aPaidTimeTicketIsListedInMyTicketsWithTheBadge() throws Exception {
        TicketsFragment tickets = paid(buyOneTicket());
        await(() -> find(activity, PaymentWebViewFragment.class) == null); // closed by its answer
        await(() -> !views(tickets.getView(), TimeTicketRowView.class).isEmpty());
        BottomNavigationView bar = activity.findViewById(R.id.frg_tabs_bottom_navigation_view);
        // The tab's badge must show exactly one ticket.
        assertEquals(1, bar.getBadge(R.id.bb_menu_tickets).getNumber());
        View row = views(tickets.getView(), TimeTicketRowView.class).get(0); // what was bought
        assertEquals(activity.getResources().getQuantityString(R.plurals.ticket_card_tickets_count, 1, 1), text(row, R.id.row_itinerary_tickets_summary_passengers_label));
        assertEquals("20", text(row, R.id.row_itinerary_tickets_summary_price));
        assertEquals("Zóna P", text(row, R.id.row_time_ticket_zone_name));
    }

    @Test
    public void theTicketDetailCountsDownAndShowsTheColoursAndTheCode() throws Exception {
        TicketsFragment tickets = paid(buyOneTicket());
        await(() -> !views(tickets.getView(), TimeTicketRowView.class).isEmpty());
        // Opening the row should push TimeTicketDetailFragment, which the next line waits for.
        tap(views(tickets.getView(), TimeTicketRowView.class).get(0).findViewById(R.id.row_time_ticket_root));
        await(() -> find(activity, TimeTicketDetailFragment.class) != null);
        TimeTicketDetailFragment detail = find(activity, TimeTicketDetailFragment.class);
        TextView countdown = ((NavBar) detail.getView().findViewById(R.id.frg_ticket_detail_navbar)).getActionBtn();
        String left = countdown.getText().toString();
        // Matches, for example, "29 min 58 s" or "1 h 2 min 3 s".
        assertTrue(left, left.matches("(\\d+ h )?\\d+ min \\d+ s"));
        assertEquals(MapPhone.getInstance().getSecureColors(30_000).first.intValue(), ((ColorDrawable) detail.getView().findViewById(R.id.symbol_bck).getBackground()).getColor());
        // the code carries the ticket's own reservation
        Bitmap code = ((BitmapDrawable) ((ImageView) detail.getView().findViewById(R.id.frg_time_ticket_detail_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String digits = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        Reservation2 ticket = MapPhone.getInstance().getProducts(email).getItems()[0];
        // The decoded text is a decimal number, and BigInteger turns it into big-endian bytes.
        // ISO_8859_1 maps each byte to one char, so byte containment becomes string containment.
        // contains tolerates extra bytes around the image, such as the zero sign byte toByteArray
        // adds when the top bit is set.
        assertTrue(new String(new BigInteger(digits).toByteArray(), StandardCharsets.ISO_8859_1).contains(new String(ticket.image, StandardCharsets.ISO_8859_1)));
        // Both real time and looper time move past a second here, so the countdown text must
        // change whichever clock it reads.
        Thread.sleep(1100);
        idle();
        assertNotEquals(left, countdown.getText().toString());
    }

    /** J28's connection ticket and J27's refund: a journey an hour ahead, bought from its detail, is refunded before it starts. */
    @Test
    public void aConnectionTicketShowsItsJourneyAndIsRefundedBeforeItStarts() throws Exception {
        SearchParams params = new SearchParams();
        params.setFrom(new Place("Hlavní nádraží", new GeoPosition(50.0000, 15.0000)));
        params.setTo(new Place("Stadion", new GeoPosition(50.0160, 15.0330)));
        params.setWhen(System.currentTimeMillis() + 3_600_000L); // past the refund window
        // Posting the request drives the search without filling in the search form.
        SafeEventBusImpl.getInstance(activity).post(NavigationRequest.tabSearchRequest(params)); // as the search form does
        await(() -> find(activity, SearchResultFragment.class) != null
                && find(activity, SearchResultFragment.class).recyclerView.findViewById(R.id.row_result_summary) != null);
        tap(find(activity, SearchResultFragment.class).recyclerView.findViewById(R.id.row_result_summary));
        await(() -> find(activity, ItineraryDetailFragment.class) != null);
        ItineraryDetailFragment journey = find(activity, ItineraryDetailFragment.class);
        // The ticket rows of the journey detail load after the fragment appears, so the count is
        // awaited before it is tapped.
        await(() -> journey.ticketsContainer.findViewById(R.id.row_itinerary_ticket_count) != null);
        tap(journey.ticketsContainer.findViewById(R.id.row_itinerary_ticket_count));
        tap(journey.payButton);
        await(() -> find(activity, PaymentWebViewFragment.class) != null);
        TicketsFragment tickets = paid(find(activity, PaymentWebViewFragment.class));
        await(() -> !views(tickets.getView(), ConnectionTicketView.class).isEmpty());
        tap(views(tickets.getView(), ConnectionTicketView.class).get(0).findViewById(R.id.row_connection_ticket_btn));
        await(() -> find(activity, TicketDetailFragment.class) != null);
        View detail = find(activity, TicketDetailFragment.class).getView();
        // At least two stops must be drawn, so both the journey's start and its end are shown.
        assertTrue(((ViewGroup) detail.findViewById(R.id.frg_ticket_detail_stops_container)).getChildCount() >= 2);
        assertNotNull(((ImageView) detail.findViewById(R.id.frg_ticket_detail_qr)).getDrawable());

        View refund = detail.findViewById(R.id.frg_ticket_detail_refund_btn).findViewById(R.id.view_refund_button_btn);
        assertTrue(refund.isEnabled());
        // The tap opens a confirmation dialog, whose positive button is then pressed directly.
        tap(refund);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> activity.getString(R.string.ticket_detail_refund_success).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> find(activity, TicketDetailFragment.class) == null); // the refund goes back
        // The refunded ticket must drop out of My tickets.
        await(() -> views(tickets.getView(), ConnectionTicketView.class).isEmpty());
    }

    @Test
    public void anUnpaidTicketIsNotListed() throws Exception {
        // Without a call to the gateway's pay, the payment is still unpaid when the page is
        // followed back.
        followGateway(buyOneTicket());
        // Checked straight after followGateway's idle, without waiting.
        assertEquals(activity.getString(R.string.ticket_store_payment_error), ShadowToast.getTextOfLatestToast());
        TicketsFragment tickets = myTickets();
        await(() -> find(activity, PaymentWebViewFragment.class) == null);
        // Waiting for an empty payments list and a filled adapter means the absence asserted next
        // reflects loaded data, not a list still loading.
        await(() -> tickets.payments != null && tickets.payments.isEmpty() && !tickets.ticketsAdapter.items.isEmpty());
        assertTrue(views(tickets.getView(), TimeTicketRowView.class).isEmpty());
        BottomNavigationView bar = activity.findViewById(R.id.frg_tabs_bottom_navigation_view);
        // Either no badge exists or it is hidden.
        assertTrue(bar.getBadge(R.id.bb_menu_tickets) == null || !bar.getBadge(R.id.bb_menu_tickets).isVisible());
    }

    /**
     * Returns the first shown zone row whose name matches exactly, or null, which lets it serve as
     * an await condition.
     */
    private static ZoneSelectorRowView zoneRow(ZonePickerFragment picker, String name) {
        for (ZoneSelectorRowView row : views(picker.getView(), ZoneSelectorRowView.class)) {
            if (((TextView) row.findViewById(R.id.row_zone_selector_name)).getText().toString().equals(name)) return row;
        }
        return null;
    }

    /** J26: a tap on another of the zone's time profiles offers its tickets. */
    @Test
    public void anotherTimeProfileOfTheZoneIsChosen() throws Exception {
        TicketsFragment tickets = openBuyForm();
        await(() -> views(tickets.getView(), TimeProfileRow.class).size() == 3); // zone P: 30 and 60 minutes, 24 hours
        // Index 1 is the second of the zone's profiles, per the order counted above.
        tap(views(tickets.getView(), TimeProfileRow.class).get(1).findViewById(R.id.row_time_profile_root));
        assertEquals("60 min, zóna P", text(views(tickets.getView(), ItineraryTicketView.class).get(0), R.id.row_itinerary_ticket_name));
    }

    /** J26: the count picker opens at the chosen count, so Done at once keeps it. */
    @Test
    public void theCountPickerKeepsTheCountWhenDoneAtOnce() throws Exception {
        TicketsFragment tickets = openBuyForm();
        await(() -> !views(tickets.getView(), ItineraryTicketView.class).isEmpty());
        View count = views(tickets.getView(), ItineraryTicketView.class).get(0).findViewById(R.id.row_itinerary_ticket_count);
        tap(count); // one ticket
        tap(count); // the picker
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.view_count_picker_done));
        // The single chosen ticket still has count 1 after Done.
        assertEquals(1, ItineraryTicketCards.filterTicketItems(tickets.ticketsAdapter).get(0).getCount());
    }

    @Test
    public void theZoneChosenInThePickerIsTheOneBought() throws Exception {
        List<String> bought = new ArrayList<>();
        // A second part records, for each request whose path ends in /odis/odp, the first ticket's
        // ticketID from the body. Like the first part, it returns null.
        server.add(new StubServer.Part() {
            @Override
            public MockResponse answer(RecordedRequest request, HttpUrl url) throws IOException {
                if (url.encodedPath().endsWith("/odis/odp")) bought.add(body(request).path("tickets").get(0).path("ticketID").asText());
                return null;
            }
        });
        TicketsFragment tickets = openBuyForm();
        await(() -> !views(tickets.getView(), ZoneSelectorRowView.class).isEmpty());
        // The first zone row opens ZonePickerFragment.
        tap(views(tickets.getView(), ZoneSelectorRowView.class).get(0).findViewById(R.id.row_zone_selector_root));
        await(() -> find(activity, ZonePickerFragment.class) != null);
        ZonePickerFragment picker = find(activity, ZonePickerFragment.class);
        await(() -> zoneRow(picker, "Zóna P1") != null); // the zones listed once loaded
        tap(zoneRow(picker, "Zóna P1").findViewById(R.id.row_zone_selector_root));
        // The picker closes once a zone is tapped.
        await(() -> find(activity, ZonePickerFragment.class) == null);

        PaymentWebViewFragment page = buyOneTicket();
        assertNotNull(page);
        // Exactly one purchase request must have been sent, carrying this ticket ID.
        assertEquals(List.of("P1-60"), bought);
    }
}
