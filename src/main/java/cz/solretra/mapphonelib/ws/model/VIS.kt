/*
 * Gson-mapped record of four strings declared non-null; validFrom and validTo stay as unparsed
 * text.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName

data class VIS(
    @SerializedName("id") val id: String,
    @SerializedName("s") val s: String,
    @SerializedName("validFrom") val validFrom: String,
    @SerializedName("validTo") val validTo: String
)
