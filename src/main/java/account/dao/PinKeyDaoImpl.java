/*
 * Stores, reads and deletes PINKey rows, each holding a numeric id, a key as bytes, an account id
 * and a creation time. The constructor builds statement adapters that bind an entity's fields in
 * column order. They turn the Date into a Long through a TypeConverters instance, which the query
 * mapping also uses to turn it back. insertPinKeys and deletePinKeys each run their adapter over a
 * whole array in one transaction, and the insert returns the row ids. getPinKeysByAccountId
 * returns every key of one account. Every public method takes a Continuation and runs through
 * CoroutinesRoom.execute as a suspending call.
 */
package account.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.convert.TypeConverters;

import cz.solretra.mapphonelib.db.model.PINKey;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PinKeyDaoImpl implements PinKeyDao {
    private final RoomDatabase __db;

    /**
     * Writes with INSERT OR REPLACE, so an entity that conflicts with an existing row on a unique
     * or primary key replaces that row.
     */
    private final EntityInsertionAdapter<PINKey> __insertionAdapterOfPINKey;

    private final EntityDeletionOrUpdateAdapter<PINKey> __deletionAdapterOfPINKey;

    private final EntityDeletionOrUpdateAdapter<PINKey> __updateAdapterOfPINKey;

    /**
     * One converter handles the created time on write and on read, so both directions use the same
     * conversion.
     */
    private final TypeConverters converter = new TypeConverters();

    public PinKeyDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPINKey = new EntityInsertionAdapter<PINKey>(__db) {
            // An id of 0 is stored as NULL so that SQLite assigns a new row id.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PINKey` (`PINKeyId`,`PINKeyValue`,`PINKeyAccountId`,`PINKeyCreatedWhen`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PINKey value) {
                // Ids other than 0 are written as given; 0 becomes NULL through the query's
                // nullif.
                stmt.bindLong(1, value.getId());
                // The key bytes are stored as a BLOB, and a null array is written as SQL NULL.
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, value.getKey());
                }
                stmt.bindLong(3, value.getAccountId());
                final Long _tmp;
                // A null Long from the converter binds SQL NULL, so an absent created time stays
                // absent.
                _tmp = converter.dateToMillis(value.getCreatedWhen());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
            }
        };
        this.__deletionAdapterOfPINKey = new EntityDeletionOrUpdateAdapter<PINKey>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PINKey` WHERE `PINKeyId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PINKey value) {
                // Only the id is bound, because deletion matches on the id column and ignores
                // every other field.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfPINKey = new EntityDeletionOrUpdateAdapter<PINKey>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `PINKey` SET `PINKeyId` = ?,`PINKeyValue` = ?,`PINKeyAccountId` = ?,`PINKeyCreatedWhen` = ? WHERE `PINKeyId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PINKey value) {
                stmt.bindLong(1, value.getId());
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, value.getKey());
                }
                stmt.bindLong(3, value.getAccountId());
                final Long _tmp;
                _tmp = converter.dateToMillis(value.getCreatedWhen());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                // Parameter 5 is the WHERE id and holds the same value as parameter 1, so the row
                // is found by the entity's id.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public Object getPinKeysByAccountId(final int accountId,
        final Continuation<? super List<PINKey>> p1) {
        final String _sql = "SELECT * FROM PINKey WHERE PINKeyAccountId = ?";
        // Takes one bind argument. The pooled statement is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, accountId);
        // Ties the query to cancellation of the calling coroutine.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PINKey>>() {
            @Override
            public List<PINKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved by name once per call. A missing column throws
                    // before any row is read.
                    final int _cursorIndexOfPINKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "PINKeyId");
                    final int _cursorIndexOfPINKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PINKeyValue");
                    final int _cursorIndexOfPINKeyAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "PINKeyAccountId");
                    final int _cursorIndexOfPINKeyCreatedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "PINKeyCreatedWhen");
                    // Sized to the number of matches. An account with no keys gives an empty list.
                    final List<PINKey> _result = new ArrayList<PINKey>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PINKey _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfPINKeyId);
                        final byte[] _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfPINKeyValue)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getBlob(_cursorIndexOfPINKeyValue);
                        }
                        final int _tmpAccountId;
                        _tmpAccountId = _cursor.getInt(_cursorIndexOfPINKeyAccountId);
                        final Date _tmpCreatedWhen;
                        final Long _tmp;
                        // A NULL time reaches millisToDate as a null Long, so the converter
                        // decides the resulting Date.
                        if (_cursor.isNull(_cursorIndexOfPINKeyCreatedWhen)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfPINKeyCreatedWhen);
                        }
                        _tmpCreatedWhen = converter.millisToDate(_tmp);
                        _item = new PINKey(_tmpId,_tmpKey,_tmpAccountId,_tmpCreatedWhen);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and releases the statement whether the mapping succeeds or
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Object insertPinKeys(final PINKey[] pinKeys, final Continuation<? super List<Long>> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back every row of this call.
                __db.beginTransaction();
                try {
                    // Returns one id per element, in array order. For example, two keys with id 0
                    // come back as two different, newly assigned ids.
                    List<Long> _result = __insertionAdapterOfPINKey.insertAndReturnIdsList(pinKeys);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object deletePinKeys(final PINKey[] pinKeys, final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs one DELETE per element inside the transaction. Keys with no matching id
                    // are passed over without error, and the deleted-row count is dropped.
                    __deletionAdapterOfPINKey.handleMultiple(pinKeys);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Returns an empty list, so no converter classes are listed. The converter this class uses is
     * its own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
