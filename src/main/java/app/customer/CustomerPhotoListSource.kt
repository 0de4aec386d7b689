/*
 * Both read methods take a string key, a card type, an array of integer codes and a flag, in that
 * order. A caller can switch between the one-shot and the streamed read without changing
 * arguments. Writes come from CustomerPhotoStore.
 */
package app.customer

import app.model.CardType
import kotlinx.coroutines.flow.Flow

/**
 * A photo store specialised to Card that adds a one-shot query and an observable stream over the
 * same filter arguments.
 */
interface CustomerPhotoListSource : CustomerPhotoStore<Card> {
    suspend fun queryPhotos(key: String, cardType: CardType, codes: IntArray, flag: Boolean): List<Card>

    /**
     * Returns a Flow rather than suspending, so collectors get the list again on each emission.
     */
    fun observePhotos(key: String, cardType: CardType, codes: IntArray, flag: Boolean): Flow<List<Card>>
}
