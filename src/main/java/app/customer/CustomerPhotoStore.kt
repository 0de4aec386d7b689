/*
 * Delete, insert and update each take one entity, suspend and return nothing.
 */
package app.customer

/**
 * Asynchronous write operations for one entity type, called through Kotlin coroutines with a
 * Continuation.
 */
interface CustomerPhotoStore<T> {
    suspend fun deletePhoto(t: T)

    suspend fun insertPhoto(t: T)

    suspend fun updatePhoto(t: T)
}
