/*
 * Stand-in for the MapPhone server (stubs/, a Part of StubServer, the one stand-in server; it answers
 * the paths under PREFIX and null for the others). It binds a device to the user of a token, sells
 * products that stay unpaid (UNCONFIRMED) until their payment is paid (Payments: only a test's own
 * call pays), refunds paid ones (CANCELLED) and syncs a user's products. Every product is signed (SHA512withRSA)
 * with the server's key, whose public part the bind hands out as RSAKeyValue XML; the VIS key of
 * the security colours is a random one of this server.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers requests whose path starts with PREFIX (null for any other path): a body whose
 * serviceKey differs gets CONFIG_ERROR, and otherwise the rest of the path picks the handler, with
 * an unknown one giving a 404. Binding records which e-mail a deviceId belongs to, and every later
 * call except binding checks the caller against that map. A new product is signed with the RSA key
 * from the constructor and stays UNCONFIRMED under a payment opened through Payments. settle()
 * turns it OK once isPaid reports the payment paid, and refund and sync call settle() before they
 * read the status, so paying shows up on the next such call.
 */
public final class MapPhoneBackend extends StubServer.Part {

    /** Path of the MapPhone server below the stand-in's root; the app's base URL setting ends with it. */
    public static final String PREFIX = "/mapphone/";
    /** The service key the app sends with every call (res/values/mapphone_strings.xml). */
    public static final String SERVICE_KEY = "dalvonia-mapphone";

    /** The payment gateway that new products are paid through. */
    public interface Payments {
        /** Opens a payment that returns to returnUrl; the answer is its id. */
        String open(String returnUrl, double amount);

        String pageUrl(String paymentId);

        boolean isPaid(String paymentId);
    }

    static final class Product {
        final long id;
        final String email;
        final String paymentId;
        final String method;
        final String description;
        final long validFrom;
        final long validTo;
        final byte[] data;
        final byte[] signature;
        volatile String status = "UNCONFIRMED";
        volatile long changed = System.currentTimeMillis();

        Product(long id, String email, String paymentId, String method, String description, long validFrom, long validTo,
                byte[] data, byte[] signature) {
            this.id = id;
            this.email = email;
            this.paymentId = paymentId;
            this.method = method;
            this.description = description;
            this.validFrom = validFrom;
            this.validTo = validTo;
            this.data = data;
            this.signature = signature;
        }
    }

    private final Function<String, String> emailOfToken;
    private final Payments payments;
    private final KeyPair keys;
    private final byte[] visKey = new byte[4];
    private final Map<String, String> devices = new ConcurrentHashMap<>(); // deviceId -> e-mail
    private final Map<Long, Product> products = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(5000);

    /** emailOfToken: the user (e-mail) whom a main API token belongs to, null for an unknown token. */
    public MapPhoneBackend(Function<String, String> emailOfToken, Payments payments) {
        this.emailOfToken = emailOfToken;
        this.payments = payments;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        new SecureRandom().nextBytes(visKey);
    }

    @Override
    public MockResponse answer(RecordedRequest request, HttpUrl url) throws IOException {
        String path = url.encodedPath();
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        JsonNode in = body(request);
        ObjectNode out = JSON.createObjectNode();
        String status;
        if (!SERVICE_KEY.equals(in.path("serviceKey").asText())) {
            status = "CONFIG_ERROR";
        } else {
            switch (path.substring(PREFIX.length())) {
                case "ticket/bindExisting": status = bind(in, out); break;
                case "ticket/newProduct": status = newProduct(in, out); break;
                case "product/refund": status = refund(in, out); break;
                case "payment/supportedMethods": status = methods(in, out); break;
                case "product/sync": status = sync(in, out); break;
                default: return new MockResponse().setResponseCode(404);
            }
        }
        out.put("status", status);
        return json(200, out);
    }

    private String bind(JsonNode in, ObjectNode out) {
        String email = emailOfToken.apply(in.path("userToken").asText());
        if (email == null) {
            return "INVALID_CREDENTIALS";
        }
        devices.put(in.path("deviceId").asText(), email);
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        out.put("userName", email).put("publicKeyXml", "<RSAKeyValue><Modulus>" + base64(key.getModulus())
                + "</Modulus><Exponent>" + base64(key.getPublicExponent()) + "</Exponent></RSAKeyValue>");
        return "OK";
    }

