package app.customer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.model.CardType;

import dd.v_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the Card table. Every statement names its columns explicitly. Bind indexes
 * must follow that column order exactly, so a new column needs matching changes to the SQL, both
 * binders and both cursor readers.
 */
public final class CardDaoImpl implements CustomerPhotoListSource {
    private final RoomDatabase database;

    private final q3.h_2<Card> insertionAdapter;

    private final q3.g_2<Card> deletionAdapter;

    private final q3.g_2<Card> updateAdapter;

    private final q3.n_2 deleteAllStatement;

    public CardDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Binds parameters 1 to 17 in the order of the INSERT column list. Nullable fields are
        // bound as SQL NULL rather than skipped, so the positions never shift.
        this.insertionAdapter = new q3.h_2<Card>(database) {
            @Override
            public void g(u3.k_2 statement, Card card) {
                // The id goes through nullif(?, 0) in the SQL, so a card with id 0 is inserted
                // with a NULL key instead of 0.
                statement.M(1, card.getCardId());
                if (card.eshopCustomerCardId == null) {
                    statement.n0(2);
                } else {
                    statement.s(2, card.eshopCustomerCardId);
                }
                if (card.eshopCustomerId == null) {
                    statement.n0(3);
                } else {
                    statement.s(3, card.eshopCustomerId);
                }
                if (card.clearingCardId == null) {
                    statement.n0(4);
                } else {
                    statement.s(4, card.clearingCardId);
                }
                // A card type that converts to null is stored as NULL. Such a row can never match
                // the CardCardTypeId = ? filter in the queries below.
                final Integer _tmpCardType = TypeConverters.INSTANCE.toBCode(card.cardType);
                if (_tmpCardType == null) {
                    statement.n0(5);
                } else {
                    statement.M(5, _tmpCardType.intValue());
                }
                if (card.token == null) {
                    statement.n0(6);
                } else {
                    statement.s(6, card.token);
                }
                if (card.logicalNo == null) {
                    statement.n0(7);
                } else {
                    statement.s(7, card.logicalNo);
                }
                if (card.uid == null) {
                    statement.n0(8);
                } else {
                    statement.s(8, card.uid);
                }
                final String _tmpCreated = TypeConverters.INSTANCE.formatLocalDateTime(card.created);
                if (_tmpCreated == null) {
                    statement.n0(9);
                } else {
                    statement.s(9, _tmpCreated);
                }
                if (card.name == null) {
                    statement.n0(10);
                } else {
                    statement.s(10, card.name);
                }
                final String _tmpValidFrom = TypeConverters.INSTANCE.formatLocalDateTime(card.validFrom);
                if (_tmpValidFrom == null) {
                    statement.n0(11);
                } else {
                    statement.s(11, _tmpValidFrom);
                }
                final String _tmpValidTo = TypeConverters.INSTANCE.formatLocalDateTime(card.validTo);
                if (_tmpValidTo == null) {
                    statement.n0(12);
                } else {
                    statement.s(12, _tmpValidTo);
                }
                statement.M(13, card.cardStateId);
                // The boolean is stored as 1 or 0, and the readers treat any non-zero value as
                // true.
                final int _tmp = card.bound ? 1 : 0;
                statement.M(14, _tmp);
                // The byte is widened to int with its sign, so a key id of -56 is stored as -56.
                // The (byte) cast on read restores it unchanged.
                statement.M(15, card.structureStaticDataKeyId);
                if (card.structureStaticDataSign == null) {
                    statement.n0(16);
                } else {
                    statement.U(16, card.structureStaticDataSign);
                }
                final String _tmpLastSync = TypeConverters.INSTANCE.formatLocalDateTime(card.lastSync);
                if (_tmpLastSync == null) {
                    statement.n0(17);
                } else {
                    statement.s(17, _tmpLastSync);
                }
            }

            @Override
            public String d() {
                // OR REPLACE means a row whose key already exists is overwritten rather than
                // failing. The first value goes through nullif so that id 0 becomes NULL.
                return "INSERT OR REPLACE INTO `Card` (`CardId`,`CardEshopCustomerCardId`,`CardEshopCustomerId`,`CardClearingCardId`,`CardCardTypeId`,`CardToken`,`CardLogicalNo`,`CardUid`,`CardCreated`,`CardName`,`CardValidFrom`,`CardValidTo`,`CardCardStateId`,`CardBound`,`CardStructureStaticDataKeyId`,`CardStructureStaticDataSign`,`CardLastSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes by key only; every other field of the passed card is ignored.
        this.deletionAdapter = new q3.g_2<Card>(database) {
            @Override
            public String d() {
                return "DELETE FROM `Card` WHERE `CardId` = ?";
            }

            @Override
            public void g(u3.k_2 statement, Card card) {
                statement.M(1, card.getCardId());
            }
        };
        // The SET list has 17 parameters and the WHERE clause adds an 18th. Both are bound from
        // getCardId(), so the key itself is never changed by this update.
        this.updateAdapter = new q3.g_2<Card>(database) {
            @Override
            public void g(u3.k_2 statement, Card card) {
                statement.M(1, card.getCardId());
                if (card.eshopCustomerCardId == null) {
                    statement.n0(2);
                } else {
                    statement.s(2, card.eshopCustomerCardId);
                }
                if (card.eshopCustomerId == null) {
                    statement.n0(3);
                } else {
                    statement.s(3, card.eshopCustomerId);
                }
                if (card.clearingCardId == null) {
                    statement.n0(4);
                } else {
                    statement.s(4, card.clearingCardId);
                }
                final Integer _tmpCardType = TypeConverters.INSTANCE.toBCode(card.cardType);
                if (_tmpCardType == null) {
                    statement.n0(5);
                } else {
                    statement.M(5, _tmpCardType.intValue());
                }
                if (card.token == null) {
                    statement.n0(6);
                } else {
                    statement.s(6, card.token);
                }
                if (card.logicalNo == null) {
                    statement.n0(7);
                } else {
                    statement.s(7, card.logicalNo);
                }
                if (card.uid == null) {
                    statement.n0(8);
                } else {
                    statement.s(8, card.uid);
                }
                final String _tmpCreated = TypeConverters.INSTANCE.formatLocalDateTime(card.created);
                if (_tmpCreated == null) {
                    statement.n0(9);
                } else {
                    statement.s(9, _tmpCreated);
                }
                if (card.name == null) {
                    statement.n0(10);
                } else {
                    statement.s(10, card.name);
                }
                final String _tmpValidFrom = TypeConverters.INSTANCE.formatLocalDateTime(card.validFrom);
                if (_tmpValidFrom == null) {
                    statement.n0(11);
                } else {
                    statement.s(11, _tmpValidFrom);
                }
                final String _tmpValidTo = TypeConverters.INSTANCE.formatLocalDateTime(card.validTo);
                if (_tmpValidTo == null) {
                    statement.n0(12);
                } else {
                    statement.s(12, _tmpValidTo);
                }
                statement.M(13, card.cardStateId);
                final int _tmp = card.bound ? 1 : 0;
                statement.M(14, _tmp);
                statement.M(15, card.structureStaticDataKeyId);
                if (card.structureStaticDataSign == null) {
                    statement.n0(16);
                } else {
                    statement.U(16, card.structureStaticDataSign);
                }
                final String _tmpLastSync = TypeConverters.INSTANCE.formatLocalDateTime(card.lastSync);
                if (_tmpLastSync == null) {
                    statement.n0(17);
                } else {
                    statement.s(17, _tmpLastSync);
                }
                // Binds the key for the WHERE clause
                statement.M(18, card.getCardId());
            }

            @Override
            public String d() {
                // OR ABORT makes a constraint violation abort the statement instead of replacing
                // rows. A card whose id is not in the table updates nothing.
                return "UPDATE OR ABORT `Card` SET `CardId` = ?,`CardEshopCustomerCardId` = ?,`CardEshopCustomerId` = ?,`CardClearingCardId` = ?,`CardCardTypeId` = ?,`CardToken` = ?,`CardLogicalNo` = ?,`CardUid` = ?,`CardCreated` = ?,`CardName` = ?,`CardValidFrom` = ?,`CardValidTo` = ?,`CardCardStateId` = ?,`CardBound` = ?,`CardStructureStaticDataKeyId` = ?,`CardStructureStaticDataSign` = ?,`CardLastSync` = ? WHERE `CardId` = ?";
            }
        };
        // Deletes every row in Card, with no filter.
        this.deleteAllStatement = new q3.n_2(database) {
            @Override
            public String d() {
                final String _query = "DELETE FROM Card";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final Card photo, final hd.d_2<? super v_2> continuation) {
        // The true flag and the Callable run the write inside a transaction. F is reached only if
        // h returns normally, so an exception skips it while i still runs in finally.
        return q3.f_2.c(database, true, new Callable<v_2>() {
            @Override
            public v_2 call() throws Exception {
                database.e();
                try {
                    insertionAdapter.h(photo);
                    database.F();
                    return v_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Card photo, final hd.d_2<? super v_2> continuation) {
        return q3.f_2.c(database, true, new Callable<v_2>() {
            @Override
            public v_2 call() throws Exception {
                database.e();
                try {
                    deletionAdapter.h(photo);
                    database.F();
                    return v_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Card photo, final hd.d_2<? super v_2> continuation) {
        return q3.f_2.c(database, true, new Callable<v_2>() {
            @Override
            public v_2 call() throws Exception {
                database.e();
                try {
                    updateAdapter.h(photo);
                    database.F();
                    return v_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Loads, once, the cards matching customer, type, any of the given states and the bound flag.
     */
    @Override
    public Object queryPhotos(final String eshopCustomerId, final CardType cardType,
            final int[] cardStateId, final boolean bound,
            final hd.d_2<? super List<Card>> continuation) {
        final StringBuilder _stringBuilder = s3.f_2.b();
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
        // The IN list gets one placeholder per requested state, so the SQL text depends on the
        // array length.
        final int _inputSize = cardStateId.length;
        s3.f_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardBound = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // Two fixed parameters come first, then one per state, then bound. With 3 states there are
        // 6 parameters, and bound sits at index 6.
        final int _argCount = 2 + _inputSize + 1;
        final q3.m_2 _statement = q3.m_2.e(_sql, _argCount);
        // A null customer id binds NULL. Under SQL rules "= NULL" is never true, so the query
        // returns an empty list.
        if (eshopCustomerId == null) {
            _statement.n0(1);
        } else {
            _statement.s(1, eshopCustomerId);
        }
        final Integer _tmpCardType = TypeConverters.INSTANCE.toBCode(cardType);
        if (_tmpCardType == null) {
            _statement.n0(2);
        } else {
            _statement.M(2, _tmpCardType.intValue());
        }
        // State values start at index 3, right after customer id and type.
        int _argIndex = 3;
        for (int _item : cardStateId) {
            _statement.M(_argIndex, _item);
            _argIndex++;
        }
        // Recomputed from the size rather than taken from the loop counter. Both give 2 + n + 1.
        _argIndex = 2 + _inputSize + 1;
        final int _tmp = bound ? 1 : 0;
        _statement.M(_argIndex, _tmp);
        final CancellationSignal _cancellationSignal = s3.c_2.a();
        return q3.f_2.b(database, false, _cancellationSignal, new Callable<List<Card>>() {
            @Override
            public List<Card> call() throws Exception {
                final Cursor _cursor = s3.c_2.e(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCardId = s3.b_2.e(_cursor, "CardId");
                    final int _cursorIndexOfEshopCustomerCardId = s3.b_2.e(_cursor, "CardEshopCustomerCardId");
                    final int _cursorIndexOfEshopCustomerId = s3.b_2.e(_cursor, "CardEshopCustomerId");
                    final int _cursorIndexOfClearingCardId = s3.b_2.e(_cursor, "CardClearingCardId");
                    final int _cursorIndexOfCardType = s3.b_2.e(_cursor, "CardCardTypeId");
                    final int _cursorIndexOfToken = s3.b_2.e(_cursor, "CardToken");
                    final int _cursorIndexOfLogicalNo = s3.b_2.e(_cursor, "CardLogicalNo");
                    final int _cursorIndexOfUid = s3.b_2.e(_cursor, "CardUid");
                    final int _cursorIndexOfCreated = s3.b_2.e(_cursor, "CardCreated");
                    final int _cursorIndexOfName = s3.b_2.e(_cursor, "CardName");
                    final int _cursorIndexOfValidFrom = s3.b_2.e(_cursor, "CardValidFrom");
                    final int _cursorIndexOfValidTo = s3.b_2.e(_cursor, "CardValidTo");
                    final int _cursorIndexOfCardState = s3.b_2.e(_cursor, "CardCardStateId");
                    final int _cursorIndexOfBound = s3.b_2.e(_cursor, "CardBound");
                    final int _cursorIndexOfStructureStaticDataKeyId = s3.b_2.e(_cursor, "CardStructureStaticDataKeyId");
                    final int _cursorIndexOfStructureStaticDataSign = s3.b_2.e(_cursor, "CardStructureStaticDataSign");
                    final int _cursorIndexOfLastSync = s3.b_2.e(_cursor, "CardLastSync");
                    // The list is presized to the row count.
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
                        final CardType _tmpCardType_1 = TypeConverters.INSTANCE.fromBCode(_tmpCardType);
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
                        // The column is read as a short and narrowed to byte. A stored 200 would
                        // come back as -56.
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
                    _cursor.close();
                    // The statement is released after this single run, so this query object cannot
                    // be reused.
                    _statement.j();
                }
            }
        }, continuation);
    }

    /**
     * Same query as queryPhotos, but wrapped in a stream that re-runs it whenever the Card table
     * changes.
     */
    @Override
    public ee.e_2<List<Card>> observePhotos(final String eshopCustomerId, final CardType cardType,
            final int[] cardStateId, final boolean bound) {
        final StringBuilder _stringBuilder = s3.f_2.b();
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
        final int _inputSize = cardStateId.length;
        s3.f_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CardBound = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 2 + _inputSize + 1;
        final q3.m_2 _statement = q3.m_2.e(_sql, _argCount);
        if (eshopCustomerId == null) {
            _statement.n0(1);
        } else {
            _statement.s(1, eshopCustomerId);
        }
        final Integer _tmpCardType = TypeConverters.INSTANCE.toBCode(cardType);
        if (_tmpCardType == null) {
            _statement.n0(2);
        } else {
            _statement.M(2, _tmpCardType.intValue());
        }
        int _argIndex = 3;
        for (int _item : cardStateId) {
            _statement.M(_argIndex, _item);
            _argIndex++;
        }
        _argIndex = 2 + _inputSize + 1;
        final int _tmp = bound ? 1 : 0;
        _statement.M(_argIndex, _tmp);
        // Passing "Card" as the observed table makes writes from insert, update and delete trigger
        // a new emission.
        return q3.f_2.a(database, false, new String[] {"Card"}, new Callable<List<Card>>() {
            @Override
            public List<Card> call() throws Exception {
                final Cursor _cursor = s3.c_2.e(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCardId = s3.b_2.e(_cursor, "CardId");
                    final int _cursorIndexOfEshopCustomerCardId = s3.b_2.e(_cursor, "CardEshopCustomerCardId");
                    final int _cursorIndexOfEshopCustomerId = s3.b_2.e(_cursor, "CardEshopCustomerId");
                    final int _cursorIndexOfClearingCardId = s3.b_2.e(_cursor, "CardClearingCardId");
                    final int _cursorIndexOfCardType = s3.b_2.e(_cursor, "CardCardTypeId");
                    final int _cursorIndexOfToken = s3.b_2.e(_cursor, "CardToken");
                    final int _cursorIndexOfLogicalNo = s3.b_2.e(_cursor, "CardLogicalNo");
                    final int _cursorIndexOfUid = s3.b_2.e(_cursor, "CardUid");
                    final int _cursorIndexOfCreated = s3.b_2.e(_cursor, "CardCreated");
                    final int _cursorIndexOfName = s3.b_2.e(_cursor, "CardName");
                    final int _cursorIndexOfValidFrom = s3.b_2.e(_cursor, "CardValidFrom");
                    final int _cursorIndexOfValidTo = s3.b_2.e(_cursor, "CardValidTo");
                    final int _cursorIndexOfCardState = s3.b_2.e(_cursor, "CardCardStateId");
                    final int _cursorIndexOfBound = s3.b_2.e(_cursor, "CardBound");
                    final int _cursorIndexOfStructureStaticDataKeyId = s3.b_2.e(_cursor, "CardStructureStaticDataKeyId");
                    final int _cursorIndexOfStructureStaticDataSign = s3.b_2.e(_cursor, "CardStructureStaticDataSign");
                    final int _cursorIndexOfLastSync = s3.b_2.e(_cursor, "CardLastSync");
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
                        final CardType _tmpCardType_1 = TypeConverters.INSTANCE.fromBCode(_tmpCardType);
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
                    // Only the cursor is closed here. The statement must stay alive for later
                    // re-runs.
                    _cursor.close();
                }
            }

            // The query is reused on every emission and only released with the callable
            @Override
            protected void finalize() {
                _statement.j();
            }
        });
    }

    // This DAO needs no type converters beyond the built-in ones
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
