/*
 * Declares the suspending lookup of PIN keys by account id, plus batch insert and delete of keys.
 */
package account.dao

import cz.solretra.mapphonelib.db.model.PINKey

/**
 * Suspending access to PIN keys, grouped by account id.
 */
interface PinKeyDao {
    suspend fun getPinKeysByAccountId(accountId: Int): List<PINKey>

    /**
     * The result holds the row id of each inserted key, in array order.
     */
    suspend fun insertPinKeys(vararg pinKeys: PINKey): List<Long>

    suspend fun deletePinKeys(vararg pinKeys: PINKey)
}
