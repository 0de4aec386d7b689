/*
 * Request body that Gson serializes; the product is sent as an already encoded JSON string under
 * productJson, while paymentInfo is a nested object that may be null.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName

data class TicketNewProductInput(
    @SerializedName("userToken") val userToken: String,
    @SerializedName("deviceId") val deviceID: String,
    @SerializedName("productJson") val productJSON: String,
    @SerializedName("paymentInfo") val paymentInfo: PaymentInfo?,
    @SerializedName("serviceKey") val serviceKey: String
)
