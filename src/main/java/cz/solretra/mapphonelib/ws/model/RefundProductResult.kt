/*
 * Gson maps this refund result from JSON: a numeric id, user and technical texts, a response type,
 * and mutable status, error message and method fields.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName
import cz.solretra.mapphonelib.api.MapPhoneStatus

/**
 * Every parameter has a default, so id starts at 0, status at UNKNOWN and the rest at null.
 */
data class RefundProductResult(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("technicalText")
    val technicalText: String? = null,
    @SerializedName("type")
    val type: TypeResponse?= null,
    @SerializedName("status")
    var status: MapPhoneStatus = MapPhoneStatus.UNKNOWN,
    @SerializedName("errorMessage")
    var errorMessage: String? = null,
    @SerializedName("method")
    var method: String? = null
)
