/*
 * Stores, updates, deletes and reads VisualInspectionKey rows in a Room database on behalf of
 * TicketRepository. The constructor builds every write helper once: an insert-or-replace adapter,
 * delete and update adapters keyed by the row id, and two shared delete statements. Each write
 * method runs one of these inside its own transaction through CoroutinesRoom. The three read
 * methods bind their arguments first, then turn each cursor row back into a VisualInspectionKey.
 * Reads and writes use the same TypeConverters calls, so the type code, the date strings and the
 * 0/1 flag convert back to the values that were stored. Every read filters on a key type, a card
 * id compared so that null matches null, and a validity window compared through SQLite datetime().
 */
package app.customer;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.virtualcard.SecurityLevel;

import org.threeten.bp.LocalDateTime;

/**
 * Every method returns Object and takes a Continuation because these are Kotlin suspend functions
 * seen from Java. CoroutinesRoom.execute either returns the finished result or returns the
 * suspension marker and resumes the continuation later.
 */
public final class VisualInspectionKeyDao implements TicketRepository {
    /**
     * All adapters and statements below are bound to this database, and every method uses it for
     * transactions and queries.
     */
    private final RoomDatabase database;

    /**
     * Used only by insertPhoto. It writes all nine columns and replaces any row that conflicts on
     * a key.
     */
    private final EntityInsertionAdapter<VisualInspectionKey> insertionAdapter;

    /**
     * Matches on the id alone, so the other fields of the entity passed in play no part in
     * choosing the row to delete.
     */
    private final EntityDeletionOrUpdateAdapter<VisualInspectionKey> deletionAdapter;

    /**
     * Rewrites all nine columns of the row whose id equals the entity's id. It never inserts a row
     * that is missing.
     */
    private final EntityDeletionOrUpdateAdapter<VisualInspectionKey> updateAdapter;

    /**
     * Deletes every row of the table with no condition at all.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Run only by deleteExpiredTickets. It removes rows of one key type whose end time lies
     * strictly before a given time.
     */
    private final SharedSQLiteStatement deleteByTypeStatement;

