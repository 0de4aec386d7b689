package app.mapphone

/**
 * Settings of the MapPhone library: the server's base URL, the service key sent with every call,
 * whether the PIN hash concatenates the salt, and whether the QR data carries the IMSI bytes.
 */
class MapPhoneConfig(
    val serverUrl: String,
    val apiKey: String,
    val salt: Boolean,
    val needsBytes: Boolean
)
