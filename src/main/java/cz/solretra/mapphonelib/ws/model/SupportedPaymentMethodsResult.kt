/*
 * Holds the Gson-mapped reply that lists supported payment methods, along with its id, messages,
 * type and status. c_2 binds each JSON key, and because every parameter has a default, a key
 * missing from the JSON keeps that default. equals and hashCode are overridden together, so the
 * methods array counts by its elements and equal results get equal hashes.
 */
package cz.solretra.mapphonelib.ws.model

import cz.solretra.mapphonelib.api.MapPhoneStatus
import com.google.gson.annotations.SerializedName as c_2

data class SupportedPaymentMethodsResult(
    @c_2("id")
    val id: Int = 0,
    @c_2("text")
    val text: String? = null,
    @c_2("technicalText")
    val technicalText: String? = null,
    @c_2("type")
    val type: TypeResponse? = null,
    @c_2("status")
    val status: MapPhoneStatus = MapPhoneStatus.UNKNOWN,
    @c_2("methods")
    val methods: Array<String>? = null,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportedPaymentMethodsResult) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (technicalText != other.technicalText) return false
        if (type != other.type) return false
        if (status != other.status) return false
        // Two null arrays match, but a null array and any non-null array (even an empty one) do
        // not, and two non-null arrays match only if they hold the same strings in the same order.
        if (methods != null) {
            if (other.methods == null) return false
            if (!methods.contentEquals(other.methods)) return false
        } else if (other.methods != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (technicalText?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (methods?.contentHashCode() ?: 0)
        return result
    }
}