    /**
     * Builds the helpers from the given database. Each one compiles its SQL from createQuery()
     * when it is first acquired, not here.
     */
    public VisualInspectionKeyDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VisualInspectionKey>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as SQL NULL. For an integer primary key that lets
                // SQLite choose the key of a new row. OR REPLACE deletes any existing row that
                // clashes on a key or unique column before the new row is written.
                return "INSERT OR REPLACE INTO `VisualInspectionKey` (`VisualInspectionKeyId`,`VisualInspectionKeyEshopVisualInspectionKeyId`,`VisualInspectionKeyVisualInspectionKeyTypeNo`,`VisualInspectionKeyCollectionId`,`VisualInspectionKeyEshopCustomerCardId`,`VisualInspectionKeyDerived`,`VisualInspectionKeyValidFrom`,`VisualInspectionKeyValidTo`,`VisualInspectionKeySecret`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VisualInspectionKey entity) {
                // Positions 1 to 9 follow the column list in createQuery() exactly. Reordering either the
                // SQL or these bindings alone stores values in the wrong columns.
                statement.bindLong(1, entity.getVisualInspectionKeyId());
                // Bound directly as a number. The read methods take it back out with getInt.
                statement.bindLong(2, entity.eshopVisualInspectionKeyId);
                TypeConverters typeConverters = TypeConverters.INSTANCE;
                // The enum is stored as the byte code returned by toSecurityLevelCode. A null code
                // becomes SQL NULL, and any other code is widened to long for binding.
                Byte _converterType = typeConverters.toSecurityLevelCode(entity.visualInspectionKeyType);
                if (_converterType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, ((Byte) _converterType).byteValue());
                }
                // Bound without a null check. The read methods narrow it back to a byte, so only
                // values from -128 to 127 come back unchanged.
                statement.bindLong(4, entity.collectionId);
                if (entity.eshopCustomerCardId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.eshopCustomerCardId);
                }
                // The boolean is stored as 1 or 0. The read methods treat any non-zero value as
                // true.
                statement.bindLong(6, entity.derived ? 1 : 0);
                // Dates are stored as the text built by formatLocalDateTime. The queries compare
                // them through SQLite datetime(), which yields NULL for text it cannot parse, so
                // such a row would fail every date condition.
                String _tmp = typeConverters.formatLocalDateTime(entity.validFrom);
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                _tmp = typeConverters.formatLocalDateTime(entity.validTo);
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                // The secret is stored as raw bytes, and a null array becomes SQL NULL.
                if (entity.secret == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindBlob(9, entity.secret);
                }
            }
        };
        // Deletes exactly the row that carries the entity's id. If no row has that id, nothing
        // changes and no error is raised.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VisualInspectionKey>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `VisualInspectionKey` WHERE `VisualInspectionKeyId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VisualInspectionKey entity) {
                // This single placeholder is the WHERE id, taken from getVisualInspectionKeyId().
                statement.bindLong(1, entity.getVisualInspectionKeyId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VisualInspectionKey>(database) {
            @Override
            public String createQuery() {
                // The id column is set to the same id used in WHERE, so the key itself does not
                // change. OR ABORT makes a constraint violation fail the statement and roll back
                // its changes instead of replacing rows.
                return "UPDATE OR ABORT `VisualInspectionKey` SET `VisualInspectionKeyId` = ?,`VisualInspectionKeyEshopVisualInspectionKeyId` = ?,`VisualInspectionKeyVisualInspectionKeyTypeNo` = ?,`VisualInspectionKeyCollectionId` = ?,`VisualInspectionKeyEshopCustomerCardId` = ?,`VisualInspectionKeyDerived` = ?,`VisualInspectionKeyValidFrom` = ?,`VisualInspectionKeyValidTo` = ?,`VisualInspectionKeySecret` = ? WHERE `VisualInspectionKeyId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VisualInspectionKey entity) {
                statement.bindLong(1, entity.getVisualInspectionKeyId());
                statement.bindLong(2, entity.eshopVisualInspectionKeyId);
                TypeConverters typeConverters = TypeConverters.INSTANCE;
                Byte _converterType = typeConverters.toSecurityLevelCode(entity.visualInspectionKeyType);
                if (_converterType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, ((Byte) _converterType).byteValue());
                }
                statement.bindLong(4, entity.collectionId);
                if (entity.eshopCustomerCardId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.eshopCustomerCardId);
                }
                statement.bindLong(6, entity.derived ? 1 : 0);
                String _tmp = typeConverters.formatLocalDateTime(entity.validFrom);
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                _tmp = typeConverters.formatLocalDateTime(entity.validTo);
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                if (entity.secret == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindBlob(9, entity.secret);
                }
                // Position 10 is the WHERE id. It must equal the value bound at position 1, or the
                // update would move the row to another key.
                statement.bindLong(10, entity.getVisualInspectionKeyId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no placeholders, so a caller can execute it right after acquire() without
                // binding anything.
                return "\n        DELETE FROM VisualInspectionKey\n        ";
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The first placeholder is the type code and the second is the cut-off time, and
                // the comparison is strict. With a cut-off of 12:00, a row of the matching type
                // that ends at 11:59 is deleted, while one ending at 12:00 is kept. A NULL type
                // code matches no row, because NULL = x is never true.
                return "\n        DELETE FROM VisualInspectionKey\n        WHERE\n            VisualInspectionKeyVisualInspectionKeyTypeNo = ? AND\n            datetime(VisualInspectionKeyValidTo) < datetime(?)\n        ";
            }
        };
    }

    /**
     * Runs on Room's transaction path, because the second argument of execute is true. It
     * completes with Unit once the row is written, or with the exception thrown by the insert.
     */
    @Override
    public Object insertPhoto(final VisualInspectionKey key,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction() sits in finally so it runs whether or not the insert throws.
                // setTransactionSuccessful() is reached only after insert(key) returns normally.
                database.beginTransaction();
                try {
                    // With the REPLACE query this also works as an upsert: inserting an entity
                    // whose id already exists overwrites that row.
                    insertionAdapter.insert(key);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePhoto(final VisualInspectionKey key, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows deleted, but the value is ignored here, so
                    // deleting an absent row completes quietly.
                    deletionAdapter.handle(key);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Overwrites every column of the row with the same id. If no such row exists, the call
     * completes without adding one.
     */
    @Override
    public Object updatePhoto(final VisualInspectionKey key, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The count of affected rows is ignored, so a missing row and a successful
                    // update look the same to the caller.
                    updateAdapter.handle(key);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes all rows of the given type whose validTo lies strictly before the validTo argument.
     * Rows of other types, and rows ending at or after that time, are left alone.
     */
    @Override
    public Object deleteExpiredTickets(final SecurityLevel visualInspectionKeyType, final LocalDateTime validTo,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquiring takes the single shared compiled statement. It is handed back in the
                // finally below, so the next call can reuse it.
                SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
                int _argIndex = 1;
                TypeConverters typeConverters = TypeConverters.INSTANCE;
                // The type must convert in the same way as in the insert bind, or the code
                // compared here would never equal any stored code.
                Byte _converterType = typeConverters.toSecurityLevelCode(visualInspectionKeyType);
                if (_converterType == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, ((Byte) _converterType).byteValue());
                }
                _argIndex = 2;
                // The cut-off goes through the same formatter as the stored dates, so both sides
                // of the datetime() comparison are built from the same format.
                String _tmp = typeConverters.formatLocalDateTime(validTo);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                // The statement is fully bound before beginTransaction(). release(_stmt) follows
                // endTransaction() in the same finally, so it runs even when executeUpdateDelete() throws.
                database.beginTransaction();
                try {
                    // The number of deleted rows is ignored, and the method completes with Unit
                    // even when nothing matched.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByTypeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Looks up one key of the given type and card whose window equals [validFrom, validTo]
     * exactly. It completes with null when no row matches.
     */
    @Override
    public Object getTicketInPeriod(final SecurityLevel visualInspectionKeyType, final String eshopCustomerCardId,
            final LocalDateTime validFrom, final LocalDateTime validTo,
            Continuation<? super VisualInspectionKey> $completion) {
        // Both dates are tested for equality after datetime() normalises them. LIMIT 1 together
        // with the ORDER BY decides which row comes back when several rows share the same type,
        // card and window.
        final String _sql = "    \n        SELECT *\n        FROM VisualInspectionKey\n        WHERE\n            VisualInspectionKeyVisualInspectionKeyTypeNo = ? AND\n            (? IS NULL AND VisualInspectionKeyEshopCustomerCardId IS NULL OR ? IS NOT NULL AND VisualInspectionKeyEshopCustomerCardId = ?) AND\n            datetime(VisualInspectionKeyValidFrom) = datetime(?) AND\n            datetime(VisualInspectionKeyValidTo) = datetime(?)\n        ORDER BY datetime(VisualInspectionKeyValidFrom), datetime(VisualInspectionKeyValidTo)\n        LIMIT 1\n        ";
        // The 6 is the number of placeholders in the SQL: one type, three card ids and two dates.
        // The pooled query object is released in the finally of call().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        TypeConverters typeConverters = TypeConverters.INSTANCE;
        Byte _converterType = typeConverters.toSecurityLevelCode(visualInspectionKeyType);
        if (_converterType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ((Byte) _converterType).byteValue());
        }
        // The card id fills all three placeholders of the null-safe card comparison.
        _argIndex = 2;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 3;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 4;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 5;
        // Positions 5 and 6 are the window start and end, and they are compared against the stored
        // start and end respectively.
        String _tmp = typeConverters.formatLocalDateTime(validFrom);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 6;
        _tmp = typeConverters.formatLocalDateTime(validTo);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // The signal lets cancellation of the calling coroutine abort the running query.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this read. The arguments were bound before this
        // point, so only the cursor work runs inside call().
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<VisualInspectionKey>() {
            @Override
            public VisualInspectionKey call() throws Exception {
                // The first false asks for a cursor that is not copied, and the null means no
                // cancellation signal is passed to the query itself.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name because the query uses SELECT *. A renamed column
                    // makes getColumnIndexOrThrow throw instead of reading the wrong field.
                    final int _cursorIndexOfVisualInspectionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyId");
                    final int _cursorIndexOfEshopVisualInspectionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyEshopVisualInspectionKeyId");
                    final int _cursorIndexOfVisualInspectionKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyVisualInspectionKeyTypeNo");
                    final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyCollectionId");
                    final int _cursorIndexOfEshopCustomerCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyEshopCustomerCardId");
                    final int _cursorIndexOfDerived = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyDerived");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyValidFrom");
                    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyValidTo");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeySecret");
                    final VisualInspectionKey _result;
                    // Only the first row is read. An empty result takes the else branch and
                    // produces null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpVisualInspectionKeyId;
                        _tmpVisualInspectionKeyId = _cursor.getInt(_cursorIndexOfVisualInspectionKeyId);
                        final int _tmpEshopVisualInspectionKeyId;
                        _tmpEshopVisualInspectionKeyId = _cursor.getInt(_cursorIndexOfEshopVisualInspectionKeyId);
                        final SecurityLevel _tmpVisualInspectionKeyType;
                        final Byte _tmp;
                        if (_cursor.isNull(_cursorIndexOfVisualInspectionKeyType)) {
                            _tmp = null;
                        } else {
                            // The type column is read as a short and narrowed to a byte. NULL is
                            // kept as null, so fromSecurityLevelCode receives null rather than 0.
                            _tmp = ((byte) _cursor.getShort(_cursorIndexOfVisualInspectionKeyType));
                        }
                        // This is the reverse of toSecurityLevelCode in the bind code. It turns
                        // the stored byte back into a SecurityLevel.
                        _tmpVisualInspectionKeyType = TypeConverters.INSTANCE.fromSecurityLevelCode(_tmp);
                        final byte _tmpCollectionId;
                        // Narrowing keeps the low 8 bits, so a stored 200 would come back as -56.
                        _tmpCollectionId = (byte) _cursor.getShort(_cursorIndexOfCollectionId);
                        final String _tmpEshopCustomerCardId_1;
                        if (_cursor.isNull(_cursorIndexOfEshopCustomerCardId)) {
                            _tmpEshopCustomerCardId_1 = null;
                        } else {
                            _tmpEshopCustomerCardId_1 = _cursor.getString(_cursorIndexOfEshopCustomerCardId);
                        }
                        final boolean _tmpDerived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDerived);
                        // Any non-zero stored value counts as true, matching the 1 or 0 written by
                        // bind.
                        _tmpDerived = _tmp_1 != 0;
                        final LocalDateTime _tmpValidFrom;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfValidFrom);
                        }
                        // NULL in the column is passed on as null, and parseLocalDateTime decides
                        // what a null string becomes.
                        _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_2);
                        final LocalDateTime _tmpValidTo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfValidTo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfValidTo);
                        }
                        _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_3);
                        final byte[] _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            // The blob comes back as a new byte array taken from the cursor, or
                            // null when the column is NULL.
                            _tmpSecret = _cursor.getBlob(_cursorIndexOfSecret);
                        }
                        // The constructor arguments follow the column order of the table: id,
                        // eshop id, type, collection, card, derived, from, to, secret.
                        _result = new VisualInspectionKey(_tmpVisualInspectionKeyId,_tmpEshopVisualInspectionKeyId,_tmpVisualInspectionKeyType,_tmpCollectionId,_tmpEshopCustomerCardId_1,_tmpDerived,_tmpValidFrom,_tmpValidTo,_tmpSecret);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor first and then releasing the query returns the pooled
                    // RoomSQLiteQuery, and this happens even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every key of the given type and card that is valid at the given moment, ordered by
     * start and then end. It completes with an empty list when none match.
     */
    @Override
    public Object getActiveTickets(final SecurityLevel visualInspectionKeyType, final String eshopCustomerCardId,
            final LocalDateTime date,
            Continuation<? super List<VisualInspectionKey>> $completion) {
        // The window is half-open: a key from 10:00 to 12:00 is active at 10:00 and at 11:59 but
        // not at 12:00. A NULL date or card makes the comparisons NULL, so such a row is never
        // returned.
        final String _sql = "\n        SELECT *\n        FROM VisualInspectionKey\n        WHERE\n            VisualInspectionKeyVisualInspectionKeyTypeNo = ? AND\n            (? IS NULL AND VisualInspectionKeyEshopCustomerCardId IS NULL OR ? IS NOT NULL AND VisualInspectionKeyEshopCustomerCardId = ?) AND\n            datetime(VisualInspectionKeyValidFrom) <= datetime(?) AND datetime(?) < datetime(VisualInspectionKeyValidTo)\n        ORDER BY datetime(VisualInspectionKeyValidFrom), datetime(VisualInspectionKeyValidTo) \n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        TypeConverters typeConverters = TypeConverters.INSTANCE;
        Byte _converterType = typeConverters.toSecurityLevelCode(visualInspectionKeyType);
        if (_converterType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ((Byte) _converterType).byteValue());
        }
        // The card id fills all three placeholders of the null-safe card comparison.
        _argIndex = 2;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 3;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 4;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 5;
        // The same moment fills both position 5 and position 6, because the SQL names it twice,
        // once for each bound of the window.
        String _tmp = typeConverters.formatLocalDateTime(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 6;
        _tmp = typeConverters.formatLocalDateTime(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<VisualInspectionKey>>() {
            @Override
            public List<VisualInspectionKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfVisualInspectionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyId");
                    final int _cursorIndexOfEshopVisualInspectionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyEshopVisualInspectionKeyId");
                    final int _cursorIndexOfVisualInspectionKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyVisualInspectionKeyTypeNo");
                    final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyCollectionId");
                    final int _cursorIndexOfEshopCustomerCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyEshopCustomerCardId");
                    final int _cursorIndexOfDerived = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyDerived");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyValidFrom");
                    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyValidTo");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeySecret");
                    // The list is sized from the cursor's row count, and a cursor with no rows
                    // yields an empty list, never null.
                    final List<VisualInspectionKey> _result = new ArrayList<VisualInspectionKey>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row, in
                    // the order given by ORDER BY.
                    while (_cursor.moveToNext()) {
                        final VisualInspectionKey _item;
                        final int _tmpVisualInspectionKeyId;
                        _tmpVisualInspectionKeyId = _cursor.getInt(_cursorIndexOfVisualInspectionKeyId);
                        final int _tmpEshopVisualInspectionKeyId;
                        _tmpEshopVisualInspectionKeyId = _cursor.getInt(_cursorIndexOfEshopVisualInspectionKeyId);
                        final SecurityLevel _tmpVisualInspectionKeyType;
                        final Byte _tmp;
                        if (_cursor.isNull(_cursorIndexOfVisualInspectionKeyType)) {
                            _tmp = null;
                        } else {
                            _tmp = ((byte) _cursor.getShort(_cursorIndexOfVisualInspectionKeyType));
                        }
                        _tmpVisualInspectionKeyType = TypeConverters.INSTANCE.fromSecurityLevelCode(_tmp);
                        final byte _tmpCollectionId;
                        _tmpCollectionId = (byte) _cursor.getShort(_cursorIndexOfCollectionId);
                        final String _tmpEshopCustomerCardId_1;
                        if (_cursor.isNull(_cursorIndexOfEshopCustomerCardId)) {
                            _tmpEshopCustomerCardId_1 = null;
                        } else {
                            _tmpEshopCustomerCardId_1 = _cursor.getString(_cursorIndexOfEshopCustomerCardId);
                        }
                        final boolean _tmpDerived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDerived);
                        _tmpDerived = _tmp_1 != 0;
                        final LocalDateTime _tmpValidFrom;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfValidFrom);
                        }
                        _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_2);
                        final LocalDateTime _tmpValidTo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfValidTo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfValidTo);
                        }
                        _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_3);
                        final byte[] _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getBlob(_cursorIndexOfSecret);
                        }
                        _item = new VisualInspectionKey(_tmpVisualInspectionKeyId,_tmpEshopVisualInspectionKeyId,_tmpVisualInspectionKeyType,_tmpCollectionId,_tmpEshopCustomerCardId_1,_tmpDerived,_tmpValidFrom,_tmpValidTo,_tmpSecret);
                        _result.add(_item);
                    }
                    // The returned list holds one entity for each matching row, each built the
                    // same way as the single result of getTicketInPeriod.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every key of the given type and card whose whole window lies inside [validFrom,
     * validTo], with both ends inclusive, ordered by start and then end.
     */
    @Override
    public Object getTicketsInPeriod(final SecurityLevel visualInspectionKeyType, final String eshopCustomerCardId,
            final LocalDateTime validFrom, final LocalDateTime validTo,
            Continuation<? super List<VisualInspectionKey>> $completion) {
        // Containment is tested, not overlap. With a range of 08:00 to 18:00, a key from 10:00 to
        // 12:00 is returned, while one from 07:00 to 09:00 is not, even though it overlaps the
        // range.
        final String _sql = "    \n        SELECT *\n        FROM VisualInspectionKey\n        WHERE\n            VisualInspectionKeyVisualInspectionKeyTypeNo = ? AND\n            (? IS NULL AND VisualInspectionKeyEshopCustomerCardId IS NULL OR ? IS NOT NULL AND VisualInspectionKeyEshopCustomerCardId = ?) AND\n            datetime(VisualInspectionKeyValidFrom) >= datetime(?) AND datetime(VisualInspectionKeyValidTo) <= datetime(?)\n        ORDER BY datetime(VisualInspectionKeyValidFrom), datetime(VisualInspectionKeyValidTo)\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        TypeConverters typeConverters = TypeConverters.INSTANCE;
        Byte _converterType = typeConverters.toSecurityLevelCode(visualInspectionKeyType);
        if (_converterType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ((Byte) _converterType).byteValue());
        }
        // The card id fills all three placeholders of the null-safe card comparison.
        _argIndex = 2;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 3;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 4;
        if (eshopCustomerCardId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eshopCustomerCardId);
        }
        _argIndex = 5;
        String _tmp = typeConverters.formatLocalDateTime(validFrom);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 6;
        // Position 6 bounds the stored end time from above, while position 5 bounds the stored
        // start time from below.
        _tmp = typeConverters.formatLocalDateTime(validTo);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<VisualInspectionKey>>() {
            @Override
            public List<VisualInspectionKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfVisualInspectionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyId");
                    final int _cursorIndexOfEshopVisualInspectionKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyEshopVisualInspectionKeyId");
                    final int _cursorIndexOfVisualInspectionKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyVisualInspectionKeyTypeNo");
                    final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyCollectionId");
                    final int _cursorIndexOfEshopCustomerCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyEshopCustomerCardId");
                    final int _cursorIndexOfDerived = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyDerived");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyValidFrom");
                    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeyValidTo");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualInspectionKeySecret");
                    // Room needs the row count before iterating, so the list is presized here. An
                    // empty result gives an empty list.
                    final List<VisualInspectionKey> _result = new ArrayList<VisualInspectionKey>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VisualInspectionKey _item;
                        final int _tmpVisualInspectionKeyId;
                        _tmpVisualInspectionKeyId = _cursor.getInt(_cursorIndexOfVisualInspectionKeyId);
                        final int _tmpEshopVisualInspectionKeyId;
                        _tmpEshopVisualInspectionKeyId = _cursor.getInt(_cursorIndexOfEshopVisualInspectionKeyId);
                        final SecurityLevel _tmpVisualInspectionKeyType;
                        final Byte _tmp;
                        if (_cursor.isNull(_cursorIndexOfVisualInspectionKeyType)) {
                            _tmp = null;
                        } else {
                            _tmp = ((byte) _cursor.getShort(_cursorIndexOfVisualInspectionKeyType));
                        }
                        _tmpVisualInspectionKeyType = TypeConverters.INSTANCE.fromSecurityLevelCode(_tmp);
                        final byte _tmpCollectionId;
                        _tmpCollectionId = (byte) _cursor.getShort(_cursorIndexOfCollectionId);
                        final String _tmpEshopCustomerCardId_1;
                        if (_cursor.isNull(_cursorIndexOfEshopCustomerCardId)) {
                            _tmpEshopCustomerCardId_1 = null;
                        } else {
                            _tmpEshopCustomerCardId_1 = _cursor.getString(_cursorIndexOfEshopCustomerCardId);
                        }
                        final boolean _tmpDerived;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDerived);
                        _tmpDerived = _tmp_1 != 0;
                        final LocalDateTime _tmpValidFrom;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfValidFrom);
                        }
                        _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_2);
                        final LocalDateTime _tmpValidTo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfValidTo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfValidTo);
                        }
                        _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_3);
                        final byte[] _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getBlob(_cursorIndexOfSecret);
                        }
                        _item = new VisualInspectionKey(_tmpVisualInspectionKeyId,_tmpEshopVisualInspectionKeyId,_tmpVisualInspectionKeyType,_tmpCollectionId,_tmpEshopCustomerCardId_1,_tmpDerived,_tmpValidFrom,_tmpValidTo,_tmpSecret);
                        _result.add(_item);
                    }
                    // The rows keep the query's order: start time first, then end time.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The empty list means Room has no converter instances to supply. TypeConverters is reached
     * through its static INSTANCE at every call site in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
