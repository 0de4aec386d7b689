/*
 * Routes each request by path: the gateway page first, then the operation after "MskWebWs/", whose
 * JSON body must parse (else 400) and carry the service key. Log-in, server time and the catalogue
 * calls need no session. Every other operation needs an unexpired session and goes through
 * sessionCall, which hands card and order operations to cardCall and orderCall and gives 404 for
 * an unknown name. Paths without "MskWebWs/" get null. answer and the public test methods are
 * synchronized on the same object, so the in-memory maps change under one lock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Stand-in for the eshop web service (the MskWebWs paths that app.model.EshopWs calls) and for the
 * payment gateway behind it, in memory. Accounts log in and get sessions that expire; customers,
 * virtual cards, orders, coupons, photos and notification tokens are kept and changed by the
 * requests; a coupon exists only once its order was paid on the gateway page (eshopgateway/pay), which
 * sends the browser back to the eshop redirect URL with the paymentGWData that
 * ProcessPaymentGatewayResult then settles. Visual inspection keys are one per type and day, their
 * secret derived from a secret of this server, so they rotate daily.
 * A part of the one stand-in server: {@code stubServer.add(new EshopBackend(serviceKey))}; the
 * library's eshopWsUrl is then the server's URL (any path prefix before "MskWebWs/" is fine).
 */
public class EshopBackend extends StubServer.Part {
    /** Result ids of the service (StatusCode holds them shifted by 100000). */
    static final int OK = 0, SERVICE_KEY_IS_NOT_VALID = 1, BAD_LOGIN_OR_PASSWORD = 6, SESSION_IS_NOT_VALID = 7,
            FAILED_TO_CHANGE_PASSWORD = 15, FAILED_GET_PHOTO = 34, CARD_NOT_EXIST_FOR_CUSTOMER = 50,
            PROCESS_PAYMENT_GATEWAY_RESULT_ERROR = 124, CARD_NOT_FOUND = 400, ORDER_NOT_FOUND = 401,
            INVALID_ZONES = 435, PAYMENT_GW_DATA_IS_EMPTY = 436;
    static final int SESSION_MINUTES = 20;
    static final ZoneId ZONE = ZoneId.of("Europe/Prague");
    static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public static class Account { volatile String password; final JsonObject customer = new JsonObject(); }
    static class Session { String customerId; LocalDateTime end; }
    static class Order {
        String orderId, customerId, paymentGWData, redirectUrl; int paymentType; boolean paid, settled, autoPayment;
        final List<JsonObject> items = new ArrayList<>();
    }

    private final String serviceKey;
    private final byte[] keySecret = new byte[32];
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private final Map<String, JsonObject> photos = new HashMap<>();
    private final Map<String, JsonObject> notificationTokens = new HashMap<>();
    private final List<String> messages = new ArrayList<>();

    public EshopBackend(String serviceKey) {
        this.serviceKey = serviceKey;
        new SecureRandom().nextBytes(keySecret);
    }

    /** An e-shop account, as the registration of the main back end creates it (whose account keeps it: one password for both). */
    public synchronized Account addAccount(String userName, String password, String firstName, String lastName) {
        Account a = new Account();
        a.password = password;
        a.customer.addProperty("customerId", UUID.randomUUID().toString());
        a.customer.addProperty("email", userName);
        a.customer.addProperty("firstName", firstName);
        a.customer.addProperty("lastName", lastName);
        a.customer.addProperty("dateCreated", now().format(FORMAT));
        a.customer.addProperty("customerProfileNo", 1);
        a.customer.addProperty("customerProfileName", profileName(1));
        a.customer.addProperty("isCustomerVerified", true);
        accounts.put(userName, a);
        return a;
    }

    /** The operator approves the account's photos (a test's own call: nothing in the app approves them). */
    public synchronized void approvePhotos(String userName) {
        String prefix = str(accounts.get(userName).customer, "customerId") + "/";
        for (Map.Entry<String, JsonObject> e : photos.entrySet()) {
            if (!e.getKey().startsWith(prefix)) continue;
            e.getValue().addProperty("photoStateId", 2);
            e.getValue().addProperty("photoStateName", "Approved");
        }
    }

    /** The account's sessions end the given minutes from now (a test's own call: time has passed since the log-in). */
    public synchronized void endSessionsIn(String userName, long minutes) {
        String customerId = str(accounts.get(userName).customer, "customerId");
        for (Session s : sessions.values()) {
            if (s.customerId.equals(customerId)) s.end = now().plusMinutes(minutes);
        }
    }

