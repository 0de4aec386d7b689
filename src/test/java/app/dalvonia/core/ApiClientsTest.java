/*
 * Runs ApiClientsImpl's clients against a StubServer started before each test. A test logs in
 * through plain OkHttp calls to get a token into Preferences, and adds a Probe for one path to
 * record what arrives and optionally drop connections. It then calls a Retrofit service and checks
 * the response, the server's records, and the headers and query values the interceptors added. The
 * singleton is cleared before each test and the probe removed after, so no test sees another
 * test's client or probe.
 */
package app.dalvonia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.Preferences;

import cz.dalvonia.app.api.ApiService;
import cz.dalvonia.app.api.LocalApiService;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.CheckEshopUserResponse;
import cz.dalvonia.app.api.responses.CmsContentResponse;
import cz.dalvonia.app.api.responses.GetTokenResponse;
import cz.dalvonia.app.api.responses.InitResponse;
import cz.dalvonia.app.api.responses.NavigationResponse;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.LoginParams;
import cz.dalvonia.app.models.TransferStep;
import cz.dalvonia.app.models.query_params.QPlace;
import cz.dalvonia.app.models.query_params.QTModes;
import cz.dalvonia.app.models.query_params.QTime;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import retrofit2.Response;

import server.StubServer;

/** ApiClients against the stand-in back end: the interceptors (token, language, retries) and a call of each service group. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the requests to one path; drops the connection of the first `drops`, then lets the server answer. */
    static final class Probe extends StubServer.Part {
        final String path;
        /**
         * Decremented on every matching request, so it goes below zero once the drops are used up.
         */
        int drops;
        final List<RecordedRequest> seen = new CopyOnWriteArrayList<>();

        Probe(String path, int drops) {
            this.path = path;
            this.drops = drops;
        }

        @Override
        public MockResponse answer(RecordedRequest request, HttpUrl url) {
            // Requests to other paths are neither recorded nor touched.
            if (!url.encodedPath().equals(path)) return null;
            seen.add(request);
            // Post-decrement: with drops 2, the first two requests are cut and the third goes
            // through.
            return drops-- > 0 ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) : null;
        }
    }

    private Probe probe;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // the app makes ApiClientsImpl once a process; each test has its own application
        Field instance = ApiClientsImpl.class.getDeclaredField("instance");
        // Set with a null target because the field is static; clearing it makes the next
        // getInstance build a client for this test's context.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void removeProbe() {
        // Null when a test added no probe.
        if (probe != null) server.remove(probe);
    }

    private Probe probe(String path, int drops) {
        probe = new Probe(path, drops);
        server.add(probe);
        return probe;
    }

    /** An account registered, confirmed by its mail's link and logged in; its token is stored as the app stores it. */
    private String logIn(String email) throws IOException {
        // A bare client, so none of the app's interceptors touch these setup calls.
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        String credentials = "{\"login\":\"" + email + "\",\"password\":\"secret\",\"type\":\"email_odis\"}";
        http.newCall(new Request.Builder().url(server.url("/api/user/register")).post(RequestBody.create(credentials, json)).build()).execute().close();
        // Following the link in the first mail for this address confirms the account before login.
        http.newCall(new Request.Builder().url(server.main.mails(email).get(0).link).build()).execute().close();
        String body = http.newCall(new Request.Builder().url(server.url("/api/login")).post(RequestBody.create(credentials, json)).build())
                .execute().body().string();
        // Reads the token at data.access_token of the login answer.
        String token = StubServer.Part.JSON.readTree(body).path("data").path("access_token").asText();
        new Preferences(context).accessToken().put(token);
        return token;
    }

    @Test
    public void localClientSendsTheTokenAndLanguageAndRetriesADroppedConnection() throws Exception {
        String token = logIn("local@example.cz");
        // Two drops mean the call succeeds only if the client retries twice.
        Probe login = probe("/login", 2);
        LocalApiService local = ApiClientsImpl.getInstance(context).getLocalClient().create(LocalApiService.class);

        // execute runs synchronously, so all retries finish before the assertions.
        Response<BaseResponse<Void>> response = local.login().execute();

        assertEquals(BaseResponse.STATUS_OK, response.body().getStatus());
        assertTrue(server.main.localSession(token));
        // Three requests: the two that were cut and the one that was answered.
        assertEquals(3, login.seen.size());
        RecordedRequest last = login.seen.get(2);
        assertEquals("Bearer " + token, last.getHeader("Authorization"));
        assertEquals("Android app", last.getHeader("User-Agent"));
        // The local client sends the device language as lang, while the main client uses locale.
        assertEquals(Locale.getDefault().getLanguage(), last.getRequestUrl().queryParameter("lang"));
    }

    private ApiService api() {
        return ApiClientsImpl.getInstance(context).getMainClient().create(ApiService.class);
    }

    @Test
    public void mainClientSendsItsHeadersAndLocaleAndDoesNotRetryAnUnsuccessfulAnswer() throws Exception {
        String token = logIn("main@example.cz");
        // Zero drops, so the probe only records.
        Probe check = probe("/api/app/mob/cg/odis/eshop/checkuser", 0);

        Response<BaseResponse<CheckEshopUserResponse>> answer = api().checkEshopUser().execute();

        assertTrue(answer.body().getData().isUserExists()); // its registration created its e-shop account
        RecordedRequest request = check.seen.get(0);
        assertEquals("Bearer " + token, request.getHeader("Authorization"));
        // The main client adds a fixed library version header, and the test expects it exactly.
        assertEquals("28", request.getHeader("X-VirtualCardLib-Version"));
        assertEquals("Android app", request.getHeader("User-Agent"));
        assertEquals(Locale.getDefault().getLanguage(), request.getRequestUrl().queryParameter("locale"));

        // With the stored token emptied, the server refuses the next call.
        new Preferences(context).accessToken().put("");
        Response<BaseResponse<CheckEshopUserResponse>> refused = api().checkEshopUser().execute();

        assertEquals(401, refused.code());
        // Retrofit leaves the body null for a non-success code.
        assertNull(refused.body());
        // One request per call, so the 401 was not retried.
        assertEquals(2, check.seen.size());
    }

    @Test
    public void accountCallLogsInWithTheConfirmedAccount() throws Exception {
        logIn("account@example.cz");
        LoginParams params = new LoginParams("account@example.cz", "secret");
        // The same type the account was registered with in logIn.
        params.setType("email_odis");

        GetTokenResponse token = api().getToken(params).execute().body().getData();

        // The server's record for the returned token names the same email as the returned user.
        assertEquals(server.main.loginOf(token.getAccessToken()), token.getUser().getEmail());
    }

    @Test
    public void contentCallsReadInitDataAndACmsPage() throws Exception {
        InitResponse init = api().init(10, 10).execute().body().getData();
        CmsContentResponse page = api().getCmsContent(null, "news", 5, 2).execute().body().getData();

        assertFalse(init.getTicketsStruct().getZoneProfiles().isEmpty());
        assertNotNull(init.getSettings());
        assertFalse(init.getChannels().isEmpty());
        // The stub's news section answers with 2 items and a length of 12.
        assertEquals(2, page.getItems().size());
        assertEquals(12, page.getLength());
    }

    @Test
    public void journeyAndTicketCallsPlanBetweenTheAskedStopsAndOfferItsTicket() throws Exception {
        Calendar at = Calendar.getInstance();
        // Tomorrow at 8:00 keeps the asked time in the future.
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, 8);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0); // the network runs on whole minutes
        NavigationResponse found = api().navigate(new QPlace(0, 0, "S5"), new QPlace(0, 0, "S10"), new QTime(at.getTimeInMillis()),
                new QTModes("TRAM", "BUS", "TROLL", "TRAIN"), false, true, false, false, false, false).execute().body().getData();

        Itinerary first = found.getItineraries().get(0);
        List<TransferStep> steps = first.getTransferSteps();
        assertEquals("S5", steps.get(0).getFrom().getStopId());
        assertEquals("S10", steps.get(steps.size() - 1).getTo().getStopId());
        // The first itinerary may not start before the asked time.
        assertTrue(first.getInfo().getStartTime() >= at.getTimeInMillis());

        // The ticket request wraps that itinerary, and the answer refers back to it by id.
        TicketsResponse tickets = api().getTickets(new NavigationResponse(first)).execute().body().getData();
        assertEquals(first.getInfo().getItineraryID(), tickets.getItineraries().get(0).getItineraryID());
    }
}
