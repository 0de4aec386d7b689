/*
 * Stand-in for the payment gateway's page (stubs/, part of StubServer). A payment is opened with the
 * URL the app returns to; its page answers with a redirect to that URL and a paymentStatus: 7 (paid)
 * once pay() marked it, else 3 (not paid). Only a test's own call marks a payment paid.
 */
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class PaymentGateway extends StubServer.Part implements MapPhoneBackend.Payments {
    public static final String PAID = "7";
    public static final String NOT_PAID = "3";

    static final class Payment {
        final String returnUrl;
        final double amount;
        volatile boolean paid;

        Payment(String returnUrl, double amount) {
            this.returnUrl = returnUrl;
            this.amount = amount;
        }
    }

    private final StubServer server;
    private final Map<String, Payment> payments = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    PaymentGateway(StubServer server) {
        this.server = server;
    }

    /** Opens a payment; the answer is the id whose page the app loads (pageUrl). */
    public String open(String returnUrl, double amount) {
        String id = "PAY" + ids.incrementAndGet();
        payments.put(id, new Payment(returnUrl, amount));
        return id;
    }

    public String pageUrl(String paymentId) {
        return server.url("/gateway/pay/" + paymentId);
    }

    /** A test's own call: the customer paid. */
    public void pay(String paymentId) {
        payments.get(paymentId).paid = true;
    }

    public boolean isPaid(String paymentId) {
        Payment payment = payments.get(paymentId);
        return payment != null && payment.paid;
    }

    @Override
    public MockResponse answer(RecordedRequest request, HttpUrl url) {
        if (!url.encodedPath().startsWith("/gateway/pay/")) {
            return null;
        }
        String id = url.pathSegments().get(2);
        Payment payment = payments.get(id);
        if (payment == null) {
            return new MockResponse().setResponseCode(404).setBody("<html><body>Unknown payment " + id + "</body></html>");
        }
        String back = payment.returnUrl + (payment.returnUrl.contains("?") ? "&" : "?")
                + "paymentId=" + id + "&paymentStatus=" + (payment.paid ? PAID : NOT_PAID);
        return new MockResponse().setResponseCode(302).setHeader("Location", back)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><a href=\"" + back + "\">" + String.format(java.util.Locale.US, "%.2f", payment.amount)
                        + "</a></body></html>");
    }
}
