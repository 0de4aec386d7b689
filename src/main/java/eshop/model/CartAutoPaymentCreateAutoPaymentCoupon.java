/*
 * A request bean for setting up an automatic coupon payment. Callers fill in the card ids,
 * customer and tariff profiles, zones, the start and last payment dates, and the session fields.
 * Gson writes each non-null field under its SerializedName key. Boxed numbers and dates stay null
 * until set, so unset fields are left out of the body.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.threeten.bp.OffsetDateTime;

/** A MskWebWs request body: the fields that app.model sets. */
public class CartAutoPaymentCreateAutoPaymentCoupon {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * Serialised as a JSON array; the setter keeps the caller's list without copying, so later
     * edits to that list change the request.
     */
    @SerializedName("customerCardId")
    private List<String> customerCardId;
    /**
     * For the profile numbers, setting 0 sends 0, while null omits the key.
     */
    @SerializedName("customerProfileNo")
    private Integer customerProfileNo;
    @SerializedName("tariffProfileNo")
    private Integer tariffProfileNo;
    @SerializedName("zones")
    private String zones;
    /**
     * validFrom and lastPaymentDate are set independently, and nothing here checks that one comes
     * before the other; their JSON form depends on the Gson adapters registered for
     * OffsetDateTime.
     */
    @SerializedName("validFrom")
    private OffsetDateTime validFrom;
    @SerializedName("lastPaymentDate")
    private OffsetDateTime lastPaymentDate;
    /**
     * Boxed like the profile numbers; its values are not checked here.
     */
    @SerializedName("requestSource")
    private Integer requestSource;
    @SerializedName("userIpAddress")
    private String userIpAddress;
    /**
     * Sent as set; the bean has no default, so an unset language is left out of the body.
     */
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

    public List<String> getCustomerCardId() {
        return customerCardId;
    }

    public void setCustomerCardId(List<String> customerCardId) {
        this.customerCardId = customerCardId;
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

    public OffsetDateTime getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(OffsetDateTime validFrom) {
        this.validFrom = validFrom;
    }

    public OffsetDateTime getLastPaymentDate() {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(OffsetDateTime lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public Integer getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(Integer requestSource) {
        this.requestSource = requestSource;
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
