/*
 * Every query starts with a SecurityLevel and accepts a null card id. The period queries take a
 * from and a to time, the active query only a from time. The single-result query returns a
 * nullable key instead of a list. Saving goes through the inherited insert.
 */
package app.customer

import app.virtualcard.SecurityLevel
import org.threeten.bp.LocalDateTime

/**
 * Ticket lookups return VisualInspectionKey values filtered by security level. The card id may be
 * null, but the times may not.
 */
interface TicketRepository : CustomerPhotoStore<VisualInspectionKey> {
    suspend fun getTicketsInPeriod(
        securityLevel: SecurityLevel, eshopCustomerCardId: String?, from: LocalDateTime, to: LocalDateTime
    ): List<VisualInspectionKey>

    /**
     * Takes only a start time, unlike the period queries on either side.
     */
    suspend fun getActiveTickets(
        securityLevel: SecurityLevel, eschopCustomerCardId: String?, from: LocalDateTime
    ): List<VisualInspectionKey>

    suspend fun getTicketInPeriod(
        securityLevel: SecurityLevel, eschopCustomerCardId: String?, from: LocalDateTime, to: LocalDateTime
    ): VisualInspectionKey?

    /**
     * This takes no card id, so expiry is not limited to one card.
     */
    suspend fun deleteExpiredTickets(securityLevel: SecurityLevel, olderThanTime: LocalDateTime)

    /** Stores the key, replacing a stored key of the same id. */
    suspend fun saveVisualInspectionKey(key: VisualInspectionKey) = insertPhoto(key)
}
