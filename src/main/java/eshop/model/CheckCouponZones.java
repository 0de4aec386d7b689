/*
 * Request body filled through setters and serialized by Gson under the annotated keys. Beside the
 * session fields that every request here carries, it holds a validity start, profile numbers, a
 * zones string and card identifiers. Nothing here checks or derives any of them, so the caller
 * must supply whatever combination the service needs. Unset fields stay null, and with Gson's
 * default settings they are left out of the JSON.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;
import org.threeten.bp.OffsetDateTime;

/** A MskWebWs request body: the fields that app.model sets. */
public class CheckCouponZones {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * Gson has no built-in adapter for org.threeten.bp.OffsetDateTime, so the JSON form of this
     * value depends on the adapter, if any, registered with the Gson instance that writes the
     * body.
     */
    @SerializedName("validFrom")
    private OffsetDateTime validFrom;
    /**
     * Profile numbers and the card type are boxed Integers, so an unset one stays null rather than
     * being sent as 0.
     */
    @SerializedName("customerProfileNo")
    private Integer customerProfileNo;
    @SerializedName("tariffProfileNo")
    private Integer tariffProfileNo;
    /**
     * Zones travel as one plain string. This class does no formatting, so any splitting or joining
     * of zone numbers is up to the caller.
     */
    @SerializedName("zones")
    private String zones;
    @SerializedName("cardType")
    private Integer cardType;
    @SerializedName("customerCardId")
    private String customerCardId;
    @SerializedName("cardIdentifier")
    private String cardIdentifier;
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

    public OffsetDateTime getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(OffsetDateTime validFrom) {
        this.validFrom = validFrom;
    }

    public Integer getCustomerProfileNo() {
        return customerProfileNo;
    }

    public void setCustomerProfileNo(Integer customerProfileNo) {
        this.customerProfileNo = customerProfileNo;
    }

    public Integer getTariffProfileNo() {
        return tariffProfileNo;
    }

    public void setTariffProfileNo(Integer tariffProfileNo) {
        this.tariffProfileNo = tariffProfileNo;
    }

    public String getZones() {
        return zones;
    }

    public void setZones(String zones) {
        this.zones = zones;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getCustomerCardId() {
        return customerCardId;
    }

    public void setCustomerCardId(String customerCardId) {
        this.customerCardId = customerCardId;
    }

    public String getCardIdentifier() {
        return cardIdentifier;
    }

    public void setCardIdentifier(String cardIdentifier) {
        this.cardIdentifier = cardIdentifier;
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
