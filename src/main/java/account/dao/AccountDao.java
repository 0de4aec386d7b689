package account.dao;

import cz.solretra.mapphonelib.db.model.Account;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend-style DAO for Account rows seen from Java: each method takes a Continuation and returns
 * a result or a suspension marker.
 */
public interface AccountDao {

    /**
     * Matches user names with SQL LIKE, so % and _ in the argument act as wildcards; the result
     * list can be empty.
     */
    @Nullable
    Object findByUserName(@NotNull String userName, @NotNull Continuation<? super List<Account>> continuation);


    @Nullable
    Object findByEmail(@NotNull String email, @NotNull Continuation<? super List<Account>> continuation);

    /**
     * Updates rows matched by id; an Account whose id has no row changes nothing.
     */
    @Nullable
    Object update(@NotNull Account[] account, @NotNull Continuation<? super Unit> continuation);

    /**
     * Returns the row ids in input order; the parameter name does not reflect that these are
     * Account rows.
     */
    @Nullable
    Object insert(@NotNull Account[] notifications, @NotNull Continuation<? super List<Long>> continuation);

    @Nullable
    Object delete(@NotNull Account[] account, @NotNull Continuation<? super Unit> continuation);
}
