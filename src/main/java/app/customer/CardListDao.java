package app.customer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Customer store that adds bulk reads, a live stream of all customers and lookup by id.
 */
public interface CardListDao extends CustomerPhotoStore<Customer> {
    @Nullable
    Object getAll(@NotNull hd.d_2<? super List<Customer>> continuation);

    @NotNull
    ee.e_2<List<Customer>> observeAll();

    @Nullable
    Object getAllSnapshot(@NotNull hd.d_2<? super List<Customer>> continuation);

    /**
     * The continuation receives the customer with the given id.
     */
    @Nullable
    Object getCustomerById(@NotNull String customerId, @NotNull hd.d_2<? super Customer> continuation);
}
