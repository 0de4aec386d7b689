package cz.solretra.mapphonelib.db.model

/**
 * Payment state of a stored product. The names are those of app.mapphone.PaymentState, which
 * MapPhone maps them to by name.
 */
enum class ProductStatus {
    OK,
    CANCELLED,
    UNCONFIRMED
}
