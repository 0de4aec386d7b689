/*
 * Holds a login request as a mutable bean that Gson maps to JSON. Each private field starts null
 * and is written under the JSON key named in its @SerializedName annotation. Callers fill it
 * through the setters, and any field left unset stays null. equals, hashCode and toString all walk
 * the same seven fields, which keeps equality and hashing consistent. toString passes every value
 * through toIndentedString so that nested multi-line values stay indented.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AuthenticateLogin {


        @SerializedName("userName")
        private String userName = null;
        @SerializedName("password")
        private String password = null;
        /**
         * noWriteToLogData has no setter or getter here, so in the shown code it changes from null
         * only through reflection such as Gson deserialization.
         */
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
            // Comparing getClass rather than using instanceof means an instance of a subclass
            // never equals an instance of this class, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AuthenticateLogin MskWsEshopWsMskWsModelsUsersAuthenticateLogin = (AuthenticateLogin) o;
            // Objects.equals treats two nulls as equal, so two fresh objects with nothing set
            // compare equal.
            return Objects.equals(userName, MskWsEshopWsMskWsModelsUsersAuthenticateLogin.userName) &&
                    Objects.equals(password, MskWsEshopWsMskWsModelsUsersAuthenticateLogin.password) &&
                    Objects.equals(noWriteToLogData, MskWsEshopWsMskWsModelsUsersAuthenticateLogin.noWriteToLogData) &&
                    Objects.equals(serviceKey, MskWsEshopWsMskWsModelsUsersAuthenticateLogin.serviceKey) &&
                    Objects.equals(sessionId, MskWsEshopWsMskWsModelsUsersAuthenticateLogin.sessionId) &&
                    Objects.equals(userIpAddress, MskWsEshopWsMskWsModelsUsersAuthenticateLogin.userIpAddress) &&
                    Objects.equals(language, MskWsEshopWsMskWsModelsUsersAuthenticateLogin.language);
        }

        @Override
        public java.lang.String toString()  {
            return "class MskWsEshopWsMskWsModelsUsersAuthenticateLogin {\n" +
                    "    userName: " + toIndentedString(userName) + "\n" +
                    "    password: " + toIndentedString(password) + "\n" +
                    "    noWriteToLogData: " + toIndentedString(noWriteToLogData) + "\n" +
                    "    serviceKey: " + toIndentedString(serviceKey) + "\n" +
                    "    sessionId: " + toIndentedString(sessionId) + "\n" +
                    "    userIpAddress: " + toIndentedString(userIpAddress) + "\n" +
                    "    language: " + toIndentedString(language) + "\n" +
                    "}";
        }

        /**
         * Turns null into the text null and puts four spaces after every newline so that later
         * lines sit under the field label. For example, a value printing as a, newline, b comes
         * out as a, newline, four spaces, b.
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


            public void setPassword(String password) {
                this.password = password;
            }


            public void setServiceKey(String serviceKey) {
                this.serviceKey = serviceKey;
            }


            public void setUserIpAddress(String userIpAddress) {
                this.userIpAddress = userIpAddress;
            }


            public void setUserName(String userName) {
                this.userName = userName;
            }


    /**
     * Hashes the same seven fields that equals compares, so equal objects give equal hashes. A
     * field added to or removed from one list must change in the other too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userName, password, noWriteToLogData, serviceKey, sessionId, userIpAddress, language);
    }

    /** Getters beside the setters: Kotlin assigns through a property only where both are there. */
    public String getLanguage() {
        return language;
    }

    public String getPassword() {
        return password;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public String getUserName() {
        return userName;
    }
}
