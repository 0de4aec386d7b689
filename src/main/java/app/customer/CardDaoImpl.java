/*
 * Stores, updates, deletes and reads Card rows in a Room database table named Card, implementing
 * CustomerPhotoListSource. The constructor builds four reusable SQL statement holders. The three
 * write methods bind a Card into one of them and run it inside a transaction on Room's coroutine
 * executor. The two read methods build a SELECT whose IN list has one placeholder per requested
 * state id, bind the filter values, and map each cursor row back into a Card, using TypeConverters
 * for the card type and the timestamps. queryPhotos answers once and releases its query, while
 * observePhotos returns a Flow that re-runs the same bound query each time the Card table changes.
 */
package app.customer;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.model.CardType;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CardDaoImpl implements CustomerPhotoListSource {
    /**
     * The one database that every adapter, statement and query in this class is built against; the
     * write methods begin and end their transactions on it.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole Card using the INSERT OR REPLACE statement below; its bind method fills
     * parameters 1 to 17 in the same order as the column list in createQuery.
     */
    private final EntityInsertionAdapter<Card> insertionAdapter;

    /**
     * Deletes a single row matched only by CardId; no other field of the passed Card is read.
     */
    private final EntityDeletionOrUpdateAdapter<Card> deletionAdapter;

    /**
     * Rewrites every column of the row whose CardId equals the Card's id; it binds 18 parameters,
     * the 17 column values plus the key for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<Card> updateAdapter;

    /**
     * Holds a DELETE with no WHERE clause, so running it empties the Card table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the statement holders here; none of them touches the database until one of the
     * methods below uses it.
     */
    public CardDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Card>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Card card) {
                // Position 1 is CardId, which the insert query wraps in nullif(?, 0): a Card whose
                // id is 0 is written with a NULL id instead of the number 0.
                statement.bindLong(1, card.getCardId());
                // Each nullable reference field takes this shape: a null goes through bindNull,
                // because Android's SQLite bindString rejects a null value with
                // IllegalArgumentException.
                if (card.eshopCustomerCardId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, card.eshopCustomerCardId);
                }
                if (card.eshopCustomerId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, card.eshopCustomerId);
                }
                if (card.clearingCardId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, card.clearingCardId);
                }
                // The card type is stored as the integer code that TypeConverters produces; when
                // the converter returns null, the column is written as SQL NULL.
                final Integer _tmpCardType = TypeConverters.INSTANCE.toCardTypeCode(card.cardType);
                if (_tmpCardType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpCardType.intValue());
                }
                if (card.token == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, card.token);
                }
                if (card.logicalNo == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, card.logicalNo);
                }
                if (card.uid == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, card.uid);
                }
                // Timestamps are stored as text formatted by TypeConverters.formatLocalDateTime
                // and read back with parseLocalDateTime, so those two converters must stay inverse
                // to each other or round-tripped dates will change.
                final String _tmpCreated = TypeConverters.INSTANCE.formatLocalDateTime(card.created);
                if (_tmpCreated == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpCreated);
                }
                if (card.name == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, card.name);
                }
                final String _tmpValidFrom = TypeConverters.INSTANCE.formatLocalDateTime(card.validFrom);
                if (_tmpValidFrom == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpValidFrom);
                }
                final String _tmpValidTo = TypeConverters.INSTANCE.formatLocalDateTime(card.validTo);
                if (_tmpValidTo == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpValidTo);
                }
                // cardStateId is bound directly with no null branch, so the column always gets an
                // integer value.
                statement.bindLong(13, card.cardStateId);
                // The boolean is stored as 1 or 0; the read path treats any nonzero value as true.
                final int _tmp = card.bound ? 1 : 0;
                statement.bindLong(14, _tmp);
                // Bound as a plain integer here; on read it is fetched as a short and cast to
                // byte, so only values from -128 to 127 survive the round trip unchanged.
                statement.bindLong(15, card.structureStaticDataKeyId);
                if (card.structureStaticDataSign == null) {
                    statement.bindNull(16);
                } else {
                    // The signature bytes go in as a BLOB, or as NULL when the array is null.
                    statement.bindBlob(16, card.structureStaticDataSign);
                }
                final String _tmpLastSync = TypeConverters.INSTANCE.formatLocalDateTime(card.lastSync);
                if (_tmpLastSync == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmpLastSync);
                }
            }

            @Override
            public String createQuery() {
                // If a row with the same key already exists, REPLACE deletes that row and inserts
                // this one, so a second insert of the same Card overwrites the first rather than
                // failing. The column order here fixes the meaning of bind positions 1 to 17.
                return "INSERT OR REPLACE INTO `Card` (`CardId`,`CardEshopCustomerCardId`,`CardEshopCustomerId`,`CardClearingCardId`,`CardCardTypeId`,`CardToken`,`CardLogicalNo`,`CardUid`,`CardCreated`,`CardName`,`CardValidFrom`,`CardValidTo`,`CardCardStateId`,`CardBound`,`CardStructureStaticDataKeyId`,`CardStructureStaticDataSign`,`CardLastSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Card>(database) {
            @Override
            public String createQuery() {
                // Only the key is compared, so a Card that holds stale values in its other fields
                // still deletes the matching row.
                return "DELETE FROM `Card` WHERE `CardId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Card card) {
                statement.bindLong(1, card.getCardId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Card>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Card card) {
                // Positions 1 to 17 repeat the insert binding exactly, so adding or reordering a
                // column means changing both bind methods and both query strings.
                statement.bindLong(1, card.getCardId());
                if (card.eshopCustomerCardId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, card.eshopCustomerCardId);
                }
                if (card.eshopCustomerId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, card.eshopCustomerId);
                }
                if (card.clearingCardId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, card.clearingCardId);
                }
                final Integer _tmpCardType = TypeConverters.INSTANCE.toCardTypeCode(card.cardType);
                if (_tmpCardType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpCardType.intValue());
                }
                if (card.token == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, card.token);
                }
                if (card.logicalNo == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, card.logicalNo);
                }
                if (card.uid == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, card.uid);
                }
                final String _tmpCreated = TypeConverters.INSTANCE.formatLocalDateTime(card.created);
                if (_tmpCreated == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpCreated);
                }
                if (card.name == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, card.name);
                }
                final String _tmpValidFrom = TypeConverters.INSTANCE.formatLocalDateTime(card.validFrom);
                if (_tmpValidFrom == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpValidFrom);
                }
                final String _tmpValidTo = TypeConverters.INSTANCE.formatLocalDateTime(card.validTo);
                if (_tmpValidTo == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpValidTo);
                }
                statement.bindLong(13, card.cardStateId);
                // Stored as 1 or 0, as in the insert binding.
                final int _tmp = card.bound ? 1 : 0;
                statement.bindLong(14, _tmp);
                statement.bindLong(15, card.structureStaticDataKeyId);
                if (card.structureStaticDataSign == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindBlob(16, card.structureStaticDataSign);
                }
                final String _tmpLastSync = TypeConverters.INSTANCE.formatLocalDateTime(card.lastSync);
                if (_tmpLastSync == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmpLastSync);
                }
                // Binds the key for the WHERE clause
                statement.bindLong(18, card.getCardId());
            }

            @Override
            public String createQuery() {
                // CardId is both set and matched with the same id, so the key never changes. OR
                // ABORT makes a constraint violation undo this statement and throw. A Card with no
                // matching row updates nothing and raises no error.
                return "UPDATE OR ABORT `Card` SET `CardId` = ?,`CardEshopCustomerCardId` = ?,`CardEshopCustomerId` = ?,`CardClearingCardId` = ?,`CardCardTypeId` = ?,`CardToken` = ?,`CardLogicalNo` = ?,`CardUid` = ?,`CardCreated` = ?,`CardName` = ?,`CardValidFrom` = ?,`CardValidTo` = ?,`CardCardStateId` = ?,`CardBound` = ?,`CardStructureStaticDataKeyId` = ?,`CardStructureStaticDataSign` = ?,`CardLastSync` = ? WHERE `CardId` = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No table name quoting or WHERE clause is needed, since every row is removed.
                final String _query = "DELETE FROM Card";
                return _query;
            }
        };
    }

    /**
     * The Object return follows Kotlin's suspend calling convention: the result comes back through
     * the continuation, or directly when the call completes without suspending.
     */
    @Override
    public Object insertPhoto(final Card photo, final Continuation<? super Unit> continuation) {
        // The true flag and the Callable run the write inside a transaction. setTransactionSuccessful
        // is reached only if insert returns normally; endTransaction still runs in finally.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Binds all 17 fields and executes the insert; any exception skips
                    // setTransactionSuccessful, so endTransaction rolls the write back and the
                    // exception reaches the caller through the continuation.
                    insertionAdapter.insert(photo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Uses the same transaction pattern as insertPhoto. The affected-row count that handle returns
     * is discarded, so deleting a Card that has no row completes without error.
     */
    @Override
    public Object deletePhoto(final Card photo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deletionAdapter.handle(photo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Uses the same transaction pattern as insertPhoto; the row is found by the Card's CardId, and
     * an UPDATE OR ABORT failure rolls the transaction back.
     */
    @Override
    public Object updatePhoto(final Card photo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(photo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Builds the filter SQL at call time, binds the four filters, and runs the SELECT once off the
     * caller's thread, returning every matching row as a new list through the continuation.
     */
    @Override
    public Object queryPhotos(final String eshopCustomerId, final CardType cardType,
            final int[] cardStateId, final boolean bound,
            final Continuation<? super List<Card>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT *");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM Card");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardEshopCustomerId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardCardTypeId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardCardStateId IN (");
        // The IN list gets one placeholder per state id, so the SQL text differs with the array
        // length; a null array throws NullPointerException here, before anything is queried.
        final int _inputSize = cardStateId.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardBound = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // One slot for the customer id, one for the card type, one per state id and one for the
        // bound flag; for cardStateId {2, 5} this gives 2 + 2 + 1 = 5.
        final int _argCount = 2 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // A null customer id binds SQL NULL, and since `=` compared with NULL is never true in
        // SQL, such a call matches no rows.
        if (eshopCustomerId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, eshopCustomerId);
        }
        // Converted with the same TypeConverters call the adapters use on write, so the filter
        // compares against the stored code.
        final Integer _tmpCardType = TypeConverters.INSTANCE.toCardTypeCode(cardType);
        if (_tmpCardType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmpCardType.intValue());
        }
        // State ids fill the slots right after the two fixed parameters; with {2, 5}, 2 goes to
        // slot 3 and 5 goes to slot 4.
        int _argIndex = 3;
        for (int _item : cardStateId) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Recomputed rather than taken from the loop, so it always points at the last slot; with
        // {2, 5} the bound flag goes to slot 5, the same number as _argCount.
        _argIndex = 2 + _inputSize + 1;
        final int _tmp = bound ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs without a transaction; the Callable runs on Room's query
        // executor instead of the calling thread.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Card>>() {
            @Override
            public List<Card> call() throws Exception {
                // Runs the already bound statement and returns a cursor over all matching rows.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop, so SELECT *
                    // works whatever the table's column order; a missing column throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardId");
                    final int _cursorIndexOfEshopCustomerCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardEshopCustomerCardId");
                    final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardEshopCustomerId");
                    final int _cursorIndexOfClearingCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardClearingCardId");
                    final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardCardTypeId");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "CardToken");
                    final int _cursorIndexOfLogicalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLogicalNo");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "CardUid");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "CardCreated");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardName");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "CardValidFrom");
                    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardValidTo");
                    final int _cursorIndexOfCardState = CursorUtil.getColumnIndexOrThrow(_cursor, "CardCardStateId");
                    final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "CardBound");
                    final int _cursorIndexOfStructureStaticDataKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardStructureStaticDataKeyId");
                    final int _cursorIndexOfStructureStaticDataSign = CursorUtil.getColumnIndexOrThrow(_cursor, "CardStructureStaticDataSign");
                    final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastSync");
                    // Sizing the list from the cursor's row count means it does not have to grow
                    // while rows are added.
                    final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
                    Card _item;
                    while (_cursor.moveToNext()) {
                        // CardId is read without a null check; a NULL value would come back as 0.
                        final int _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                        final String _tmpEshopCustomerCardId;
                        if (_cursor.isNull(_cursorIndexOfEshopCustomerCardId)) {
                            _tmpEshopCustomerCardId = null;
                        } else {
                            _tmpEshopCustomerCardId = _cursor.getString(_cursorIndexOfEshopCustomerCardId);
                        }
                        final String _tmpEshopCustomerId;
                        if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
                            _tmpEshopCustomerId = null;
                        } else {
                            _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
                        }
                        final String _tmpClearingCardId;
                        if (_cursor.isNull(_cursorIndexOfClearingCardId)) {
                            _tmpClearingCardId = null;
                        } else {
                            _tmpClearingCardId = _cursor.getString(_cursorIndexOfClearingCardId);
                        }
                        final Integer _tmpCardType;
                        if (_cursor.isNull(_cursorIndexOfCardType)) {
                            _tmpCardType = null;
                        } else {
                            _tmpCardType = _cursor.getInt(_cursorIndexOfCardType);
                        }
                        // A NULL card type column reaches the converter as null, so the converter
                        // decides what CardType such a row gets.
                        final CardType _tmpCardType_1 = TypeConverters.INSTANCE.fromCardTypeCode(_tmpCardType);
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final String _tmpLogicalNo;
                        if (_cursor.isNull(_cursorIndexOfLogicalNo)) {
                            _tmpLogicalNo = null;
                        } else {
                            _tmpLogicalNo = _cursor.getString(_cursorIndexOfLogicalNo);
                        }
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        // A NULL timestamp stays null until parseLocalDateTime, which decides the
                        // resulting value.
                        final String _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getString(_cursorIndexOfCreated);
                        final org.threeten.bp.LocalDateTime _tmpCreated = TypeConverters.INSTANCE.parseLocalDateTime(_tmp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmp_1 = _cursor.isNull(_cursorIndexOfValidFrom) ? null : _cursor.getString(_cursorIndexOfValidFrom);
                        final org.threeten.bp.LocalDateTime _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_1);
                        final String _tmp_2 = _cursor.isNull(_cursorIndexOfValidTo) ? null : _cursor.getString(_cursorIndexOfValidTo);
                        final org.threeten.bp.LocalDateTime _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_2);
                        // Read without a null check, matching the write side, which always binds
                        // an integer.
                        final int _tmpCardState = _cursor.getInt(_cursorIndexOfCardState);
                        final boolean _tmpBound;
                        final int _tmp_3 = _cursor.getInt(_cursorIndexOfBound);
                        // Any nonzero integer counts as true, so a stored 2 would also read as
                        // bound.
                        _tmpBound = _tmp_3 != 0;
                        // The cast keeps only the low 8 bits: a stored 200 becomes -56, while a
                        // stored -56, written from a byte, comes back unchanged.
                        final byte _tmpStructureStaticDataKeyId = (byte) _cursor.getShort(_cursorIndexOfStructureStaticDataKeyId);
                        final byte[] _tmpStructureStaticDataSign;
                        if (_cursor.isNull(_cursorIndexOfStructureStaticDataSign)) {
                            _tmpStructureStaticDataSign = null;
                        } else {
                            _tmpStructureStaticDataSign = _cursor.getBlob(_cursorIndexOfStructureStaticDataSign);
                        }
                        final String _tmp_4 = _cursor.isNull(_cursorIndexOfLastSync) ? null : _cursor.getString(_cursorIndexOfLastSync);
                        final org.threeten.bp.LocalDateTime _tmpLastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_4);
                        // Argument order must match the Card constructor's parameter order; the
                        // values follow the same 17-column sequence used by the adapters.
                        _item = new Card(_tmpCardId, _tmpEshopCustomerCardId, _tmpEshopCustomerId, _tmpClearingCardId, _tmpCardType_1, _tmpToken, _tmpLogicalNo, _tmpUid, _tmpCreated, _tmpName, _tmpValidFrom, _tmpValidTo, _tmpCardState, _tmpBound, _tmpStructureStaticDataKeyId, _tmpStructureStaticDataSign, _tmpLastSync);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    _cursor.close();
                    // Releasing returns the query to Room's shared pool, so _statement must not be
                    // used after this call; this is why queryPhotos runs its query only once.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Builds and binds the SQL the same way as queryPhotos, but only once, when called, so the
     * filter values stay fixed for the whole life of the returned Flow. Nothing runs until the
     * Flow is collected.
     */
    @Override
    public Flow<List<Card>> observePhotos(final String eshopCustomerId, final CardType cardType,
            final int[] cardStateId, final boolean bound) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT *");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM Card");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardEshopCustomerId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardCardTypeId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardCardStateId IN (");
        // A null array throws NullPointerException here, at call time, not when the Flow is
        // collected.
        final int _inputSize = cardStateId.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardBound = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // Same slot count as in queryPhotos: customer id, card type, one per state id, then the
        // bound flag.
        final int _argCount = 2 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // A null customer id binds SQL NULL, which `=` never matches, so the Flow would emit only
        // empty lists.
        if (eshopCustomerId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, eshopCustomerId);
        }
        final Integer _tmpCardType = TypeConverters.INSTANCE.toCardTypeCode(cardType);
        if (_tmpCardType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmpCardType.intValue());
        }
        int _argIndex = 3;
        for (int _item : cardStateId) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Points at the final slot, after the last state id.
        _argIndex = 2 + _inputSize + 1;
        final int _tmp = bound ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Room re-runs the Callable and emits a fresh list each time the Card table is
        // invalidated, including by insertPhoto, updatePhoto and deletePhoto, as well as once when
        // collection starts.
        return CoroutinesRoom.createFlow(database, false, new String[] {"Card"}, new Callable<List<Card>>() {
            @Override
            public List<Card> call() throws Exception {
                // The same bound statement is run again on every emission.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardId");
                    final int _cursorIndexOfEshopCustomerCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardEshopCustomerCardId");
                    final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardEshopCustomerId");
                    final int _cursorIndexOfClearingCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardClearingCardId");
                    final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardCardTypeId");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "CardToken");
                    final int _cursorIndexOfLogicalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLogicalNo");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "CardUid");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "CardCreated");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardName");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "CardValidFrom");
                    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CardValidTo");
                    final int _cursorIndexOfCardState = CursorUtil.getColumnIndexOrThrow(_cursor, "CardCardStateId");
                    final int _cursorIndexOfBound = CursorUtil.getColumnIndexOrThrow(_cursor, "CardBound");
                    final int _cursorIndexOfStructureStaticDataKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CardStructureStaticDataKeyId");
                    final int _cursorIndexOfStructureStaticDataSign = CursorUtil.getColumnIndexOrThrow(_cursor, "CardStructureStaticDataSign");
                    final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastSync");
                    // Each run builds a new list, so an emitted list is never changed by a later
                    // emission.
                    final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
                    Card _item;
                    while (_cursor.moveToNext()) {
                        final int _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                        final String _tmpEshopCustomerCardId;
                        if (_cursor.isNull(_cursorIndexOfEshopCustomerCardId)) {
                            _tmpEshopCustomerCardId = null;
                        } else {
                            _tmpEshopCustomerCardId = _cursor.getString(_cursorIndexOfEshopCustomerCardId);
                        }
                        final String _tmpEshopCustomerId;
                        if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
                            _tmpEshopCustomerId = null;
                        } else {
                            _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
                        }
                        final String _tmpClearingCardId;
                        if (_cursor.isNull(_cursorIndexOfClearingCardId)) {
                            _tmpClearingCardId = null;
                        } else {
                            _tmpClearingCardId = _cursor.getString(_cursorIndexOfClearingCardId);
                        }
                        final Integer _tmpCardType;
                        if (_cursor.isNull(_cursorIndexOfCardType)) {
                            _tmpCardType = null;
                        } else {
                            _tmpCardType = _cursor.getInt(_cursorIndexOfCardType);
                        }
                        final CardType _tmpCardType_1 = TypeConverters.INSTANCE.fromCardTypeCode(_tmpCardType);
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final String _tmpLogicalNo;
                        if (_cursor.isNull(_cursorIndexOfLogicalNo)) {
                            _tmpLogicalNo = null;
                        } else {
                            _tmpLogicalNo = _cursor.getString(_cursorIndexOfLogicalNo);
                        }
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmp = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getString(_cursorIndexOfCreated);
                        final org.threeten.bp.LocalDateTime _tmpCreated = TypeConverters.INSTANCE.parseLocalDateTime(_tmp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmp_1 = _cursor.isNull(_cursorIndexOfValidFrom) ? null : _cursor.getString(_cursorIndexOfValidFrom);
                        final org.threeten.bp.LocalDateTime _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_1);
                        final String _tmp_2 = _cursor.isNull(_cursorIndexOfValidTo) ? null : _cursor.getString(_cursorIndexOfValidTo);
                        final org.threeten.bp.LocalDateTime _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_2);
                        final int _tmpCardState = _cursor.getInt(_cursorIndexOfCardState);
                        final boolean _tmpBound;
                        final int _tmp_3 = _cursor.getInt(_cursorIndexOfBound);
                        _tmpBound = _tmp_3 != 0;
                        // The same byte cast as in queryPhotos: a stored 200 reads back as -56.
                        final byte _tmpStructureStaticDataKeyId = (byte) _cursor.getShort(_cursorIndexOfStructureStaticDataKeyId);
                        final byte[] _tmpStructureStaticDataSign;
                        if (_cursor.isNull(_cursorIndexOfStructureStaticDataSign)) {
                            _tmpStructureStaticDataSign = null;
                        } else {
                            _tmpStructureStaticDataSign = _cursor.getBlob(_cursorIndexOfStructureStaticDataSign);
                        }
                        final String _tmp_4 = _cursor.isNull(_cursorIndexOfLastSync) ? null : _cursor.getString(_cursorIndexOfLastSync);
                        final org.threeten.bp.LocalDateTime _tmpLastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_4);
                        _item = new Card(_tmpCardId, _tmpEshopCustomerCardId, _tmpEshopCustomerId, _tmpClearingCardId, _tmpCardType_1, _tmpToken, _tmpLogicalNo, _tmpUid, _tmpCreated, _tmpName, _tmpValidFrom, _tmpValidTo, _tmpCardState, _tmpBound, _tmpStructureStaticDataKeyId, _tmpStructureStaticDataSign, _tmpLastSync);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays acquired so the next
                    // emission can run it again.
                    _cursor.close();
                }
            }

            // The query is reused on every emission and only released with the callable
            @Override
            protected void finalize() {
                // finalize runs only when the garbage collector reclaims the Callable, so the
                // release is tied to that collection, not to when the Flow stops being collected.
                _statement.release();
            }
        });
    }

    // This DAO needs no type converters beyond the built-in ones
    public static List<Class<?>> getRequiredConverters() {
        // Returns the shared immutable empty list, so callers must not try to add to it.
        return Collections.emptyList();
    }
}
