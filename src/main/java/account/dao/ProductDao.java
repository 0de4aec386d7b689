package account.dao;

import cz.solretra.mapphonelib.db.model.ProductNew;

import kotlin.Unit;

import coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending access to ProductNew rows, looked up by account or by product id.
 */
public interface ProductDao {
    @Nullable
    Object getProductsByAccountId(int accountId, @NotNull Continuation<? super List<ProductNew>> continuaton);

    /**
     * A list is returned even when looking up by id; it is empty when nothing matches.
     */
    @Nullable
    Object getProductsById(long id, @NotNull Continuation<? super List<ProductNew>> continuation);

    /**
     * The result holds the row id of each inserted product, in array order.
     */
    @Nullable
    Object insertProducts(@NotNull ProductNew[] productNews, @NotNull Continuation<? super List<Long>> continuation);

    @Nullable
    Object updateProducts(@NotNull ProductNew[] productNews, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteProducts(@NotNull ProductNew[] productNews, @NotNull Continuation<? super Unit> continuation);
}
