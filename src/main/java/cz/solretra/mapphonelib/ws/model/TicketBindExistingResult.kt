/*
 * Reply that Gson builds from JSON; because every property has a default, Kotlin adds a
 * no-argument constructor, so keys missing from the reply leave id at 0, status at UNKNOWN and the
 * rest null.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName
import cz.solretra.mapphonelib.api.MapPhoneStatus

data class TicketBindExistingResult(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("text") val text: String? = null, // text message
    @SerializedName("technicalText") val technicalText: String? = null, // technical message
    @SerializedName("type") val type: TypeResponse? = null, // type of the response
    @SerializedName("status") val status: MapPhoneStatus = MapPhoneStatus.UNKNOWN,
    @SerializedName("publicKeyXml") val publicKeyXML: String? = null,
    @SerializedName("userName") val userName: String? = null
)
