package app.customer

/**
 * Asynchronous write operations for one entity type, called through Kotlin coroutines with a
 * Continuation.
 */
interface CustomerPhotoStore<T> {
    suspend fun delete(t: T)

    suspend fun insert(t: T)

    suspend fun update(t: T)
}
