/*
 * Ticket2 rows for one card can be read once as a list or followed as a Flow. The card's last sync
 * time is set by a suspending call that returns a nullable time.
 */
package app.customer

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDateTime

/**
 * Adds sync bookkeeping on top of the photo store, typed to Ticket2 records and keyed by the
 * string eshopCustomerCardId.
 */
interface SyncDao : CustomerPhotoStore<Ticket2> {

    suspend fun updateLastSync(eshopCustomerCardId: String, lastSync: LocalDateTime): LocalDateTime?

    fun observeByCard(eshopCustomerCardId: String): Flow<List<Ticket2>>

    suspend fun getSyncRecords(eshopCustomerCardId: String): List<Ticket2>
}
