/*
 * Stores and reads DeviceIdentification rows, each with a device id, a legal-note flag and a time
 * correction, through the RoomDatabase passed to the constructor. The constructor builds three
 * statement adapters (insert-or-replace, delete by device id and update by device id) that bind an
 * entity's fields as SQL parameters. Each of the three write methods runs one adapter over a whole
 * array inside a single transaction, and the read method maps every row of the table back into
 * entities. All public methods take a Kotlin Continuation and hand their work to
 * CoroutinesRoom.execute, so callers use them as suspending calls.
 */
package account.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import cz.solretra.mapphonelib.db.model.DeviceIdentification;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceIdentificationDaoImpl implements DeviceIdentificationDao {
   /**
    * Database that every adapter and query runs against; the write methods also use it to open and
    * close their own transactions.
    */
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<DeviceIdentification> __insertionAdapterOfDeviceIdentification;
   private final EntityDeletionOrUpdateAdapter<DeviceIdentification> __deletionAdapterOfDeviceIdentification;
   private final EntityDeletionOrUpdateAdapter<DeviceIdentification> __updateAdapterOfDeviceIdentification;

   public DeviceIdentificationDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      // With INSERT OR REPLACE, a new row that conflicts with an existing row on a unique or
      // primary key column removes the old row and is stored, instead of making the insert fail.
      this.__insertionAdapterOfDeviceIdentification = new EntityInsertionAdapter<DeviceIdentification>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `DeviceIdentification` (`DeviceIdentificationDeviceId`,`DeviceIdentificationIsLegalNoteAccepted`,`DeviceIdentificationTimeCorrection`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, DeviceIdentification value) {
            // Parameter numbers follow the column order of the query above. A null device id is
            // bound as SQL NULL rather than being passed to bindString.
            if (value.getDeviceId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getDeviceId());
            }

            // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
            // read path turns any non-zero value back into true.
            final int _tmp = value.isLegalNoteAccepted() ? 1 : 0;
            stmt.bindLong(2, _tmp);
            stmt.bindLong(3, value.getTimeCorrection());
         }
      };
      this.__deletionAdapterOfDeviceIdentification = new EntityDeletionOrUpdateAdapter<DeviceIdentification>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `DeviceIdentification` WHERE `DeviceIdentificationDeviceId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, DeviceIdentification value) {
            // Only the device id is bound, because the delete matches on that column alone. A null
            // id binds NULL, and in SQL "= NULL" matches no row, so such an entity deletes
            // nothing.
            if (value.getDeviceId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getDeviceId());
            }

         }
      };
      this.__updateAdapterOfDeviceIdentification = new EntityDeletionOrUpdateAdapter<DeviceIdentification>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `DeviceIdentification` SET `DeviceIdentificationDeviceId` = ?,`DeviceIdentificationIsLegalNoteAccepted` = ?,`DeviceIdentificationTimeCorrection` = ? WHERE `DeviceIdentificationDeviceId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, DeviceIdentification value) {
            if (value.getDeviceId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getDeviceId());
            }

            final int _tmp = value.isLegalNoteAccepted() ? 1 : 0;
            stmt.bindLong(2, _tmp);
            stmt.bindLong(3, value.getTimeCorrection());
            // Parameter 4 is the WHERE value and holds the same device id as parameter 1. The row
            // is therefore found by the id the entity holds, and that id is rewritten unchanged.
            if (value.getDeviceId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getDeviceId());
            }
         }
      };
   }

   @Override
   public Object getAllDeviceIdentifications(final Continuation<? super List<DeviceIdentification>> p0) {
      final String _sql = "SELECT * FROM DeviceIdentification";
      // acquire takes the number of bind arguments, which is 0 here. The statement comes from a
      // shared pool and must be released; the finally block below does that.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Lets cancellation of the calling coroutine cancel the running query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // The false argument means the read runs outside a transaction.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceIdentification>>() {
         @Override
         public List<DeviceIdentification> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column positions are looked up by name once, before the loop.
               // getColumnIndexOrThrow throws if a column is missing from the result.
               final int _cursorIndexOfDeviceIdentificationDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceIdentificationDeviceId");
               final int _cursorIndexOfDeviceIdentificationIsLegalNoteAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceIdentificationIsLegalNoteAccepted");
               final int _cursorIndexOfDeviceIdentificationTimeCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceIdentificationTimeCorrection");
               // Sized to the row count so the list does not grow while it fills. An empty table
               // gives an empty list, not null.
               final List<DeviceIdentification> _result = new ArrayList<DeviceIdentification>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final DeviceIdentification _item;
                  final String _tmpDeviceId;
                  if (_cursor.isNull(_cursorIndexOfDeviceIdentificationDeviceId)) {
                    _tmpDeviceId = null;
                  } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceIdentificationDeviceId);
                  }
                  final boolean _tmpIsLegalNoteAccepted;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfDeviceIdentificationIsLegalNoteAccepted);
                  _tmpIsLegalNoteAccepted = _tmp != 0;
                  final long _tmpTimeCorrection;
                  _tmpTimeCorrection = _cursor.getLong(_cursorIndexOfDeviceIdentificationTimeCorrection);
                  _item = new DeviceIdentification(_tmpDeviceId,_tmpIsLegalNoteAccepted,_tmpTimeCorrection);
                  _result.add(_item);
                }
              return _result;
            } finally {
              // Runs whether the mapping succeeds or throws, closing the cursor and returning the
              // statement to its pool.
              _cursor.close();
              _statement.release();
            }
          }
        }, p0);

   }

   @Override
   public Object deleteDeviceIdentifications(final DeviceIdentification[] deviceIdentifications,
      final Continuation<? super Unit> p1) {
      // The true argument marks this callable as a write that runs in a transaction.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // If the adapter throws, setTransactionSuccessful is never reached and endTransaction
          // rolls back. Either every item in the array is deleted or none is.
          __db.beginTransaction();
          try {
            // handleMultiple runs the delete once per item. Entities with no matching row are
            // passed over without error, and the affected-row count it returns is dropped.
            __deletionAdapterOfDeviceIdentification.handleMultiple(deviceIdentifications);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, p1);
   }

   @Override
   public Object insertDeviceIdentifications(final DeviceIdentification[] deviceIdentifications,
      final Continuation<? super Unit> p1) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            // insert binds and runs the INSERT OR REPLACE once per element. No row ids are
            // returned to the caller.
            __insertionAdapterOfDeviceIdentification.insert(deviceIdentifications);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, p1);
   }

   @Override
   public Object updateDeviceIdentifications(final DeviceIdentification[] deviceIdentifications,
      final Continuation<? super Unit> p1) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            // An entity whose device id matches no row updates nothing and raises no error. A
            // constraint violation under OR ABORT throws, which rolls back the whole batch through
            // the finally block.
            __updateAdapterOfDeviceIdentification.handleMultiple(deviceIdentifications);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, p1);
   }

   /**
    * Returns an empty list, so no converter classes are listed for this DAO.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
