/*
 * Stand-in for the app's main API (ApiService) and its local API (LocalApiService), part of
 * StubServer (stubs/). In memory: accounts that register, confirm their e-mail (and a parent's, under
 * 15) through the link of the mail kept in the outbox, log in and get a token; a wrong password is
 * refused, five in a row block the account (error codes of ErrorCodes); a forgotten password is replaced by
 * a new one that the reset mail carries. Content (init data, CMS pages)
 * and the transit answers (stops, departures, trips, journeys) come from TransitData; ticket offers,
 * ticket data and transactions are kept per account.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class MainApi extends StubServer.Part {
    static final int USER_MISSING = -3001, PASSWORD_WRONG = -3002, EMAIL_WAITING = -3003, BLOCKED = -3005,
            PARENT_WAITING = -3006, USER_EXISTS = -1001, TOKEN_INVALID = -2007, NO_CONNECTION = -8000,
            TICKETS_NOT_FOUND = -8200, BAD_REQUEST = -1;
    static final int BLOCK_AFTER = 5;
    static final SecureRandom RANDOM = new SecureRandom();
    static final String ESHOP = "/api/app/mob/cg/odis/eshop/";

    /** A mail the server sent: the address, its subject, the link in it and its text (null if none). */
    public static final class Mail {
        public final String to, subject, link, text;

        Mail(String to, String subject, String link, String text) {
            this.to = to;
            this.subject = subject;
            this.link = link;
            this.text = text;
        }
    }

    static final class Account {
        final String login;
        String parentEmail, pushToken, type; // type: what it registered as (RegisterParams)
        EshopBackend.Account eshopAccount; // one account, one password: the e-shop's is the main API's too
        boolean confirmed, parentConfirmed, eshop, localSession;
        int failures;
        final ObjectNode user;
        final List<ObjectNode> transactions = new ArrayList<>();

        Account(String login, int recId) {
            this.login = login;
            user = JSON.createObjectNode().put("email", login).put("userID", "U" + recId).put("recID", recId).put("sendInvoice", false);
        }
    }

    private final StubServer server;
    final TransitData transit = new TransitData();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Object[]> confirmations = new HashMap<>(); // code -> {account, parent?}
    private final Map<String, ObjectNode> offers = new HashMap<>(); // transactionID -> ticket offer
    private final Map<String, ArrayNode> legs = new HashMap<>(); // offered itineraryID -> its rides, as a bought connection lists them
    private final List<Mail> outbox = new ArrayList<>();
    private final List<JsonNode> helpdesk = new ArrayList<>();
    private final Map<String, String> anonymousPushTokens = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);

    MainApi(StubServer server) {
        this.server = server;
    }

    /** The mails sent to an address, oldest first. */
    public synchronized List<Mail> mails(String address) {
        List<Mail> list = new ArrayList<>();
        for (Mail mail : outbox) if (mail.to.equalsIgnoreCase(address)) list.add(mail);
        return list;
    }

    /** The login of the account that a token of the main API stands for, or null. */
    public synchronized String loginOf(String token) {
        Account account = tokens.get(token);
        return account == null ? null : account.login;
    }

    /** Whether the account of the token is logged in on the local API. */
    public synchronized boolean localSession(String token) {
        Account account = tokens.get(token);
        return account != null && account.localSession;
    }

    public synchronized int helpdeskTickets() {
        return helpdesk.size();
    }

    @Override
    public synchronized MockResponse answer(RecordedRequest request, HttpUrl url) throws IOException {
        String path = url.encodedPath(), method = request.getMethod();
        switch (method + " " + path) {
            case "GET /login": return local(request, true);
            case "GET /logout": return local(request, false);
            case "GET /api/user/confirm": return confirm(url.queryParameter("code"));
            case "POST /api/login": return login(body(request));
            case "POST /api/user/register": return register(body(request));
            case "POST /api/email/exist": return forgotPassword(body(request));
            case "POST " + ESHOP + "relogin": return relogin(body(request));
            case "POST " + ESHOP + "user/confirmEmail": return resend(body(request), false);
            case "POST " + ESHOP + "user/confirmParentEmail": return resend(body(request), true);
            case "GET " + ESHOP + "agreements": return ok(agreements());
            case "GET " + ESHOP + "checkuser": return checkUser(request);
            case "POST /api/customer/update": return updateUser(request);
            case "DELETE /api/customer": return deleteUser(request);
            case "POST /api/customer/pushtoken": return pushToken(request);
            case "GET /api/app/mob/cg/init": return ok(init(url));
            case "GET /api/cms/content/published": return cms(url);
            case "GET /api/navi/stop/findall": return findStops(url);
            case "GET /api/navi/stop/stoptimes": return stopTimes(url);
            case "GET /api/navi/trip/stoptimes": return tripStopTimes(url);
            case "GET /api/navi/pattern/stops": return pattern(url);
            case "GET /api/navi/realtime": return realtime(url);
            case "GET /api/navi/route/list": return routes(url);
            case "GET /api/navi/place": return placeSearch(url);
            case "GET /api/geo/reverse": return reverse(url);
            case "GET /api/navi/itinerary/find": return itineraries(url);
            case "GET /api/app/mob/cg/ticket/profile/zone": return nearestZone(url);
            case "POST /api/app/mob/cg/odis/tm": return ticketOffer(body(request));
            case "POST /api/app/mob/cg/odis/odp": return ticketData(request);
            case "GET /api/api/app/mob/cg/transactions": return transactions(request);
            case "GET /api/api/payment/transaction/invoice": return invoice(request, url);
            case "POST /api/app/mob/cg/helpdesk/ticket": return helpdeskTicket(body(request));
            default:
        }
        if (method.equals("GET") && path.startsWith("/api/system/codelist/public/")) return codeList(url.pathSegments().get(4));
        if (method.equals("GET") && path.startsWith("/pages/")) return page(url.pathSegments().get(1));
        if (method.equals("GET") && path.startsWith("/api/") && (path.endsWith(".png") || path.endsWith("%2Epng"))) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(path)));
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts

    private Account account(RecordedRequest request) {
        String auth = request.getHeader("Authorization");
        return auth == null || !auth.startsWith("Bearer ") ? null : tokens.get(auth.substring(7));
    }

    private static MockResponse unauthorized() {
        return error(401, TOKEN_INVALID, "invalid token");
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() || value.asText().isEmpty() ? null : value.asText();
    }

    private Account find(String login) {
        return login == null ? null : accounts.get(login.trim().toLowerCase(Locale.ROOT));
    }

    /** The state that keeps an account out: wrong password, blocked, a mail still unconfirmed; else null. */
    private MockResponse refused(Account account, String password) {
        if (account == null) return error(200, USER_MISSING, "unknown user");
        if (account.failures >= BLOCK_AFTER) return error(200, BLOCKED, "account temporarily blocked");
        if (!account.eshopAccount.password.equals(password)) {
            account.failures++;
            return error(200, account.failures >= BLOCK_AFTER ? BLOCKED : PASSWORD_WRONG, "wrong password");
        }
        account.failures = 0;
        if (!account.confirmed) return error(200, EMAIL_WAITING, "e-mail not confirmed");
        if (account.parentEmail != null && !account.parentConfirmed) return error(200, PARENT_WAITING, "parent's e-mail not confirmed");
        return null;
    }

    private MockResponse login(JsonNode params) {
        Account account = find(text(params, "login"));
        MockResponse refused = refused(account, text(params, "password"));
        return refused != null ? refused : ok(session(account));
    }

    private ObjectNode session(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        ObjectNode data = JSON.createObjectNode().put("access_token", token);
        data.set("user", account.user);
        return data;
    }

    private void sendConfirmation(Account account, boolean parent) {
        String code = UUID.randomUUID().toString();
        confirmations.put(code, new Object[]{account, parent});
        outbox.add(new Mail(parent ? account.parentEmail : account.login, "Confirm your e-mail", server.url("/api/user/confirm?code=" + code), null));
    }

    private MockResponse register(JsonNode params) {
        String login = text(params, "login") != null ? text(params, "login") : text(params, "email");
        String password = text(params, "password");
        if (login == null || !login.contains("@") || password == null) return error(200, BAD_REQUEST, "login and password required");
        if (find(login) != null) return error(200, USER_EXISTS, "user exists");
        Account account = new Account(login.trim(), ids.incrementAndGet());
        account.type = text(params, "type");
        if (params.path("isLessThan15YearsOld").asBoolean() && text(params, "parentEmail") != null) {
            account.parentEmail = text(params, "parentEmail");
            sendConfirmation(account, true);
        }
        accounts.put(account.login.toLowerCase(Locale.ROOT), account);
        account.eshopAccount = server.eshop.addAccount(account.login, password, null, null); // the app then activates the card with it
        account.eshop = true;
        sendConfirmation(account, false);
        return ok(session(account));
    }

    private MockResponse confirm(String code) {
        Object[] confirmation = code == null ? null : confirmations.remove(code);
        if (confirmation == null) return new MockResponse().setResponseCode(404).setBody("<html><body>Unknown link</body></html>");
        Account account = (Account) confirmation[0];
        if ((Boolean) confirmation[1]) account.parentConfirmed = true;
        else account.confirmed = true;
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>Confirmed: " + account.login + "</body></html>");
    }

    private MockResponse forgotPassword(JsonNode params) {
        Account account = find(text(params, "email"));
        if (account == null) return error(200, USER_MISSING, "unknown user");
        account.eshopAccount.password = "Pw" + (100_000 + RANDOM.nextInt(900_000)); // the new one, shared with the e-shop
        outbox.add(new Mail(account.login, "Password reset", null, account.eshopAccount.password));
        return ok(null);
    }

    private MockResponse relogin(JsonNode params) {
        Account account = find(text(params, "login"));
        MockResponse refused = refused(account, text(params, "password"));
        if (refused != null) return refused;
        account.eshop = true;
        return ok(null);
    }

    private MockResponse resend(JsonNode params, boolean parent) {
        Account account = find(text(params, "login"));
        if (account == null) return error(200, USER_MISSING, "unknown user");
        if (!account.eshopAccount.password.equals(text(params, "password"))) return error(200, PASSWORD_WRONG, "wrong password");
        if (parent && account.parentEmail == null) return error(200, BAD_REQUEST, "no parent's e-mail");
        sendConfirmation(account, parent);
        return ok(null);
    }

    private ObjectNode agreements() {
        return JSON.createObjectNode().put("agreementUrl", server.url("/pages/agreement")).put("gdprUrl", server.url("/pages/gdpr"));
    }

    private MockResponse checkUser(RecordedRequest request) {
        Account account = account(request);
        if (account == null) return unauthorized();
        ObjectNode data = agreements().put("type", account.type).put("userExists", account.eshop)
                .put("emailConfirmed", account.confirmed).put("parentEmailConfirmed", account.parentEmail == null || account.parentConfirmed)
                .put("agreementText", "Terms of the e-shop");
        return ok(data);
    }

    private MockResponse updateUser(RecordedRequest request) throws IOException {
        Account account = account(request);
        if (account == null) return unauthorized();
        JsonNode user = body(request);
        user.fieldNames().forEachRemaining(name -> {
            if (name.equals("password")) account.eshopAccount.password = user.get(name).asText();
            else if (!name.equals("email") && !name.equals("userID")) account.user.set(name, user.get(name));
        });
        return ok(account.user);
    }

    private MockResponse deleteUser(RecordedRequest request) {
        Account account = account(request);
        if (account == null) return unauthorized();
        accounts.remove(account.login.toLowerCase(Locale.ROOT));
        tokens.values().removeIf(a -> a == account);
        return ok(null);
    }

    private MockResponse pushToken(RecordedRequest request) throws IOException {
        String token = text(body(request), "token");
        if (token == null) return error(200, BAD_REQUEST, "token required");
        Account account = account(request);
        if (account != null) account.pushToken = token;
        else anonymousPushTokens.put(token, request.getHeader("User-Agent"));
        return ok(null);
    }

    private MockResponse local(RecordedRequest request, boolean login) {
        Account account = account(request);
        if (account == null) return unauthorized();
        account.localSession = login;
        return ok(null);
    }

    // ---------------------------------------------------------------- content

    static final String[][] CHANNELS = {{"news", "Aktuality"}, {"advert", "Reklama"}, {"environment", "Životní prostředí"},
            {"restriction", "Výluky"}, {"map", "Mapy"}};
    static final String[][] CATEGORIES = {{"cgFare", "Jízdné"}, {"cgTariff", "Tarif"}, {"cgShop", "Prodejní místa"}, {"cgContact", "Kontakty"}};

    /** The CMS items: a dozen news, one item in each other channel and category. */
    private List<ObjectNode> cmsItems() {
        List<ObjectNode> items = new ArrayList<>();
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        for (String[] channel : CHANNELS) {
            int count = channel[0].equals("news") ? 12 : 1;
            for (int i = 1; i <= count; i++) items.add(cmsItem(channel, null, i, format.format(new Date(now - i * 86_400_000L))));
        }
        for (String[] category : CATEGORIES) items.add(cmsItem(new String[]{"pages", "Stránky"}, category, 1, format.format(new Date(now))));
        for (String page : new String[]{"about", "terms", "privacy"}) {
            items.add(cmsItem(new String[]{"static", "Static"}, new String[]{page, page}, 1, format.format(new Date(now))));
        }
        return items;
    }

    private ObjectNode cmsItem(String[] channel, String[] category, int n, String date) {
        String id = channel[0] + (category == null ? "" : "-" + category[0]) + "-" + n;
        String title = (category == null ? channel[1] : category[1]) + " " + n;
        ObjectNode node = JSON.createObjectNode().put("recID", id).put("changed", date);
        node.putObject("channel").put("itemID", channel[0]).put("name", channel[1]);
        ObjectNode item = node.putObject("item").put("title", title).put("description", title)
                .put("html", "<h1>" + title + "</h1><p>" + id + "</p>").put("pubDate", date.substring(0, 16))
                .put("link", server.url("/pages/" + id)).put("url", server.url("/pages/" + id));
        // every article has a category (the article screen shows its tag); channel items share a general one
        String[] tag = category != null ? category : new String[]{"cgGeneral", "Obecné"};
        item.putObject("category").put("itemID", tag[0]).put("name", tag[1]);
        item.putArray("images");
        item.putArray("files");
        if (channel[0].equals("restriction")) node.putObject("config").put("restrictionFrom", "").put("restrictionTo", "");
        return node;
    }

    private List<ObjectNode> cms(String channel) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode item : cmsItems()) if (item.path("channel").path("itemID").asText().equals(channel)) list.add(item);
        return list;
    }

    private ObjectNode cms(String category, String channel) {
        for (ObjectNode item : cmsItems()) {
            if (item.path("item").path("category").path("itemID").asText().equals(category)
                    && item.path("channel").path("itemID").asText().equals(channel)) return item;
        }
        return null;
    }

    private MockResponse cms(HttpUrl url) {
        String recId = url.queryParameter("recid");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : cmsItems()) {
            String category = item.path("item").path("category").path("itemID").asText(), channel = item.path("channel").path("itemID").asText();
            if (recId != null ? item.path("recID").asText().equals(recId)
                    : matches(url.queryParameter("category"), category, channel) && matches(url.queryParameter("channel"), channel, channel)) {
                found.add(item);
            }
        }
        if (recId != null) return found.isEmpty() ? error(200, BAD_REQUEST, "no item " + recId) : ok(found.get(0));
        int limit = Math.max(1, intParam(url, "limit", 10)), page = Math.max(0, intParam(url, "page", 0));
        ObjectNode data = JSON.createObjectNode().put("length", found.size()).put("limit", limit).put("page", page);
        ArrayNode items = data.putArray("items");
        for (int i = page * limit; i < Math.min(found.size(), (page + 1) * limit); i++) items.add(found.get(i));
        return ok(data);
    }

    private static boolean matches(String asked, String value, String alternative) {
        return asked == null || asked.isEmpty() || asked.equals(value) || asked.equals(alternative);
    }

    private static int intParam(HttpUrl url, String name, int otherwise) {
        String value = url.queryParameter(name);
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double doubleParam(HttpUrl url, String name) {
        return Double.parseDouble(url.queryParameter(name).trim().replace(',', '.'));
    }

    private MockResponse page(String id) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + id + "</h1></body></html>");
    }

    private MockResponse codeList(String listId) {
        ArrayNode list = JSON.createArrayNode();
        String[] names = listId.equals("professions") ? new String[]{"Student", "Zaměstnanec", "Důchodce"}
                : listId.equals("contacts") ? new String[]{"Infocentrum", "Dispečink"} : new String[0];
        for (int i = 0; i < names.length; i++) list.addObject().put("itemID", listId + "-" + (i + 1)).put("name", names[i]).put("description", names[i]);
        return names.length == 0 ? error(200, BAD_REQUEST, "unknown list " + listId) : ok(list);
    }

    /** Zone profiles P (the city) and P1 (with zone 1), each with its time profiles and tickets. */
    static final Object[][] TICKETS = {{"P", 30, 20}, {"P", 60, 30}, {"P", 1440, 110}, {"P1", 60, 40}, {"P1", 90, 50}};

    static ObjectNode ticketCode(Object[] t) {
        String id = t[0] + "-" + t[1];
        ObjectNode code = JSON.createObjectNode().put("itemID", id).put("name", t[1] + " min, zóna " + t[0])
                .put("description", t[1] + " min").put("order", (Integer) t[1]);
        // The ticket's terms are under "data", where TicketCode reads them.
        ObjectNode data = code.putObject("data").put("price", (Integer) t[2]).put("priceUnit", "Kč").put("time", (Integer) t[1])
                .put("timeUnit", "min").put("category", "basic").put("categoryName", "Základní").put("species", "basic")
                .put("agencyName", "Dalvonia");
        data.putObject("customerProfile").put("itemID", "0").put("name", "Dospělý"); // COMMON
        data.putObject("zoneProfile").put("itemID", "ZP-" + t[0]).put("name", "Zóna " + t[0])
                .putObject("data").put("sysID", (String) t[0]).put("text1", "Zóna " + t[0]).put("text2", "Zóna " + t[0]);
        data.putObject("timeProfile").put("itemID", "TP-" + t[1]).put("name", t[1] + " min")
                .putObject("data").put("value", (Integer) t[1]).put("unit", "min");
        return code;
    }

    private ObjectNode init(HttpUrl url) {
        ObjectNode data = JSON.createObjectNode();
        for (String channel : new String[]{"news", "advert", "environment", "restriction"}) {
            ArrayNode list = data.putArray(channel);
            for (ObjectNode item : cms(channel)) list.add(item);
        }
        data.set("cgMap", data.arrayNode().addAll(cms("map")));
        data.set("cgAbout", cms("about", "static"));
        data.set("cgTerms", cms("terms", "static"));
        data.set("cgPrivacy", cms("privacy", "static"));
        ArrayNode channels = data.putArray("channels"), categories = data.putArray("categories"), icons = data.putArray("icons");
        for (String[] c : CHANNELS) channels.addObject().put("itemID", c[0]).put("name", c[1]);
        for (String[] c : CATEGORIES) categories.addObject().put("itemID", c[0]).put("name", c[1]);
        for (TransitData.Line line : transit.lines) {
            icons.addObject().put("iconUrl", "https://mobile.transit.example/api/img/" + line.mode.toLowerCase(Locale.ROOT) + ".png");
        }
        data.set("contacts", ((ObjectNode) JSON.valueToTree(Collections.emptyMap())).arrayNode()
                .add(JSON.createObjectNode().put("itemID", "+420100200300").put("name", "Infocentrum").put("description", "+420100200300"))
                .add(JSON.createObjectNode().put("itemID", "+420100200301").put("name", "Dispečink").put("description", "+420100200301")));
        data.set("professions", data.arrayNode().add(JSON.createObjectNode().put("itemID", "student").put("name", "Student")));
        ArrayNode tickets = data.putArray("tickets");
        Map<String, ArrayNode> times = new LinkedHashMap<>();
        for (Object[] t : TICKETS) {
            tickets.add(ticketCode(t));
            ObjectNode time = times.computeIfAbsent((String) t[0], k -> data.arrayNode())
                    .addObject().put("itemID", "TP-" + t[1]).put("itemType", "profile").put("name", t[1] + " min");
            time.putObject("data").put("value", (Integer) t[1]).put("unit", "min");
            time.putArray("tickets").addObject().put("itemID", t[0] + "-" + t[1]);
            time.putObject("zoneProfile").put("itemID", "ZP-" + t[0]).put("name", "Zóna " + t[0])
                    .putObject("data").put("sysID", (String) t[0]).put("text1", "Zóna " + t[0]).put("text2", "Zóna " + t[0]);
        }
        ArrayNode zones = data.putObject("ticketsStruct").putArray("zoneProfiles");
        for (Map.Entry<String, ArrayNode> e : times.entrySet()) {
            ObjectNode zone = zones.addObject().put("itemID", "ZP-" + e.getKey()).put("name", "Zóna " + e.getKey())
                    .put("color", e.getKey().equals("P") ? "#E30613" : "#0069B4");
            zone.putObject("data").put("sysID", e.getKey()).put("text1", "Zóna " + e.getKey()).put("text2", "Zóna " + e.getKey());
            zone.set("timeProfiles", e.getValue());
        }
        ObjectNode settings = data.putObject("settings");
        settings.putObject("multiModal").set("defaultPosition", transit.geo(transit.stops.get(0).lat, transit.stops.get(0).lon));
        settings.putObject("tickets").put("historyHours", 6).put("minCancelTime", 15);
        ObjectNode payment = settings.putObject("payment").put("serverUrl", server.url("/")).put("maxValidTickets", 5);
        payment.putArray("paymentGateways").addObject().put("gatewayUrl", server.url("/gateway/")).put("default", true).put("merchantID", "M1");
        settings.putObject("appTexts").put("appInfoText1", "Dalvonia").put("tripToCallPhone", "+420100200300");
        settings.putObject("timetables").put("pdfUrl", server.url("/pages/timetables"));
        ObjectNode colors = settings.putObject("routeColors");
        for (TransitData.Line line : transit.lines) colors.put(line.mode, "#" + line.color); // the app reads them by mode
        colors.put("CITY_BUS", "#0069B4").put("BIKE", "#7AB51D").put("WALK", "#808080");
        ObjectNode findAll = data.putObject("findAll");
        ArrayNode stops = findAll.putArray("stops");
        int limit = intParam(url, "limit", 10);
        for (TransitData.Stop stop : transit.stops) if (stops.size() < limit) stops.add(transit.stopJson(stop));
        findAll.putArray("pois");
        return data;
    }

    /** A one-colour PNG, its colour taken from the path. */
    static byte[] png(String path) throws IOException {
        int size = 16, rgb = path.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(data, "IHDR", header.toByteArray());
        chunk(data, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] content) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(content);
        out.writeInt(content.length);
        out.writeBytes(type);
        out.write(content);
        out.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- transit

    private MockResponse findStops(HttpUrl url) {
        double lat = doubleParam(url, "lat"), lon = doubleParam(url, "lon");
        int radius = intParam(url, "radius", 500);
        List<String> modes = modes(url.queryParameter("modes"));
        long from = url.queryParameter("startTime") != null ? Long.parseLong(url.queryParameter("startTime")) / 1000 : System.currentTimeMillis() / 1000;
        long range = url.queryParameter("timeRange") != null ? Long.parseLong(url.queryParameter("timeRange")) / 1000 : 3600;
        List<TransitData.Stop> near = new ArrayList<>();
        for (TransitData.Stop stop : transit.stops) {
            if (TransitData.distance(lat, lon, stop.lat, stop.lon) > radius) continue;
            for (TransitData.Line line : transit.lines) {
                if (line.stops.contains(stop) && (modes.isEmpty() || modes.contains(line.mode))) {
                    near.add(stop);
                    break;
                }
            }
        }
        near.sort((a, b) -> Double.compare(TransitData.distance(lat, lon, a.lat, a.lon), TransitData.distance(lat, lon, b.lat, b.lon)));
        ObjectNode data = JSON.createObjectNode();
        ArrayNode stops = data.putArray("stops");
        for (TransitData.Stop stop : near) {
            ObjectNode node = transit.stopJson(stop).put("dist", (int) Math.round(TransitData.distance(lat, lon, stop.lat, stop.lon)));
            ArrayNode trips = node.putArray("trips");
            for (Object[] d : transit.departures(stop, from, from + range)) {
                TransitData.Trip trip = (TransitData.Trip) d[0];
                if (modes.isEmpty() || modes.contains(trip.line.mode)) trips.add(transit.tripJson(trip, (Integer) d[1]));
            }
            stops.add(node);
        }
        data.putArray("pois");
        return ok(data);
    }

    private static List<String> modes(String param) {
        List<String> list = new ArrayList<>();
        if (param != null) {
            for (String mode : param.split(",")) {
                if (mode.equals("TRANSIT")) return new ArrayList<>();
                if (!mode.isEmpty() && !mode.contains("WALK")) list.add(mode.equals("CITY_BUS") ? "BUS" : mode);
            }
        }
        return list;
    }

    private MockResponse stopTimes(HttpUrl url) {
        TransitData.Stop stop = transit.stopById.get(url.queryParameter("stopID"));
        if (stop == null) return error(200, BAD_REQUEST, "unknown stop");
        long from = Long.parseLong(url.queryParameter("startTime")), range = Long.parseLong(url.queryParameter("timeRange"));
        ObjectNode node = transit.stopJson(stop);
        ArrayNode trips = node.putArray("trips");
        for (Object[] d : transit.departures(stop, from, from + range)) trips.add(transit.tripJson((TransitData.Trip) d[0], (Integer) d[1]));
        ObjectNode data = JSON.createObjectNode();
        data.set("stop", node);
        return ok(data);
    }

    private MockResponse tripStopTimes(HttpUrl url) {
        TransitData.Trip trip = transit.trip(url.queryParameter("tripID"));
        if (trip == null) return error(200, BAD_REQUEST, "unknown trip");
        ObjectNode data = JSON.createObjectNode();
        data.set("trip", transit.tripJson(trip, 0));
        ArrayNode times = data.putArray("stoptimes");
        for (int i = 0; i < trip.stops().size(); i++) times.add(transit.stopTimeJson(trip, i));
        return ok(data);
    }

    private MockResponse pattern(HttpUrl url) {
        String[] id = String.valueOf(url.queryParameter("patternID")).split("\\.");
        TransitData.Line line = transit.line(id[0]);
        if (line == null || id.length != 2 || !(id[1].equals("0") || id[1].equals("1"))) return error(200, BAD_REQUEST, "unknown pattern");
        ObjectNode data = JSON.createObjectNode();
        data.set("route", transit.routeJson(line));
        ArrayNode stops = data.putArray("stops");
        for (TransitData.Stop stop : line.sequence(Integer.parseInt(id[1]))) stops.add(transit.stopJson(stop));
        return ok(data);
    }

    /** Known trips that run now have a delay and a load computed from their id; the others none. */
    private MockResponse realtime(HttpUrl url) {
        ObjectNode data = JSON.createObjectNode();
        long now = System.currentTimeMillis() / 1000;
        for (String id : String.valueOf(url.queryParameter("tripID")).split(",")) {
            TransitData.Trip trip = transit.trip(id);
            if (trip == null) continue;
            boolean running = trip.time(0) <= now && now <= trip.time(trip.stops().size() - 1);
            data.putObject(id).put("delay", running ? Math.floorMod(id.hashCode(), 4) * 60 : 0)
                    .put("passengersCount", running ? Math.floorMod(id.hashCode(), 60) : 0);
        }
        return ok(data);
    }

    private MockResponse routes(HttpUrl url) {
        String name = TransitData.fold(String.valueOf(url.queryParameter("name")));
        ObjectNode data = JSON.createObjectNode();
        ArrayNode routes = data.putArray("routes");
        for (TransitData.Line line : transit.lines) if (TransitData.fold(line.id).startsWith(name)) routes.add(transit.routeJson(line));
        return ok(data);
    }

    private MockResponse placeSearch(HttpUrl url) {
        String name = TransitData.fold(String.valueOf(url.queryParameter("name")).trim());
        int max = Math.max(1, intParam(url, "group", 10));
        ObjectNode data = JSON.createObjectNode();
        ArrayNode stops = data.putArray("stops"), places = data.putArray("places");
        for (TransitData.Stop stop : transit.stops) {
            if (stops.size() < max && !name.isEmpty() && TransitData.fold(stop.name).contains(name)) stops.add(transit.stopJson(stop));
        }
        for (Map.Entry<String, double[]> place : transit.places.entrySet()) {
            if (places.size() < max && !name.isEmpty() && TransitData.fold(place.getKey()).contains(name)) {
                places.add(placeJson(place.getKey(), place.getValue()[0], place.getValue()[1], null));
            }
        }
        return ok(data);
    }

    private ObjectNode placeJson(String name, double lat, double lon, String stopId) {
        ObjectNode place = JSON.createObjectNode().put("name", name).put("display_name", name + ", " + TransitData.CITY)
                .put("category", "DEFAULT").put("isCity", false);
        if (stopId != null) place.put("stopId", stopId);
        place.set("geoPosition", transit.geo(lat, lon));
        return place;
    }

    /** The name of the nearest stop or place, with the distance when it is not right there. */
    private MockResponse reverse(HttpUrl url) {
        double lat = doubleParam(url, "lat"), lon = doubleParam(url, "lon");
        String name = null;
        double best = Double.MAX_VALUE;
        for (TransitData.Stop stop : transit.stops) {
            double d = TransitData.distance(lat, lon, stop.lat, stop.lon);
            if (d < best) {
                best = d;
                name = stop.name;
            }
        }
        for (Map.Entry<String, double[]> place : transit.places.entrySet()) {
            double d = TransitData.distance(lat, lon, place.getValue()[0], place.getValue()[1]);
            if (d < best) {
                best = d;
                name = place.getKey();
            }
        }
        String display = (best < 50 ? name : String.format(Locale.US, "%d m from %s", Math.round(best), name)) + ", " + TransitData.CITY;
        return ok(JSON.createObjectNode().put("lat", lat).put("lon", lon).put("display_name", display));
    }

    /** A place asked for: a stop id, or "lat,lon". {name, lat, lon, stop or null}. */
    private Object[] place(String param) {
        TransitData.Stop stop = transit.stopById.get(param);
        if (stop != null) return new Object[]{stop.name, stop.lat, stop.lon, stop};
        String[] p = param == null ? new String[0] : param.split(",");
        if (p.length != 2) return null;
        try {
            double lat = Double.parseDouble(p[0]), lon = Double.parseDouble(p[1]);
            String name = String.format(Locale.US, "%.5f, %.5f", lat, lon);
            for (Map.Entry<String, double[]> place : transit.places.entrySet()) {
                if (TransitData.distance(lat, lon, place.getValue()[0], place.getValue()[1]) < 30) name = place.getKey();
            }
            return new Object[]{name, lat, lon, null};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Walk seconds from a place to the stops within reach (a stop itself: only that stop, no walk). */
    private Map<TransitData.Stop, Long> reach(Object[] place, int maxWalk) {
        Map<TransitData.Stop, Long> map = new HashMap<>();
        if (place[3] != null) {
            map.put((TransitData.Stop) place[3], 0L);
            return map;
        }
        for (TransitData.Stop stop : transit.stops) {
            double d = TransitData.distance((Double) place[1], (Double) place[2], stop.lat, stop.lon);
            if (d <= maxWalk) map.put(stop, Math.round(d / TransitData.WALK_SPEED));
        }
        return map;
    }

    private MockResponse itineraries(HttpUrl url) throws IOException {
        Object[] from = place(url.queryParameter("fromPlace")), to = place(url.queryParameter("toPlace"));
        if (from == null || to == null) return error(200, BAD_REQUEST, "unknown place");
        long time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(url.queryParameter("dateTime")).getTime() / 1000;
        } catch (Exception e) {
            return error(200, BAD_REQUEST, "bad dateTime");
        }
        int maxWalk = intParam(url, "maxWalkDistance", 1500);
        boolean arriveBy = "true".equals(url.queryParameter("arriveBy")), direct = "true".equals(url.queryParameter("directConnection"));
        boolean wheelchair = "true".equals(url.queryParameter("wheelchair"));
        List<String> modes = modes(url.queryParameter("mode"));
        Map<TransitData.Stop, Long> origin = reach(from, maxWalk), target = reach(to, maxWalk);
        List<TransitData.Journey> journeys = new ArrayList<>();
        long after = arriveBy ? time - 3 * 3600 : time;
        for (int n = 0; arriveBy || n < 12 && journeys.size() < 3; n++) {
            TransitData.Journey journey = transit.earliest(origin, target, after, direct, modes, wheelchair);
            if (journey == null || (arriveBy && journey.arrival() > time)) break;
            journeys.add(journey);
            after = journey.departure() + 60;
        }
        if (arriveBy) journeys = journeys.subList(Math.max(0, journeys.size() - 3), journeys.size());
        if (journeys.isEmpty()) return error(200, NO_CONNECTION, "no connection found");
        ObjectNode data = JSON.createObjectNode();
        ObjectNode params = data.putObject("searchParams");
        params.set("from", placeJson((String) from[0], (Double) from[1], (Double) from[2], from[3] == null ? null : ((TransitData.Stop) from[3]).id));
        params.set("to", placeJson((String) to[0], (Double) to[1], (Double) to[2], to[3] == null ? null : ((TransitData.Stop) to[3]).id));
        ArrayNode list = data.putArray("itineraries");
        for (TransitData.Journey journey : journeys) list.add(itinerary(journey, from, to));
        return ok(data);
    }

    private ObjectNode itinerary(TransitData.Journey journey, Object[] from, Object[] to) {
        ObjectNode node = JSON.createObjectNode();
        String id = "IT" + ids.incrementAndGet();
        long start = journey.departure(), end = journey.arrival();
        ArrayNode steps = node.putArray("transferSteps");
        ObjectNode first = placeJson(journey.first.name, journey.first.lat, journey.first.lon, journey.first.id);
        if (journey.walkBefore > 0) {
            steps.add(walk(id, steps.size(), placeJson((String) from[0], (Double) from[1], (Double) from[2], null), first, start, journey.walkBefore));
        }
        for (TransitData.Leg leg : journey.legs) steps.add(ride(id, steps.size(), leg));
        if (journey.walkAfter > 0) {
            ObjectNode last = placeJson(journey.last.name, journey.last.lat, journey.last.lon, journey.last.id);
            steps.add(walk(id, steps.size(), last, placeJson((String) to[0], (Double) to[1], (Double) to[2], null),
                    end - journey.walkAfter, journey.walkAfter));
        }
        Object[] ticket = ticketFor(journey);
        node.putObject("info").put("itineraryID", id).put("startTime", start * 1000).put("endTime", end * 1000)
                .put("walkTime", journey.walkBefore + journey.walkAfter).put("ticketsEnabled", true)
                .put("price", ticket[2] + " Kč").put("ticketCancelMinutes", 15);
        return node;
    }

    private ObjectNode walk(String itinerary, int n, ObjectNode from, ObjectNode to, long start, long seconds) {
        ObjectNode step = JSON.createObjectNode().put("mode", "WALK").put("stepID", itinerary + "-" + n)
                .put("startTime", start * 1000).put("realStartTime", start * 1000).put("endTime", (start + seconds) * 1000);
        step.set("from", from.put("departure", start * 1000));
        step.set("to", to.put("arrival", (start + seconds) * 1000));
        double meters = seconds * TransitData.WALK_SPEED;
        step.putObject("summary").put("title", "Chůze").put("duration", seconds).put("distance", Math.round(meters));
        step.putObject("geometry").put("length", 2).put("points", TransitData.polyline(TransitData.points(
                new double[]{from.path("geoPosition").path("lat").asDouble(), from.path("geoPosition").path("lon").asDouble()},
                new double[]{to.path("geoPosition").path("lat").asDouble(), to.path("geoPosition").path("lon").asDouble()})));
        return step;
    }

    private ObjectNode ride(String itinerary, int n, TransitData.Leg leg) {
        TransitData.Trip trip = leg.trip;
        List<TransitData.Stop> stops = trip.stops();
        long start = trip.time(leg.a), end = trip.time(leg.b);
        ObjectNode step = JSON.createObjectNode().put("mode", trip.line.mode).put("routeColor", trip.line.color)
                .put("stepID", itinerary + "-" + n).put("tripId", trip.id()).put("routeId", trip.line.id)
                .put("startTime", start * 1000).put("realStartTime", start * 1000).put("endTime", end * 1000)
                .put("departureDelay", 0).put("arrivalDelay", 0).put("wheelchairAccessible", trip.line.lowFloor ? 1 : 0)
                .put("bikesAllowed", "TRAIN".equals(trip.line.mode)).put("tripOnCall", false).put("possibleReservation", false)
                .put("reservationType", "none");
        TransitData.Stop a = stops.get(leg.a), b = stops.get(leg.b);
        step.set("from", placeJson(a.name, a.lat, a.lon, a.id).put("departure", start * 1000).put("platform", String.valueOf(1 + trip.dir)));
        step.set("to", placeJson(b.name, b.lat, b.lon, b.id).put("arrival", end * 1000));
        double meters = 0;
        List<double[]> points = new ArrayList<>();
        ArrayNode subSteps = step.putArray("subSteps"), zones = step.putArray("zones");
        for (int i = leg.a; i <= leg.b; i++) {
            TransitData.Stop s = stops.get(i);
            points.add(new double[]{s.lat, s.lon});
            if (i > leg.a) meters += TransitData.distance(stops.get(i - 1).lat, stops.get(i - 1).lon, s.lat, s.lon);
            subSteps.addObject().put("name", s.name).put("stopId", s.id).put("scheduledArrival", trip.time(i) * 1000)
                    .put("scheduledDeparture", trip.time(i) * 1000);
            boolean seen = false;
            for (JsonNode zone : zones) seen |= zone.asText().equals(s.zone);
            if (!seen) zones.add(s.zone);
        }
        step.putObject("summary").put("title", trip.line.id + " → " + trip.headsign()).put("routeName", trip.line.id)
                .put("routeId", trip.line.id).put("duration", end - start).put("distance", Math.round(meters));
        step.putObject("agency").put("id", "DLV").put("shortName", "Dalvonia").put("color", trip.line.color);
        step.putObject("geometry").put("length", points.size()).put("points", TransitData.polyline(points));
        return step;
    }

    /** The cheapest ticket that covers the journey's zones and time (a row of TICKETS). */
    private Object[] ticketFor(TransitData.Journey journey) {
        boolean outer = false;
        for (TransitData.Leg leg : journey.legs) {
            for (int i = leg.a; i <= leg.b; i++) outer |= !leg.trip.stops().get(i).zone.equals("P");
        }
        return ticketFor(outer, (journey.arrival() - journey.departure() + 59) / 60);
    }

    static Object[] ticketFor(boolean outer, long minutes) {
        for (Object[] t : TICKETS) {
            if (t[0].equals(outer ? "P1" : "P") && (Integer) t[1] >= minutes) return t;
        }
        return TICKETS[outer ? TICKETS.length - 1 : 2];
    }

    private MockResponse nearestZone(HttpUrl url) {
        double lat = doubleParam(url, "lat"), lon = doubleParam(url, "lng");
        TransitData.Stop nearest = null;
        for (TransitData.Stop stop : transit.stops) {
            if (nearest == null || TransitData.distance(lat, lon, stop.lat, stop.lon) < TransitData.distance(lat, lon, nearest.lat, nearest.lon)) {
                nearest = stop;
            }
        }
        if (TransitData.distance(lat, lon, nearest.lat, nearest.lon) > 20_000) return error(200, BAD_REQUEST, "no zone here"); // off the network
        return ok(JSON.createObjectNode().put("zoneProfileID", "ZP-" + (nearest.zone.equals("P") ? "P" : "P1")));
    }

    // ---------------------------------------------------------------- tickets and transactions

    /** Offers, for each itinerary sent, the ticket that covers its zones and time; kept under a transaction id. */
    private MockResponse ticketOffer(JsonNode navigation) {
        ObjectNode data = JSON.createObjectNode().put("transactionID", "TR" + ids.incrementAndGet());
        ArrayNode list = data.putArray("itineraries");
        for (JsonNode itinerary : navigation.path("itineraries")) {
            long start = itinerary.path("info").path("startTime").asLong(), end = itinerary.path("info").path("endTime").asLong();
            boolean outer = false;
            ArrayNode rides = JSON.createArrayNode();
            for (JsonNode step : itinerary.path("transferSteps")) {
                for (JsonNode zone : step.path("zones")) outer |= !zone.asText().equals("P");
                if (step.path("mode").asText().equals("WALK")) continue;
                ObjectNode ride = rides.addObject().put("mode", step.path("mode").asText()).put("tripID", step.path("tripId").asText())
                        .put("startTime", step.path("startTime").asLong()).put("endTime", step.path("endTime").asLong());
                for (String place : new String[]{"from", "to"}) {
                    ride.putObject(place).put("name", step.path(place).path("name").asText()).put("stopId", step.path(place).path("stopId").asText());
                }
                ride.set("zones", step.path("zones").deepCopy());
            }
            Object[] t = ticketFor(outer, (end - start + 59_999) / 60_000);
            ObjectNode offer = list.addObject().put("itineraryID", itinerary.path("info").path("itineraryID").asText())
                    .put("startTime", start).put("endTime", end).put("validFrom", start).put("validTo", start + (Integer) t[1] * 60_000L)
                    .put("desc", ticketCode(t).path("name").asText());
            offer.putArray("tickets").addObject().put("ticketID", t[0] + "-" + t[1]).put("price", (Integer) t[2])
                    .put("tariffProfile", 1).put("customerProfile", 1);
            offer.putArray("transferSteps");
            rides.forEach(r -> ((ObjectNode) r).put("validFrom", start).put("validTo", offer.path("validTo").asLong()));
            legs.put(offer.path("itineraryID").asText(), rides);
        }
        if (list.isEmpty()) return error(200, TICKETS_NOT_FOUND, "no itinerary");
        offers.put(data.path("transactionID").asText(), data);
        return ok(data);
    }

    /** The product (ODPJSON) for tickets asked by id and count, or for an offered itinerary's tickets. */
    private MockResponse ticketData(RecordedRequest request) throws IOException {
        Account account = account(request);
        if (account == null) return unauthorized();
        JsonNode params = body(request);
        List<JsonNode> asked = new ArrayList<>();
        params.path("tickets").forEach(asked::add);
        long validFrom = 0; // a connection's tickets are valid from its departure, others from their purchase
        ArrayNode rides = null;
        if ("connection".equals(text(params, "type"))) {
            ObjectNode offer = offers.get(text(params, "transactionID"));
            if (offer == null) return error(200, TICKETS_NOT_FOUND, "unknown transaction");
            for (JsonNode itinerary : offer.path("itineraries")) {
                if (itinerary.path("itineraryID").asText().equals(text(params, "itineraryID"))) {
                    validFrom = itinerary.path("validFrom").asLong();
                    rides = legs.get(text(params, "itineraryID"));
                    if (!asked.isEmpty()) continue;
                    for (JsonNode t : itinerary.path("tickets")) asked.add(JSON.createObjectNode().put("ticketID", t.path("ticketID").asText()).put("count", 1));
                }
            }
        }
        ObjectNode product = JSON.createObjectNode().put("type", text(params, "type")).put("transactionID", "TR" + ids.incrementAndGet())
                .put("currency", "CZK").put("email", account.login);
        ArrayNode items = product.putArray("tickets");
        double total = 0;
        for (JsonNode a : asked) {
            Object[] row = null;
            for (Object[] t : TICKETS) if ((t[0] + "-" + t[1]).equals(a.path("ticketID").asText())) row = t;
            if (row == null || a.path("count").asInt() < 1) return error(200, TICKETS_NOT_FOUND, "unknown ticket " + a.path("ticketID").asText());
            items.addObject().put("ticketID", a.path("ticketID").asText()).put("count", a.path("count").asInt())
                    .put("price", (Integer) row[2]).put("name", ticketCode(row).path("name").asText()).put("minutes", (Integer) row[1]);
            total += a.path("count").asInt() * (Integer) row[2];
        }
        if (items.isEmpty()) return error(200, TICKETS_NOT_FOUND, "no tickets");
        product.put("price", total);
        if (validFrom > 0) product.put("validFrom", validFrom);
        if (rides != null) product.set("itinerary", rides);
        ObjectNode transaction = JSON.createObjectNode().put("transactionID", product.path("transactionID").asText())
                .put("createdTimestamp", System.currentTimeMillis()).put("currencyName", "CZK").put("email", account.login)
                .put("price", total).put("status", "NEW");
        transaction.set("merchandise", items.deepCopy());
        account.transactions.add(transaction);
        ObjectNode data = JSON.createObjectNode();
        data.set("ODPJSON", product);
        return ok(data);
    }

    private MockResponse transactions(RecordedRequest request) {
        Account account = account(request);
        if (account == null) return unauthorized();
        ObjectNode data = JSON.createObjectNode();
        data.putArray("transactions").addAll(account.transactions);
        return ok(data);
    }

    private MockResponse invoice(RecordedRequest request, HttpUrl url) {
        Account account = account(request);
        if (account == null) return unauthorized();
        for (ObjectNode transaction : account.transactions) {
            if (transaction.path("transactionID").asText().equals(url.queryParameter("transactionId"))) {
                String to = url.queryParameter("email") != null ? url.queryParameter("email") : account.login;
                outbox.add(new Mail(to, "Invoice " + url.queryParameter("transactionId"), null, null));
                return ok(null);
            }
        }
        return error(200, BAD_REQUEST, "unknown transaction");
    }

    private MockResponse helpdeskTicket(JsonNode ticket) {
        if (text(ticket, "message") == null) return json(400, JSON.createObjectNode().put("error", "message required"));
        helpdesk.add(ticket);
        return json(200, JSON.createObjectNode().put("id", helpdesk.size()).put("status", "new")
                .put("attachments", ticket.path("attachments").size()));
    }
}
