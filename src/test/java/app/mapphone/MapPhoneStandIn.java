/*
 * Base for MapPhone library tests: each test gets a MockWebServer whose dispatcher hands every
 * request to a MapPhoneBackend that accepts only TOKEN, maps it to EMAIL, and asks a gateway whose
 * payments are paid only when the test sets them in the paid map. setUp starts the server and
 * inits the MapPhone singleton against it through call, which subclasses also use for every
 * blocking MapPhone call; tearDown shuts the server down.
 */
package app.mapphone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.MapPhoneBackend;

/** MapPhone initialised against the MapPhone stand-in server (MapPhoneBackend) in a MockWebServer; payments are paid only by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class MapPhoneStandIn {
    protected static final String EMAIL = "jana@example.com";
    protected static final String TOKEN = "token-jana";
    /**
     * A one-ticket order body; MapPhoneTest expects its 30 minutes as the bought ticket's
     * validity.
     */
    protected static final String ODP = "{\"type\":\"tickets\",\"transactionID\":\"TR7\",\"price\":20,\"appPayload\":{\"tickets\":{}},"
            + "\"tickets\":[{\"ticketID\":\"P-30\",\"count\":1,\"price\":20,\"minutes\":30}]}";

    /** The gateway: a payment is paid only when the test says so. */
    protected final Map<String, Boolean> paid = new ConcurrentHashMap<>();
    final MockWebServer web = new MockWebServer();
    protected MapPhone mapPhone;

    @Before
    public void setUp() throws Exception {
        MapPhoneBackend backend = new MapPhoneBackend(token -> TOKEN.equals(token) ? EMAIL : null, new MapPhoneBackend.Payments() {
            public String open(String returnUrl, double amount) {
                // Ids count up with the map's size and entries are never removed, so they run
                // PAY0, PAY1 and so on without repeating.
                String id = "PAY" + paid.size();
                paid.put(id, false);
                return id;
            }

            public String pageUrl(String paymentId) {
                return web.url("/gateway/" + paymentId).toString();
            }

            public boolean isPaid(String paymentId) {
                return paid.get(paymentId);
            }
        });
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    MockResponse response = backend.answer(request, request.getRequestUrl());
                    // A request the backend does not answer gets 404; an IOException while
                    // answering gets 500.
                    return response != null ? response : new MockResponse().setResponseCode(404);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        web.start();
        mapPhone = MapPhone.getInstance();
        // init goes through call like the other MapPhone calls, so any main-thread work it posts
        // is run.
        call(() -> {
            mapPhone.init(RuntimeEnvironment.getApplication(), null,
                    new MapPhoneConfig(web.url(MapPhoneBackend.PREFIX).toString(), MapPhoneBackend.SERVICE_KEY, true, false));
            return null;
        });
    }

    @After
    public void tearDown() throws IOException {
        web.shutdown();
    }

    /** MapPhone's blocking calls run off the main thread (they hop to it for the requests), as MapPhoneHelper's @Background does. */
    protected static <T> T call(Callable<T> callable) throws Exception {
        // Runs the callable on a fresh thread while this thread drains the main looper every 2 ms;
        // Robolectric's main looper runs only when idled, so a call that hops to it would
        // otherwise never finish. task.get rethrows the callable's failure wrapped in an
        // ExecutionException.
        FutureTask<T> task = new FutureTask<>(callable);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        return task.get();
    }
}
