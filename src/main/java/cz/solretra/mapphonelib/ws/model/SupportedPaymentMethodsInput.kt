package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for the payment methods the server offers to this user and device.
 */
data class SupportedPaymentMethodsInput(
    @SerializedName("userName") val userName: String,
    @SerializedName("deviceId") val deviceID: String,
    @SerializedName("serviceKey") val serviceKey: String
)
