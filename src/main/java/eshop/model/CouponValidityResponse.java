/*
 * Carries a coupon validity result as Gson reads it from JSON: a validity window, an id, two texts
 * and a status. There are getters for every field except status and no setters, so the values come
 * from deserialization through reflection on the private fields.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class CouponValidityResponse {
    /**
     * Both ends of the window are OffsetDateTime values, whose equals also compares the offset, so
     * the same instant written with a different offset makes two responses unequal.
     */
    @SerializedName("validFrom")
    
    private OffsetDateTime validFrom = null;
    
    @SerializedName("validTo")
    
    private OffsetDateTime validTo = null;
    
    @SerializedName("id")
    
    private Integer id = null;
    
    @SerializedName("text")
    
    private String text = null;
    
    @SerializedName("technicalText")
    
    private String technicalText = null;
    
    /**
     * status has no getter, so code outside reads it only through equals and toString.
     */
    @SerializedName("status")
    
    private String status = null;

    
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Only these six fields are compared; the extra entry that hashCode and toString carry
        // plays no part in equality.
        CouponValidityResponse mskWsEshopWsMskWsModelsCartGetCouponValidityResponse = (CouponValidityResponse) o;
        return Objects.equals(this.validFrom, mskWsEshopWsMskWsModelsCartGetCouponValidityResponse.validFrom)
                && Objects.equals(this.validTo, mskWsEshopWsMskWsModelsCartGetCouponValidityResponse.validTo)
                && Objects.equals(this.id, mskWsEshopWsMskWsModelsCartGetCouponValidityResponse.id)
                && Objects.equals(this.text, mskWsEshopWsMskWsModelsCartGetCouponValidityResponse.text)
                && Objects.equals(this.technicalText, mskWsEshopWsMskWsModelsCartGetCouponValidityResponse.technicalText)
                && Objects.equals(this.status, mskWsEshopWsMskWsModelsCartGetCouponValidityResponse.status);
    }

    /**
     * Hashes seven values while equals compares six. The extra slot is the same constant for every
     * instance, so it changes the hash value but keeps equal objects hashing alike.
     */
    @Override
    public int hashCode() {
        // the type field is always null
        return Objects.hash(validFrom, validTo, id, text, technicalText, null, status);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MskWsEshopWsMskWsModelsCartGetCouponValidityResponse {\n");
        
        sb.append("    validFrom: ").append(toIndentedString(validFrom)).append("\n");
        sb.append("    validTo: ").append(toIndentedString(validTo)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    text: ").append(toIndentedString(text)).append("\n");
        sb.append("    technicalText: ").append(toIndentedString(technicalText)).append("\n");
        // Prints a type line with no field behind it, so the output always shows null there.
        sb.append("    type: ").append(toIndentedString(null)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Example: "x\ny" becomes "x", a newline, four spaces and "y".
        return o.toString().replace("\n", "\n    ");
    }

    public Integer getId() {
        return id;
    }

    public String getTechnicalText() {
        return technicalText;
    }

    public String getText() {
        return text;
    }

    public OffsetDateTime getValidFrom() {
        return validFrom;
    }

    public OffsetDateTime getValidTo() {
        return validTo;
    }
}
