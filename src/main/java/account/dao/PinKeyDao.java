package account.dao;

import cz.solretra.mapphonelib.db.model.PINKey;

import kotlin.Unit;

import coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending access to PIN keys, grouped by account id.
 */
public interface PinKeyDao {
    @Nullable
    Object getPinKeysByAccountId(int accountId, @NotNull Continuation<? super List<PINKey>> continuation);

    /**
     * The result holds the row id of each inserted key, in array order.
     */
    @Nullable
    Object insertPinKeys(@NotNull PINKey[] pinKeys, @NotNull Continuation<? super List<Long>> continuation);

    @Nullable
    Object deletePinKeys(@NotNull PINKey[] pinKeys, @NotNull Continuation<? super Unit> continuation);
}
