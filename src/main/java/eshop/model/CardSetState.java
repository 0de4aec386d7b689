/*
 * A request bean for changing a card's state. The caller sets the token, the state number and the
 * session fields, and Gson sends only the fields that are not null.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** A MskWebWs request body: the fields that app.model sets. */
public class CardSetState {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * Spelled with a lower-case d; CardGetCoupons uses tokenID, and the key must match exactly.
     */
    @SerializedName("tokenId")
    private String tokenId;
    /**
     * An Integer, so an unset state is omitted rather than sent as 0; no range of allowed values
     * is checked here.
     */
    @SerializedName("cardState")
    private Integer cardState;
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

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public Integer getCardState() {
        return cardState;
    }

    public void setCardState(Integer cardState) {
        this.cardState = cardState;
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
