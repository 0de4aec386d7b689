/*
 * Sends ApiService calls built on the app's main client through BackgroundRequestExecutor to
 * StubServer and records, in order, which ResponseCallback methods run. NavigationRequests posted
 * on SafeEventBusImpl are collected by a registered Navigations subscriber, so the tests see where
 * the app navigates. Callbacks and posts reach the main looper, so await idles it until a
 * condition holds or about five seconds pass. The tests cover an API error code, an invalid
 * session that clears the stored token and navigates, and the GDPR page opened through
 * AgreementsManagerComponent.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.prefs.Preferences;
import app.request.NavigationRequest;

import cz.dalvonia.app.api.ApiService;
import cz.dalvonia.app.models.LoginParams;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * The request path of every account screen: the server's error codes reach the screen, an invalid
 * session ends it, and the agreement links open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {
    private StubServer server;
    private Context context;
    private ApiService api;
    private final List<String> events = new ArrayList<>();
    private final Navigations navigations = new Navigations();

    public static class Navigations {
        public final List<NavigationRequest> posted = new ArrayList<>();

        @Subscribe
        public void on(NavigationRequest request) {
            posted.add(request);
        }
    }

    /**
     * Each callback appends one entry, so events records the order in which the executor called
     * them; onApiError keeps the HTTP status and the code but drops the message.
     */
    private final RequestExecutor.ResponseCallback<Object> recorder = new RequestExecutor.ResponseCallback<Object>() {
        @Override public void onOk(Object data) { events.add("ok"); }
        @Override public void onApiError(int httpStatus, int code, String msg) { events.add("apiError " + httpStatus + " " + code); }
        @Override public void onException(Throwable e) { events.add("exception"); }
        @Override public void onFinnaly() { events.add("finally"); }
    };

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        context = RuntimeEnvironment.getApplication();
        api = ApiClientsImpl.getInstance(context).getMainClient().create(ApiService.class);
        SafeEventBusImpl.getInstance(context).register(navigations);
    }

    @After
    public void stop() throws Exception {
        // Unregistered after each test so the shared bus keeps no subscriber from a finished test.
        SafeEventBusImpl.getInstance(context).unregister(navigations);
        StubServer.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of idling and a 25 ms sleep give about five seconds; the final assert fails
        // if the condition still does not hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void enqueue(retrofit2.Call call) {
        // Raw types let the untyped Call and the Object callback fit the executor's generic
        // enqueue; the test instance is passed as the second argument to create.
        BackgroundRequestExecutor.create(context, this).enqueue(call, (RequestExecutor.ResponseCallback) recorder);
    }

    @Test
    public void theServersErrorCodeReachesTheScreenThenFinally() throws Exception {
        enqueue(api.getToken(new LoginParams("nobody@example.com", "Secret123")));
        await(() -> events.contains("finally"));
        // An HTTP 200 whose body carries code -3001 still goes to onApiError, not onOk, and
        // onFinnaly follows it.
        assertEquals(List.of("apiError 200 -3001", "finally"), events);
    }

    @Test
    public void anInvalidSessionClearsTheTokenAndReturnsToTheRoot() throws Exception {
        Preferences prefs = new Preferences(context);
        prefs.accessToken().put("stale");
        // Only the stale token is stored when deleteUser is sent.
        enqueue(api.deleteUser());
        await(() -> events.contains("finally"));
        // The executor deals with the invalid session itself: no onApiError reaches the callback,
        // the token is emptied and a navigation with request code 9 is posted.
        assertEquals(List.of("finally"), events); // the screen hears no error
        assertEquals("", prefs.accessToken().get());
        assertEquals(9, navigations.posted.get(0).getRequestCode());
    }

    @Test
    public void theGdprLinkOpensTheServersPage() throws Exception {
        AgreementsManagerComponent.create(context, this).showGdprPage();
        // The navigation arrives asynchronously, so the test waits for it; its first argument is
        // the page's URL on this server.
        await(() -> !navigations.posted.isEmpty());
        assertEquals(42, navigations.posted.get(0).getRequestCode());
        assertEquals(server.url("/pages/gdpr"), navigations.posted.get(0).getFirstArgument());
    }
}
