package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName

/**
 * How a new product is paid: the gateway, where and how the gateway returns, and whether the
 * payment is prepaid.
 */
data class PaymentInfo(
    @SerializedName("gatewayType") val gatewayType: String,
    @SerializedName("returnUrl") val returnUrl: String,
    @SerializedName("returnMethod") val returnMethod: String,
    @SerializedName("prepaid") val prepaid: Boolean
)
