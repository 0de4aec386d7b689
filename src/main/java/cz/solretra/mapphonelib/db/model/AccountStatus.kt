package cz.solretra.mapphonelib.db.model

/**
 * State of an account on this device: bound to the server's tandem, waiting for the bind, or
 * blocked by the server. Stored by name (TypeConverters).
 */
enum class AccountStatus {
    ACTIVE_BOUND,
    ACTIVE_UNBOUND,
    BLOCKED
}
