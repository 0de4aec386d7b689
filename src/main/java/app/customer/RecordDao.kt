/*
 * All three reads take the same customer id, document type and verification status. Each yields at
 * most one CustomerPhoto, either once by suspending or through a Flow whose value may be null.
 */
package app.customer

import app.model.DocumentType
import app.model.VerificationStatus
import kotlinx.coroutines.flow.Flow

/**
 * Photo store whose lookups filter by customer id, document type and verification status.
 */
interface RecordDao : CustomerPhotoStore<CustomerPhoto> {
    /**
     * Emits a single CustomerPhoto per update, not a list.
     */
    fun observeRecords(customerId: String, type: DocumentType, status: VerificationStatus): Flow<CustomerPhoto?>

    suspend fun getRecords(customerId: String, type: DocumentType, status: VerificationStatus): CustomerPhoto?

    suspend fun findRecords(customerId: String, type: DocumentType, status: VerificationStatus): CustomerPhoto?
}
