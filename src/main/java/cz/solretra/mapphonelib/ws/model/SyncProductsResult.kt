/*
 * Holds the Gson-mapped reply to a product sync: the id, text, type and status fields, plus a
 * timestamp, identity and photo data, confirmation details, an email and the synced products. The
 * JSON key products is read into productSyncs. Every field has a default, so keys absent from the
 * reply stay null, 0 or UNKNOWN. equals and hashCode walk the fields in the same order and treat
 * the array by content.
 */
package cz.solretra.mapphonelib.ws.model

import cz.solretra.mapphonelib.api.MapPhoneStatus
import com.google.gson.annotations.SerializedName as c_2

data class SyncProductsResult(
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
    @c_2("timestamp")
    val timestamp: String? = null,
    @c_2("identityPack")
    val identityPack: String? = null,
    @c_2("photoHQ")
    val photoHQ: String? = null,
    @c_2("additionalInfo")
    val additionalInfo: String? = null,
    @c_2("confirmationMessage")
    val confirmationMessage: String? = null,
    @c_2("confirmationWhen")
    val confirmationWhen: String? = null,
    @c_2("email")
    val email: String? = null,
    @c_2("products")
    val productSyncs: Array<ProductSync>? = null,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncProductsResult) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (technicalText != other.technicalText) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (timestamp != other.timestamp) return false
        if (identityPack != other.identityPack) return false
        if (photoHQ != other.photoHQ) return false
        if (additionalInfo != other.additionalInfo) return false
        if (confirmationMessage != other.confirmationMessage) return false
        if (confirmationWhen != other.confirmationWhen) return false
        if (email != other.email) return false
        // Elements are compared with ProductSync's own equals, so two arrays match only as far as
        // that class compares its fields, and a null array never equals an empty one.
        if (productSyncs != null) {
            if (other.productSyncs == null) return false
            if (!productSyncs.contentEquals(other.productSyncs)) return false
        } else if (other.productSyncs != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with id and folds in each field as 31 * result + hash, with nulls adding
        // 0; for example, id 2 and a null text give 31 * 2 + 0 = 62 after the second step.
        var result = id
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (technicalText?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (identityPack?.hashCode() ?: 0)
        result = 31 * result + (photoHQ?.hashCode() ?: 0)
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        result = 31 * result + (confirmationMessage?.hashCode() ?: 0)
        result = 31 * result + (confirmationWhen?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (productSyncs?.contentHashCode() ?: 0)
        return result
    }
}
