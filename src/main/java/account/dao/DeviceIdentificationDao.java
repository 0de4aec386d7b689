package account.dao;

import cz.solretra.mapphonelib.db.model.DeviceIdentification;

import kotlin.Unit;

import coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending data access for device identification rows; each method returns through the
 * continuation, and the Object result is either the value or a suspension marker.
 */
public interface DeviceIdentificationDao {
    @Nullable
    Object getAllDeviceIdentifications(@NotNull Continuation<? super List<DeviceIdentification>> continuaton);

    /**
     * Rows with a device id already stored are replaced, not rejected.
     */
    @Nullable
    Object insertDeviceIdentifications(@NotNull DeviceIdentification[] deviceIdentifications, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateDeviceIdentifications(@NotNull DeviceIdentification[] deviceIdentifications, @NotNull Continuation<? super Unit> continuation);

    /**
     * Rows are matched by device id only; other fields of the passed objects are ignored.
     */
    @Nullable
    Object deleteDeviceIdentifications(@NotNull DeviceIdentification[] deviceIdentifications, @NotNull Continuation<? super Unit> continuation);
}