    /** The latest end of the account's sessions, or null without one. */
    public synchronized LocalDateTime sessionEnd(String userName) {
        String customerId = str(accounts.get(userName).customer, "customerId");
        LocalDateTime end = null;
        for (Session s : sessions.values()) {
            if (s.customerId.equals(customerId) && (end == null || s.end.isAfter(end))) end = s.end;
        }
        return end;
    }

    /** The messages written to the eshop (WriteUs), oldest first. */
    public synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    @Override
    public synchronized MockResponse answer(RecordedRequest request, HttpUrl url) {
        String path = url.encodedPath();
        if (path.endsWith("/eshopgateway/pay")) return gatewayPage(url);
        int at = path.indexOf("MskWebWs/");
        if (at < 0) return null;
        String op = path.substring(at + "MskWebWs/".length());
        JsonObject in;
        try {
            in = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400);
        }
        JsonObject out;
        if (!serviceKey.equals(str(in, "serviceKey"))) {
            out = result(SERVICE_KEY_IS_NOT_VALID, "Service key is not valid");
        } else if (op.equals("AuthenticateLogin")) {
            out = authenticateLogin(in);
        } else if (op.equals("GetServerTime2")) {
            out = result(OK, null);
            out.addProperty("timestamp", now().format(FORMAT));
        } else if (op.equals("GetCustomerProfiles") || op.equals("GetTariffProfiles") || op.equals("GetZones")
                || op.equals("GetAutoPaymentConfig")) {
            out = catalogue(op, in);
        } else {
            Session s = sessions.get(str(in, "sessionId"));
            if (s == null || s.end.isBefore(now())) {
                out = result(SESSION_IS_NOT_VALID, "Session is not valid");
            } else {
                Account a = account(s.customerId);
                out = sessionCall(op, in, s, a, url);
                if (out == null) return new MockResponse().setResponseCode(404);
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(out.toString());
    }

    private JsonObject authenticateLogin(JsonObject in) {
        Account a = accounts.get(str(in, "userName"));
        if (a == null || !a.password.equals(str(in, "password"))) return result(BAD_LOGIN_OR_PASSWORD, "Bad login or password");
        Session s = new Session();
        s.customerId = str(a.customer, "customerId");
        s.end = now().plusMinutes(SESSION_MINUTES);
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, s);
        JsonObject out = result(OK, null);
        out.addProperty("customerId", s.customerId);
        out.addProperty("sessionId", sessionId);
        out.addProperty("sessionTimeout", SESSION_MINUTES);
        out.addProperty("endOfSession", s.end.format(FORMAT));
        return out;
    }

    private JsonObject sessionCall(String op, JsonObject in, Session s, Account a, HttpUrl url) {
        JsonObject out = result(OK, null);
        switch (op) {
            case "IsSessionAlive":
                s.end = now().plusMinutes(SESSION_MINUTES);
                out.addProperty("sessionId", str(in, "sessionId"));
                out.addProperty("sessionTimeout", SESSION_MINUTES);
                out.addProperty("endOfSession", s.end.format(FORMAT));
                return out;
            case "ChangePassword":
                if (!a.password.equals(str(in, "oldPassword"))) return result(FAILED_TO_CHANGE_PASSWORD, "Failed to change password");
                a.password = str(in, "password");
                return out;
            case "GetCustomers": {
                JsonArray list = new JsonArray();
                list.add(a.customer);
                out.add("customers", list);
                return out;
            }
            case "ChangeCustomer":
                for (String k : new String[]{"displayName", "title", "firstName", "middleName", "lastName", "mobile", "email",
                        "dateOfBirth", "registeredNumberIsic", "isCompany", "companyName", "companyIco", "companyDic",
                        "firstRowText", "secondRowText"}) {
                    if (in.has(k)) a.customer.add(k, in.get(k));
                }
                return out;
            case "UpdateImage": {
                JsonObject p = new JsonObject();
                for (String k : new String[]{"photoColor", "photoBw", "customerImageType", "fileName"}) {
                    if (in.has(k)) p.add(k, in.get(k));
                }
                p.addProperty("photoStateId", 1);
                p.addProperty("photoStateName", "Waiting for approval");
                photos.put(s.customerId + "/" + num(in, "customerImageType"), p);
                return out;
            }
            case "GetImage":
            case "GetLastConfirmedPhoto": {
                JsonObject p = photos.get(s.customerId + "/" + (op.equals("GetImage") ? num(in, "customerImageType") : 1));
                if (p == null) return result(FAILED_GET_PHOTO, "Photo not found");
                for (Map.Entry<String, JsonElement> e : p.entrySet()) out.add(e.getKey(), e.getValue());
                return out;
            }
            case "WriteUs":
                messages.add(str(in, "text"));
                return out;
            case "CustomerAddIsic":
                a.customer.addProperty("registeredNumberIsic", str(in, "registeredNumberIsic"));
                out.addProperty("validTo", now().plusYears(1).format(FORMAT));
                return out;
            case "ChangeNotificationToken":
                if (Boolean.TRUE.equals(bool(in, "inactive"))) notificationTokens.remove(str(in, "token"));
                else notificationTokens.put(str(in, "token"), in);
                return out;
            case "GetTokens":
            case "VirtualOdisCardCreate":
            case "VirtualOdisCardSetState":
            case "GetCoupons":
            case "GetVisualInspectionKeys":
                return cardCall(op, in, s, out);
            case "CheckCouponZones":
            case "GetCouponValidity":
            case "AddItemToOrder":
            case "InitiateOrderPayment":
            case "ChangeOrderPaymentType":
            case "ProcessPaymentGatewayResult":
            case "NotificationCouponBought":
            case "InitAutoPaymentReg":
            case "ProcessAutoPaymentReg":
            case "CreateAutoPaymentCoupon":
                return orderCall(op, in, s, out, url);
            default:
                return null;
        }
    }

