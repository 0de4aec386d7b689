/*
 * Implements the ProductDao suspend methods on a Room database. Three statement adapters, built in
 * the constructor, handle insert, update and delete, while both reads share query(), which maps
 * each cursor row back to a ProductNew. bindProduct writes the thirteen columns in COLUMNS order,
 * so the insert and update statements and the reader's index array all depend on that one order.
 * Every call goes through CoroutinesRoom.execute, and what it hands back to the Java caller is
 * either the result or a suspension marker for the Continuation.
 */
package account.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.TypeConverters;

import cz.solretra.mapphonelib.db.model.ProductNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the ProductNew table, keyed by ProductNewId; type and status are stored by
 * name, dates as epoch milliseconds.
 */
public final class ProductNewDaoImpl implements ProductDao {
    /**
     * The column order matters in three places: bindProduct binds indices 1 to 13 in this order,
     * query() splits this string to find each constructor argument's cursor index, and the UPDATE
     * statement lists the same columns in the same order. Adding or moving a column means changing
     * all three together.
     */
    private static final String COLUMNS = "`ProductNewId`,`ProductNewType`,`ProductNewDescription`,`ProductNewCreatedWhen`,`ProductNewValidFrom`,`ProductNewValidTo`,`ProductNewSignedData`,`ProductNewSignature`,`ProductNewAccountId`,`ProductNewProductId`,`ProductNewStatus`,`ProductNewWarningPeriod`,`ProductNewIsTransmitted`";

    private final RoomDatabase __db;

    /**
     * One instance per DAO, used both when binding and when reading. It converts type and status
     * to and from their stored strings, and dates to and from milliseconds.
     */
    private final TypeConverters converter = new TypeConverters();

    /**
     * Built once and used by insertProducts for every product in the array passed to
     * insertAndReturnIdsList.
     */
    private final EntityInsertionAdapter<ProductNew> __insertionAdapterOfProductNew;

    private final EntityDeletionOrUpdateAdapter<ProductNew> __deletionAdapterOfProductNew;

    private final EntityDeletionOrUpdateAdapter<ProductNew> __updateAdapterOfProductNew;

