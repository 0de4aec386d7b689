package app.customer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

import ee.e_2;

import hd.d_2;

/**
 * Adds sync bookkeeping on top of the photo store, typed to Ticket2 records and keyed by the
 * string eshopCustomerId.
 */
public interface SyncDao extends CustomerPhotoStore<Ticket2> {

    @Nullable
    Object updateLastSync(
            @NotNull
            final String eshopCustomerId,
            @NotNull
            final LocalDateTime lastSync,
            @NotNull
            final d_2<? super LocalDateTime> continuation
    );

    @NotNull
    e_2<List<Ticket2>> observeSyncRecords(
            @NotNull
            final String eshopCustomerId
    );

    @Nullable
    Object getSyncRecords(
            @NotNull
            final String eshopCustomerId,
            @NotNull
            final d_2<? super List<Ticket2>> continuation
    );
}
