/*
 * Maps Account objects to rows of the Account table and back through Room, and its DAO methods
 * deliver results through a Kotlin Continuation. The constructor builds three statement adapters
 * once: insert-or-replace, delete by id and update by id. The insert and update adapters bind
 * every Account field to numbered placeholders, using the shared converters for status and dates.
 * The two finders bind one LIKE pattern, turn each matching row into a new Account and release
 * their pooled query afterwards. Each write method runs its adapter inside one transaction on the
 * constructor's database, so a batch commits whole or not at all.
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

import cz.solretra.mapphonelib.db.model.Account;
import cz.solretra.mapphonelib.db.model.AccountStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AccountDaoImpl implements AccountDao {
  /**
   * Database given to the constructor; every adapter and query runs against it, and the write
   * methods open their transactions on it.
   */
  private final RoomDatabase database;

  /**
   * One converter instance serves both directions: status to text and dates to Long when binding,
   * and the reverse when reading rows. Both mappings must round-trip for a saved Account to read
   * back with the same values.
   */
  private final TypeConverters converters = new TypeConverters();

  /**
   * Built once in the constructor and reused by insert for every batch.
   */
  private final EntityInsertionAdapter<Account> insertionAdapterOfAccount;

  /**
   * Delete adapter keyed only on the id column.
   */
  private final EntityDeletionOrUpdateAdapter<Account> deletionAdapterOfAccount;

  /**
   * Update adapter that rewrites all eleven columns of the row with the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<Account> updateAdapterOfAccount;

  public AccountDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Placeholders 1 to 11 follow the column list in createQuery. A new column needs a matching
    // entry in both the query and bind, and in the update adapter too.
    this.insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE swaps in the new values on a key conflict instead of failing.
        // nullif(?, 0) turns an id of 0 into NULL, so an Account built with id 0 is inserted
        // without that value, while any other id, such as 5, is written as given.
        return "INSERT OR REPLACE INTO `Account` (`AccountId`,`AccountUserName`,`AccountStatus`,`AccountPublicKey`,`AccountLastSyncTimeStamp`,`AccountEndOfValidity`,`AccountIsDefaultSelected`,`AccountEmail`,`AccountToken`,`AccountAccessToken`,`AccountRefreshToken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          Account entity) {
        // The id is a primitive, so it is bound as is; the SQL above, not this line, maps 0 to
        // NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserName());
        }
        // Wherever the converter returns null for a status, the column gets NULL instead of
        // failing the insert.
        final String _tmp = converters.accountStatusToString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getPublicKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPublicKey());
        }
        // Dates are stored as the Long that dateToMillis returns; where it returns null the column
        // gets NULL, and column 6 below works the same way.
        final Long _tmp_1 = converters.dateToMillis(entity.getLastSyncTimeStamp());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = converters.dateToMillis(entity.getEndOfValidity());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and never as NULL.
        final int _tmp_3 = entity.isDefaultSelected() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEmail());
        }
        if (entity.getToken() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getToken());
        }
        if (entity.getAccesstoken() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccesstoken());
        }
        if (entity.getRefreshtoken() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRefreshtoken());
        }
      }
    };
    // Only the id is bound, so the other fields of a passed Account are ignored, and an id that
    // matches no row deletes nothing.
    this.deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Account` WHERE `AccountId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          Account entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Same eleven bindings as the insert adapter, plus a twelfth for the WHERE clause. UPDATE OR
    // ABORT stops on a constraint violation, and the exception then makes update roll back the
    // whole batch.
    this.updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Account` SET `AccountId` = ?,`AccountUserName` = ?,`AccountStatus` = ?,`AccountPublicKey` = ?,`AccountLastSyncTimeStamp` = ?,`AccountEndOfValidity` = ?,`AccountIsDefaultSelected` = ?,`AccountEmail` = ?,`AccountToken` = ?,`AccountAccessToken` = ?,`AccountRefreshToken` = ? WHERE `AccountId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          Account entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserName());
        }
        final String _tmp = converters.accountStatusToString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getPublicKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPublicKey());
        }
        final Long _tmp_1 = converters.dateToMillis(entity.getLastSyncTimeStamp());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = converters.dateToMillis(entity.getEndOfValidity());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final int _tmp_3 = entity.isDefaultSelected() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEmail());
        }
        if (entity.getToken() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getToken());
        }
        if (entity.getAccesstoken() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccesstoken());
        }
        if (entity.getRefreshtoken() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRefreshtoken());
        }
        // Placeholder 12 gets the same id as column 1, so the row is found by its own id and that
        // id is rewritten unchanged; an id with no row updates nothing.
        statement.bindLong(12, entity.getId());
      }
    };
  }


  /**
   * Matches user names with SQLite LIKE, where % and _ act as wildcards and ASCII letters match
   * regardless of case, so "ann" also returns "Ann". A null name binds NULL, which LIKE never
   * matches, so the result is an empty list. CoroutinesRoom runs the query and suspends the caller
   * rather than blocking it.
   */
  @Override
  public Object findByUserName(final String userName,
      final Continuation<? super List<Account>> continuation) {

    final String _sql = "SELECT * FROM Account WHERE AccountUserName LIKE ?";
    // Takes a statement from Room's pool with one argument slot; the finally block below releases
    // it exactly once, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop. The column order from
          // SELECT * therefore does not matter, and a missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountUserName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountStatus");
          final int _cursorIndexOfPublickey = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountPublicKey");
          final int _cursorIndexOfLastsynctimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountLastSyncTimeStamp");
          final int _cursorIndexOfEndofvalidity = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountEndOfValidity");
          final int _cursorIndexOfIsdefaultselected = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountIsDefaultSelected");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountEmail");

          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountToken");

          final int _cursorIndexOfAccesstoken = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountAccessToken");

          final int _cursorIndexOfRefreshtoken = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountRefreshToken");

          // Presized to the row count; when no row matches, the result is an empty list, never
          // null.
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Account _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final AccountStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // The stored text goes back through the converter to an AccountStatus, and a NULL
            // column passes null to it.
            _tmpStatus = converters.parseAccountStatus(_tmp);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublickey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublickey);
            }
            final Date _tmpLastSyncTimeStamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastsynctimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastsynctimestamp);
            }
            // Reverse of dateToMillis in the bindings; a NULL column passes null to millisToDate.
            _tmpLastSyncTimeStamp = converters.millisToDate(_tmp_1);
            final Date _tmpEndOfValidity;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndofvalidity)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndofvalidity);
            }
            _tmpEndOfValidity = converters.millisToDate(_tmp_2);
            final boolean _tmpIsDefaultSelected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsdefaultselected);
            // Any nonzero value reads as true, which matches the 1 or 0 the adapters write.
            _tmpIsDefaultSelected = _tmp_3 != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }


            final String tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              tmpToken = null;
            } else {
              tmpToken = _cursor.getString(_cursorIndexOfToken);
            }

            final String accesstoken;
            if (_cursor.isNull(_cursorIndexOfAccesstoken)) {
              accesstoken = null;
            } else {
              accesstoken = _cursor.getString(_cursorIndexOfAccesstoken);
            }

            final String refreshtoken;
            if (_cursor.isNull(_cursorIndexOfRefreshtoken)) {
              refreshtoken = null;
            } else {
              refreshtoken = _cursor.getString(_cursorIndexOfRefreshtoken);
            }
            // Constructor arguments follow the insert column order: id, user name, status, public
            // key, the two dates, the flag, email and the three tokens.
            _item = new Account(_tmpId,_tmpUserName,_tmpStatus,_tmpPublicKey,_tmpLastSyncTimeStamp,_tmpEndOfValidity,_tmpIsDefaultSelected,_tmpEmail,tmpToken,accesstoken,refreshtoken);
            _result.add(_item);


          }
          return _result;
        } finally {
          // The cursor closes before the pooled statement goes back, and both happen even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }


  @Override
  public Object findByEmail(String email, Continuation<? super List<Account>> continuation) {
    final String _sql = "SELECT * FROM Account WHERE AccountEmail LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (email == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, email);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountUserName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountStatus");
          final int _cursorIndexOfPublickey = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountPublicKey");
          final int _cursorIndexOfLastsynctimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountLastSyncTimeStamp");
          final int _cursorIndexOfEndofvalidity = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountEndOfValidity");
          final int _cursorIndexOfIsdefaultselected = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountIsDefaultSelected");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountEmail");

          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountToken");

          final int _cursorIndexOfAccesstoken = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountAccessToken");

          final int _cursorIndexOfRefreshtoken = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountRefreshToken");

          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Account _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final AccountStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = converters.parseAccountStatus(_tmp);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublickey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublickey);
            }
            final Date _tmpLastSyncTimeStamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastsynctimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastsynctimestamp);
            }
            _tmpLastSyncTimeStamp = converters.millisToDate(_tmp_1);
            final Date _tmpEndOfValidity;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndofvalidity)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndofvalidity);
            }
            _tmpEndOfValidity = converters.millisToDate(_tmp_2);
            final boolean _tmpIsDefaultSelected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsdefaultselected);
            _tmpIsDefaultSelected = _tmp_3 != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }


            final String tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              tmpToken = null;
            } else {
              tmpToken = _cursor.getString(_cursorIndexOfToken);
            }

            final String accesstoken;
            if (_cursor.isNull(_cursorIndexOfAccesstoken)) {
              accesstoken = null;
            } else {
              accesstoken = _cursor.getString(_cursorIndexOfAccesstoken);
            }

            final String refreshtoken;
            if (_cursor.isNull(_cursorIndexOfRefreshtoken)) {
              refreshtoken = null;
            } else {
              refreshtoken = _cursor.getString(_cursorIndexOfRefreshtoken);
            }
            _item = new Account(_tmpId,_tmpUserName,_tmpStatus,_tmpPublicKey,_tmpLastSyncTimeStamp,_tmpEndOfValidity,_tmpIsDefaultSelected,_tmpEmail,tmpToken,accesstoken,refreshtoken);
            _result.add(_item);


          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns no classes, since this class makes its own TypeConverters instance in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }


  /**
   * Updates every given Account by id in one transaction; the true flag tells CoroutinesRoom the
   * work is transactional. If any row throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back the whole array; an empty array commits nothing.
   */
  @Override
  public Object update(final Account[] account, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction pairs with endTransaction in finally, and the commit only takes effect
        // if setTransactionSuccessful ran first.
        database.beginTransaction();
        try {
          updateAdapterOfAccount.handleMultiple(account);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }


  /**
   * Inserts or replaces each Account in one transaction and returns the rowid SQLite reports for
   * each, one Long per element in array order. For example, two accounts passed together give a
   * two-element list.
   */
  @Override
  public Object insert(final Account[] notifications,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertionAdapterOfAccount.insertAndReturnIdsList(notifications);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes by id in one transaction, so either every matching row goes or, on an exception, none
   * does.
   */
  @Override
  public Object delete(final Account[] account, Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          
          deletionAdapterOfAccount.handleMultiple(account);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg0);
  }
}
