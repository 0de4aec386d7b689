/*
 * The string is rebuilt on every read of signature, so a changed locale or time zone shows up at
 * once. The locale is written through its toString, for example en_US, and the time zone by its
 * id, for example UTC.
 */
package app.signature

import android.os.Build
import java.util.Locale
import java.util.TimeZone

/**
 * The device description sent with the MapPhone bind: DeviceInfoKey=value pairs joined by ';'.
 */
object ClientInfo {
    val signature: String
        get() = listOf(
            DeviceInfoKey.DEVICE_VERSION to Build.VERSION.SDK_INT,
            DeviceInfoKey.DEVICE_SYSTEM_VERSION to Build.VERSION.RELEASE,
            DeviceInfoKey.DEVICE_MANUFACTURE to Build.MANUFACTURER,
            DeviceInfoKey.DEVICE_HARDWARE_MODEL to Build.MODEL,
            DeviceInfoKey.DEVICE_LOCALE to Locale.getDefault(),
            DeviceInfoKey.DEVICE_TIME_ZONE to TimeZone.getDefault().id,
        ).joinToString(";") { "${it.first}=${it.second}" }
}
