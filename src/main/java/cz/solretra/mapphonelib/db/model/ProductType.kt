package cz.solretra.mapphonelib.db.model

/**
 * Kind of a synced product; the server's product type is matched by its upper-cased name.
 */
enum class ProductType {
    TICKET,
    PASSPORT,
    ZOO,
    IDP_TICKET,
    IDP_JIJ
}
