/*
 * Carries the reply to a card creation: the created card as a CardState, plus id, text,
 * technicalText and status. The fields are private, start null and have no setters, so only
 * reflection such as Gson's fills them. equals and hashCode compare the five real fields. toString
 * also prints customer and type lines, which are always null.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CardVirtualOdisCardCreateResponse {


        /**
         * Holds a nested CardState object, so CardState's equals decides the card part of this
         * class's equality. Its toString output is indented by toIndentedString when this reply is
         * printed.
         */
        @SerializedName("card")
        private CardState card = null;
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
            // The getClass check means a subclass instance never equals this class.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CardVirtualOdisCardCreateResponse MskWsEshopWsMskWsModelsCardVirtualOdisCardCreateResponse = (CardVirtualOdisCardCreateResponse) o;
            // Each of the five fields is compared with Objects.equals, so null on both sides
            // counts as equal.
            return Objects.equals(card, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreateResponse.card) &&
                    Objects.equals(id, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreateResponse.id) &&
                    Objects.equals(text, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreateResponse.text) &&
                    Objects.equals(technicalText, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreateResponse.technicalText) &&
                    Objects.equals(status, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreateResponse.status);
        }

        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsCardVirtualOdisCardCreateResponse {\n" +
                    "    card: " + toIndentedString(card) + "\n" +
                    "    customer: " + toIndentedString(null) + "\n" +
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


             public CardState getCard() {
                 return card;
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
     * The two literal nulls stand where toString prints customer and type. They add only
     * constants, so objects equal under equals still hash equally.
     */
    @Override
    public int hashCode() {
        return Objects.hash(card, null, id, text, technicalText, null, status);
    }
}
