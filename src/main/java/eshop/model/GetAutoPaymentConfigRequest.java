/*
 * Builds a request whose values a caller sets through the setters and Gson writes under the keys
 * named in each SerializedName annotation: language, service key, session id and user IP address.
 * equals, hashCode and toString all use the same five fields in the same order, so two requests
 * built with the same values compare equal and hash alike.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * MskWsEshopWsMskWsModelsCartAutoPaymentGetAutoPaymentConfig
 */
public class GetAutoPaymentConfigRequest {
    /**
     * No method here assigns this field, so it stays null on any request built through the
     * setters, yet it still takes part in equals and hashCode.
     */
    @SerializedName("noWriteToLogData")
    private Boolean noWriteToLogData = null;

    @SerializedName("serviceKey")
    private String serviceKey = null;

    @SerializedName("sessionId")
    private String sessionId = null;

    @SerializedName("userIpAddress")
    private String userIpAddress = null;

    @SerializedName("language")
    private String language = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check keeps this request from equalling a GetCustomersRequest even when all
        // five values match.
        if (o == null || getClass() != o.getClass()) return false;
        GetAutoPaymentConfigRequest getAutoPaymentConfigRequest = (GetAutoPaymentConfigRequest) o;
        return Objects.equals(this.noWriteToLogData, getAutoPaymentConfigRequest.noWriteToLogData) &&
                Objects.equals(this.serviceKey, getAutoPaymentConfigRequest.serviceKey) &&
                Objects.equals(this.sessionId, getAutoPaymentConfigRequest.sessionId) &&
                Objects.equals(this.userIpAddress, getAutoPaymentConfigRequest.userIpAddress) &&
                Objects.equals(this.language, getAutoPaymentConfigRequest.language);
    }

    @Override
    public String toString() {
        // serviceKey and sessionId are printed verbatim, so the output carries those values as
        // they were set.
        return "class MskWsEshopWsMskWsModelsCartAutoPaymentGetAutoPaymentConfig {\n" +
                "    noWriteToLogData: " + toIndentedString(noWriteToLogData) + "\n" +
                "    serviceKey: " + toIndentedString(serviceKey) + "\n" +
                "    sessionId: " + toIndentedString(sessionId) + "\n" +
                "    userIpAddress: " + toIndentedString(userIpAddress) + "\n" +
                "    language: " + toIndentedString(language) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // A null language prints as "language: null"; multi-line values get their inner lines
        // indented.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Setters store values unchecked; null or empty strings pass through to equals and
     * serialization as given.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserIpAddress(String userIpAddress) {
        this.userIpAddress = userIpAddress;
    }

    @Override
    public int hashCode() {
        return Objects.hash(noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
    }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getLanguage() {
        return language;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }
}
