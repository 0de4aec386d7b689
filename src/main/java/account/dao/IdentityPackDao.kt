/*
 * Declares the suspending lookup of an account's identity packs by account id, plus batch insert
 * and delete of packs.
 */
package account.dao

import cz.solretra.mapphonelib.db.model.IdentityPack

/**
 * Suspending access to identity packs, which are grouped by account id.
 */
interface IdentityPackDao {
    suspend fun getIdentityPacksByAccountId(accountId: Int): List<IdentityPack>

    /**
     * The result holds the row id of each inserted pack, in array order.
     */
    suspend fun insertIdentityPacks(vararg identityPacks: IdentityPack): List<Long>

    suspend fun deleteIdentityPacks(vararg identityPacks: IdentityPack)
}
