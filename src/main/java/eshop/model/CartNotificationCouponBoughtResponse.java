/*
 * Carries the reply to a coupon-bought notice and holds only the id, text, technicalText and
 * status fields. They are private, start null and have no setters, so only reflection such as
 * Gson's fills them. status has no getter either. equals compares the four fields, and toString
 * adds a type line that is always null.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CartNotificationCouponBoughtResponse {


        /**
         * id is a boxed Integer, so an absent value stays null rather than zero. getId then
         * returns null, which would throw if unboxed to int.
         */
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
            // The getClass check makes subclass instances unequal to this class.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CartNotificationCouponBoughtResponse MskWsEshopWsMskWsModelsCartNotificationCouponBoughtResponse = (CartNotificationCouponBoughtResponse) o;
            // Null-safe comparison of all four fields.
            return Objects.equals(id, MskWsEshopWsMskWsModelsCartNotificationCouponBoughtResponse.id) &&
                    Objects.equals(text, MskWsEshopWsMskWsModelsCartNotificationCouponBoughtResponse.text) &&
                    Objects.equals(technicalText, MskWsEshopWsMskWsModelsCartNotificationCouponBoughtResponse.technicalText) &&
                    Objects.equals(status, MskWsEshopWsMskWsModelsCartNotificationCouponBoughtResponse.status);
        }

        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsCartNotificationCouponBoughtResponse {\n" +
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
     * The literal null takes the slot of the type line that toString prints and adds only a
     * constant. Equal objects therefore still hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, text, technicalText, null, status);
    }
}
