/*
 * Three account states; the two active ones differ by whether the account is bound.
 */
package cz.solretra.mapphonelib.db.model

/** State of a MapPhone account, stored by name (app.convert.TypeConverters). */
enum class AccountStatus {
    ACTIVE_UNBOUND,
    ACTIVE_BOUND,
    BLOCKED
}
