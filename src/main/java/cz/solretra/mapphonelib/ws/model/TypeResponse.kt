package cz.solretra.mapphonelib.ws.model

/**
 * No SerializedName annotations, so JSON keys must match id and text exactly.
 */
data class TypeResponse(
    val id: Int, // type id
    val text: String?, // type statement
)
