/*
 * Holds one product record for an account, with its type, status, validity window, signed payload,
 * signature, warning period and transmitted flag. equals and hashCode are overridden so that
 * signedData and signature are compared by content. Every other property is compared by value, and
 * for nullable properties two nulls count as equal.
 */
package cz.solretra.mapphonelib.db.model

import java.util.Date

data class ProductNew(
        var id: Int = 0,
        var type: ProductType?,
        var description: String?,
        val createdWhen: Date?,
        var validFrom: Date?,
        var validTo: Date?,
        var signedData: ByteArray,
        var signature: ByteArray,
        val accountId: Int,
        val productId: Long?,
        var status: ProductStatus?,
        var warningPeriod: Int?,
        var isTransmitted: Boolean?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductNew) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (description != other.description) return false
        if (createdWhen != other.createdWhen) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        // Without contentEquals, a data class compares arrays by reference, so copies with the
        // same bytes would differ.
        if (!signedData.contentEquals(other.signedData)) return false
        if (!signature.contentEquals(other.signature)) return false
        if (accountId != other.accountId) return false
        if (productId != other.productId) return false
        if (status != other.status) return false
        if (warningPeriod != other.warningPeriod) return false
        if (isTransmitted != other.isTransmitted) return false
        return true
    }

    /**
     * Mixes every property that equals checks, in the same order, using multiplier 31, so equal
     * instances hash equally. Null properties contribute 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (createdWhen?.hashCode() ?: 0)
        result = 31 * result + (validFrom?.hashCode() ?: 0)
        result = 31 * result + (validTo?.hashCode() ?: 0)
        result = 31 * result + signedData.contentHashCode()
        result = 31 * result + signature.contentHashCode()
        result = 31 * result + accountId
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // warningPeriod is an Int, so its value is added directly. A null warningPeriod adds 0.
        result = 31 * result + (warningPeriod ?: 0)
        result = 31 * result + (isTransmitted?.hashCode() ?: 0)
        return result
    }
}
