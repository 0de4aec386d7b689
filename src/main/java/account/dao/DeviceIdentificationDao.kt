/*
 * Declares suspending reads and writes for DeviceIdentification rows. One call returns every
 * stored identification, and insert, update and delete each take any number of rows in one call.
 */
package account.dao

import cz.solretra.mapphonelib.db.model.DeviceIdentification

/**
 * Suspending data access for device identification rows; each method returns through the
 * continuation, and the Object result is either the value or a suspension marker.
 */
interface DeviceIdentificationDao {
    /**
     * Applies no filter, so every stored row is returned.
     */
    suspend fun getAllDeviceIdentifications(): List<DeviceIdentification>

    /**
     * Rows with a device id already stored are replaced, not rejected.
     */
    suspend fun insertDeviceIdentifications(vararg deviceIdentifications: DeviceIdentification)

    suspend fun updateDeviceIdentifications(vararg deviceIdentifications: DeviceIdentification)

    /**
     * Rows are matched by device id only; other fields of the passed objects are ignored.
     */
    suspend fun deleteDeviceIdentifications(vararg deviceIdentifications: DeviceIdentification)
}