    private JsonObject cardCall(String op, JsonObject in, Session s, JsonObject out) {
        switch (op) {
            case "GetTokens": {
                JsonArray list = new JsonArray();
                for (JsonObject c : cards.values()) if (s.customerId.equals(str(c, "customerID"))) list.add(c);
                out.add("cards", list);
                return out;
            }
            case "VirtualOdisCardCreate": {
                JsonObject c = new JsonObject();
                String tokenId = UUID.randomUUID().toString();
                c.addProperty("tokenID", tokenId);
                c.addProperty("customerID", s.customerId);
                c.addProperty("cardName", str(in, "cardName"));
                c.addProperty("isVirtual", true);
                c.addProperty("active", true);
                c.addProperty("voState", 1);
                c.addProperty("created", now().format(FORMAT));
                c.addProperty("cardValidFrom", now().format(FORMAT));
                c.addProperty("cardValidTo", now().plusYears(5).format(FORMAT));
                c.addProperty("customerProfileCode", num(account(s.customerId).customer, "customerProfileNo"));
                cards.put(tokenId, c);
                out.add("card", c);
                return out;
            }
            case "VirtualOdisCardSetState": {
                JsonObject c = ownCard(s, str(in, "tokenId"));
                if (c == null) return result(CARD_NOT_FOUND, "Card not found");
                c.addProperty("voState", num(in, "cardState"));
                c.addProperty("active", num(in, "cardState") == 1);
                return out;
            }
            case "GetCoupons": {
                JsonObject c = ownCard(s, str(in, "tokenID"));
                if (c == null) return result(CARD_NOT_EXIST_FOR_CUSTOMER, "Card does not exist for customer");
                boolean all = Boolean.TRUE.equals(bool(in, "loadAllCoupons"));
                JsonArray list = new JsonArray();
                for (JsonObject k : coupons) {
                    if (!str(c, "tokenID").equals(str(k, "tokenID"))) continue;
                    if (all || !time(k, "dateTimeTo").isBefore(now())) list.add(k);
                }
                out.add("coupons", list);
                return out;
            }
            default: { // GetVisualInspectionKeys: one key a day of the asked span, for the type asked
                int type = num(in, "visualInspectionKeyTypeNo");
                LocalDateTime day = time(in, "begin").truncatedTo(ChronoUnit.DAYS);
                LocalDateTime end = time(in, "end");
                String cardId = type == 3 ? str(in, "customerCardId") : "";
                JsonArray list = new JsonArray();
                for (int i = 0; day.isBefore(end) && i < 31; i++, day = day.plusDays(1)) {
                    JsonObject k = new JsonObject();
                    k.addProperty("visualInspectionKeyID", (int) (day.toLocalDate().toEpochDay() * 4 + type));
                    k.addProperty("visualInspectionKeySecret", Base64.getEncoder().encodeToString(
                            sha256(keySecret, (type + "/" + cardId + "/" + day.toLocalDate()).getBytes(StandardCharsets.UTF_8))));
                    k.addProperty("visualInspectionKeyValidFrom", day.format(FORMAT));
                    k.addProperty("visualInspectionKeyValidTo", day.plusDays(1).format(FORMAT));
                    k.addProperty("visualInspectionKeyCollectionID", in.has("collectionId") && !in.get("collectionId").isJsonNull() ? num(in, "collectionId") : 1);
                    k.addProperty("visualInspectionKeyForDiversification", type == 2);
                    list.add(k);
                }
                out.add("visualInspectionKeys", list);
                return out;
            }
        }
    }

