/*
 * Holds a request to change a notification token for a customer, optionally tied to a customer
 * card and marked inactive, together with the shared session fields. Gson serializes each field
 * under its @SerializedName key. Callers fill eight of the nine fields through setters;
 * noWriteToLogData is the one without a setter or getter. equals, hashCode and toString cover all
 * nine fields in declaration order.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ChangeNotificationToken {


        @SerializedName("customerId")
        private String customerId = null;
        /**
         * The token is stored as plain text. equals and hashCode include it, so two requests that
         * differ only in token are unequal.
         */
        @SerializedName("token")
        private String token = null;
        @SerializedName("customerCardId")
        private String customerCardId = null;
        /**
         * inactive is a boxed Boolean with three states: true, false, or null when never set.
         * getInactive returns it boxed, so using the result in a boolean test while it is null
         * throws NullPointerException.
         */
        @SerializedName("inactive")
        private Boolean inactive = null;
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
            ChangeNotificationToken MskWsEshopWsMskWsModelsCustomersChangeNotificationToken = (ChangeNotificationToken) o;
            // Compares all nine fields with Objects.equals, so null on both sides counts as a
            // match.
            return Objects.equals(customerId, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.customerId) &&
                    Objects.equals(token, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.token) &&
                    Objects.equals(customerCardId, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.customerCardId) &&
                    Objects.equals(inactive, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.inactive) &&
                    Objects.equals(noWriteToLogData, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.noWriteToLogData) &&
                    Objects.equals(serviceKey, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.serviceKey) &&
                    Objects.equals(sessionId, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.sessionId) &&
                    Objects.equals(userIpAddress, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.userIpAddress) &&
                    Objects.equals(language, MskWsEshopWsMskWsModelsCustomersChangeNotificationToken.language);
        }

        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsCustomersChangeNotificationToken {\n" +
                    "    customerId: " + toIndentedString(customerId) + "\n" +
                    "    token: " + toIndentedString(token) + "\n" +
                    "    customerCardId: " + toIndentedString(customerCardId) + "\n" +
                    "    inactive: " + toIndentedString(inactive) + "\n" +
                    "    noWriteToLogData: " + toIndentedString(noWriteToLogData) + "\n" +
                    "    serviceKey: " + toIndentedString(serviceKey) + "\n" +
                    "    sessionId: " + toIndentedString(sessionId) + "\n" +
                    "    userIpAddress: " + toIndentedString(userIpAddress) + "\n" +
                    "    language: " + toIndentedString(language) + "\n" +
                    "}";
        }

        /**
         * Null becomes the word null, and each newline is followed by four added spaces. For
         * example, r, newline, s prints as r, newline, four spaces, s.
         */
        private java.lang.String toIndentedString(java.lang.Object o) {
            if (o == null) {
                return "null";
            }
            return o.toString().replace("\n", "\n    ");
        }


            public void setCustomerCardId(String customerCardId) {
                this.customerCardId = customerCardId;
            }


            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }


            /**
             * Accepts null, which puts the flag back into its unset state.
             */
            public void setInactive(Boolean inactive) {
                this.inactive = inactive;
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


            public void setToken(String token) {
                this.token = token;
            }


            public void setUserIpAddress(String userIpAddress) {
                this.userIpAddress = userIpAddress;
            }


    /**
     * Hashes the same nine fields that equals compares, keeping the two consistent; both lists
     * must change together.
     */
    @Override
    public int hashCode() {
        return Objects.hash(customerId, token, customerCardId, inactive, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
    }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getCustomerCardId() {
        return customerCardId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Boolean getInactive() {
        return inactive;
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

    public String getToken() {
        return token;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }
}
