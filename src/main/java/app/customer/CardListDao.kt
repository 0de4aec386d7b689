/*
 * Adds Customer reads to the generic write operations: two suspending full-list reads, a Flow of
 * the full list and a nullable lookup by id.
 */
package app.customer

import kotlinx.coroutines.flow.Flow

/**
 * Customer store that adds bulk reads, a live stream of all customers and lookup by id.
 */
interface CardListDao : CustomerPhotoStore<Customer> {
    suspend fun getAll(): List<Customer>

    fun observeAll(): Flow<List<Customer>>

    suspend fun getAllSnapshot(): List<Customer>

    /**
     * The continuation receives the customer with the given id.
     */
    suspend fun getCustomerById(id: String): Customer?
}
