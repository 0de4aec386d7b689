/*
 * Five product kinds as plain constants, with no fields or methods.
 */
package cz.solretra.mapphonelib.db.model

/** Kind of a MapPhone product, stored by name and read from the server's type names. */
enum class ProductType {
    TICKET,
    PASSPORT,
    ZOO,
    IDP_TICKET,
    IDP_JIJ
}
