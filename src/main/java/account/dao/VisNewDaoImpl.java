/*
 * Implements VisNewDao on a Room database. One insertion adapter, built in the constructor, writes
 * VISNew rows, and getValidVisNews reads back those whose validity window contains a given
 * instant. Both calls run through CoroutinesRoom.execute, so the work happens off the caller's
 * thread, and the value returned to the Continuation is either the result or a suspension marker.
 */
package account.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.solretra.mapphonelib.db.model.VISNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the VISNew table, keyed by VISNewServerId; validity bounds are epoch
 * milliseconds.
 */
public final class VisNewDaoImpl implements VisNewDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VISNew> __insertionAdapterOfVISNew;

    /**
     * Only stores the database and builds the adapter; no SQL runs here.
     */
    public VisNewDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, a row whose server id is already stored is overwritten, so
        // sending the same symbols again refreshes their text and bounds.
        this.__insertionAdapterOfVISNew = new EntityInsertionAdapter<VISNew>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VISNew` (`VISNewServerId`,`VISNewS`,`VISNewValidFrom`,`VISNewValidTo`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VISNew value) {
                stmt.bindString(1, value.getServerId());
                stmt.bindString(2, value.getS());
                // Bounds are bound as plain longs. They must be epoch milliseconds to compare
                // correctly with the Date.getTime() values used in getValidVisNews.
                stmt.bindLong(3, value.getValidFrom());
                stmt.bindLong(4, value.getValidTo());
            }
        };
    }

    @Override
    public Object getValidVisNews(final Date time, final Continuation<? super List<VISNew>> p1) {
        // Both bounds are inclusive. With validFrom 1000 and validTo 2000, times 1000 and 2000
        // both match, while 999 and 2001 do not.
        final String _sql = "SELECT * FROM VISNew WHERE VISNewValidFrom <= ? AND VISNewValidTo >= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The same instant, in milliseconds, fills both placeholders.
        _statement.bindLong(1, time.getTime());
        _statement.bindLong(2, time.getTime());
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VISNew>>() {
            @Override
            public List<VISNew> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are resolved once, before the loop. A missing column throws
                    // before any row is read.
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "VISNewServerId");
                    final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "VISNewS");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "VISNewValidFrom");
                    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "VISNewValidTo");
                    // When no symbol is valid at that time, the list is empty, not null.
                    final List<VISNew> _result = new ArrayList<VISNew>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new VISNew(_cursor.getString(_cursorIndexOfServerId), _cursor.getString(_cursorIndexOfS),
                                _cursor.getLong(_cursorIndexOfValidFrom), _cursor.getLong(_cursorIndexOfValidTo)));
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws, and closes the cursor before the statement
                    // goes back to Room's pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Object insertVisNews(final VISNew[] visNews, final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All symbols go in within one transaction, so a failure on any of them rolls back
                // the whole batch.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVISNew.insert(visNews);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Returns an empty list, since every column is a plain string or long and none needs
     * converting.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
