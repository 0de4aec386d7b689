/*
 * Carries the fields of one add-item-to-order call as a mutable bean. Callers fill it through the
 * setters, and Gson writes each field under the key given in its SerializedName. All number and
 * date fields are boxed, so a field that was never set stays null, and Gson's default settings
 * leave null fields out of the JSON rather than writing null. Getters and setters pass the stored
 * reference, so nothing is copied in either direction.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.threeten.bp.OffsetDateTime;

/** A MskWebWs request body: the fields that app.model sets. */
public class AddItemToOrderRequest {
    /**
     * The SerializedName keys fix the JSON names, so renaming a Java field does not change what is
     * sent; here each key equals its field name.
     */
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("email")
    private String email;
    /**
     * Sent as a JSON array even though the key is singular; the setter keeps the caller's list, so
     * changes made to it before serialisation show up in the body.
     */
    @SerializedName("customerCardId")
    private List<String> customerCardId;
    @SerializedName("cardIdentifier")
    private String cardIdentifier;
    @SerializedName("cardCVC")
    private String cardCVC;
    @SerializedName("orderId")
    private String orderId;
    /**
     * Boxed so that an unset value is omitted: setItemTypeNo(0) sends "itemTypeNo":0, while never
     * calling it sends no itemTypeNo key at all.
     */
    @SerializedName("itemTypeNo")
    private Integer itemTypeNo;
    /**
     * Gson has no built-in handling for OffsetDateTime, so how this is written depends on the
     * adapters registered on the Gson instance that serialises the request.
     */
    @SerializedName("validFrom")
    private OffsetDateTime validFrom;
    @SerializedName("customerProfileNo")
    private Integer customerProfileNo;
    @SerializedName("tariffProfileNo")
    private Integer tariffProfileNo;
    /**
     * Sent exactly as one string; no format is checked or applied here.
     */
    @SerializedName("zones")
    private String zones;
    /**
     * Written as a JSON number from the Double's string form, so 20 set as 20.0 is sent as 20.0;
     * null omits the key.
     */
    @SerializedName("price")
    private Double price;
    @SerializedName("cardRequestId")
    private String cardRequestId;
    @SerializedName("tariffSurchargePaymentReferenceNumber")
    private String tariffSurchargePaymentReferenceNumber;
    /**
     * This is a separate key from tariffSurchargePaymentReferenceNumber; the two are set
     * independently, and either may be left null.
     */
    @SerializedName("tariffSurchargePaymentReferenceNumber2")
    private String tariffSurchargePaymentReferenceNumber2;
    /**
     * The three surcharge values are independent fields; nothing here relates them to price or to
     * each other.
     */
    @SerializedName("tariffSurchargeAmount")
    private Double tariffSurchargeAmount;
    @SerializedName("tariffSurchargeInterest")
    private Double tariffSurchargeInterest;
    @SerializedName("tariffSurchargeFare")
    private Double tariffSurchargeFare;
    /**
     * Boxed like the other numbers; its allowed values are not checked here.
     */
    @SerializedName("requestSource")
    private Integer requestSource;
    @SerializedName("userIpAddress")
    private String userIpAddress;
    /**
     * Sent as given, with no locale format applied; if it is left null, the key is omitted.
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getCustomerCardId() {
        return customerCardId;
    }

    public void setCustomerCardId(List<String> customerCardId) {
        this.customerCardId = customerCardId;
    }

    public String getCardIdentifier() {
        return cardIdentifier;
    }

    public void setCardIdentifier(String cardIdentifier) {
        this.cardIdentifier = cardIdentifier;
    }

    public String getCardCVC() {
        return cardCVC;
    }

    public void setCardCVC(String cardCVC) {
        this.cardCVC = cardCVC;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getItemTypeNo() {
        return itemTypeNo;
    }

    /**
     * Passing null clears the value, so the key is left out of the body again.
     */
    public void setItemTypeNo(Integer itemTypeNo) {
        this.itemTypeNo = itemTypeNo;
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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCardRequestId() {
        return cardRequestId;
    }

    public void setCardRequestId(String cardRequestId) {
        this.cardRequestId = cardRequestId;
    }

    public String getTariffSurchargePaymentReferenceNumber() {
        return tariffSurchargePaymentReferenceNumber;
    }

    public void setTariffSurchargePaymentReferenceNumber(String tariffSurchargePaymentReferenceNumber) {
        this.tariffSurchargePaymentReferenceNumber = tariffSurchargePaymentReferenceNumber;
    }

    public String getTariffSurchargePaymentReferenceNumber2() {
        return tariffSurchargePaymentReferenceNumber2;
    }

    public void setTariffSurchargePaymentReferenceNumber2(String tariffSurchargePaymentReferenceNumber2) {
        this.tariffSurchargePaymentReferenceNumber2 = tariffSurchargePaymentReferenceNumber2;
    }

    public Double getTariffSurchargeAmount() {
        return tariffSurchargeAmount;
    }

    public void setTariffSurchargeAmount(Double tariffSurchargeAmount) {
        this.tariffSurchargeAmount = tariffSurchargeAmount;
    }

    public Double getTariffSurchargeInterest() {
        return tariffSurchargeInterest;
    }

    public void setTariffSurchargeInterest(Double tariffSurchargeInterest) {
        this.tariffSurchargeInterest = tariffSurchargeInterest;
    }

    public Double getTariffSurchargeFare() {
        return tariffSurchargeFare;
    }

    public void setTariffSurchargeFare(Double tariffSurchargeFare) {
        this.tariffSurchargeFare = tariffSurchargeFare;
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
