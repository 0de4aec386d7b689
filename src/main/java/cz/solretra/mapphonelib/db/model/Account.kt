package cz.solretra.mapphonelib.db.model

import java.util.Date

/**
 * Data class representing an account.
 *
 * @property[id] Account id.
 * @property[userName] User name of account's UUID.
 * @property[status] Status of the account.
 * @property[publicKey] Public key.
 * @property[lastSyncTimeStamp] The date of the last synchronization.
 * @property[endOfValidity] The date that specifies the end of the account's validity.
 * @property[isDefaultSelected] Flag if the account is the default one.
 * @property[email] Email of a user.
 * @property[token] Token for JWT.
 */
data class Account(
    var id: Int = 0,
    val userName: String,
    var status: AccountStatus,
    var publicKey: String?,
    var lastSyncTimeStamp: Date?,
    val endOfValidity: Date?,
    val isDefaultSelected: Boolean,
    var email: String,
    val token: String?,
    val accesstoken: String?,
    val refreshtoken: String?
)
