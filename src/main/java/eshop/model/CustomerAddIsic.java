/*
 * Holds a request to add an ISIC number to a customer, with a customerId, a registeredNumberIsic
 * and a numeric mode beside the shared session fields. Gson serializes each field under its
 * @SerializedName key. Setters and getters exist for seven of the eight fields; noWriteToLogData
 * has neither. equals, hashCode and toString all walk the same eight fields in declaration order.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CustomerAddIsic {


        @SerializedName("customerId")
        private String customerId = null;
        /**
         * Kept as a String, so leading zeros or letters in the number survive unchanged.
         */
        @SerializedName("registeredNumberIsic")
        private String registeredNumberIsic = null;
        /**
         * mode is a boxed Integer with no range check in this class. Any value, or null, is stored
         * and serialized as is.
         */
        @SerializedName("mode")
        private Integer mode = null;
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
            CustomerAddIsic MskWsEshopWsMskWsModelsCustomersCustomerAddIsic = (CustomerAddIsic) o;
            // Each field is compared with Objects.equals, so null matches null.
            return Objects.equals(customerId, MskWsEshopWsMskWsModelsCustomersCustomerAddIsic.customerId) &&
                    Objects.equals(registeredNumberIsic, MskWsEshopWsMskWsModelsCustomersCustomerAddIsic.registeredNumberIsic) &&
                    Objects.equals(mode, MskWsEshopWsMskWsModelsCustomersCustomerAddIsic.mode) &&
                    Objects.equals(noWriteToLogData, MskWsEshopWsMskWsModelsCustomersCustomerAddIsic.noWriteToLogData) &&
                    Objects.equals(serviceKey, MskWsEshopWsMskWsModelsCustomersCustomerAddIsic.serviceKey) &&
                    Objects.equals(sessionId, MskWsEshopWsMskWsModelsCustomersCustomerAddIsic.sessionId) &&
                    Objects.equals(userIpAddress, MskWsEshopWsMskWsModelsCustomersCustomerAddIsic.userIpAddress) &&
                    Objects.equals(language, MskWsEshopWsMskWsModelsCustomersCustomerAddIsic.language);
        }

        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsCustomersCustomerAddIsic {\n" +
                    "    customerId: " + toIndentedString(customerId) + "\n" +
                    "    registeredNumberIsic: " + toIndentedString(registeredNumberIsic) + "\n" +
                    "    mode: " + toIndentedString(mode) + "\n" +
                    "    noWriteToLogData: " + toIndentedString(noWriteToLogData) + "\n" +
                    "    serviceKey: " + toIndentedString(serviceKey) + "\n" +
                    "    sessionId: " + toIndentedString(sessionId) + "\n" +
                    "    userIpAddress: " + toIndentedString(userIpAddress) + "\n" +
                    "    language: " + toIndentedString(language) + "\n" +
                    "}";
        }

        /**
         * Null prints as the word null, and four spaces follow every newline. For example, u,
         * newline, v becomes u, newline, four spaces, v.
         */
        private java.lang.String toIndentedString(java.lang.Object o) {
            if (o == null) {
                return "null";
            }
            return o.toString().replace("\n", "\n    ");
        }


            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }


            public void setLanguage(String language) {
                this.language = language;
            }


            /**
             * Stores the value unchecked; a negative number or null is kept as given.
             */
            public void setMode(Integer mode) {
                this.mode = mode;
            }


            public void setRegisteredNumberIsic(String registeredNumberIsic) {
                this.registeredNumberIsic = registeredNumberIsic;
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
     * Hashes the same eight fields as equals, so equal requests always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(customerId, registeredNumberIsic, mode, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
    }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getCustomerId() {
        return customerId;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getMode() {
        return mode;
    }

    public String getRegisteredNumberIsic() {
        return registeredNumberIsic;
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
