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
    var publicKey: String? = null,
    var lastSyncTimeStamp: Date? = null,
    val endOfValidity: Date? = null,
    val isDefaultSelected: Boolean = false,
    var email: String,
    val token: String? = null,
    val accesstoken: String? = null,
    val refreshtoken: String? = null
)
