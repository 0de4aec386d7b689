/*
 * Holds a response carrying an order id, a list of transaction ids, a numeric id, two message
 * texts and a status, with Gson filling the private fields from the keys named in each
 * SerializedName annotation. Callers read values back through the getters. equals, hashCode and
 * toString each walk the same six fields, so a field added later must join all three to keep equal
 * objects hashing alike.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * MskWsEshopWsMskWsModelsCartAutoPaymentCreateAutoPaymentCouponResponse
 */
public class AutoPaymentCouponResponse {
    @SerializedName("orderId")
    private String orderId = null;

    /**
     * The wire key is singular while the Java field is a list, so the JSON value must be an array
     * for Gson to bind it.
     */
    @SerializedName("transactionId")
    private List < String > transactionIds = null;

    @SerializedName("id")
    private Integer responseId = null;

    @SerializedName("text")
    private String text = null;

    @SerializedName("technicalText")
    private String technicalText = null;

    @SerializedName("status")
    private String status = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AutoPaymentCouponResponse autoPaymentCouponResponse = (AutoPaymentCouponResponse) o;
        return Objects.equals(this.orderId, autoPaymentCouponResponse.orderId) &&
                Objects.equals(this.transactionIds, autoPaymentCouponResponse.transactionIds) &&
                Objects.equals(this.responseId, autoPaymentCouponResponse.responseId) &&
                Objects.equals(this.text, autoPaymentCouponResponse.text) &&
                Objects.equals(this.technicalText, autoPaymentCouponResponse.technicalText) &&
                Objects.equals(this.status, autoPaymentCouponResponse.status);
    }

    @Override
    public String toString() {
        // The type line has no field behind it and always prints null.
        return "class MskWsEshopWsMskWsModelsCartAutoPaymentCreateAutoPaymentCouponResponse {\n" +
                "    orderId: " + toIndentedString(orderId) + "\n" +
                "    transactionId: " + toIndentedString(transactionIds) + "\n" +
                "    id: " + toIndentedString(responseId) + "\n" +
                "    text: " + toIndentedString(text) + "\n" +
                "    technicalText: " + toIndentedString(technicalText) + "\n" +
                "    type: " + toIndentedString(null) + "\n" +
                "    status: " + toIndentedString(status) + "\n" +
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
        // Example: a value printing as "[x\ny]" comes out as "[x\n    y]", so its inner lines sit
        // under the key.
        return o.toString().replace("\n", "\n    ");
    }

    public Integer getResponseId() {
        return responseId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTechnicalText() {
        return technicalText;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // The literal null slot is the same for every instance, so equal objects still get equal
        // hashes.
        return Objects.hash(orderId, transactionIds, responseId, text, technicalText, null, status);
    }
}
