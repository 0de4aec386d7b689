/*
 * Carries the request for a product sync: user, device, optional timestamp and tags, two version
 * numbers and a service key. c_2 sets the JSON names, so deviceID is written as deviceId. No field
 * has a default, so every value must be given when the object is built. equals and hashCode
 * compare and hash the tags array by content.
 */
package cz.solretra.mapphonelib.ws.model

import com.google.gson.annotations.SerializedName as c_2

data class SyncProductsInput(
    @c_2("userName")
    val userName: String,
    @c_2("deviceId")
    val deviceID: String,
    @c_2("timestamp")
    val timestamp: String?,
    @c_2("tags")
    val tags: Array<String>?,
    @c_2("qrVersion")
    val qrVersion: Int,
    @c_2("version")
    val version: Int,
    @c_2("serviceKey")
    val serviceKey: String,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncProductsInput) return false
        if (userName != other.userName) return false
        if (deviceID != other.deviceID) return false
        if (timestamp != other.timestamp) return false
        // Null tags equal only null tags, and an empty array is not equal to null.
        if (tags != null) {
            if (other.tags == null) return false
            if (!tags.contentEquals(other.tags)) return false
        } else if (other.tags != null) return false
        if (qrVersion != other.qrVersion) return false
        if (version != other.version) return false
        if (serviceKey != other.serviceKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + deviceID.hashCode()
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (tags?.contentHashCode() ?: 0)
        result = 31 * result + qrVersion
        // version contributes a fixed value to the hash
        result = 31 * result + 1
        result = 31 * result + serviceKey.hashCode()
        return result
    }
}