    private JsonObject orderCall(String op, JsonObject in, Session s, JsonObject out, HttpUrl url) {
        switch (op) {
            case "CheckCouponZones": {
                String zones = str(in, "zones");
                for (String z : zones == null ? new String[0] : zones.split(",")) {
                    if (zoneName(z.trim()) == null) return result(INVALID_ZONES, "Invalid zone " + z);
                }
                out.addProperty("zones", zones);
                return out;
            }
            case "GetCouponValidity": {
                LocalDateTime from = time(in, "validFrom");
                out.addProperty("validFrom", from.format(FORMAT));
                out.addProperty("validTo", validTo(from, num(in, "tariffProfileNo")).format(FORMAT));
                return out;
            }
            case "AddItemToOrder": {
                Order o = orders.get(str(in, "orderId"));
                if (o == null) {
                    o = new Order();
                    o.orderId = UUID.randomUUID().toString();
                    o.customerId = s.customerId;
                    orders.put(o.orderId, o);
                }
                o.items.add(in);
                out.addProperty("orderId", o.orderId);
                return out;
            }
            case "InitiateOrderPayment":
            case "InitAutoPaymentReg": {
                Order o = orders.get(str(in, "orderID"));
                if (o == null || !s.customerId.equals(o.customerId)) return result(ORDER_NOT_FOUND, "Order not found");
                o.autoPayment = op.equals("InitAutoPaymentReg");
                o.redirectUrl = str(in, "eshopRedirectUrl");
                o.paymentGWData = UUID.randomUUID().toString();
                out.addProperty("gatewayRedirectUrl", url.newBuilder().encodedPath("/eshopgateway/pay").query(null)
                        .addQueryParameter("order", o.orderId).build().toString());
                return out;
            }
            case "ChangeOrderPaymentType": {
                Order o = orders.get(str(in, "orderId"));
                if (o == null) return result(ORDER_NOT_FOUND, "Order not found");
                o.paymentType = num(in, "orderPaymentType");
                return out;
            }
            case "ProcessPaymentGatewayResult":
            case "ProcessAutoPaymentReg": {
                String data = str(in, "paymentGWData");
                if (data == null || data.isEmpty()) return result(PAYMENT_GW_DATA_IS_EMPTY, "paymentGWData is empty");
                Order o = null;
                for (Order x : orders.values()) if (data.equals(x.paymentGWData)) o = x;
                if (o == null || !o.paid) return result(PROCESS_PAYMENT_GATEWAY_RESULT_ERROR, "Payment was not completed");
                if (!o.settled) {
                    o.settled = true;
                    for (JsonObject item : o.items) issueCoupons(o, item);
                }
                out.addProperty("orderId", o.orderId);
                return out;
            }
            case "NotificationCouponBought":
                return orders.containsKey(str(in, "orderId")) ? out : result(ORDER_NOT_FOUND, "Order not found");
            default: { // CreateAutoPaymentCoupon: a coupon paid by the registered auto payment
                Order o = new Order();
                o.orderId = UUID.randomUUID().toString();
                o.customerId = s.customerId;
                o.paid = o.settled = o.autoPayment = true;
                orders.put(o.orderId, o);
                issueCoupons(o, in);
                out.addProperty("orderId", o.orderId);
                out.addProperty("transactionId", o.orderId);
                return out;
            }
        }
    }

    /** The gateway's page: the payment succeeds and the browser goes back to the eshop's redirect URL. */
    private MockResponse gatewayPage(HttpUrl url) {
        Order o = orders.get(url.queryParameter("order"));
        if (o == null) return new MockResponse().setResponseCode(404);
        o.paid = true;
        HttpUrl back = HttpUrl.parse(o.redirectUrl);
        String location = back == null ? o.redirectUrl + "?paymentGWData=" + o.paymentGWData
                : back.newBuilder().addQueryParameter("paymentGWData", o.paymentGWData).build().toString();
        return new MockResponse().setResponseCode(302).setHeader("Location", location);
    }

