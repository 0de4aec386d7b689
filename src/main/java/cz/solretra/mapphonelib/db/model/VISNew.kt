/*
 * Immutable value holding serverId, s and a validFrom to validTo range.
 */
package cz.solretra.mapphonelib.db.model

data class VISNew(
        val serverId: String,
        val s: String,
        val validFrom: Long,
        val validTo: Long)
