/*
 * Declares suspending reads and writes for ProductNew rows. Reads by account id or by product id
 * return lists, inserts return row ids, and updates and deletes take any number of products in one
 * call.
 */
package account.dao

import cz.solretra.mapphonelib.db.model.ProductNew

/**
 * Suspending access to ProductNew rows, looked up by account or by product id.
 */
interface ProductDao {
    suspend fun getProductsByAccountId(accountId: Int): List<ProductNew>

    /**
     * A list is returned even when looking up by id; it is empty when nothing matches.
     */
    suspend fun getProductsById(id: Long): List<ProductNew>

    /**
     * The result holds the row id of each inserted product, in array order.
     */
    suspend fun insertProducts(vararg productNews: ProductNew): List<Long>

    suspend fun updateProducts(vararg productNews: ProductNew)

    suspend fun deleteProducts(vararg productNews: ProductNew)
}
