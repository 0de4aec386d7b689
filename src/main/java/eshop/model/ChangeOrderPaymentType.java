/*
 * Mutable request body: callers fill it through setters, and Gson writes each field under the key
 * in its @SerializedName. The keys, not the Java names, are the wire contract, so fields may be
 * renamed but keys must stay as the service expects. A field never set stays null, and with Gson's
 * default settings it is left out of the JSON.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** A MskWebWs request body: the fields that app.model sets. */
public class ChangeOrderPaymentType {
    @SerializedName("orderId")
    private String orderId;
    /**
     * Boxed Integer, so an unset payment type stays null instead of being sent as 0.
     */
    @SerializedName("orderPaymentType")
    private Integer orderPaymentType;
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("userIpAddress")
    private String userIpAddress;
    @SerializedName("language")
    private String language;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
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
