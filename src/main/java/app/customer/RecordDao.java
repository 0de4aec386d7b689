package app.customer;

import app.model.DocumentType;
import app.model.VerificationStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Photo store whose lookups filter by customer id, document type and verification status.
 */
public interface RecordDao extends CustomerPhotoStore<CustomerPhoto> {
    /**
     * Emits a single CustomerPhoto per update, not a list.
     */
    @NotNull
    ee.e_2<CustomerPhoto> observeRecords(@NotNull String eshopCustomerId, @NotNull DocumentType cardType, @NotNull VerificationStatus status);

    @Nullable
    Object getRecords(@NotNull String eshopCustomerId, @NotNull DocumentType cardType, @NotNull VerificationStatus status, @NotNull hd.d_2<? super CustomerPhoto> continuation);

    @Nullable
    Object findRecords(@NotNull String eshopCustomerId, @NotNull DocumentType cardType, @NotNull VerificationStatus status, @NotNull hd.d_2<? super CustomerPhoto> continuation);
}
