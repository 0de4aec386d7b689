/*
 * A request bean for a coupon query. Callers set the six fields, and Gson writes each non-null
 * field under its SerializedName key, leaving unset fields out of the body.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** A MskWebWs request body: the fields that app.model sets. */
public class CardGetCoupons {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * The key is spelled tokenID, unlike tokenId in CardSetState; JSON keys are case-sensitive, so
     * the two spellings are not interchangeable.
     */
    @SerializedName("tokenID")
    private String tokenID;
    /**
     * A boxed Boolean: setLoadAllCoupons(false) sends "loadAllCoupons":false, while leaving it
     * null sends no key at all.
     */
    @SerializedName("loadAllCoupons")
    private Boolean loadAllCoupons;
    /**
     * The last two fields, userIpAddress and language, are sent as plain strings, exactly as set.
     */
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

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public Boolean getLoadAllCoupons() {
        return loadAllCoupons;
    }

    public void setLoadAllCoupons(Boolean loadAllCoupons) {
        this.loadAllCoupons = loadAllCoupons;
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
