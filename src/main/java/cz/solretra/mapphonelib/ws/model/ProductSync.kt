/*
 * Holds one product record that Gson maps from the JSON keys in each annotation. It carries a data
 * string with its signature, a validity range, type, status and an optional VIS array. A data
 * class compares array properties by reference, so equals and hashCode are written out here to
 * make records with equal VIS contents match. Both methods cover the same eleven fields, which
 * keeps the rule that equal records give equal hashes.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName

data class ProductSync(
    @SerializedName("data")
    val data: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("validFrom")
    val validFrom: String?,
    @SerializedName("validTo")
    val validTo: String?,
    @SerializedName("productType")
    val productType: String,
    @SerializedName("productId")
    val productID: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("vis")
    val vis: Array<VIS>?,
    @SerializedName("warningPeriod")
    val warningPeriod: String?,
    @SerializedName("isTransmitted")
    val isTransmitted: Boolean?
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        // The same instance is equal without checking fields, and any other type, null included,
        // is not.
        if (this === other) return true
        if (other !is ProductSync) return false

        // Strings and the nullable Boolean use ==, so two nulls count as equal and a null never
        // equals a value.
        if (data != other.data) return false
        if (signature != other.signature) return false
        if (description != other.description) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (productType != other.productType) return false
        if (productID != other.productID) return false
        if (status != other.status) return false
        // A null array equals only another null. Two arrays match when they have the same length
        // and each pair of elements, in order, is equal by VIS.equals.
        if (vis != null) {
            if (other.vis == null) return false
            if (!vis.contentEquals(other.vis)) return false
        } else if (other.vis != null) return false
        if (warningPeriod != other.warningPeriod) return false
        if (isTransmitted != other.isTransmitted) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the 31-multiplier fold in the same field order as equals, and a null field
        // adds 0. For example, a record whose nullable fields are all null still hashes from data,
        // signature, productType and status. Overflow wraps around silently.
        var result = data.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (validFrom?.hashCode() ?: 0)
        result = 31 * result + (validTo?.hashCode() ?: 0)
        result = 31 * result + productType.hashCode()
        result = 31 * result + (productID?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        // contentHashCode stays in step with contentEquals, so two distinct arrays with equal
        // elements hash the same.
        result = 31 * result + (vis?.contentHashCode() ?: 0)
        result = 31 * result + (warningPeriod?.hashCode() ?: 0)
        result = 31 * result + (isTransmitted?.hashCode() ?: 0)
        return result
    }
}
