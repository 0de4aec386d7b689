/*
 * Request body for refunding one product, which Gson serializes under the annotated JSON keys.
 * Every field is required and non-null.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName

data class RefundProductInput(
    @SerializedName("deviceId")
    val deviceID: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("productId")
    val productID: Long,
    @SerializedName("serviceKey")
    val serviceKey: String
)
