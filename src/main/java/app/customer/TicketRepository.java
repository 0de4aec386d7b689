package app.customer;

import dd.v_2;

import java.util.List;

import app.virtualcard.SecurityLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

/**
 * Ticket lookups return VisualInspectionKey values filtered by security level. The card id may be
 * null, but the times may not.
 */
public interface TicketRepository extends CustomerPhotoStore<VisualInspectionKey> {
    @Nullable
    Object getTicketsInPeriod(
        @NotNull SecurityLevel securityLevel, @Nullable String eshopCustomerCardId, @NotNull LocalDateTime from, @NotNull LocalDateTime to,
            @NotNull hd.d_2<? super List<VisualInspectionKey>> continuation);

    @Nullable
    Object getActiveTickets(
            @NotNull SecurityLevel securityLevel, @Nullable String eschopCustomerCardId, @NotNull LocalDateTime from,
            @NotNull hd.d_2<? super List<VisualInspectionKey>> continuation);

    @Nullable
    Object getTicketInPeriod(@NotNull SecurityLevel securityLevel, @Nullable String eschopCustomerCardId,
            @NotNull LocalDateTime from, @NotNull LocalDateTime to,
            @NotNull hd.d_2<? super VisualInspectionKey> continuation);

    /**
     * This takes no card id, so expiry is not limited to one card.
     */
    @Nullable
    Object deleteExpiredTickets(
            @NotNull SecurityLevel securityLevel, @NotNull LocalDateTime olderThanTime, @NotNull hd.d_2<? super v_2> continuation);
}
