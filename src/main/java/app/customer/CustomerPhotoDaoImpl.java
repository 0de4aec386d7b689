/*
 * Stores and reads CustomerPhoto rows in the CustomerPhoto table through Room, as the RecordDao
 * implementation. The constructor builds one statement holder per write kind, all bound to the
 * shared RoomDatabase. Each write method runs one of them inside a transaction. Three readers bind
 * the same three filters (customer id, photo type code, photo state code) and turn at most one row
 * back into a CustomerPhoto, or null. Enum and LocalDateTime values pass through TypeConverters in
 * both directions, so the 17-column order must stay the same in every bind, SQL text and
 * constructor call.
 */
package app.customer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

import app.model.DocumentType;
import app.model.VerificationStatus;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every method reuses the adapters built once in the constructor. No per-call state is kept on the
 * instance, apart from the query objects each reader acquires for itself.
 */
public final class CustomerPhotoDaoImpl implements RecordDao {
  /**
   * The database every statement, transaction and query goes through. Write methods open
   * transactions on it, and readers build cursors from it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and binds a CustomerPhoto into it, so insertPhoto needs no
   * SQL of its own.
   */
  private final EntityInsertionAdapter<CustomerPhoto> __insertionAdapterOfCustomerPhoto;

  /**
   * Deletes by CustomerPhotoId alone. Every other field of the entity passed in is ignored when
   * picking the row.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerPhoto> __deletionAdapterOfCustomerPhoto;

  /**
   * Rewrites all 17 columns of the row whose CustomerPhotoId equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerPhoto> __updateAdapterOfCustomerPhoto;

  /**
   * Holds the text of a statement that deletes every CustomerPhoto row. SharedSQLiteStatement
   * compiles it on demand rather than here.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the four statement holders. No SQL runs until a DAO method
   * is called.
   */
  public CustomerPhotoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerPhoto = new EntityInsertionAdapter<CustomerPhoto>(__db) {
      @Override
      public String createQuery() {
        // The 17 placeholders map in order to bind indexes 1 to 17 below. nullif(?, 0) turns an id
        // of 0 into NULL before it reaches the table: an entity with id 0 sends NULL as the first
        // value, while id 7 sends 7. With OR REPLACE, a row that clashes on a unique or primary
        // key is deleted and this one is inserted, so re-inserting an existing id overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `CustomerPhoto` (`CustomerPhotoId`,`CustomerPhotoEshopCustomerPhotoId`,`CustomerPhotoEshopCustomerId`,`CustomerPhotoCustomerPhotoTypeId`,`CustomerPhotoPhotoStateId`,`CustomerPhotoColor`,`CustomerPhotoBw`,`CustomerPhotoPreview`,`CustomerPhotoImageHash`,`CustomerPhotoImageSize`,`CustomerPhotoImageType`,`CustomerPhotoLoaded`,`CustomerPhotoApproved`,`CustomerPhotoEdited`,`CustomerPhotoReason`,`CustomerPhotoOriginalFileName`,`CustomerPhotoLastSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CustomerPhoto entity) {
        // The id is bound with no null check and goes through the nullif in the SQL text. Queries
        // read it back with getInt.
        statement.bindLong(1, entity.getCustomerPhotoId());
        // bindString needs a non-null value, so each nullable string is checked first and stored
        // as SQL NULL when absent.
        if (entity.eshopCustomerPhotoId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.eshopCustomerPhotoId);
        }
        if (entity.eshopCustomerId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eshopCustomerId);
        }
        // The converter maps the enum to an integer code. A null result is stored as NULL. The
        // readers compare this column against codes from the same converter, so both sides must
        // keep using it.
        final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(entity.customerPhotoType);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // The photo state goes through its own converter, into column 5. A null code is stored as
        // NULL, and such a row can never match a reader's equality filter.
        final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(entity.photoState);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // The byte arrays are stored as BLOBs exactly as held. No conversion or encoding happens
        // in this adapter, and a null array becomes NULL.
        if (entity.photoColorBase64 == null) {
          statement.bindNull(6);
        } else {
          statement.bindBlob(6, entity.photoColorBase64);
        }
        if (entity.photoBwBase64 == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, entity.photoBwBase64);
        }
        if (entity.photoPreviewBase64 == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.photoPreviewBase64);
        }
        // The hash bytes go in as a BLOB like the image data. Nothing here checks them against the
        // image bytes.
        if (entity.imageHash == null) {
          statement.bindNull(9);
        } else {
          statement.bindBlob(9, entity.imageHash);
        }
        // The size is a primitive, so it is bound without a null check. The readers take it back
        // with getInt.
        statement.bindLong(10, entity.imageSize);
        if (entity.imageType == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.imageType);
        }
        // The static formatter turns the time into text, and a null result is stored as NULL.
        // getRecords sorts on the text in this Approved column family, and findRecords sorts on
        // Loaded (column 12).
        final String _tmp_2 = TypeConverters.formatLocalDateTime(entity.loaded);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        final String _tmp_3 = TypeConverters.formatLocalDateTime(entity.approved);
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        // The Edited time takes the same text path into column 14. No query in this class filters
        // or sorts on it.
        final String _tmp_4 = TypeConverters.formatLocalDateTime(entity.edited);
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        // Reason and original file name are free text, bound as given or as NULL.
        if (entity.reason == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.reason);
        }
        if (entity.originalFileName == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.originalFileName);
        }
        // lastSync fills placeholder 17, the last one in the INSERT text. Adding a column means
        // extending both the column list and this sequence.
        final String _tmp_5 = TypeConverters.formatLocalDateTime(entity.lastSync);
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfCustomerPhoto = new EntityDeletionOrUpdateAdapter<CustomerPhoto>(__db) {
      @Override
      public String createQuery() {
        // If no row has this id, the statement removes nothing and raises no error.
        return "DELETE FROM `CustomerPhoto` WHERE `CustomerPhotoId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CustomerPhoto entity) {
        // Only the id is bound, at the single placeholder.
        statement.bindLong(1, entity.getCustomerPhotoId());
      }
    };
    this.__updateAdapterOfCustomerPhoto = new EntityDeletionOrUpdateAdapter<CustomerPhoto>(__db) {
      @Override
      public String createQuery() {
        // SET includes CustomerPhotoId itself, fed by bind 1, and WHERE uses bind 18. OR ABORT
        // makes a constraint violation undo this statement and throw. Inside updatePhoto, that
        // throw skips setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `CustomerPhoto` SET `CustomerPhotoId` = ?,`CustomerPhotoEshopCustomerPhotoId` = ?,`CustomerPhotoEshopCustomerId` = ?,`CustomerPhotoCustomerPhotoTypeId` = ?,`CustomerPhotoPhotoStateId` = ?,`CustomerPhotoColor` = ?,`CustomerPhotoBw` = ?,`CustomerPhotoPreview` = ?,`CustomerPhotoImageHash` = ?,`CustomerPhotoImageSize` = ?,`CustomerPhotoImageType` = ?,`CustomerPhotoLoaded` = ?,`CustomerPhotoApproved` = ?,`CustomerPhotoEdited` = ?,`CustomerPhotoReason` = ?,`CustomerPhotoOriginalFileName` = ?,`CustomerPhotoLastSync` = ? WHERE `CustomerPhotoId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CustomerPhoto entity) {
        // Positions 1 to 17 follow the insert adapter's order, but the update text has no nullif.
        // An id of 0 is written as 0 here and only matches a row whose id is 0.
        statement.bindLong(1, entity.getCustomerPhotoId());
        if (entity.eshopCustomerPhotoId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.eshopCustomerPhotoId);
        }
        if (entity.eshopCustomerId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eshopCustomerId);
        }
        // The same type converter as the insert path is used, so an update writes the same code an
        // insert would.
        final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(entity.customerPhotoType);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(entity.photoState);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // The blob columns are replaced wholesale. A null array in the entity clears the stored
        // image to NULL rather than keeping the old bytes.
        if (entity.photoColorBase64 == null) {
          statement.bindNull(6);
        } else {
          statement.bindBlob(6, entity.photoColorBase64);
        }
        if (entity.photoBwBase64 == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, entity.photoBwBase64);
        }
        if (entity.photoPreviewBase64 == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.photoPreviewBase64);
        }
        if (entity.imageHash == null) {
          statement.bindNull(9);
        } else {
          statement.bindBlob(9, entity.imageHash);
        }
        statement.bindLong(10, entity.imageSize);
        if (entity.imageType == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.imageType);
        }
        final String _tmp_2 = TypeConverters.formatLocalDateTime(entity.loaded);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        final String _tmp_3 = TypeConverters.formatLocalDateTime(entity.approved);
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        final String _tmp_4 = TypeConverters.formatLocalDateTime(entity.edited);
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        if (entity.reason == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.reason);
        }
        if (entity.originalFileName == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.originalFileName);
        }
        // Every column is overwritten, including lastSync. An entity loaded earlier and changed
        // elsewhere replaces the stored values completely.
        final String _tmp_5 = TypeConverters.formatLocalDateTime(entity.lastSync);
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        // The 18th value feeds the WHERE clause. Binds 1 and 18 both come from getCustomerPhotoId,
        // so the id column is set to the value it already has. An entity whose id matches no row
        // updates nothing.
        statement.bindLong(18, entity.getCustomerPhotoId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite ignores the surrounding whitespace and newlines. With no WHERE clause, every row
        // in the table is removed.
        final String _query = "\n"
                + "            DELETE FROM CustomerPhoto\n"
                + "            ";
        return _query;
      }
    };
  }

  /**
   * Taking a Continuation and returning Object is how Kotlin callers see a suspend function from
   * Java. The Object is either the Unit result or the suspension marker.
   */
  @Override
  public Object insertPhoto(final CustomerPhoto item,
      final Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the callable as transaction work, off the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the transaction back. Nothing partial is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomerPhoto.insert(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Unit-returning suspend function hands back.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePhoto(final CustomerPhoto item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, either 0 or 1 for an id match. The count is
          // dropped, so callers cannot tell a missing row from a deleted one.
          __deletionAdapterOfCustomerPhoto.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same transaction pattern as insertPhoto, but through the update adapter.
   */
  @Override
  public Object updatePhoto(final CustomerPhoto item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing row is not an error here, and zero rows change. A constraint failure under
          // OR ABORT throws out of call, and the finally block ends the transaction without
          // success.
          __updateAdapterOfCustomerPhoto.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns through the continuation the one matching row with the greatest Approved value, or
   * null when nothing matches.
   */
  @Override
  public Object getRecords(final String eshopCustomerId,
      final DocumentType customerPhotoType, final VerificationStatus photoState,
      final Continuation<? super CustomerPhoto> continuation) {
    // ORDER BY compares the stored Approved text, so newest-first holds as far as
    // formatLocalDateTime's text sorts in time order. SQLite sorts NULL below every value, so
    // under DESC a row with NULL Approved is chosen only when no matching row has an Approved
    // value. LIMIT 1 keeps one row at most.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM CustomerPhoto\n"
            + "            WHERE\n"
            + "                CustomerPhotoEshopCustomerId = ? AND\n"
            + "                CustomerPhotoCustomerPhotoTypeId = ? AND\n"
            + "                CustomerPhotoPhotoStateId = ?\n"
            + "            ORDER BY CustomerPhotoApproved DESC\n"
            + "            LIMIT 1\n"
            + "            ";
    // Takes a pooled query object with three argument slots. It must be released once the query is
    // done, which the finally block in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null customer id binds NULL, and "= NULL" is never true in SQL. A null argument therefore
    // matches no row and the method yields null.
    if (eshopCustomerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eshopCustomerId);
    }
    _argIndex = 2;
    // The type filter uses the converter that wrote the column, so a photo stored with a given
    // enum value compares equal to the same enum here.
    final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(customerPhotoType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(photoState);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Room cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CustomerPhoto>() {
      @Override
      public CustomerPhoto call() throws Exception {
        // The cursor must be closed on every path, which the finally block below ensures.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter.
          // A renamed column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfCustomerPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoId");
          final int _cursorIndexOfEshopCustomerPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEshopCustomerPhotoId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEshopCustomerId");
          final int _cursorIndexOfCustomerPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoCustomerPhotoTypeId");
          final int _cursorIndexOfPhotoState = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoPhotoStateId");
          final int _cursorIndexOfPhotoColorBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoColor");
          final int _cursorIndexOfPhotoBwBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoBw");
          final int _cursorIndexOfPhotoPreviewBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoPreview");
          final int _cursorIndexOfImageHash = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageHash");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageSize");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageType");
          final int _cursorIndexOfLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoLoaded");
          final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoApproved");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEdited");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoReason");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoOriginalFileName");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoLastSync");
          final CustomerPhoto _result;
          // moveToFirst is false when no row matched, which leads to the null result. Because of
          // LIMIT 1, there is never a second row to consider.
          if (_cursor.moveToFirst()) {
            final int _tmpCustomerPhotoId;
            // The id and, further down, the image size are read with no isNull check, straight
            // into primitives.
            _tmpCustomerPhotoId = _cursor.getInt(_cursorIndexOfCustomerPhotoId);
            final String _tmpEshopCustomerPhotoId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerPhotoId)) {
              _tmpEshopCustomerPhotoId = null;
            } else {
              _tmpEshopCustomerPhotoId = _cursor.getString(_cursorIndexOfEshopCustomerPhotoId);
            }
            final String _tmpEshopCustomerId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _tmpEshopCustomerId = null;
            } else {
              _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final Integer _tmpCustomerPhotoType;
            // A NULL code stays a null Integer, and the converter decides what enum, if any, that
            // becomes.
            if (_cursor.isNull(_cursorIndexOfCustomerPhotoType)) {
              _tmpCustomerPhotoType = null;
            } else {
              _tmpCustomerPhotoType = _cursor.getInt(_cursorIndexOfCustomerPhotoType);
            }
            final DocumentType _tmpCustomerPhotoType_1 = TypeConverters.INSTANCE.fromPhotoTypeCode(_tmpCustomerPhotoType);
            final Integer _tmpPhotoState;
            if (_cursor.isNull(_cursorIndexOfPhotoState)) {
              _tmpPhotoState = null;
            } else {
              _tmpPhotoState = _cursor.getInt(_cursorIndexOfPhotoState);
            }
            // The state code is turned back into a VerificationStatus by the reverse of the
            // converter used when writing.
            final VerificationStatus _tmpPhotoState_1 = TypeConverters.INSTANCE.fromPhotoStateCode(_tmpPhotoState);
            final byte[] _tmpPhotoColorBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoColorBase64)) {
              _tmpPhotoColorBase64 = null;
            } else {
              // getBlob returns the stored bytes, the same bytes insert or update bound.
              _tmpPhotoColorBase64 = _cursor.getBlob(_cursorIndexOfPhotoColorBase64);
            }
            final byte[] _tmpPhotoBwBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoBwBase64)) {
              _tmpPhotoBwBase64 = null;
            } else {
              _tmpPhotoBwBase64 = _cursor.getBlob(_cursorIndexOfPhotoBwBase64);
            }
            final byte[] _tmpPhotoPreviewBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoPreviewBase64)) {
              _tmpPhotoPreviewBase64 = null;
            } else {
              _tmpPhotoPreviewBase64 = _cursor.getBlob(_cursorIndexOfPhotoPreviewBase64);
            }
            final byte[] _tmpImageHash;
            if (_cursor.isNull(_cursorIndexOfImageHash)) {
              _tmpImageHash = null;
            } else {
              _tmpImageHash = _cursor.getBlob(_cursorIndexOfImageHash);
            }
            final int _tmpImageSize;
            _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
            final String _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLoaded)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLoaded);
            }
            // parseLocalDateTime receives null for a NULL column. It is the reverse of the
            // formatter used when binding.
            final LocalDateTime _tmpLoaded = TypeConverters.parseLocalDateTime(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfApproved)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfApproved);
            }
            final LocalDateTime _tmpApproved = TypeConverters.parseLocalDateTime(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEdited)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEdited);
            }
            final LocalDateTime _tmpEdited = TypeConverters.parseLocalDateTime(_tmp_4);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpOriginalFileName;
            if (_cursor.isNull(_cursorIndexOfOriginalFileName)) {
              _tmpOriginalFileName = null;
            } else {
              _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastSync);
            }
            final LocalDateTime _tmpLastSync = TypeConverters.parseLocalDateTime(_tmp_5);
            // Arguments follow CustomerPhoto's constructor order, which matches the table's column
            // order. Swapping two values of the same type would compile but fill the wrong field.
            _result = new CustomerPhoto(_tmpCustomerPhotoId,_tmpEshopCustomerPhotoId,_tmpEshopCustomerId,_tmpCustomerPhotoType_1,_tmpPhotoState_1,_tmpPhotoColorBase64,_tmpPhotoBwBase64,_tmpPhotoPreviewBase64,_tmpImageHash,_tmpImageSize,_tmpImageType,_tmpLoaded,_tmpApproved,_tmpEdited,_tmpReason,_tmpOriginalFileName,_tmpLastSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query object goes back to the pool. Both happen
          // even when mapping throws, and _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Not a suspend function. The Flow runs the query when collected and again after changes,
   * emitting the newest-approved match, or null, each time.
   */
  @Override
  public Flow<CustomerPhoto> observeRecords(final String eshopCustomerId,
      final DocumentType customerPhotoType, final VerificationStatus photoState) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM CustomerPhoto\n"
            + "            WHERE\n"
            + "                CustomerPhotoEshopCustomerId = ? AND\n"
            + "                CustomerPhotoCustomerPhotoTypeId = ? AND\n"
            + "                CustomerPhotoPhotoStateId = ?\n"
            + "            ORDER BY CustomerPhotoApproved DESC\n"
            + "            LIMIT 1\n"
            + "            ";
    // This one query object is acquired once and reused by every run of the flow. The arguments
    // bound below stay fixed for the Flow's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The null rule for the customer id matches getRecords: a null id means every emission is
    // null.
    if (eshopCustomerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eshopCustomerId);
    }
    _argIndex = 2;
    final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(customerPhotoType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(photoState);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Room reruns the callable whenever a write touches the CustomerPhoto table, such as
    // insertPhoto, updatePhoto or deletePhoto. It then emits the new result, which can turn from a
    // photo into null after a delete.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CustomerPhoto"}, new Callable<CustomerPhoto>() {
      @Override
      public CustomerPhoto call() throws Exception {
        // Each rerun executes the same bound statement, so no rebinding happens between emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoId");
          final int _cursorIndexOfEshopCustomerPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEshopCustomerPhotoId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEshopCustomerId");
          final int _cursorIndexOfCustomerPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoCustomerPhotoTypeId");
          final int _cursorIndexOfPhotoState = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoPhotoStateId");
          final int _cursorIndexOfPhotoColorBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoColor");
          final int _cursorIndexOfPhotoBwBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoBw");
          final int _cursorIndexOfPhotoPreviewBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoPreview");
          final int _cursorIndexOfImageHash = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageHash");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageSize");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageType");
          final int _cursorIndexOfLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoLoaded");
          final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoApproved");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEdited");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoReason");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoOriginalFileName");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoLastSync");
          final CustomerPhoto _result;
          // When the matching row disappears, the next run reaches the else branch, and the flow
          // emits null rather than ending.
          if (_cursor.moveToFirst()) {
            final int _tmpCustomerPhotoId;
            _tmpCustomerPhotoId = _cursor.getInt(_cursorIndexOfCustomerPhotoId);
            final String _tmpEshopCustomerPhotoId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerPhotoId)) {
              _tmpEshopCustomerPhotoId = null;
            } else {
              _tmpEshopCustomerPhotoId = _cursor.getString(_cursorIndexOfEshopCustomerPhotoId);
            }
            final String _tmpEshopCustomerId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _tmpEshopCustomerId = null;
            } else {
              _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final Integer _tmpCustomerPhotoType;
            if (_cursor.isNull(_cursorIndexOfCustomerPhotoType)) {
              _tmpCustomerPhotoType = null;
            } else {
              _tmpCustomerPhotoType = _cursor.getInt(_cursorIndexOfCustomerPhotoType);
            }
            final DocumentType _tmpCustomerPhotoType_1 = TypeConverters.INSTANCE.fromPhotoTypeCode(_tmpCustomerPhotoType);
            final Integer _tmpPhotoState;
            if (_cursor.isNull(_cursorIndexOfPhotoState)) {
              _tmpPhotoState = null;
            } else {
              _tmpPhotoState = _cursor.getInt(_cursorIndexOfPhotoState);
            }
            final VerificationStatus _tmpPhotoState_1 = TypeConverters.INSTANCE.fromPhotoStateCode(_tmpPhotoState);
            final byte[] _tmpPhotoColorBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoColorBase64)) {
              _tmpPhotoColorBase64 = null;
            } else {
              _tmpPhotoColorBase64 = _cursor.getBlob(_cursorIndexOfPhotoColorBase64);
            }
            final byte[] _tmpPhotoBwBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoBwBase64)) {
              _tmpPhotoBwBase64 = null;
            } else {
              _tmpPhotoBwBase64 = _cursor.getBlob(_cursorIndexOfPhotoBwBase64);
            }
            final byte[] _tmpPhotoPreviewBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoPreviewBase64)) {
              _tmpPhotoPreviewBase64 = null;
            } else {
              _tmpPhotoPreviewBase64 = _cursor.getBlob(_cursorIndexOfPhotoPreviewBase64);
            }
            final byte[] _tmpImageHash;
            if (_cursor.isNull(_cursorIndexOfImageHash)) {
              _tmpImageHash = null;
            } else {
              _tmpImageHash = _cursor.getBlob(_cursorIndexOfImageHash);
            }
            final int _tmpImageSize;
            _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
            final String _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLoaded)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLoaded);
            }
            final LocalDateTime _tmpLoaded = TypeConverters.parseLocalDateTime(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfApproved)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfApproved);
            }
            final LocalDateTime _tmpApproved = TypeConverters.parseLocalDateTime(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEdited)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEdited);
            }
            final LocalDateTime _tmpEdited = TypeConverters.parseLocalDateTime(_tmp_4);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpOriginalFileName;
            if (_cursor.isNull(_cursorIndexOfOriginalFileName)) {
              _tmpOriginalFileName = null;
            } else {
              _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastSync);
            }
            final LocalDateTime _tmpLastSync = TypeConverters.parseLocalDateTime(_tmp_5);
            // A fresh CustomerPhoto is built on every run, so collectors get a new object per
            // emission.
            _result = new CustomerPhoto(_tmpCustomerPhotoId,_tmpEshopCustomerPhotoId,_tmpEshopCustomerId,_tmpCustomerPhotoType_1,_tmpPhotoState_1,_tmpPhotoColorBase64,_tmpPhotoBwBase64,_tmpPhotoPreviewBase64,_tmpImageHash,_tmpImageSize,_tmpImageType,_tmpLoaded,_tmpApproved,_tmpEdited,_tmpReason,_tmpOriginalFileName,_tmpLastSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must survive for the next
          // rerun.
          _cursor.close();
        }
      }

      // The pooled query object is released only when this callable is garbage collected. When it
      // returns to the pool therefore depends on the garbage collector, not on collection ending.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filters and return path as getRecords, but it picks the row with the greatest Loaded
   * value.
   */
  @Override
  public Object findRecords(final String eshopCustomerId,
      final DocumentType customerPhotoType, final VerificationStatus photoState,
      final Continuation<? super CustomerPhoto> continuation) {
    // With two matches, Loaded earlier on row A and later on row B, row B is returned, whatever
    // their Approved values. As with Approved, rows with NULL Loaded come last under DESC, and the
    // order follows the stored text.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM CustomerPhoto\n"
            + "            WHERE\n"
            + "                CustomerPhotoEshopCustomerId = ? AND\n"
            + "                CustomerPhotoCustomerPhotoTypeId = ? AND\n"
            + "                CustomerPhotoPhotoStateId = ?\n"
            + "            ORDER BY CustomerPhotoLoaded DESC\n"
            + "            LIMIT 1\n"
            + "            ";
    // A separate query object is acquired per call and released in the finally block of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (eshopCustomerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eshopCustomerId);
    }
    _argIndex = 2;
    // Type and state filters bind through the same converters as the writers. A null code binds
    // NULL and, like a null customer id, matches nothing.
    final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(customerPhotoType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(photoState);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's query path without a transaction, and is cancellable through the signal like
    // getRecords.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CustomerPhoto>() {
      @Override
      public CustomerPhoto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoId");
          final int _cursorIndexOfEshopCustomerPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEshopCustomerPhotoId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEshopCustomerId");
          final int _cursorIndexOfCustomerPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoCustomerPhotoTypeId");
          final int _cursorIndexOfPhotoState = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoPhotoStateId");
          final int _cursorIndexOfPhotoColorBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoColor");
          final int _cursorIndexOfPhotoBwBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoBw");
          final int _cursorIndexOfPhotoPreviewBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoPreview");
          final int _cursorIndexOfImageHash = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageHash");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageSize");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoImageType");
          final int _cursorIndexOfLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoLoaded");
          final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoApproved");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoEdited");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoReason");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoOriginalFileName");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPhotoLastSync");
          final CustomerPhoto _result;
          // No row gives null. Otherwise the single row is mapped below exactly as in getRecords.
          if (_cursor.moveToFirst()) {
            final int _tmpCustomerPhotoId;
            _tmpCustomerPhotoId = _cursor.getInt(_cursorIndexOfCustomerPhotoId);
            final String _tmpEshopCustomerPhotoId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerPhotoId)) {
              _tmpEshopCustomerPhotoId = null;
            } else {
              _tmpEshopCustomerPhotoId = _cursor.getString(_cursorIndexOfEshopCustomerPhotoId);
            }
            final String _tmpEshopCustomerId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _tmpEshopCustomerId = null;
            } else {
              _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final Integer _tmpCustomerPhotoType;
            if (_cursor.isNull(_cursorIndexOfCustomerPhotoType)) {
              _tmpCustomerPhotoType = null;
            } else {
              _tmpCustomerPhotoType = _cursor.getInt(_cursorIndexOfCustomerPhotoType);
            }
            final DocumentType _tmpCustomerPhotoType_1 = TypeConverters.INSTANCE.fromPhotoTypeCode(_tmpCustomerPhotoType);
            final Integer _tmpPhotoState;
            if (_cursor.isNull(_cursorIndexOfPhotoState)) {
              _tmpPhotoState = null;
            } else {
              _tmpPhotoState = _cursor.getInt(_cursorIndexOfPhotoState);
            }
            // Both enums are rebuilt from their stored codes. Filtering on the same codes means
            // they normally equal the requested type and state.
            final VerificationStatus _tmpPhotoState_1 = TypeConverters.INSTANCE.fromPhotoStateCode(_tmpPhotoState);
            final byte[] _tmpPhotoColorBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoColorBase64)) {
              _tmpPhotoColorBase64 = null;
            } else {
              _tmpPhotoColorBase64 = _cursor.getBlob(_cursorIndexOfPhotoColorBase64);
            }
            final byte[] _tmpPhotoBwBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoBwBase64)) {
              _tmpPhotoBwBase64 = null;
            } else {
              _tmpPhotoBwBase64 = _cursor.getBlob(_cursorIndexOfPhotoBwBase64);
            }
            final byte[] _tmpPhotoPreviewBase64;
            if (_cursor.isNull(_cursorIndexOfPhotoPreviewBase64)) {
              _tmpPhotoPreviewBase64 = null;
            } else {
              _tmpPhotoPreviewBase64 = _cursor.getBlob(_cursorIndexOfPhotoPreviewBase64);
            }
            final byte[] _tmpImageHash;
            if (_cursor.isNull(_cursorIndexOfImageHash)) {
              _tmpImageHash = null;
            } else {
              _tmpImageHash = _cursor.getBlob(_cursorIndexOfImageHash);
            }
            final int _tmpImageSize;
            _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
            final String _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLoaded)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLoaded);
            }
            // Loaded, the column this query sorts on, is parsed back to a LocalDateTime the same
            // way as the other times.
            final LocalDateTime _tmpLoaded = TypeConverters.parseLocalDateTime(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfApproved)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfApproved);
            }
            final LocalDateTime _tmpApproved = TypeConverters.parseLocalDateTime(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEdited)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEdited);
            }
            final LocalDateTime _tmpEdited = TypeConverters.parseLocalDateTime(_tmp_4);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpOriginalFileName;
            if (_cursor.isNull(_cursorIndexOfOriginalFileName)) {
              _tmpOriginalFileName = null;
            } else {
              _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastSync);
            }
            final LocalDateTime _tmpLastSync = TypeConverters.parseLocalDateTime(_tmp_5);
            // Only the first row's values reach the result, and any field stored as NULL comes
            // back as null.
            _result = new CustomerPhoto(_tmpCustomerPhotoId,_tmpEshopCustomerPhotoId,_tmpEshopCustomerId,_tmpCustomerPhotoType_1,_tmpPhotoState_1,_tmpPhotoColorBase64,_tmpPhotoBwBase64,_tmpPhotoPreviewBase64,_tmpImageHash,_tmpImageSize,_tmpImageType,_tmpLoaded,_tmpApproved,_tmpEdited,_tmpReason,_tmpOriginalFileName,_tmpLastSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup matches getRecords: the cursor is closed, then the query object is released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The empty list means no converter instances have to be supplied for this DAO. TypeConverters
   * is reached directly through its INSTANCE and static members.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
