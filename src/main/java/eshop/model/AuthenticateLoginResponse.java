/*
 * Carries a login reply decoded by Gson. It holds session data such as the customer id, session
 * id, session timeout and end of session, plus the id, text, technicalText and status fields that
 * the other reply classes in this package also hold. Every field is private, starts null and has
 * no setter, so only reflection such as Gson's fills them. The getters expose six of the eleven
 * fields. equals, hashCode and toString cover all eleven, and toString and hashCode also carry a
 * type slot that is always null.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class AuthenticateLoginResponse {


        @SerializedName("customerId")
        private String customerId = null;
        @SerializedName("sessionId")
        private String sessionId = null;
        /**
         * sessionTimeout is a boxed Integer, so a missing value stays null rather than becoming
         * zero. This class has no getter for it.
         */
        @SerializedName("sessionTimeout")
        private Integer sessionTimeout = null;
        @SerializedName("parentEmail")
        private String parentEmail = null;
        @SerializedName("noConfirmedEmail")
        private Boolean noConfirmedEmail = null;
        @SerializedName("noParentalConsent")
        private Boolean noParentalConsent = null;
        /**
         * endOfSession is a threeten backport OffsetDateTime, and its equals compares both the
         * local date-time and the offset. The same instant written with two different offsets
         * therefore makes two replies unequal.
         */
        @SerializedName("endOfSession")
        private OffsetDateTime endOfSession = null;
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
            // The getClass check makes objects of a subclass unequal to this class, so equals
            // stays symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AuthenticateLoginResponse MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse = (AuthenticateLoginResponse) o;
            // Compares all eleven fields with Objects.equals, so a null on both sides counts as a
            // match. The type entry that toString prints plays no part here.
            return Objects.equals(customerId, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.customerId) &&
                    Objects.equals(sessionId, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.sessionId) &&
                    Objects.equals(sessionTimeout, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.sessionTimeout) &&
                    Objects.equals(parentEmail, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.parentEmail) &&
                    Objects.equals(noConfirmedEmail, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.noConfirmedEmail) &&
                    Objects.equals(noParentalConsent, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.noParentalConsent) &&
                    Objects.equals(endOfSession, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.endOfSession) &&
                    Objects.equals(id, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.id) &&
                    Objects.equals(text, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.text) &&
                    Objects.equals(technicalText, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.technicalText) &&
                    Objects.equals(status, MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse.status);
        }

        /**
         * The type line always prints null, because toIndentedString is given a literal null for
         * it.
         */
        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsUsersAuthenticateLoginResponse {\n" +
                    "    customerId: " + toIndentedString(customerId) + "\n" +
                    "    sessionId: " + toIndentedString(sessionId) + "\n" +
                    "    sessionTimeout: " + toIndentedString(sessionTimeout) + "\n" +
                    "    parentEmail: " + toIndentedString(parentEmail) + "\n" +
                    "    noConfirmedEmail: " + toIndentedString(noConfirmedEmail) + "\n" +
                    "    noParentalConsent: " + toIndentedString(noParentalConsent) + "\n" +
                    "    endOfSession: " + toIndentedString(endOfSession) + "\n" +
                    "    id: " + toIndentedString(id) + "\n" +
                    "    text: " + toIndentedString(text) + "\n" +
                    "    technicalText: " + toIndentedString(technicalText) + "\n" +
                    "    type: " + toIndentedString(null) + "\n" +
                    "    status: " + toIndentedString(status) + "\n" +
                    "}";
        }

        /**
         * Null becomes the text null, and each newline gains four spaces after it. For example, a
         * nested CardState-like value printing as two lines has its second line pushed in by four
         * spaces under this field's label.
         */
        private java.lang.String toIndentedString(java.lang.Object o) {
            if (o == null) {
                return "null";
            }
            return o.toString().replace("\n", "\n    ");
        }


             public String getCustomerId() {
                 return customerId;
             }


             public OffsetDateTime getEndOfSession() {
                 return endOfSession;
             }


             public Integer getId() {
                 return id;
             }


             public String getSessionId() {
                 return sessionId;
             }


             public String getTechnicalText() {
                 return technicalText;
             }


             public String getText() {
                 return text;
             }


    /**
     * The literal null fills the same slot as the type line in toString and adds only a constant
     * term. The hash therefore still depends just on the fields that equals compares, so the two
     * stay consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(customerId, sessionId, sessionTimeout, parentEmail, noConfirmedEmail, noParentalConsent, endOfSession, id, text, technicalText, null, status);
    }
}
