/*
 * Stand-in for the app's back ends, which can't be had here (stubs/, not a real server): ONE small
 * in-memory HTTP server (okhttp's MockWebServer with a Dispatcher) on loopback. Each back end is a
 * Part that answers the paths it knows, computed from the request and the state it keeps: the main
 * API and the local API (MainApi), the payment gateway page (PaymentGateway). Later parts (eshop,
 * MapPhone) are added with add(). start() points the base-URL settings (system properties, README)
 * at this server.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.StandardSocketOptions;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ServerSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer extends Dispatcher {

    /** Base URL of ApiClients' main client (ApiService). */
    public static final String MAIN_URL = "dalvonia.url.main";
    /** Base URL of ApiClients' local client (LocalApiService); the code's own is a fixed IP address. */
    public static final String LOCAL_URL = "dalvonia.url.local";
    public static final String DEVELOP_URL = "dalvonia.url.develop";
    public static final String UNKNOWN_URL = "dalvonia.url.unknown";
    public static final String MAPPHONE_URL = "dalvonia.url.mapphone";
    public static final String ESHOP_URL = "dalvonia.url.eshop";
    /** The eshop service key the app is configured with (its string vcard_eshop_service_key). */
    public static final String ESHOP_SERVICE_KEY = "dalvonia-eshop";

    /** One back end of the server: answers the requests it knows, null for the others. */
    public abstract static class Part {
        public static final ObjectMapper JSON = new ObjectMapper();

        public abstract MockResponse answer(RecordedRequest request, HttpUrl url) throws IOException;

        public static MockResponse json(int httpCode, JsonNode body) {
            return new MockResponse().setResponseCode(httpCode)
                    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
        }

        /** The main API's envelope (BaseResponse): status, err_code, err_msg and data. */
        public static MockResponse ok(JsonNode data) {
            ObjectNode body = JSON.createObjectNode().put("status", "ok").put("err_code", 0);
            body.set("data", data == null ? JSON.createObjectNode() : data);
            return json(200, body);
        }

        public static MockResponse error(int httpCode, int errCode, String message) {
            return json(httpCode, JSON.createObjectNode().put("status", "error").put("err_code", errCode).put("err_msg", message));
        }

        public static JsonNode body(RecordedRequest request) throws IOException {
            String text = request.getBody().clone().readUtf8();
            return text.isEmpty() ? JSON.createObjectNode() : JSON.readTree(text);
        }
    }

    private final MockWebServer web = new MockWebServer();
    private final List<Part> parts = new CopyOnWriteArrayList<>();
    public final PaymentGateway gateway = new PaymentGateway(this);
    public final MainApi main = new MainApi(this);
    public final EshopBackend eshop = new EshopBackend(ESHOP_SERVICE_KEY);

    private StubServer() {
        parts.add(gateway);
        parts.add(main);
        parts.add(new MapPhoneBackend(main::loginOf, gateway));
        parts.add(eshop);
    }

    private static StubServer running;
    /**
     * The port of the first server: a later one listens there again, since ApiClients keeps the
     * first URLs. SO_REUSEPORT lets it bind while the last one's connections are still closing.
     */
    private static int port;

    /**
     * Starts the server on a free loopback port and points the base-URL settings at it; while it runs,
     * the running one. (ApiClients reads the settings once, so one server serves all tests.)
     */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            StubServer server = new StubServer();
            server.web.setDispatcher(server);
            server.web.setServerSocketFactory(new ServerSocketFactory() {
                @Override
                public ServerSocket createServerSocket() throws IOException {
                    ServerSocket socket = new ServerSocket();
                    socket.setOption(StandardSocketOptions.SO_REUSEPORT, true);
                    return socket;
                }

                @Override
                public ServerSocket createServerSocket(int port) throws IOException {
                    throw new UnsupportedOperationException();
                }

                @Override
                public ServerSocket createServerSocket(int port, int backlog) throws IOException {
                    throw new UnsupportedOperationException();
                }

                @Override
                public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
                    throw new UnsupportedOperationException();
                }
            });
            server.web.start(InetAddress.getLoopbackAddress(), port);
            port = server.web.getPort();
            System.setProperty(MAIN_URL, server.url("/api/"));
            System.setProperty(LOCAL_URL, server.url("/"));
            System.setProperty(DEVELOP_URL, server.url("/"));
            System.setProperty(UNKNOWN_URL, server.url("/"));
            System.setProperty(MAPPHONE_URL, server.url(MapPhoneBackend.PREFIX));
            System.setProperty(ESHOP_URL, server.url("/"));
            running = server;
        }
        return running;
    }

    /** A part added later is asked first. */
    public void add(Part part) {
        parts.add(0, part);
    }

    public void remove(Part part) {
        parts.remove(part);
    }

    public String url(String path) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + web.getPort() + path;
    }

    public static synchronized void stop() throws IOException {
        if (running != null) {
            running.web.shutdown();
            running = null;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        try {
            for (Part part : parts) {
                MockResponse response = part.answer(request, url);
                if (response != null) {
                    return response;
                }
            }
            return Part.error(404, 404, "no such path " + url.encodedPath());
        } catch (Exception e) {
            return Part.error(500, -1, e.toString());
        }
    }
}