    /** A product of the ODP JSON's tickets, valid from its validFrom (else now) for the longest of their minutes, not yet paid. */
    private String newProduct(JsonNode in, ObjectNode out) throws IOException {
        String email = emailOfToken.apply(in.path("userToken").asText());
        if (email == null || !email.equals(devices.get(in.path("deviceId").asText()))) {
            return "TANDEM_NOT_BOUND";
        }
        JsonNode odp;
        try {
            odp = JSON.readTree(in.path("productJson").asText());
        } catch (IOException e) {
            return "WRONG_DATA";
        }
        int minutes = 0;
        for (JsonNode ticket : odp.path("tickets")) {
            minutes = Math.max(minutes, ticket.path("minutes").asInt());
        }
        if (minutes == 0) {
            return "PRODUCT_TEMPLATE_DOES_NOT_EXIST";
        }
        long id = ids.incrementAndGet();
        long from = odp.path("validFrom").asLong(System.currentTimeMillis() / 1000 * 1000);
        long to = from + minutes * 60_000L;
        ObjectNode description = JSON.createObjectNode();
        description.set("appPayload", odp.path("appPayload"));
        if (odp.has("itinerary")) description.set("itinerary", odp.path("itinerary"));
        ObjectNode transaction = description.putObject("transaction").put("type", odp.path("type").asText("tickets")).put("id", odp.path("transactionID").asText())
                .put("startTime", from).put("endTime", to).put("validFrom", from).put("validTo", to).put("price", odp.path("price").asInt() * 100);
        // Prices in hundredths, as the app reads them; the products and zones as bought: the ODP's tickets, with the
        // customer and zone profiles of their codes in the app's payload.
        ArrayNode sold = transaction.putArray("products");
        Set<String> zones = new LinkedHashSet<>();
        for (JsonNode ticket : odp.path("tickets")) {
            JsonNode code = odp.path("appPayload").path("tickets").path(ticket.path("ticketID").asText()).path("data");
            sold.addObject().put("id", ticket.path("ticketID").asText()).put("count", ticket.path("count").asInt())
                    .put("price", ticket.path("price").asInt() * 100).put("customerProfile", code.path("customerProfile").path("itemID").asInt());
            zones.add(code.path("zoneProfile").path("data").path("sysID").asText());
        }
        zones.forEach(transaction.putArray("zones")::add);
        byte[] data = JSON.createObjectNode().put("productId", id).put("email", email).put("validFrom", from).put("validTo", to)
                .toString().getBytes(StandardCharsets.UTF_8);
        JsonNode payment = in.path("paymentInfo");
        String paymentId = payments.open(payment.path("returnUrl").asText(), odp.path("price").asDouble());
        products.put(id, new Product(id, email, paymentId, payment.path("gatewayType").asText(), description.toString(), from, to,
                data, sign(data)));
        out.putObject("paymentResultInfo").put("mpTransactionId", String.valueOf(id)).put("csobGatewayUrl", payments.pageUrl(paymentId))
                .put("csobGatewayPayId", paymentId).put("isOk", true);
        return "OK";
    }

    private String refund(JsonNode in, ObjectNode out) {
        Product product = products.get(in.path("productId").asLong());
        if (product == null || !product.email.equals(in.path("userName").asText())) {
            return "PRODUCT_DOES_NOT_EXIST";
        }
        if (!product.email.equals(devices.get(in.path("deviceId").asText()))) {
            return "TANDEM_NOT_BOUND";
        }
        if (!"OK".equals(settle(product))) {
            out.put("errorMessage", "Produkt nelze vrátit.");
            return "INVALID_PRODUCT_STATUS";
        }
        product.status = "CANCELLED";
        product.changed = System.currentTimeMillis();
        out.put("method", product.method);
        return "OK";
    }

    private String methods(JsonNode in, ObjectNode out) {
        if (!in.path("userName").asText().equals(devices.get(in.path("deviceId").asText()))) {
            return "TANDEM_NOT_BOUND";
        }
        out.putArray("methods").add("CSOBGATEWAY");
        return "OK";
    }

    /** The user's products changed since the client's timestamp (all without one), only those of tags if given. */
    private String sync(JsonNode in, ObjectNode out) {
        String email = in.path("userName").asText();
        if (!email.equals(devices.get(in.path("deviceId").asText()))) {
            return "TANDEM_NOT_BOUND";
        }
        SimpleDateFormat seconds = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat minutes = new SimpleDateFormat("yyyyMMddHHmm");
        long since = 0;
        if (in.hasNonNull("timestamp")) {
            try {
                since = seconds.parse(in.path("timestamp").asText()).getTime();
            } catch (ParseException e) {
                return "WRONG_DATA";
            }
        }
        List<String> tags = new ArrayList<>();
        in.path("tags").forEach(tag -> tags.add(tag.asText()));
        long now = System.currentTimeMillis();
        out.put("timestamp", seconds.format(new Date(now))).put("email", email);
        ArrayNode list = out.putArray("products");
        for (Product product : products.values()) {
            String status = settle(product);
            if (!product.email.equals(email) || product.changed < since
                    || (!tags.isEmpty() && !tags.contains(String.valueOf(product.id)))) {
                continue;
            }
            ObjectNode item = list.addObject().put("data", Base64.getEncoder().encodeToString(product.data))
                    .put("signature", Base64.getEncoder().encodeToString(product.signature)).put("description", product.description)
                    .put("validFrom", seconds.format(new Date(product.validFrom))).put("validTo", seconds.format(new Date(product.validTo)))
                    .put("productType", "ticket").put("productId", String.valueOf(product.id)).put("status", status.toLowerCase())
                    .put("warningPeriod", "5").put("isTransmitted", false);
            item.putArray("vis").addObject().put("id", "VIS" + (now / 86_400_000L)).put("s", Base64.getEncoder().encodeToString(visKey))
                    .put("validFrom", minutes.format(new Date(now - 3_600_000L))).put("validTo", minutes.format(new Date(now + 86_400_000L)));
        }
        return "OK";
    }

    /** An unpaid product becomes OK once its payment is paid. */
    private String settle(Product product) {
        synchronized (product) {
            if ("UNCONFIRMED".equals(product.status) && payments.isPaid(product.paymentId)) {
                product.status = "OK";
                product.changed = System.currentTimeMillis();
            }
            return product.status;
        }
    }

    private byte[] sign(byte[] data) {
        try {
            Signature signature = Signature.getInstance("SHA512withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getEncoder().encodeToString(bytes);
    }
}
