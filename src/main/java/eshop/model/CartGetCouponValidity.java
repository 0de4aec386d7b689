/*
 * Holds a request asking about coupon validity, filled by callers through setters and serialized
 * by Gson under the key in each @SerializedName. Its own inputs are the customer and tariff
 * profile numbers, a validFrom time, customerProfileValidTo, zones, cardTypeNo and isFamilyTariff.
 * The remaining five fields are the session fields that the request classes here share. Setters
 * and getters cover ten of the twelve fields, leaving isFamilyTariff and noWriteToLogData without
 * them. equals, hashCode and toString each walk all twelve fields in declaration order.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class CartGetCouponValidity {


        /**
         * The numeric inputs are boxed Integers, so one left unset stays null rather than becoming
         * zero. A getter result would throw NullPointerException if unboxed to int while still
         * null.
         */
        @SerializedName("customerProfileNo")
        private Integer customerProfileNo = null;
        @SerializedName("tariffProfileNo")
        private Integer tariffProfileNo = null;
        /**
         * Both times are threeten backport OffsetDateTime values that keep their offset. Their
         * equals requires the same local date-time and the same offset, so one instant written
         * with two offsets makes two requests unequal.
         */
        @SerializedName("validFrom")
        private OffsetDateTime validFrom = null;
        @SerializedName("customerProfileValidTo")
        private OffsetDateTime customerProfileValidTo = null;
        /**
         * zones is a plain String, and this class imposes no format on it; the value is stored and
         * compared exactly as given.
         */
        @SerializedName("zones")
        private String zones = null;
        @SerializedName("cardTypeNo")
        private Integer cardTypeNo = null;
        /**
         * isFamilyTariff has no setter or getter, so in the shown code only reflection such as
         * Gson's can change it from null.
         */
        @SerializedName("isFamilyTariff")
        private Boolean isFamilyTariff = null;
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
            CartGetCouponValidity MskWsEshopWsMskWsModelsCartGetCouponValidity = (CartGetCouponValidity) o;
            // Compares all twelve fields with Objects.equals, so null matches null and the two
            // OffsetDateTime fields follow the offset rule described above.
            return Objects.equals(customerProfileNo, MskWsEshopWsMskWsModelsCartGetCouponValidity.customerProfileNo) &&
                    Objects.equals(tariffProfileNo, MskWsEshopWsMskWsModelsCartGetCouponValidity.tariffProfileNo) &&
                    Objects.equals(validFrom, MskWsEshopWsMskWsModelsCartGetCouponValidity.validFrom) &&
                    Objects.equals(customerProfileValidTo, MskWsEshopWsMskWsModelsCartGetCouponValidity.customerProfileValidTo) &&
                    Objects.equals(zones, MskWsEshopWsMskWsModelsCartGetCouponValidity.zones) &&
                    Objects.equals(cardTypeNo, MskWsEshopWsMskWsModelsCartGetCouponValidity.cardTypeNo) &&
                    Objects.equals(isFamilyTariff, MskWsEshopWsMskWsModelsCartGetCouponValidity.isFamilyTariff) &&
                    Objects.equals(noWriteToLogData, MskWsEshopWsMskWsModelsCartGetCouponValidity.noWriteToLogData) &&
                    Objects.equals(serviceKey, MskWsEshopWsMskWsModelsCartGetCouponValidity.serviceKey) &&
                    Objects.equals(sessionId, MskWsEshopWsMskWsModelsCartGetCouponValidity.sessionId) &&
                    Objects.equals(userIpAddress, MskWsEshopWsMskWsModelsCartGetCouponValidity.userIpAddress) &&
                    Objects.equals(language, MskWsEshopWsMskWsModelsCartGetCouponValidity.language);
        }

        /**
         * OffsetDateTime values print in the ISO-8601 form from OffsetDateTime.toString, which
         * includes the offset. Every other field prints through its own toString, or as null.
         */
        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsCartGetCouponValidity {\n" +
                    "    customerProfileNo: " + toIndentedString(customerProfileNo) + "\n" +
                    "    tariffProfileNo: " + toIndentedString(tariffProfileNo) + "\n" +
                    "    validFrom: " + toIndentedString(validFrom) + "\n" +
                    "    customerProfileValidTo: " + toIndentedString(customerProfileValidTo) + "\n" +
                    "    zones: " + toIndentedString(zones) + "\n" +
                    "    cardTypeNo: " + toIndentedString(cardTypeNo) + "\n" +
                    "    isFamilyTariff: " + toIndentedString(isFamilyTariff) + "\n" +
                    "    noWriteToLogData: " + toIndentedString(noWriteToLogData) + "\n" +
                    "    serviceKey: " + toIndentedString(serviceKey) + "\n" +
                    "    sessionId: " + toIndentedString(sessionId) + "\n" +
                    "    userIpAddress: " + toIndentedString(userIpAddress) + "\n" +
                    "    language: " + toIndentedString(language) + "\n" +
                    "}";
        }

        /**
         * Null becomes the word null, and each newline is followed by four added spaces. For
         * example, text printing as p, newline, q comes out as p, newline, four spaces, q.
         */
        private java.lang.String toIndentedString(java.lang.Object o) {
            if (o == null) {
                return "null";
            }
            return o.toString().replace("\n", "\n    ");
        }


            public void setCardTypeNo(Integer cardTypeNo) {
                this.cardTypeNo = cardTypeNo;
            }


            public void setCustomerProfileNo(Integer customerProfileNo) {
                this.customerProfileNo = customerProfileNo;
            }


            /**
             * Stores the value as given; because OffsetDateTime is immutable, the caller cannot
             * change it afterwards through its own reference.
             */
            public void setCustomerProfileValidTo(OffsetDateTime customerProfileValidTo) {
                this.customerProfileValidTo = customerProfileValidTo;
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


            public void setTariffProfileNo(Integer tariffProfileNo) {
                this.tariffProfileNo = tariffProfileNo;
            }


            public void setUserIpAddress(String userIpAddress) {
                this.userIpAddress = userIpAddress;
            }


            /**
             * Stores the value as given; since OffsetDateTime is immutable, sharing the reference
             * with the caller does not let later changes leak in.
             */
            public void setValidFrom(OffsetDateTime validFrom) {
                this.validFrom = validFrom;
            }


            public void setZones(String zones) {
                this.zones = zones;
            }


    /**
     * Hashes exactly the twelve fields that equals compares, so equal requests share a hash.
     * Adding or removing a field means updating both methods.
     */
    @Override
    public int hashCode() {
        return Objects.hash(customerProfileNo, tariffProfileNo, validFrom, customerProfileValidTo, zones, cardTypeNo, isFamilyTariff, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
    }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public Integer getCardTypeNo() {
        return cardTypeNo;
    }

    public Integer getCustomerProfileNo() {
        return customerProfileNo;
    }

    public OffsetDateTime getCustomerProfileValidTo() {
        return customerProfileValidTo;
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

    public Integer getTariffProfileNo() {
        return tariffProfileNo;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public OffsetDateTime getValidFrom() {
        return validFrom;
    }

    public String getZones() {
        return zones;
    }
}
