package com.bravovex.dalvonia.virtualcardlib

import app.virtualcard.StatusCode

/**
 * The failure of a library operation: [status] says what failed; [errorText] and [technicalText]
 * carry the eshop service's own texts when it refused a request; [customerId] and [userId] name
 * whose data it was.
 */
class VirtualCardLibException(
    val status: StatusCode,
    cause: Throwable? = null,
    val customerId: String? = null,
    val userId: String? = null,
    val errorText: String? = null,
    val technicalText: String? = null
) : Exception(errorText ?: status.name, cause) {

    /**
     * The form in which Java code calls the constructor with its defaults (VirtualCardConfig): a
     * mask of the defaulted arguments and a marker. Every default is null, so the mask changes
     * nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(status: StatusCode, cause: Throwable?, customerId: String?, userId: String?, errorText: String?,
                technicalText: String?, defaults: Int, marker: Any?) : this(status, cause, customerId, userId, errorText, technicalText)

    /** The same status, under the name that the sync code reads. */
    val errorCode: StatusCode
        get() = status
}
