/*
 * Request body filled through setters and written by Gson under the annotated keys. It carries an
 * order identifier, a redirect URL and a responseMethod string, plus the session fields every
 * request here carries. The class sets no defaults and checks nothing, so each value reaches the
 * JSON exactly as the caller set it. Unset fields stay null, and under Gson's default settings
 * they are omitted.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** A MskWebWs request body: the fields that app.model sets. */
public class InitiateOrderPayment {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("eshopRedirectUrl")
    private String eshopRedirectUrl;
    /**
     * The key is spelled orderID here but orderId in ChangeOrderPaymentType. Each annotation must
     * keep its own spelling for the JSON to match.
     */
    @SerializedName("orderID")
    private String orderID;
    @SerializedName("responseMethod")
    private String responseMethod;
    @SerializedName("language")
    private String language;
    @SerializedName("userIpAddress")
    private String userIpAddress;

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

    public String getEshopRedirectUrl() {
        return eshopRedirectUrl;
    }

    public void setEshopRedirectUrl(String eshopRedirectUrl) {
        this.eshopRedirectUrl = eshopRedirectUrl;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getResponseMethod() {
        return responseMethod;
    }

    public void setResponseMethod(String responseMethod) {
        this.responseMethod = responseMethod;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public void setUserIpAddress(String userIpAddress) {
        this.userIpAddress = userIpAddress;
    }
}
