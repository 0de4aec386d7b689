/*
 * Gson writes the single field under JSON key sessionId; by Gson's defaults a null id is omitted.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** Request body of MskWebWs/GetServerTime2: only the session id is sent. */
public class ServerTimeRequest {
    @SerializedName("sessionId")
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
