/*
 * Stores, reads and deletes IdentityPack rows for an account. Each row holds a numeric id, an
 * account id, a confirmation message and time, two byte blobs, a creation time and extra text.
 * Statement adapters built in the constructor bind each field in column order and turn Date fields
 * into Long values with a shared TypeConverters instance; the query path reads columns by name and
 * turns those Longs back into Dates with the same instance. Each write method runs its adapter
 * over the whole array in one transaction, and the insert returns the row ids. All public methods
 * take a Continuation and run through CoroutinesRoom.execute as suspending calls.
 */
package account.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.convert.TypeConverters;

import cz.solretra.mapphonelib.db.model.IdentityPack;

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

public final class IdentityPackDaoImpl implements IdentityPackDao {
    private final RoomDatabase __db;

    /**
     * Writes entities with INSERT OR REPLACE. An entity that conflicts with an existing row on a
     * unique or primary key replaces that row.
     */
    private final EntityInsertionAdapter<IdentityPack> __insertionAdapterOfIdentityPack;

    private final EntityDeletionOrUpdateAdapter<IdentityPack> __deletionAdapterOfIdentityPack;

    private final EntityDeletionOrUpdateAdapter<IdentityPack> __updateAdapterOfIdentityPack;

    /**
     * One converter is shared by the insert and update bindings and by the query mapping, so dates
     * are written and read back with the same conversion.
     */
    private final TypeConverters converter = new TypeConverters();