    private void issueCoupons(Order o, JsonObject item) {
        JsonArray cardIds = item.has("customerCardId") && item.get("customerCardId").isJsonArray()
                ? item.getAsJsonArray("customerCardId") : new JsonArray();
        LocalDateTime from = item.has("validFrom") ? time(item, "validFrom") : now();
        int tariff = num(item, "tariffProfileNo");
        int profile = num(item, "customerProfileNo");
        for (JsonElement id : cardIds) {
            JsonObject k = new JsonObject();
            k.addProperty("couponID", UUID.randomUUID().toString());
            k.addProperty("customerID", o.customerId);
            k.addProperty("tokenID", id.getAsString());
            k.addProperty("transactionIdentifier", o.orderId);
            k.addProperty("dateTime", now().format(FORMAT));
            k.addProperty("dateTimeFrom", from.format(FORMAT));
            k.addProperty("dateTimeTo", validTo(from, tariff).format(FORMAT));
            k.addProperty("cp", profile);
            k.addProperty("customerProfileName", profileName(profile));
            k.addProperty("tp", tariff);
            k.addProperty("tariffName", tariffName(tariff));
            k.addProperty("tariffProfileTimeTypeCode", "D");
            k.addProperty("tariffProfileTimeValue", tariffDays(tariff));
            k.addProperty("zones", str(item, "zones"));
            if (item.has("price")) k.add("price", item.get("price"));
            k.addProperty("cancelled", false);
            coupons.add(k);
        }
    }

    /** Customer profiles, tariff profiles, zones and the auto-payment agreement this e-shop sells. */
    private JsonObject catalogue(String op, JsonObject in) {
        JsonObject out = result(OK, null);
        JsonArray list = new JsonArray();
        switch (op) {
            case "GetCustomerProfiles":
                for (int no = 1; no <= 4; no++) {
                    boolean discount = no > 1;
                    if (Boolean.TRUE.equals(bool(in, "filterForDiscount")) && !discount) continue;
                    JsonObject p = new JsonObject();
                    p.addProperty("customerProfileNo", no);
                    p.addProperty("customerProfileName", profileName(no));
                    p.addProperty("customerProfileEmployee", false);
                    p.addProperty("customerProfileDiscount", discount);
                    list.add(p);
                }
                out.add("customerProfiles", list);
                return out;
            case "GetTariffProfiles":
                for (int no = 1; no <= 3; no++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("tariffProfileNo", no);
                    t.addProperty("tariffProfileName", tariffName(no));
                    t.addProperty("tariffProfileTimeTypeCode", "D");
                    t.addProperty("tariffProfileTimeValue", tariffDays(no));
                    list.add(t);
                }
                out.add("tariffProfiles", list);
                return out;
            case "GetZones": {
                JsonObject group = new JsonObject();
                JsonArray zones = new JsonArray();
                for (int no = 1; no <= 4; no++) {
                    JsonObject z = new JsonObject();
                    z.addProperty("zoneNo", no);
                    z.addProperty("zoneName", zoneName(String.valueOf(no)));
                    zones.add(z);
                }
                group.addProperty("name", "Zones");
                group.add("zones", zones);
                list.add(group);
                out.add("zoneGroups", list);
                return out;
            }
            default:
                out.addProperty("agreementId", "AP-1");
                out.addProperty("agreementText", "The fare is charged to the registered card on the first day of each period.");
                out.addProperty("firstPaymentDay", 1);
                return out;
        }
    }

    private static String profileName(int no) {
        return no == 1 ? "Adult" : no == 2 ? "Student" : no == 3 ? "Senior" : "Child";
    }

    private static int tariffDays(int no) {
        return no == 1 ? 30 : no == 2 ? 90 : 365;
    }

    private static String tariffName(int no) {
        return tariffDays(no) + " days";
    }

    private static String zoneName(String no) {
        return no.matches("[1-4]") ? "Zone " + no : null;
    }

    private static LocalDateTime validTo(LocalDateTime from, int tariff) {
        return from.plusDays(tariffDays(tariff));
    }

    private JsonObject ownCard(Session s, String tokenId) {
        JsonObject c = tokenId == null ? null : cards.get(tokenId);
        return c != null && s.customerId.equals(str(c, "customerID")) ? c : null;
    }

    private Account account(String customerId) {
        for (Account a : accounts.values()) if (customerId.equals(str(a.customer, "customerId"))) return a;
        throw new IllegalStateException("no account " + customerId);
    }

    private static JsonObject result(int id, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", id == OK ? "OK" : "Error");
        if (text != null) {
            o.addProperty("text", text);
            o.addProperty("technicalText", "MskWebWs error " + id);
        }
        return o;
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A date-time as the app's Gson writes it (local time, maybe with a fraction of a second). */
    private static LocalDateTime time(JsonObject o, String key) {
        String s = str(o, key);
        return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s, FORMAT);
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    private static byte[] sha256(byte[] secret, byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(secret);
            return md.digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
