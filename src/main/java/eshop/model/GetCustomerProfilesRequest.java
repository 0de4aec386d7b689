/*
 * Request body that callers fill through setters and Gson serializes under the annotated keys.
 * Next to the session fields shared by the other requests, it carries two filter flags. The flags
 * are independent and the class sets no defaults, so a caller must set each flag it wants sent.
 * With Gson's default settings, a flag left null is omitted from the JSON rather than written as
 * false.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** A MskWebWs request body: the fields that app.model sets. */
public class GetCustomerProfilesRequest {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * Boxed Boolean, so null, true and false are three distinct states.
     */
    @SerializedName("filterForDiscount")
    private Boolean filterForDiscount;
    @SerializedName("filterForRequest")
    private Boolean filterForRequest;
    @SerializedName("userIpAddress")
    private String userIpAddress;
    @SerializedName("language")
    private String language;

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

    public Boolean getFilterForDiscount() {
        return filterForDiscount;
    }

    public void setFilterForDiscount(Boolean filterForDiscount) {
        this.filterForDiscount = filterForDiscount;
    }

    public Boolean getFilterForRequest() {
        return filterForRequest;
    }

    public void setFilterForRequest(Boolean filterForRequest) {
        this.filterForRequest = filterForRequest;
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
