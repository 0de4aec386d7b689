package cz.solretra.mapphonelib.db.model

import java.util.Date

/**
 * Data class representing a message confirmation.
 *
 * @property[accountId] The ID of the account associated with the message confirmation.
 * @property[signedData] Signed data that was signed with a private key.
 * @property[confirmationMessage] The message that has been signed.
 * @property[confirmationWhen] Date and time when the signed data has been signed.
 * @property[photoHQ] High quality photo of the person.
 */
data class IdentityPack(
    var id: Int = 0,
    val accountId: Int,
    val confirmationMessage: String?,
    val confirmationWhen: Date?,
    val photoHQ: ByteArray?,
    val signedData: ByteArray?,
    val createdWhen : Date?,
    val additionalInfo : String?
) {
    // Byte arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentityPack) return false

        if (id != other.id) return false
        if (accountId != other.accountId) return false
        if (confirmationMessage != other.confirmationMessage) return false
        if (confirmationWhen != other.confirmationWhen) return false
        // Arrays use identity in data class equality, so photos are compared by content, and two
        // null photos count as equal.
        if (photoHQ != null) {
            if (other.photoHQ == null) return false
            if (!photoHQ.contentEquals(other.photoHQ)) return false
        } else if (other.photoHQ != null) return false
        if (signedData != null) {
            if (other.signedData == null) return false
            if (!signedData.contentEquals(other.signedData)) return false
        } else if (other.signedData != null) return false
        if (createdWhen != other.createdWhen) return false
        if (additionalInfo != other.additionalInfo) return false

        return true
    }

    /**
     * This must agree with equals: arrays hash by content, so equal packs with separate but
     * identical photo arrays hash alike. Changing a field in equals requires the same change here.
     */
    override fun hashCode(): Int {
        // The id is part of the hash, so an unsaved pack with id 0 and the same pack after its id
        // is set are neither equal nor hashed alike.
        var result = id
        result = 31 * result + accountId
        result = 31 * result + (confirmationMessage?.hashCode() ?: 0)
        result = 31 * result + (confirmationWhen?.hashCode() ?: 0)
        result = 31 * result + (photoHQ?.contentHashCode() ?: 0)
        result = 31 * result + (signedData?.contentHashCode() ?: 0)
        result = 31 * result + (createdWhen?.hashCode() ?: 0)
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        return result
    }
}
