/*
 * Extension functions on MapPhoneDatabase that read and write device identification, accounts,
 * identity packs, PIN keys and products through its DAOs. The device and account lookups return
 * null when the DAO finds no row and throw IllegalStateException when it finds two or more.
 * Identity packs are ranked by the version read after converting each one to CardRecord, and PIN
 * keys by creation time. Products are filtered by checking each signature against the account's
 * public key. setDeviceId runs inside a Room transaction, so its emptiness check and its insert
 * happen together.
 */
package app.convert

import android.util.Log
import androidx.room.withTransaction
import app.core.AppInfo
import app.logging.CrashLogger
import app.mapphone.CardRecord
import app.signature.ByteStrings
import app.signature.SignatureVerifier
import cz.solretra.mapphonelib.db.MapPhoneDatabase
import cz.solretra.mapphonelib.db.model.Account
import cz.solretra.mapphonelib.db.model.DeviceIdentification
import cz.solretra.mapphonelib.db.model.IdentityPack
import cz.solretra.mapphonelib.db.model.PINKey
import cz.solretra.mapphonelib.db.model.ProductNew

/**
 * Returns just the id string of the only DeviceIdentification: null when the table is empty, and
 * an exception when it holds two or more rows.
 */
suspend fun MapPhoneDatabase.getDeviceId(): String? {
    val deviceIdentifications = cardDao.getAllDeviceIdentifications()
    if (deviceIdentifications.size > 1) {
        throw IllegalStateException("More than one DeviceIdentification in DB!")
    }

    return deviceIdentifications.singleOrNull()?.deviceId
}

/**
 * Returns null when the account has no packs and returns the pack itself when there is exactly
 * one.
 */
suspend fun MapPhoneDatabase.getIdentityPack(accountId: Int): IdentityPack? {
    val identityPacks = identityPackDao.getIdentityPacksByAccountId(accountId)
    if (identityPacks.isEmpty()) {
        return null
    }

    if (identityPacks.size > 1) {
        // Several packs: keep the one with the highest version
        var newestIp: IdentityPack? = null
        var maxVersion = -1

        for (ip in identityPacks) {
            val ipi = ip.toIdentityPackInfo()
            // The first pack is always taken. A later pack replaces it only if its version is
            // strictly higher, so for versions 2, 5, 5 the first version-5 pack wins.
            if (newestIp != null && ipi.version <= maxVersion) continue

            maxVersion = ipi.version
            newestIp = ip
        }

        return newestIp
    }


    return identityPacks.singleOrNull()
}

suspend fun MapPhoneDatabase.getAccount(userName: String): Account? {
    val accounts = accountDao.findByUserName(userName)
    if (accounts.size > 1) {
        throw IllegalStateException("More than one account with the same userName!")
    }
    return accounts.singleOrNull()
}

suspend fun MapPhoneDatabase.getAccountByEmail(email: String): Account? {
    val accounts = accountDao.findByEmail(email)
    if (accounts.size > 1) {
        throw IllegalStateException("More than one account with the same email!")
    }
    return accounts.singleOrNull()
}

/**
 * Passes the pack's fields to CardRecord by position, so this order must match the CardRecord
 * constructor.
 */
fun IdentityPack.toIdentityPackInfo(): CardRecord {
    return CardRecord(
        signedData, photoHQ, confirmationWhen, confirmationMessage, additionalInfo
    )
}

suspend fun MapPhoneDatabase.getDeviceIdentification(): DeviceIdentification? {
    val deviceIdentifications = cardDao.getAllDeviceIdentifications()
    if (deviceIdentifications.size > 1) {
        throw IllegalStateException("More than one DeviceIdentification in DB!")
    }

    return deviceIdentifications.singleOrNull()
}

suspend fun MapPhoneDatabase.setDeviceId(deviceId: String): Unit {
    withTransaction {
        val deviceIdentifications = cardDao.getAllDeviceIdentifications()
        // Any existing identification makes this throw, so a device id can be set only once. A
        // second call fails and the transaction rolls back.
        if (deviceIdentifications.isNotEmpty()) {
            throw IllegalStateException("DeviceIdentification already found in DB!")
        }
        cardDao.deleteDeviceIdentifications(*deviceIdentifications.toTypedArray())
        val newIdentification = DeviceIdentification(deviceId, false)
        cardDao.insertDeviceIdentifications(newIdentification)
    }
}

suspend fun MapPhoneDatabase.getCurrentPINKey(accountId: Int): PINKey? {
    val keys = productDao.getPinKeysByAccountId(accountId)
    // Picks the key with the latest createdWhen in milliseconds and returns null when the account
    // has no keys. On equal times, maxByOrNull keeps the first key.
    return keys.maxByOrNull { it.createdWhen.time }
}

suspend fun MapPhoneDatabase.getAccountPINKeys(accountId: Int): List<PINKey> =
    productDao.getPinKeysByAccountId(accountId)

suspend fun MapPhoneDatabase.getProducts(account: Account): List<ProductNew> {
    // Parses the account's public key once, then checks each product's signature over the full
    // byte range of its signedData. Only products that pass are returned, in the order the DAO
    // gave them.
    val verifier = SignatureVerifier
    val tandemPublicKey = verifier.parsePublicKey(account.publicKey)

    val productNews = this.tandemDao.getProductsByAccountId(account.id)
    val verifiedProducts = ArrayList<ProductNew>()
    for (pn in productNews) {
        val isSignatureValidOnProduct = verifier.verifySignature(pn.signedData, 0, pn.signedData.size,
                pn.signature, 0, pn.signature.size, tandemPublicKey)
        if (isSignatureValidOnProduct) {
            verifiedProducts.add(pn)
        } else {
            // A failed product is left out of the result without an exception. It is reported to
            // the crash logger by product id and logged with hex dumps of its signed data and
            // signature.
            CrashLogger.getLogger(AppInfo.INSTANCE).logEvent("mapPhoneBadSignature",
                "Signature not valid on product " + pn.productId)
            Log.e("MapPhone", "Invalid tandem signature for product " +
                    ByteStrings.toHexStringWithDefaults(ByteStrings.shared, pn.signedData, 0, 0, null, 0, 30, null) + " and signature " +
                    ByteStrings.toHexStringWithDefaults(ByteStrings.shared, pn.signature, 0, 0, null, 0, 30, null))
        }
    }

    return verifiedProducts
}
