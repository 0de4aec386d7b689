package mapphone.ws

import java.util.Date

/**
 * The identity pack of a sync answer: its confirmation message and time, the signed pack and the
 * photo (both still encrypted with the account's PIN key), and the additional info.
 */
class IdentityData(
    val name: String?,
    val validTo: Date?,
    val secretA: ByteArray?,
    val secretB: ByteArray?,
    val number: String?
)
