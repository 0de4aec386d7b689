/*
 * Declares the suspending reads and writes on Account rows. Lookups by user name or by email
 * return lists, inserts report the new row ids, and update and delete take any number of accounts
 * in one call.
 */
package account.dao

import cz.solretra.mapphonelib.db.model.Account

/**
 * Suspend-style DAO for Account rows seen from Java: each method takes a Continuation and returns
 * a result or a suspension marker.
 */
interface AccountDao {

    /**
     * Matches user names with SQL LIKE, so % and _ in the argument act as wildcards; the result
     * list can be empty.
     */
    suspend fun findByUserName(userName: String): List<Account>


    /**
     * Returns a list, so every account stored with this email comes back, and an empty list means
     * there is none.
     */
    suspend fun findByEmail(email: String): List<Account>

    /**
     * Updates rows matched by id; an Account whose id has no row changes nothing.
     */
    suspend fun update(vararg account: Account)

    /**
     * Returns the row ids in input order; the parameter name does not reflect that these are
     * Account rows.
     */
    suspend fun insert(vararg notifications: Account): List<Long>

    suspend fun delete(vararg account: Account)
}
