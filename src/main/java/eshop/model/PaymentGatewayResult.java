/*
 * Request body that callers fill through setters and Gson serializes under the annotated keys. Its
 * payload is one paymentGWData string, which passes through as set, with no parsing or encoding
 * here. With Gson's defaults, any field left null is dropped from the JSON.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** A MskWebWs request body: the fields that app.model sets. */
public class PaymentGatewayResult {
    /**
     * The annotation pins the key, so renaming the Java field does not change the JSON.
     */
    @SerializedName("paymentGWData")
    private String paymentGWData;
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("userIpAddress")
    private String userIpAddress;
    @SerializedName("language")
    private String language;

    public String getPaymentGWData() {
        return paymentGWData;
    }

    public void setPaymentGWData(String paymentGWData) {
        this.paymentGWData = paymentGWData;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public void setUserIpAddress(String userIpAddress) {
        this.userIpAddress = userIpAddress;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