    /**
     * Only stores the database and builds the three adapters; no SQL runs until a DAO method is
     * called.
     */
    public ProductNewDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Because of INSERT OR REPLACE, a product whose ProductNewId already exists replaces the
        // whole stored row instead of failing.
        this.__insertionAdapterOfProductNew = new EntityInsertionAdapter<ProductNew>(__db) {
            @Override
            public String createQuery() {
                // id 0 becomes NULL, so SQLite assigns a fresh row id.
                return "INSERT OR REPLACE INTO `ProductNew` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductNew value) {
                // Binds all thirteen columns from index 1, matching the thirteen VALUES
                // placeholders, the first of which is wrapped in nullif.
                bindProduct(stmt, value);
            }
        };
        this.__deletionAdapterOfProductNew = new EntityDeletionOrUpdateAdapter<ProductNew>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ProductNew` WHERE `ProductNewId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductNew value) {
                // Only the id is bound, so every other field of the passed product is ignored. An
                // id with no row deletes nothing.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfProductNew = new EntityDeletionOrUpdateAdapter<ProductNew>(__db) {
            @Override
            public String createQuery() {
                // With UPDATE OR ABORT, a constraint failure raises an exception. write() then
                // skips setTransactionSuccessful, and the whole batch is rolled back.
                return "UPDATE OR ABORT `ProductNew` SET `ProductNewId` = ?,`ProductNewType` = ?,`ProductNewDescription` = ?,`ProductNewCreatedWhen` = ?,`ProductNewValidFrom` = ?,`ProductNewValidTo` = ?,`ProductNewSignedData` = ?,`ProductNewSignature` = ?,`ProductNewAccountId` = ?,`ProductNewProductId` = ?,`ProductNewStatus` = ?,`ProductNewWarningPeriod` = ?,`ProductNewIsTransmitted` = ? WHERE `ProductNewId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductNew value) {
                // Indices 1 to 13 reuse the insert binding for the SET list.
                bindProduct(stmt, value);
                // Index 14 is the WHERE id. It holds the same value as the SET id, so the row
                // keeps its id. A product whose id has no row changes nothing.
                stmt.bindLong(14, value.getId());
            }
        };
    }

    /**
     * Nullable fields go through bindString or bindLong so that a null becomes SQL NULL. Id and
     * account id are bound directly as primitives, and the two blobs are bound as they come.
     */
    private void bindProduct(SupportSQLiteStatement stmt, ProductNew value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, converter.productTypeToString(value.getType()));
        bindString(stmt, 3, value.getDescription());
        bindLong(stmt, 4, converter.dateToMillis(value.getCreatedWhen()));
        bindLong(stmt, 5, converter.dateToMillis(value.getValidFrom()));
        bindLong(stmt, 6, converter.dateToMillis(value.getValidTo()));
        stmt.bindBlob(7, value.getSignedData());
        stmt.bindBlob(8, value.getSignature());
        stmt.bindLong(9, value.getAccountId());
        bindLong(stmt, 10, value.getProductId());
        bindString(stmt, 11, converter.productStatusToString(value.getStatus()));
        // The Integer warning period is widened to Long, and null stays null.
        bindLong(stmt, 12, value.getWarningPeriod() == null ? null : value.getWarningPeriod().longValue());
        // The Boolean is stored as 1 or 0, so true binds 1L and false binds 0L; null binds NULL.
        bindLong(stmt, 13, value.isTransmitted() == null ? null : (value.isTransmitted() ? 1L : 0L));
    }

    /**
     * Turns a nullable string into either a bound string or SQL NULL through one call.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same as bindString, for nullable longs.
     */
    private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    /**
     * Checks isNull first, so a NULL column comes back as null instead of a number from getLong.
     */
    private static Long getLong(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * Runs a SELECT with one argument off the caller's thread and maps every row to a ProductNew.
     * The statement is acquired from Room's pool here and released only after the cursor is
     * closed, so each call has its own.
     */
    private Object query(final String _sql, final long arg, final Continuation<? super List<ProductNew>> p1) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Both callers go through this long argument; getProductsByAccountId widens its int
        // account id to fill it.
        _statement.bindLong(1, arg);
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductNew>>() {
            @Override
            public List<ProductNew> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Resolves each column by name once per query, in COLUMNS order, so _i[k] is
                    // the cursor index of the k-th column. A missing column throws before any row
                    // is read.
                    final int[] _i = new int[13];
                    // Backticks are stripped so the names match the cursor's column names; for
                    // example, `ProductNewId` becomes ProductNewId.
                    final String[] _names = COLUMNS.replace("`", "").split(",");
                    for (int _c = 0; _c < _i.length; _c++) {
                        _i[_c] = CursorUtil.getColumnIndexOrThrow(_cursor, _names[_c]);
                    }
                    // Sized to the row count. When nothing matches, the list is empty, not null.
                    final List<ProductNew> _result = new ArrayList<ProductNew>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The two nullable numbers are read as Long first, so a NULL column passes
                        // null to the constructor.
                        final Long _warningPeriod = getLong(_cursor, _i[11]);
                        final Long _isTransmitted = getLong(_cursor, _i[12]);
                        // Arguments follow the column order. Id and account id are read as plain
                        // ints, type and status are parsed from their stored names, dates are
                        // converted from milliseconds, and blobs are taken as they are. The
                        // warning period is narrowed back to int, and a stored 0 for the
                        // transmitted flag becomes false while any other number becomes true.
                        _result.add(new ProductNew(_cursor.getInt(_i[0]),
                                converter.parseProductType(_cursor.isNull(_i[1]) ? null : _cursor.getString(_i[1])),
                                _cursor.isNull(_i[2]) ? null : _cursor.getString(_i[2]),
                                converter.millisToDate(getLong(_cursor, _i[3])),
                                converter.millisToDate(getLong(_cursor, _i[4])),
                                converter.millisToDate(getLong(_cursor, _i[5])),
                                _cursor.getBlob(_i[6]), _cursor.getBlob(_i[7]), _cursor.getInt(_i[8]),
                                getLong(_cursor, _i[9]),
                                converter.parseProductStatus(_cursor.isNull(_i[10]) ? null : _cursor.getString(_i[10])),
                                _warningPeriod == null ? null : _warningPeriod.intValue(),
                                _isTransmitted == null ? null : _isTransmitted != 0));
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws, and closes the cursor before the statement
                    // goes back to the pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Object getProductsByAccountId(final int accountId, final Continuation<? super List<ProductNew>> p1) {
        // Filters on ProductNewAccountId.
        return query("SELECT * FROM ProductNew WHERE ProductNewAccountId = ?", accountId, p1);
    }

    @Override
    public Object getProductsById(final long id, final Continuation<? super List<ProductNew>> p1) {
        // Matches ProductNewProductId, not the ProductNewId key, so the id passed is a product id
        // and several rows can share it.
        return query("SELECT * FROM ProductNew WHERE ProductNewProductId = ?", id, p1);
    }

    @Override
    public Object insertProducts(final ProductNew[] productNews, final Continuation<? super List<Long>> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The whole array is inserted in one transaction. If any row throws,
                // endTransaction runs without setTransactionSuccessful, and every insert of the
                // batch is rolled back.
                __db.beginTransaction();
                try {
                    // Ids come back in array order. A product with id 0 gets whatever id SQLite
                    // assigns, because of nullif.
                    List<Long> _result = __insertionAdapterOfProductNew.insertAndReturnIdsList(productNews);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object updateProducts(final ProductNew[] productNews, final Continuation<? super Unit> p1) {
        // Shares write() with deleteProducts; only the adapter differs.
        return write(__updateAdapterOfProductNew, productNews, p1);
    }

    @Override
    public Object deleteProducts(final ProductNew[] productNews, final Continuation<? super Unit> p1) {
        return write(__deletionAdapterOfProductNew, productNews, p1);
    }

    /**
     * Applies the adapter to every product in one transaction and returns Unit. An exception on
     * any row rolls back the rows already handled.
     */
    private Object write(final EntityDeletionOrUpdateAdapter<ProductNew> adapter, final ProductNew[] productNews,
            final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the adapter's statement once per product. Rows whose id matches nothing
                    // affect zero rows and raise no error.
                    adapter.handleMultiple(productNews);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Returns an empty list, because conversions here go through the converter field and not
     * through any registered converter class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
