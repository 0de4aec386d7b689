package app.customer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.i0_2;

import dd.v_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

import app.model.DocumentType;
import app.model.VerificationStatus;

import ee.e_2;

import hd.d_2;

import q3.f_2;
import q3.g_2;
import q3.h_2;
import q3.m_2;
import q3.n_2;

import s3.b_2;
import s3.c_2;

import u3.k_2;

/**
 * Room-style DAO for the CustomerPhoto table. Every write runs inside a database transaction, and
 * every read maps the seventeen columns back into a CustomerPhoto in the fixed order of its
 * constructor.
 */
public final class CustomerPhotoDaoImpl implements RecordDao {
  private final i0_2 __db;

  private final h_2<CustomerPhoto> __insertionAdapterOfCustomerPhoto;

  private final g_2<CustomerPhoto> __deletionAdapterOfCustomerPhoto;

  private final g_2<CustomerPhoto> __updateAdapterOfCustomerPhoto;

  private final n_2 __preparedStmtOfDeleteAll;

  public CustomerPhotoDaoImpl(final i0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerPhoto = new h_2<CustomerPhoto>(__db) {
      @Override
      public String d() {
        // The id is bound through nullif(?, 0), so an entity whose id is 0 inserts NULL and SQLite
        // assigns a new rowid. Any other id replaces the row that holds it, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `CustomerPhoto` (`CustomerPhotoId`,`CustomerPhotoEshopCustomerPhotoId`,`CustomerPhotoEshopCustomerId`,`CustomerPhotoCustomerPhotoTypeId`,`CustomerPhotoPhotoStateId`,`CustomerPhotoColor`,`CustomerPhotoBw`,`CustomerPhotoPreview`,`CustomerPhotoImageHash`,`CustomerPhotoImageSize`,`CustomerPhotoImageType`,`CustomerPhotoLoaded`,`CustomerPhotoApproved`,`CustomerPhotoEdited`,`CustomerPhotoReason`,`CustomerPhotoOriginalFileName`,`CustomerPhotoLastSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final k_2 statement,
          final CustomerPhoto entity) {
        // Placeholder indexes start at 1 and must follow the column list in the INSERT text.
        // Adding or reordering a column means renumbering every bind below.
        statement.M(1, entity.getCustomerPhotoId());
        if (entity.eshopCustomerPhotoId == null) {
          statement.n0(2);
        } else {
          statement.s(2, entity.eshopCustomerPhotoId);
        }
        if (entity.eshopCustomerId == null) {
          statement.n0(3);
        } else {
          statement.s(3, entity.eshopCustomerId);
        }
        // Enum values are stored as integer codes. A null code from the converter binds SQL NULL,
        // so the column can hold NULL even though the entity field has an enum type.
        final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(entity.customerPhotoType);
        if (_tmp == null) {
          statement.n0(4);
        } else {
          statement.M(4, _tmp);
        }
        final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(entity.photoState);
        if (_tmp_1 == null) {
          statement.n0(5);
        } else {
          statement.M(5, _tmp_1);
        }
        // The photo, preview and hash fields are bound as blobs, even though some field names end
        // in Base64. The readers fetch them back with getBlob, so the two sides must stay
        // consistent.
        if (entity.photoColorBase64 == null) {
          statement.n0(6);
        } else {
          statement.U(6, entity.photoColorBase64);
        }
        if (entity.photoBwBase64 == null) {
          statement.n0(7);
        } else {
          statement.U(7, entity.photoBwBase64);
        }
        if (entity.photoPreviewBase64 == null) {
          statement.n0(8);
        } else {
          statement.U(8, entity.photoPreviewBase64);
        }
        if (entity.imageHash == null) {
          statement.n0(9);
        } else {
          statement.U(9, entity.imageHash);
        }
        // The image size is a primitive and is always bound, so 0 is stored rather than NULL.
        statement.M(10, entity.imageSize);
        if (entity.imageType == null) {
          statement.n0(11);
        } else {
          statement.s(11, entity.imageType);
        }
        // Timestamps are stored as the strings returned by formatLocalDateTime. The ORDER BY
        // clauses in the queries compare these strings, so their format determines which row
        // counts as the latest.
        final String _tmp_2 = TypeConverters.formatLocalDateTime(entity.loaded);
        if (_tmp_2 == null) {
          statement.n0(12);
        } else {
          statement.s(12, _tmp_2);
        }
        final String _tmp_3 = TypeConverters.formatLocalDateTime(entity.approved);
        if (_tmp_3 == null) {
          statement.n0(13);
        } else {
          statement.s(13, _tmp_3);
        }
        final String _tmp_4 = TypeConverters.formatLocalDateTime(entity.edited);
        if (_tmp_4 == null) {
          statement.n0(14);
        } else {
          statement.s(14, _tmp_4);
        }
        if (entity.reason == null) {
          statement.n0(15);
        } else {
          statement.s(15, entity.reason);
        }
        if (entity.originalFileName == null) {
          statement.n0(16);
        } else {
          statement.s(16, entity.originalFileName);
        }
        final String _tmp_5 = TypeConverters.formatLocalDateTime(entity.lastSync);
        if (_tmp_5 == null) {
          statement.n0(17);
        } else {
          statement.s(17, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfCustomerPhoto = new g_2<CustomerPhoto>(__db) {
      @Override
      public String d() {
        // Rows are matched only by CustomerPhotoId. The other fields of the entity passed in are
        // ignored.
        return "DELETE FROM `CustomerPhoto` WHERE `CustomerPhotoId` = ?";
      }

      @Override
      public void g(final k_2 statement,
          final CustomerPhoto entity) {
        statement.M(1, entity.getCustomerPhotoId());
      }
    };
    this.__updateAdapterOfCustomerPhoto = new g_2<CustomerPhoto>(__db) {
      @Override
      public String d() {
        // The id is bound twice: at 1 as the new value, and at 18 in the WHERE clause. An entity
        // whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `CustomerPhoto` SET `CustomerPhotoId` = ?,`CustomerPhotoEshopCustomerPhotoId` = ?,`CustomerPhotoEshopCustomerId` = ?,`CustomerPhotoCustomerPhotoTypeId` = ?,`CustomerPhotoPhotoStateId` = ?,`CustomerPhotoColor` = ?,`CustomerPhotoBw` = ?,`CustomerPhotoPreview` = ?,`CustomerPhotoImageHash` = ?,`CustomerPhotoImageSize` = ?,`CustomerPhotoImageType` = ?,`CustomerPhotoLoaded` = ?,`CustomerPhotoApproved` = ?,`CustomerPhotoEdited` = ?,`CustomerPhotoReason` = ?,`CustomerPhotoOriginalFileName` = ?,`CustomerPhotoLastSync` = ? WHERE `CustomerPhotoId` = ?";
      }

      @Override
      public void g(final k_2 statement,
          final CustomerPhoto entity) {
        statement.M(1, entity.getCustomerPhotoId());
        if (entity.eshopCustomerPhotoId == null) {
          statement.n0(2);
        } else {
          statement.s(2, entity.eshopCustomerPhotoId);
        }
        if (entity.eshopCustomerId == null) {
          statement.n0(3);
        } else {
          statement.s(3, entity.eshopCustomerId);
        }
        final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(entity.customerPhotoType);
        if (_tmp == null) {
          statement.n0(4);
        } else {
          statement.M(4, _tmp);
        }
        final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(entity.photoState);
        if (_tmp_1 == null) {
          statement.n0(5);
        } else {
          statement.M(5, _tmp_1);
        }
        if (entity.photoColorBase64 == null) {
          statement.n0(6);
        } else {
          statement.U(6, entity.photoColorBase64);
        }
        if (entity.photoBwBase64 == null) {
          statement.n0(7);
        } else {
          statement.U(7, entity.photoBwBase64);
        }
        if (entity.photoPreviewBase64 == null) {
          statement.n0(8);
        } else {
          statement.U(8, entity.photoPreviewBase64);
        }
        if (entity.imageHash == null) {
          statement.n0(9);
        } else {
          statement.U(9, entity.imageHash);
        }
        statement.M(10, entity.imageSize);
        if (entity.imageType == null) {
          statement.n0(11);
        } else {
          statement.s(11, entity.imageType);
        }
        final String _tmp_2 = TypeConverters.formatLocalDateTime(entity.loaded);
        if (_tmp_2 == null) {
          statement.n0(12);
        } else {
          statement.s(12, _tmp_2);
        }
        final String _tmp_3 = TypeConverters.formatLocalDateTime(entity.approved);
        if (_tmp_3 == null) {
          statement.n0(13);
        } else {
          statement.s(13, _tmp_3);
        }
        final String _tmp_4 = TypeConverters.formatLocalDateTime(entity.edited);
        if (_tmp_4 == null) {
          statement.n0(14);
        } else {
          statement.s(14, _tmp_4);
        }
        if (entity.reason == null) {
          statement.n0(15);
        } else {
          statement.s(15, entity.reason);
        }
        if (entity.originalFileName == null) {
          statement.n0(16);
        } else {
          statement.s(16, entity.originalFileName);
        }
        final String _tmp_5 = TypeConverters.formatLocalDateTime(entity.lastSync);
        if (_tmp_5 == null) {
          statement.n0(17);
        } else {
          statement.s(17, _tmp_5);
        }
        // This index must equal the placeholder count of the UPDATE text, which is 17 SET values
        // plus 1 for the WHERE clause, giving 18.
        statement.M(18, entity.getCustomerPhotoId());
      }
    };
    this.__preparedStmtOfDeleteAll = new n_2(__db) {
      @Override
      public String d() {
        // There is no WHERE clause, so this statement removes every row in the table.
        final String _query = "\n"
                + "            DELETE FROM CustomerPhoto\n"
                + "            ";
        return _query;
      }
    };
  }

  /**
   * Writes and commits one row, or replaces an existing one, in its own transaction. The finally
   * block ends the transaction even when the write throws, so a failed insert is rolled back
   * instead of left open.
   */
  @Override
  public Object insert(final CustomerPhoto item,
      final d_2<? super v_2> continuation) {
    return f_2.c(__db, true, new Callable<v_2>() {
      @Override
      public v_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfCustomerPhoto.h(item);
          // The transaction is marked successful only after the write has returned. If the write
          // throws, this line is skipped and ending the transaction discards the change.
          __db.F();
          return v_2.a;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose id matches the item, inside a transaction with the same commit and
   * rollback order as insert.
   */
  @Override
  public Object delete(final CustomerPhoto item,
      final d_2<? super v_2> continuation) {
    return f_2.c(__db, true, new Callable<v_2>() {
      @Override
      public v_2 call() throws Exception {
        __db.e();
        try {
          __deletionAdapterOfCustomerPhoto.h(item);
          __db.F();
          return v_2.a;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  /**
   * Returns the single matching photo with the most recent approved timestamp, or null when no row
   * matches. A null argument binds SQL NULL, and since "= NULL" is never true in SQL, that
   * argument makes the query return nothing.
   */
  @Override
  public Object getRecords(final String eshopCustomerId,
      final DocumentType customerPhotoType, final VerificationStatus photoState,
      final d_2<? super CustomerPhoto> continuation) {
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
    // The second argument, 3, is the number of placeholders in the query, and it must match the
    // three binds below.
    final m_2 _statement = m_2.e(_sql, 3);
    int _argIndex = 1;
    if (eshopCustomerId == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.s(_argIndex, eshopCustomerId);
    }
    _argIndex = 2;
    final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(customerPhotoType);
    if (_tmp == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.M(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(photoState);
    if (_tmp_1 == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.M(_argIndex, _tmp_1);
    }
    // The cancellation signal lets the suspended query be abandoned when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.b(__db, false, _cancellationSignal, new Callable<CustomerPhoto>() {
      @Override
      public CustomerPhoto call() throws Exception {
        // Rows are ordered by the approved timestamp string in descending order. SQLite places
        // NULL first in ascending order, so rows with a NULL approved timestamp sort last here and
        // are picked only when no dated row matches.
        final Cursor _cursor = c_2.e(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order that
          // SELECT * produces.
          final int _cursorIndexOfCustomerPhotoId = b_2.e(_cursor, "CustomerPhotoId");
          final int _cursorIndexOfEshopCustomerPhotoId = b_2.e(_cursor, "CustomerPhotoEshopCustomerPhotoId");
          final int _cursorIndexOfEshopCustomerId = b_2.e(_cursor, "CustomerPhotoEshopCustomerId");
          final int _cursorIndexOfCustomerPhotoType = b_2.e(_cursor, "CustomerPhotoCustomerPhotoTypeId");
          final int _cursorIndexOfPhotoState = b_2.e(_cursor, "CustomerPhotoPhotoStateId");
          final int _cursorIndexOfPhotoColorBase64 = b_2.e(_cursor, "CustomerPhotoColor");
          final int _cursorIndexOfPhotoBwBase64 = b_2.e(_cursor, "CustomerPhotoBw");
          final int _cursorIndexOfPhotoPreviewBase64 = b_2.e(_cursor, "CustomerPhotoPreview");
          final int _cursorIndexOfImageHash = b_2.e(_cursor, "CustomerPhotoImageHash");
          final int _cursorIndexOfImageSize = b_2.e(_cursor, "CustomerPhotoImageSize");
          final int _cursorIndexOfImageType = b_2.e(_cursor, "CustomerPhotoImageType");
          final int _cursorIndexOfLoaded = b_2.e(_cursor, "CustomerPhotoLoaded");
          final int _cursorIndexOfApproved = b_2.e(_cursor, "CustomerPhotoApproved");
          final int _cursorIndexOfEdited = b_2.e(_cursor, "CustomerPhotoEdited");
          final int _cursorIndexOfReason = b_2.e(_cursor, "CustomerPhotoReason");
          final int _cursorIndexOfOriginalFileName = b_2.e(_cursor, "CustomerPhotoOriginalFileName");
          final int _cursorIndexOfLastSync = b_2.e(_cursor, "CustomerPhotoLastSync");
          final CustomerPhoto _result;
          // Because of LIMIT 1, only the first row is read. An empty cursor yields null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final int _tmpCustomerPhotoId;
            // The id and image size are read with getInt, so a NULL in either column becomes 0.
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
            _result = new CustomerPhoto(_tmpCustomerPhotoId,_tmpEshopCustomerPhotoId,_tmpEshopCustomerId,_tmpCustomerPhotoType_1,_tmpPhotoState_1,_tmpPhotoColorBase64,_tmpPhotoBwBase64,_tmpPhotoPreviewBase64,_tmpImageHash,_tmpImageSize,_tmpImageType,_tmpLoaded,_tmpApproved,_tmpEdited,_tmpReason,_tmpOriginalFileName,_tmpLastSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the statement are released in finally, so they are freed even when
          // mapping a row fails.
          _cursor.close();
          _statement.j();
        }
      }
    }, continuation);
  }

  /**
   * Returns a stream that reruns the same query whenever the CustomerPhoto table is invalidated.
   * Each emission is the latest approved match, or null when nothing matches.
   */
  @Override
  public e_2<CustomerPhoto> observeRecords(final String eshopCustomerId,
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
    final m_2 _statement = m_2.e(_sql, 3);
    int _argIndex = 1;
    if (eshopCustomerId == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.s(_argIndex, eshopCustomerId);
    }
    _argIndex = 2;
    final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(customerPhotoType);
    if (_tmp == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.M(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(photoState);
    if (_tmp_1 == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.M(_argIndex, _tmp_1);
    }
    // The table-name array lists the tables whose changes make the query run again. A query that
    // read other tables would need them added here to stay live.
    return f_2.a(__db, false, new String[] {"CustomerPhoto"}, new Callable<CustomerPhoto>() {
      @Override
      public CustomerPhoto call() throws Exception {
        final Cursor _cursor = c_2.e(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerPhotoId = b_2.e(_cursor, "CustomerPhotoId");
          final int _cursorIndexOfEshopCustomerPhotoId = b_2.e(_cursor, "CustomerPhotoEshopCustomerPhotoId");
          final int _cursorIndexOfEshopCustomerId = b_2.e(_cursor, "CustomerPhotoEshopCustomerId");
          final int _cursorIndexOfCustomerPhotoType = b_2.e(_cursor, "CustomerPhotoCustomerPhotoTypeId");
          final int _cursorIndexOfPhotoState = b_2.e(_cursor, "CustomerPhotoPhotoStateId");
          final int _cursorIndexOfPhotoColorBase64 = b_2.e(_cursor, "CustomerPhotoColor");
          final int _cursorIndexOfPhotoBwBase64 = b_2.e(_cursor, "CustomerPhotoBw");
          final int _cursorIndexOfPhotoPreviewBase64 = b_2.e(_cursor, "CustomerPhotoPreview");
          final int _cursorIndexOfImageHash = b_2.e(_cursor, "CustomerPhotoImageHash");
          final int _cursorIndexOfImageSize = b_2.e(_cursor, "CustomerPhotoImageSize");
          final int _cursorIndexOfImageType = b_2.e(_cursor, "CustomerPhotoImageType");
          final int _cursorIndexOfLoaded = b_2.e(_cursor, "CustomerPhotoLoaded");
          final int _cursorIndexOfApproved = b_2.e(_cursor, "CustomerPhotoApproved");
          final int _cursorIndexOfEdited = b_2.e(_cursor, "CustomerPhotoEdited");
          final int _cursorIndexOfReason = b_2.e(_cursor, "CustomerPhotoReason");
          final int _cursorIndexOfOriginalFileName = b_2.e(_cursor, "CustomerPhotoOriginalFileName");
          final int _cursorIndexOfLastSync = b_2.e(_cursor, "CustomerPhotoLastSync");
          final CustomerPhoto _result;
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
            _result = new CustomerPhoto(_tmpCustomerPhotoId,_tmpEshopCustomerPhotoId,_tmpEshopCustomerId,_tmpCustomerPhotoType_1,_tmpPhotoState_1,_tmpPhotoColorBase64,_tmpPhotoBwBase64,_tmpPhotoPreviewBase64,_tmpImageHash,_tmpImageSize,_tmpImageType,_tmpLoaded,_tmpApproved,_tmpEdited,_tmpReason,_tmpOriginalFileName,_tmpLastSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is not released here, because the stream reruns it on each table change.
          // It is released later, in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, so its lifetime
        // follows the observer rather than a single query.
        _statement.j();
      }
    });
  }

  /**
   * Same filters as getRecords, but ordered by the loaded timestamp, so this returns the most
   * recently loaded match rather than the most recently approved one. It also returns null when no
   * row matches.
   */
  @Override
  public Object findRecords(final String eshopCustomerId,
      final DocumentType customerPhotoType, final VerificationStatus photoState,
      final d_2<? super CustomerPhoto> continuation) {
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
    final m_2 _statement = m_2.e(_sql, 3);
    int _argIndex = 1;
    if (eshopCustomerId == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.s(_argIndex, eshopCustomerId);
    }
    _argIndex = 2;
    final Integer _tmp = TypeConverters.INSTANCE.toPhotoTypeCode(customerPhotoType);
    if (_tmp == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.M(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1 = TypeConverters.INSTANCE.toPhotoStateCode(photoState);
    if (_tmp_1 == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.M(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return f_2.b(__db, false, _cancellationSignal, new Callable<CustomerPhoto>() {
      @Override
      public CustomerPhoto call() throws Exception {
        final Cursor _cursor = c_2.e(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerPhotoId = b_2.e(_cursor, "CustomerPhotoId");
          final int _cursorIndexOfEshopCustomerPhotoId = b_2.e(_cursor, "CustomerPhotoEshopCustomerPhotoId");
          final int _cursorIndexOfEshopCustomerId = b_2.e(_cursor, "CustomerPhotoEshopCustomerId");
          final int _cursorIndexOfCustomerPhotoType = b_2.e(_cursor, "CustomerPhotoCustomerPhotoTypeId");
          final int _cursorIndexOfPhotoState = b_2.e(_cursor, "CustomerPhotoPhotoStateId");
          final int _cursorIndexOfPhotoColorBase64 = b_2.e(_cursor, "CustomerPhotoColor");
          final int _cursorIndexOfPhotoBwBase64 = b_2.e(_cursor, "CustomerPhotoBw");
          final int _cursorIndexOfPhotoPreviewBase64 = b_2.e(_cursor, "CustomerPhotoPreview");
          final int _cursorIndexOfImageHash = b_2.e(_cursor, "CustomerPhotoImageHash");
          final int _cursorIndexOfImageSize = b_2.e(_cursor, "CustomerPhotoImageSize");
          final int _cursorIndexOfImageType = b_2.e(_cursor, "CustomerPhotoImageType");
          final int _cursorIndexOfLoaded = b_2.e(_cursor, "CustomerPhotoLoaded");
          final int _cursorIndexOfApproved = b_2.e(_cursor, "CustomerPhotoApproved");
          final int _cursorIndexOfEdited = b_2.e(_cursor, "CustomerPhotoEdited");
          final int _cursorIndexOfReason = b_2.e(_cursor, "CustomerPhotoReason");
          final int _cursorIndexOfOriginalFileName = b_2.e(_cursor, "CustomerPhotoOriginalFileName");
          final int _cursorIndexOfLastSync = b_2.e(_cursor, "CustomerPhotoLastSync");
          final CustomerPhoto _result;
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
            _result = new CustomerPhoto(_tmpCustomerPhotoId,_tmpEshopCustomerPhotoId,_tmpEshopCustomerId,_tmpCustomerPhotoType_1,_tmpPhotoState_1,_tmpPhotoColorBase64,_tmpPhotoBwBase64,_tmpPhotoPreviewBase64,_tmpImageHash,_tmpImageSize,_tmpImageType,_tmpLoaded,_tmpApproved,_tmpEdited,_tmpReason,_tmpOriginalFileName,_tmpLastSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.j();
        }
      }
    }, continuation);
  }

  /**
   * No extra type converter classes are declared, so TypeConverters is used only through its
   * static members and INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
