/*
 * Holds a notice that a coupon was bought, naming an orderId and a voTransactionId beside the
 * shared session fields, for Gson to serialize under each @SerializedName key. Callers set values
 * through the setters. noWriteToLogData alone has neither setter nor getter. equals, hashCode and
 * toString each cover all seven fields in the same order, so a new field must be added to all
 * three.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CartNotificationCouponBought {


        /**
         * Both identifiers are Strings, stored unchanged. equals compares them by exact text, so
         * case and surrounding spaces matter.
         */
        @SerializedName("orderId")
        private String orderId = null;
        @SerializedName("voTransactionId")
        private String voTransactionId = null;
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
            // The getClass check means only an object of exactly this class can be equal.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CartNotificationCouponBought MskWsEshopWsMskWsModelsCartNotificationCouponBought = (CartNotificationCouponBought) o;
            // Each field is compared with Objects.equals, so two notices with the same values,
            // including nulls in the same places, are equal.
            return Objects.equals(orderId, MskWsEshopWsMskWsModelsCartNotificationCouponBought.orderId) &&
                    Objects.equals(voTransactionId, MskWsEshopWsMskWsModelsCartNotificationCouponBought.voTransactionId) &&
                    Objects.equals(noWriteToLogData, MskWsEshopWsMskWsModelsCartNotificationCouponBought.noWriteToLogData) &&
                    Objects.equals(serviceKey, MskWsEshopWsMskWsModelsCartNotificationCouponBought.serviceKey) &&
                    Objects.equals(sessionId, MskWsEshopWsMskWsModelsCartNotificationCouponBought.sessionId) &&
                    Objects.equals(userIpAddress, MskWsEshopWsMskWsModelsCartNotificationCouponBought.userIpAddress) &&
                    Objects.equals(language, MskWsEshopWsMskWsModelsCartNotificationCouponBought.language);
        }

        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsCartNotificationCouponBought {\n" +
                    "    orderId: " + toIndentedString(orderId) + "\n" +
                    "    voTransactionId: " + toIndentedString(voTransactionId) + "\n" +
                    "    noWriteToLogData: " + toIndentedString(noWriteToLogData) + "\n" +
                    "    serviceKey: " + toIndentedString(serviceKey) + "\n" +
                    "    sessionId: " + toIndentedString(sessionId) + "\n" +
                    "    userIpAddress: " + toIndentedString(userIpAddress) + "\n" +
                    "    language: " + toIndentedString(language) + "\n" +
                    "}";
        }

        /**
         * Null prints as the word null, and every newline gains four spaces after it. For example,
         * text printing as m, newline, n becomes m, newline, four spaces, n.
         */
        private java.lang.String toIndentedString(java.lang.Object o) {
            if (o == null) {
                return "null";
            }
            return o.toString().replace("\n", "\n    ");
        }


            public void setLanguage(String language) {
                this.language = language;
            }


            public void setOrderId(String orderId) {
                this.orderId = orderId;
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
             * Stores the value exactly as passed. Null returns the field to its unset state.
             */
            public void setVoTransactionId(String voTransactionId) {
                this.voTransactionId = voTransactionId;
            }


    /**
     * Hashes the same seven fields, in the same order, that equals compares, which keeps hashing
     * consistent with equality.
     */
    @Override
    public int hashCode() {
        return Objects.hash(orderId, voTransactionId, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
    }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getLanguage() {
        return language;
    }

    public String getOrderId() {
        return orderId;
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

    public String getVoTransactionId() {
        return voTransactionId;
    }
}
