/*
 * Reply that Gson builds from JSON, carrying the same id, text, type and status fields as the bind
 * reply; every property has a default, so absent keys leave status UNKNOWN and paymentResultInfo
 * null.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName
import cz.solretra.mapphonelib.api.MapPhoneStatus

data class TicketNewProductResult(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("text") val text: String? = null, // text message
    @SerializedName("technicalText") val technicalText: String? = null, // technical message
    @SerializedName("type") val type: TypeResponse? = null, // type of the response
    @SerializedName("status") val status: MapPhoneStatus = MapPhoneStatus.UNKNOWN,
    @SerializedName("paymentResultInfo") val paymentResultInfo: PaymentResultInfo? = null
)
