/*
 * Holds a session-check reply bound by Gson: the session id, an integer timeout and an
 * end-of-session time, plus the numeric id, message texts and status that
 * AutoPaymentCouponResponse also carries. Callers read it through getters. sessionTimeout and
 * status have no getter here, so only equals, hashCode and toString read them.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * MskWsEshopWsMskWsModelsUsersIsSessionAliveResponse
 */
public class IsSessionAliveResponse {
    @SerializedName("sessionId")
    private String sessionId = null;

    /**
     * An Integer whose unit this code does not fix; it is null when the key is missing.
     */
    @SerializedName("sessionTimeout")
    private Integer sessionTimeout = null;

    /**
     * Compared with OffsetDateTime.equals, so the same instant written with two offsets counts as
     * different.
     */
    @SerializedName("endOfSession")
    private OffsetDateTime endOfSession = null;

    @SerializedName("id")
    private Integer responseId = null;

    @SerializedName("text")
    private String text = null;

    @SerializedName("technicalText")
    private String technicalText = null;

    @SerializedName("status")
    private String status = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IsSessionAliveResponse isSessionAliveResponse = (IsSessionAliveResponse) o;
        return Objects.equals(this.sessionId, isSessionAliveResponse.sessionId) &&
                Objects.equals(this.sessionTimeout, isSessionAliveResponse.sessionTimeout) &&
                Objects.equals(this.endOfSession, isSessionAliveResponse.endOfSession) &&
                Objects.equals(this.responseId, isSessionAliveResponse.responseId) &&
                Objects.equals(this.text, isSessionAliveResponse.text) &&
                Objects.equals(this.technicalText, isSessionAliveResponse.technicalText) &&
                Objects.equals(this.status, isSessionAliveResponse.status);
    }

    @Override
    public String toString() {
        // The type line has no field behind it and always prints null.
        return "class MskWsEshopWsMskWsModelsUsersIsSessionAliveResponse {\n" +
                "    sessionId: " + toIndentedString(sessionId) + "\n" +
                "    sessionTimeout: " + toIndentedString(sessionTimeout) + "\n" +
                "    endOfSession: " + toIndentedString(endOfSession) + "\n" +
                "    id: " + toIndentedString(responseId) + "\n" +
                "    text: " + toIndentedString(text) + "\n" +
                "    technicalText: " + toIndentedString(technicalText) + "\n" +
                "    type: " + toIndentedString(null) + "\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Example: text "a\nb" prints as "a\n    b" under its key.
        return o.toString().replace("\n", "\n    ");
    }

    public OffsetDateTime getEndOfSession() {
        return endOfSession;
    }

    /**
     * Returns null when the reply has no id, so unboxing straight into an int throws
     * NullPointerException.
     */
    public Integer getResponseId() {
        return responseId;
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

    @Override
    public int hashCode() {
        // The constant null slot mirrors the type line and is identical for every instance, so
        // equal objects still hash alike.
        return Objects.hash(sessionId, sessionTimeout, endOfSession, responseId, text, technicalText, null, status);
    }
}
