/*
 * Gson maps this payment result from the JSON keys in each annotation: a transaction ID, gateway
 * URL and pay ID, an ok flag and an error message, all nullable.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName

data class PaymentResultInfo(
    @SerializedName("mpTransactionId")
    @JvmField
    val MPTransactionID: String? = null,
    @SerializedName("csobGatewayUrl")
    @JvmField
    val CSOBGatewayURL: String? = null,
    @SerializedName("csobGatewayPayId")
    @JvmField
    val CSOBGatewayPayID: String? = null,
    @SerializedName("isOk")
    @JvmField
    val isOK: Boolean? = null,
    @SerializedName("errorMessage")
    @JvmField
    val errorMessage: String? = null
)
