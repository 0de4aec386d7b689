/*
 * Three product states as plain constants, with no fields or methods.
 */
package cz.solretra.mapphonelib.db.model

/** State of a MapPhone product; each name also stands in app.mapphone.PaymentState. */
enum class ProductStatus {
    OK,
    CANCELLED,
    UNCONFIRMED
}
