package app.mapphone

/**
 * Log hook handed to MapPhone.init; the library calls none of it yet.
 */
interface MapPhoneLogger
