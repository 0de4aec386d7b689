/*
 * Holds one decoded product and applies it to the stored ProductNew model in one of two ways.
 * updateProduct overwrites an existing product, while createProduct builds a new one tied to an
 * account.
 */
package mapphone.ws

import cz.solretra.mapphonelib.db.model.Account
import cz.solretra.mapphonelib.db.model.ProductNew
import cz.solretra.mapphonelib.db.model.ProductStatus
import cz.solretra.mapphonelib.db.model.ProductType
import java.util.Date

/**
 * A product of a sync answer, decoded: it updates the stored product of the same product id or
 * becomes a new one.
 */
class ProductSync2(
    val data: ByteArray,
    val signature: ByteArray,
    val description: String?,
    val type: ProductType,
    val validFrom: Date?,
    val validTo: Date?,
    val productId: Long?,
    val status: ProductStatus,
    val warningPeriod: Int?,
    val isTransmitted: Boolean?
) {
    /**
     * Copies every synced field except productId, so the stored product keeps its own id and
     * account link; data is written as signedData.
     */
    fun updateProduct(product: ProductNew) {
        product.type = type
        product.description = description
        product.validFrom = validFrom
        product.validTo = validTo
        product.signedData = data
        product.signature = signature
        product.status = status
        product.warningPeriod = warningPeriod
        product.isTransmitted = isTransmitted
    }

    /**
     * The arguments are positional, so their order must follow ProductNew's constructor. created
     * comes from the caller rather than from the sync answer, and the leading 0 is the same for
     * every new product.
     */
    fun createProduct(account: Account, created: Date) = ProductNew(
        0, type, description, created, validFrom, validTo, data, signature,
        account.id, productId, status, warningPeriod, isTransmitted
    )
}
