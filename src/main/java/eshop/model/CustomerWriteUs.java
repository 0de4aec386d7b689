/*
 * Request body set through its setters and written by Gson under the annotated keys. It carries a
 * message text and a defaultTextType number, alongside the session fields every request here
 * carries. This class applies no length limit or other check to the text. Unset fields stay null,
 * and under Gson's default settings they are omitted from the JSON.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

/** A MskWebWs request body: the fields that app.model sets. */
public class CustomerWriteUs {
    @SerializedName("serviceKey")
    private String serviceKey;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * Boxed Integer, so leaving it unset keeps it null rather than 0.
     */
    @SerializedName("defaultTextType")
    private Integer defaultTextType;
    @SerializedName("text")
    private String text;
    @SerializedName("userIpAddress")
    private String userIpAddress;
    @SerializedName("language")
    private String language;

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Integer getDefaultTextType() {
        return defaultTextType;
    }

    public void setDefaultTextType(Integer defaultTextType) {
        this.defaultTextType = defaultTextType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public void setUserIpAddress(String userIpAddress) {
        this.userIpAddress = userIpAddress;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