    public IdentityPackDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIdentityPack = new EntityInsertionAdapter<IdentityPack>(__db) {
            // An id of 0 is stored as NULL so that SQLite assigns a new row id.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `IdentityPack` (`IdentityPackId`,`IdentityPackAccountId`,`IdentityPackConfirmationMessage`,`IdentityPackConfirmationWhen`,`IdentityPackPhotoHQ`,`IdentityPackSignedData`,`IdentityPackCreatedWhen`,`IdentityPackAdditionalInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdentityPack value) {
                // Any id other than 0, for example 7, is written as given. An entity that was read
                // from the table therefore keeps its id when it is inserted again.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccountId());
                if (value.getConfirmationMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getConfirmationMessage());
                }
                final Long _tmp;
                // dateToMillis gives a nullable Long. A null result is bound as SQL NULL, so a
                // missing date stays absent instead of becoming a number.
                _tmp = converter.dateToMillis(value.getConfirmationWhen());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getPhotoHQ() == null) {
                    stmt.bindNull(5);
                } else {
                    // The photo and the signed data are stored as BLOBs of the bytes given, and
                    // null arrays become SQL NULL.
                    stmt.bindBlob(5, value.getPhotoHQ());
                }
                if (value.getSignedData() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindBlob(6, value.getSignedData());
                }
                final Long _tmp_1;
                _tmp_1 = converter.dateToMillis(value.getCreatedWhen());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                if (value.getAdditionalInfo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAdditionalInfo());
                }
            }
        };
        this.__deletionAdapterOfIdentityPack = new EntityDeletionOrUpdateAdapter<IdentityPack>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `IdentityPack` WHERE `IdentityPackId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdentityPack value) {
                // Deletion matches on the id alone, so only getId of each entity matters here. An
                // id with no row removes nothing.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfIdentityPack = new EntityDeletionOrUpdateAdapter<IdentityPack>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo the current statement,
                // instead of replacing or ignoring rows.
                return "UPDATE OR ABORT `IdentityPack` SET `IdentityPackId` = ?,`IdentityPackAccountId` = ?,`IdentityPackConfirmationMessage` = ?,`IdentityPackConfirmationWhen` = ?,`IdentityPackPhotoHQ` = ?,`IdentityPackSignedData` = ?,`IdentityPackCreatedWhen` = ?,`IdentityPackAdditionalInfo` = ? WHERE `IdentityPackId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdentityPack value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccountId());
                if (value.getConfirmationMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getConfirmationMessage());
                }
                final Long _tmp;
                _tmp = converter.dateToMillis(value.getConfirmationWhen());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getPhotoHQ() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, value.getPhotoHQ());
                }
                if (value.getSignedData() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindBlob(6, value.getSignedData());
                }
                final Long _tmp_1;
                _tmp_1 = converter.dateToMillis(value.getCreatedWhen());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                if (value.getAdditionalInfo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAdditionalInfo());
                }
                // Parameter 9 fills the WHERE clause with the same id as parameter 1. The row is
                // located by the entity's id, and its id column is set to itself.
                stmt.bindLong(9, value.getId());
            }
        };
    }

    @Override
    public Object getIdentityPacksByAccountId(final int accountId,
        final Continuation<? super List<IdentityPack>> p1) {
        final String _sql = "SELECT * FROM IdentityPack WHERE IdentityPackAccountId = ?";
        // Takes one bind argument, filled on the next lines with the account id. The pooled
        // statement is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind positions start at 1, as in SQLite, and the int account id is widened to long.
        _statement.bindLong(_argIndex, accountId);
        // Cancelling the calling coroutine signals this to stop the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument makes this a plain read that does not run inside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IdentityPack>>() {
            @Override
            public List<IdentityPack> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved by column name once per call, so the loop does not
                    // depend on the column order of SELECT *. A missing column throws before any
                    // row is read.
                    final int _cursorIndexOfIdentityPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdentityPackId");
                    final int _cursorIndexOfIdentityPackAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "IdentityPackAccountId");
                    final int _cursorIndexOfIdentityPackConfirmationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "IdentityPackConfirmationMessage");
                    final int _cursorIndexOfIdentityPackConfirmationWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "IdentityPackConfirmationWhen");
                    final int _cursorIndexOfIdentityPackPhotoHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "IdentityPackPhotoHQ");
                    final int _cursorIndexOfIdentityPackSignedData = CursorUtil.getColumnIndexOrThrow(_cursor, "IdentityPackSignedData");
                    final int _cursorIndexOfIdentityPackCreatedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "IdentityPackCreatedWhen");
                    final int _cursorIndexOfIdentityPackAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "IdentityPackAdditionalInfo");
                    // Sized to the number of matching rows. An account with no packs gives an
                    // empty list.
                    final List<IdentityPack> _result = new ArrayList<IdentityPack>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IdentityPack _item;
                        final int _tmpId;
                        // The id and account id are read with getInt directly, with no null check.
                        _tmpId = _cursor.getInt(_cursorIndexOfIdentityPackId);
                        final int _tmpAccountId;
                        _tmpAccountId = _cursor.getInt(_cursorIndexOfIdentityPackAccountId);
                        final String _tmpConfirmationMessage;
                        if (_cursor.isNull(_cursorIndexOfIdentityPackConfirmationMessage)) {
                            _tmpConfirmationMessage = null;
                        } else {
                            _tmpConfirmationMessage = _cursor.getString(_cursorIndexOfIdentityPackConfirmationMessage);
                        }
                        final Date _tmpConfirmationWhen;
                        final Long _tmp;
                        // A NULL time is passed on as a null Long, and millisToDate decides the
                        // Date for it. A stored value goes through the same converter that
                        // produced it on write.
                        if (_cursor.isNull(_cursorIndexOfIdentityPackConfirmationWhen)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfIdentityPackConfirmationWhen);
                        }
                        _tmpConfirmationWhen = converter.millisToDate(_tmp);
                        final byte[] _tmpPhotoHQ;
                        // A blob column stays null when it holds SQL NULL; otherwise getBlob
                        // returns the stored bytes.
                        if (_cursor.isNull(_cursorIndexOfIdentityPackPhotoHQ)) {
                            _tmpPhotoHQ = null;
                        } else {
                            _tmpPhotoHQ = _cursor.getBlob(_cursorIndexOfIdentityPackPhotoHQ);
                        }
                        final byte[] _tmpSignedData;
                        if (_cursor.isNull(_cursorIndexOfIdentityPackSignedData)) {
                            _tmpSignedData = null;
                        } else {
                            _tmpSignedData = _cursor.getBlob(_cursorIndexOfIdentityPackSignedData);
                        }
                        final Date _tmpCreatedWhen;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityPackCreatedWhen)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfIdentityPackCreatedWhen);
                        }
                        _tmpCreatedWhen = converter.millisToDate(_tmp_1);
                        final String _tmpAdditionalInfo;
                        if (_cursor.isNull(_cursorIndexOfIdentityPackAdditionalInfo)) {
                            _tmpAdditionalInfo = null;
                        } else {
                            _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfIdentityPackAdditionalInfo);
                        }
                        _item = new IdentityPack(_tmpId,_tmpAccountId,_tmpConfirmationMessage,_tmpConfirmationWhen,_tmpPhotoHQ,_tmpSignedData,_tmpCreatedWhen,_tmpAdditionalInfo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on success and on failure, closing the cursor and putting the statement
                    // back in its pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Object deleteIdentityPacks(final IdentityPack[] identityPacks,
        final Continuation<? super Unit> p1) {
        // The true argument makes the work run as a write in a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The deletes of all packs commit together. If any throws,
                // setTransactionSuccessful is skipped and endTransaction rolls every one back.
                __db.beginTransaction();
                try {
                    // Runs one DELETE per element. Packs with no matching id are passed over
                    // without error, and the returned count of deleted rows is dropped.
                    __deletionAdapterOfIdentityPack.handleMultiple(identityPacks);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object insertIdentityPacks(final IdentityPack[] identityPacks,
        final Continuation<? super List<Long>> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // All inserts share this transaction. A failure part way through rolls back the
                // rows already inserted in this call, and no ids are returned.
                __db.beginTransaction();
                try {
                    // Returns one id per element, in array order. For example, two packs with id 0
                    // come back as two different, newly assigned ids.
                    List<Long> _result = __insertionAdapterOfIdentityPack.insertAndReturnIdsList(identityPacks);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Returns an empty list, so no converter classes are listed. The TypeConverters instance above
     * is created by this class itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
