package cz.solretra.mapphonelib.db.model

/**
 * Data class representing a device.
 *
 * @property[deviceId] Device identification.
 * @property[isLegalNoteAccepted] Flag if legal note was accepted.
 * @property[timeCorrection] Time correction.
 */
data class DeviceIdentification(
    val deviceId: String,
    val isLegalNoteAccepted: Boolean = false,
    var timeCorrection: Long = 0
)
