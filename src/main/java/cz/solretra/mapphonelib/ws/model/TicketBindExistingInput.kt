/*
 * Request body that Gson serializes; the annotations fix the JSON keys, so deviceID is sent as
 * deviceId, while deviceInfo and pushDeviceID may be null.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName

data class TicketBindExistingInput(
    @SerializedName("userToken") val userToken: String,
    @SerializedName("deviceId") val deviceID: String,
    @SerializedName("deviceInfo") val deviceInfo: String?,
    @SerializedName("pushDeviceId") val pushDeviceID: String?,
    @SerializedName("serviceKey") val serviceKey: String
)
