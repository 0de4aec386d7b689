package account.dao;

import cz.solretra.mapphonelib.db.model.IdentityPack;

import kotlin.Unit;

import coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending access to identity packs, which are grouped by account id.
 */
public interface IdentityPackDao {
    @Nullable
    Object getIdentityPacksByAccountId(int accountId, @NotNull Continuation<? super List<IdentityPack>> continuaton);

    /**
     * The result holds the row id of each inserted pack, in array order.
     */
    @Nullable
    Object insertIdentityPacks(@NotNull IdentityPack[] identityPacks, @NotNull Continuation<? super List<Long>> continuation);

    @Nullable
    Object deleteIdentityPacks(@NotNull IdentityPack[] identityPacks, @NotNull Continuation<? super Unit> continuation);
}
