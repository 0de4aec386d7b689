/*
 * Carries the reply to adding an ISIC number: a validTo time plus the id, text, technicalText and
 * status fields. The fields are private, start null and have no setters, so only reflection such
 * as Gson's fills them. validTo and status have no getters here. equals and hashCode cover the
 * five fields, and toString adds a type line that is always null.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class CustomerAddIsicResponse {


        /**
         * validTo is a threeten backport OffsetDateTime. Its equals needs the same local date-time
         * and offset, and its printed form includes the offset.
         */
        @SerializedName("validTo")
        private OffsetDateTime validTo = null;
        @SerializedName("id")
        private Integer id = null;
        @SerializedName("text")
        private String text = null;
        @SerializedName("technicalText")
        private String technicalText = null;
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
            CustomerAddIsicResponse MskWsEshopWsMskWsModelsCustomersCustomerAddIsicResponse = (CustomerAddIsicResponse) o;
            // Null-safe comparison of all five fields.
            return Objects.equals(validTo, MskWsEshopWsMskWsModelsCustomersCustomerAddIsicResponse.validTo) &&
                    Objects.equals(id, MskWsEshopWsMskWsModelsCustomersCustomerAddIsicResponse.id) &&
                    Objects.equals(text, MskWsEshopWsMskWsModelsCustomersCustomerAddIsicResponse.text) &&
                    Objects.equals(technicalText, MskWsEshopWsMskWsModelsCustomersCustomerAddIsicResponse.technicalText) &&
                    Objects.equals(status, MskWsEshopWsMskWsModelsCustomersCustomerAddIsicResponse.status);
        }

        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsCustomersCustomerAddIsicResponse {\n" +
                    "    validTo: " + toIndentedString(validTo) + "\n" +
                    "    id: " + toIndentedString(id) + "\n" +
                    "    text: " + toIndentedString(text) + "\n" +
                    "    technicalText: " + toIndentedString(technicalText) + "\n" +
                    "    type: " + toIndentedString(null) + "\n" +
                    "    status: " + toIndentedString(status) + "\n" +
                    "}";
        }

        private java.lang.String toIndentedString(java.lang.Object o) {
            if (o == null) {
                return "null";
            }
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


    /**
     * The literal null fills the slot of the type line from toString and adds only a constant.
     * Equal objects therefore still hash equally.
     */
    @Override
    public int hashCode() {
        return Objects.hash(validTo, id, text, technicalText, null, status);
    }
}
