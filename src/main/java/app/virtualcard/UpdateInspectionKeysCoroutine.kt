/*
 * Brings stored visual inspection keys in line with a list of received keys. For each key it looks
 * up the stored key of the same type and card whose validity period matches. If none is found, the
 * received key is saved as a new record. If one is found but differs, that stored record is
 * updated and saved, and if it matches it is left alone. Any database failure is rethrown as a
 * VirtualCardLibException carrying the customer and user ids, which stops the remaining keys from
 * being processed.
 */
package app.virtualcard

import app.customer.Customer
import app.customer.VisualInspectionKey
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException

@Suppress("LABEL_NAME_CLASH")
internal suspend fun updateInspectionKeys(
    keys: ArrayList<VisualInspectionKey>?,
    virtualCardLib: VirtualCardLib,
    customer: Customer,
    userId: String
): StatusCode {
    // Null and empty lists both count as success and never touch the database.
    if (keys.isNullOrEmpty()) {
        return StatusCode.OK
    }
    val dao = VirtualCardLib.getDatabase(virtualCardLib)?.getCustomerPhotoDao()
        ?: throw VirtualCardLibException(StatusCode.DB_NOT_OPENED, null, customer.eshopCustomerId, userId)

    keys.forEach { nk ->
        val oldVisualKey: VisualInspectionKey?
        try {
            // The match is on type, card id and the exact validFrom/validTo pair, so a key with a
            // shifted period is treated as new rather than as an update.
            oldVisualKey = dao.getTicketInPeriod(
                nk.visualInspectionKeyType,
                nk.eshopCustomerCardId,
                nk.validFrom,
                nk.validTo
            )
        } catch (e: Exception) {
            throw VirtualCardLibException(
                StatusCode.DB_SELECT_RECORD_ERROR,
                e,
                customer.eshopCustomerId,
                userId
            )
        }
        val visualKeyToSave: VisualInspectionKey
        if (oldVisualKey != null) {
            // The secret is compared by content, so an equal secret held in a different array does
            // not cause a needless write.
            if (oldVisualKey.eshopVisualInspectionKeyId != nk.eshopVisualInspectionKeyId ||
                !oldVisualKey.secret.contentEquals(nk.secret) ||
                oldVisualKey.collectionId != nk.collectionId ||
                oldVisualKey.derived != nk.derived
            ) {
                // The stored record is changed in place rather than replaced by the received key,
                // so whatever else that record carries is kept when it is saved.
                oldVisualKey.eshopVisualInspectionKeyId = nk.eshopVisualInspectionKeyId
                oldVisualKey.secret = nk.secret
                oldVisualKey.collectionId = nk.collectionId
                oldVisualKey.derived = nk.derived
                visualKeyToSave = oldVisualKey
            } else {
                // This moves on to the next key only; the function still goes on to return OK.
                return@forEach
            }
        } else {
            visualKeyToSave = nk
        }
        try {
            dao.saveVisualInspectionKey(visualKeyToSave)
        } catch (e: Exception) {
            throw VirtualCardLibException(
                StatusCode.DB_INSERT_RECORD_ERROR,
                e,
                customer.eshopCustomerId,
                userId
            )
        }
    }
    return StatusCode.OK
}
