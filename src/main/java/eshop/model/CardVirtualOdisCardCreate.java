/*
 * Holds a request to create a card, built by callers through setters and written to JSON by Gson
 * under the key in each @SerializedName. It names the customer and the card alongside the session
 * fields that the other request classes here also carry: noWriteToLogData, serviceKey, sessionId,
 * userIpAddress and language. All eight fields start null. customerPhoto and noWriteToLogData have
 * neither setter nor getter, so only reflection writes them. equals, hashCode and toString each
 * walk all eight fields in the same order.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CardVirtualOdisCardCreate {


        /**
         * The Java field is customerId but the JSON key is customerID with a capital ID. The
         * annotation alone decides the key, so renaming the field leaves the JSON unchanged.
         */
        @SerializedName("customerID")
        private String customerId = null;
        /**
         * customerPhoto is a boxed Boolean with three states: true, false, or null when nothing
         * has written it.
         */
        @SerializedName("customerPhoto")
        private Boolean customerPhoto = null;
        @SerializedName("cardName")
        private String cardName = null;
        @SerializedName("noWriteToLogData")
        private Boolean noWriteToLogData = null;
        @SerializedName("serviceKey")
        private String serviceKey = null;
        @SerializedName("sessionId")
        private String sessionId = null;
        @SerializedName("userIpAddress")
        private String userIpAddress = null;
        @SerializedName("language")
        private String language = null;

        @Override
        public boolean equals(java.lang.Object o) {
            if (this == o) {
                return true;
            }
            // Because of the getClass check, only an object of exactly this class can be equal to
            // this one.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CardVirtualOdisCardCreate MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate = (CardVirtualOdisCardCreate) o;
            // Null-safe comparison of each field, so two requests match only when all eight values
            // match, with null matching null.
            return Objects.equals(customerId, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate.customerId) &&
                    Objects.equals(customerPhoto, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate.customerPhoto) &&
                    Objects.equals(cardName, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate.cardName) &&
                    Objects.equals(noWriteToLogData, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate.noWriteToLogData) &&
                    Objects.equals(serviceKey, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate.serviceKey) &&
                    Objects.equals(sessionId, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate.sessionId) &&
                    Objects.equals(userIpAddress, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate.userIpAddress) &&
                    Objects.equals(language, MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate.language);
        }

        @Override
        public java.lang.String toString()  {
            // The label here reads customerID to mirror the JSON key rather than the field name.
            return "class MskWsEshopWsMskWsModelsCardVirtualOdisCardCreate {\n" +
                    "    customerID: " + toIndentedString(customerId) + "\n" +
                    "    customerPhoto: " + toIndentedString(customerPhoto) + "\n" +
                    "    cardName: " + toIndentedString(cardName) + "\n" +
                    "    noWriteToLogData: " + toIndentedString(noWriteToLogData) + "\n" +
                    "    serviceKey: " + toIndentedString(serviceKey) + "\n" +
                    "    sessionId: " + toIndentedString(sessionId) + "\n" +
                    "    userIpAddress: " + toIndentedString(userIpAddress) + "\n" +
                    "    language: " + toIndentedString(language) + "\n" +
                    "}";
        }

        /**
         * Prints null as the word null and indents every line after the first by four spaces. For
         * example, a value printing as x, newline, y becomes x, newline, four spaces, y.
         */
        private java.lang.String toIndentedString(java.lang.Object o) {
            if (o == null) {
                return "null";
            }
            return o.toString().replace("\n", "\n    ");
        }


            public void setCardName(String cardName) {
                this.cardName = cardName;
            }


            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }


            public void setLanguage(String language) {
                this.language = language;
            }


            public void setServiceKey(String serviceKey) {
                this.serviceKey = serviceKey;
            }


            public void setSessionId(String sessionId) {
                this.sessionId = sessionId;
            }


            public void setUserIpAddress(String userIpAddress) {
                this.userIpAddress = userIpAddress;
            }


    /**
     * Uses the same eight fields as equals, so objects that compare equal always hash alike. The
     * two lists must change together.
     */
    @Override
    public int hashCode() {
        return Objects.hash(customerId, customerPhoto, cardName, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
    }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getCardName() {
        return cardName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getLanguage() {
        return language;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }
}
