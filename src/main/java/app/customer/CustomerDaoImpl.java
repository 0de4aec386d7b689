/*
 * Maps Customer objects to rows of the Customer table and back, for the Room database handed to
 * the constructor. The constructor builds reusable statement helpers holding the insert, update,
 * delete and delete-all SQL; the insert, update and delete helpers bind each Customer field to a
 * numbered placeholder. Each write method runs one helper call inside a transaction through
 * CoroutinesRoom, returning through a Kotlin Continuation. Each read method runs a SELECT over the
 * same 41 columns, finds every column by name and rebuilds Customer objects field by field,
 * converting dates, flags, photo states and two embedded validity records. observeAll wraps that
 * read in a Flow that queries again whenever the Customer table changes.
 */
package app.customer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.model.VerificationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Suppresses unchecked-conversion warnings for the whole class. All state is the database plus
 * four statement helpers, each assigned once in the constructor and never reassigned, so one
 * instance can be shared by every caller of the DAO.
 */
@SuppressWarnings("unchecked")
public final class CustomerDaoImpl implements CardListDao {
  /**
   * The database that every helper and query below runs against. It also supplies the
   * beginTransaction, setTransactionSuccessful and endTransaction calls used by the three write
   * methods, and the table invalidation tracking behind the flow returned by observeAll.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binding code; in this class only insertPhoto
   * calls it. The order of its bind calls forms a 41-placeholder contract with the column list in
   * its createQuery, so the two must change together.
   */
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  /**
   * Deletes by CustomerId alone. Every other field of the Customer passed in is ignored, so a
   * partly filled object with the right id deletes the same row as a complete one.
   */
  private final EntityDeletionOrUpdateAdapter<Customer> __deletionAdapterOfCustomer;

  /**
   * Rewrites all 41 columns of the row whose CustomerId equals the entity's id. It uses UPDATE OR
   * ABORT, so a constraint violation aborts the statement and the exception reaches the
   * transaction in updatePhoto, which then rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;

  /**
   * Holds a statement that deletes every row of Customer, since its SQL has no WHERE clause. As a
   * SharedSQLiteStatement it can be acquired, executed and released repeatedly while reusing one
   * compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all four helpers against the same database. Each helper asks its createQuery for the
   * SQL only when a statement is acquired, so construction itself runs no SQL and cannot fail on
   * schema problems.
   */
  public CustomerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass that supplies both the INSERT text and the per-entity binding;
    // EntityInsertionAdapter acquires the statement, calls bind with the entity, executes it and
    // releases it.
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Placeholder 1 is wrapped in nullif(?, 0), so an id of 0 is written as NULL while any
        // other id is written unchanged: an entity with id 0 stores NULL in CustomerId, one with
        // id 17 stores 17. OR REPLACE means that when the new row clashes with an existing primary
        // key or unique value, SQLite removes the old row and stores the new one instead of
        // failing. The 41 column names here must stay in the same order as the bind calls below.
        return "INSERT OR REPLACE INTO `Customer` (`CustomerId`,`CustomerEshopCustomerId`,`CustomerLogin`,`CustomerPassword`,`CustomerCreated`,`CustomerEdited`,`CustomerDisplayName`,`CustomerTitle`,`CustomerFirstName`,`CustomerMiddleName`,`CustomerLastName`,`CustomerDateOfBirth`,`CustomerCompany`,`CustomerCompanyName`,`CustomerCompanyTaxpayerIdentificationNumber`,`CustomerCompanyIdentificationNumber`,`CustomerCompanyFirstRowText`,`CustomerCompanySecondRowText`,`CustomerMobile`,`CustomerEmail`,`CustomerRegisteredIsicNumber`,`CustomerLanguage`,`CustomerCustomerProfileChanged`,`CustomerVerified`,`CustomerAdult`,`CustomerFirebaseCloudMessagingToken`,`CustomerLoggedIn`,`CustomerLastSync`,`CustomerSessionId`,`CustomerSessionValidTo`,`CustomerLastPhotoPhotoStateId`,`CustomerLastPersonalIdentityDocumentPhotoStateId`,`CustomerLastDiscountEntitlementDocumentPhotoStateId`,`CustomerProfileValidity1No`,`CustomerProfileValidity1Name`,`CustomerProfileValidity1ValidFrom`,`CustomerProfileValidity1ValidTo`,`CustomerProfileValidity2No`,`CustomerProfileValidity2Name`,`CustomerProfileValidity2ValidFrom`,`CustomerProfileValidity2ValidTo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 41 in column order. Every nullable reference is tested first and
      // sends a Java null to bindNull, so a missing value becomes SQL NULL rather than reaching
      // bindString or bindBlob. Primitive-backed values (the id and the three flags and
      // isLoggedIn) are bound without a null test.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Customer entity) {
        // The int id widens to long for bindLong; the nullif in the SQL then decides whether a 0
        // becomes NULL, so nothing here special-cases 0.
        statement.bindLong(1, entity.getCustomerId());
        if (entity.eshopCustomerId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.eshopCustomerId);
        }
        if (entity.login == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.login);
        }
        if (entity.password == null) {
          statement.bindNull(4);
        } else {
          // The password goes into a BLOB column as raw bytes, not as text, and the read methods
          // take it back with getBlob, so no character encoding is applied in either direction.
          statement.bindBlob(4, entity.password);
        }
        // Date-time fields travel as text produced by TypeConverters.formatLocalDateTime. The
        // converter's result, not the field, is tested for null, so whatever the converter returns
        // for a given value decides whether column 5 gets NULL or a string.
        final String _tmp = TypeConverters.INSTANCE.formatLocalDateTime(entity.created);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = TypeConverters.INSTANCE.formatLocalDateTime(entity.edited);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        // The salutation field fills the CustomerDisplayName column; the read methods map that
        // column back into the salutation constructor argument, so the pairing is the same in both
        // directions.
        if (entity.salutation == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.salutation);
        }
        if (entity.title == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.title);
        }
        if (entity.firstName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.firstName);
        }
        if (entity.middleName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.middleName);
        }
        if (entity.lastName == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.lastName);
        }
        // Date of birth uses formatLocalDate, the date-only converter, while created, edited,
        // profile-changed, sync, session and validity times use formatLocalDateTime; the readers
        // pair it with parseLocalDate in the same way.
        final String _tmp_2 = TypeConverters.INSTANCE.formatLocalDate(entity.dateOfBirth);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        // The company flag is stored as 1 or 0 through __tBooleanAsInteger and is never NULL,
        // since a value is always bound; the readers turn it back with a nonzero-is-true test.
        final int _tmp_3 = __tBooleanAsInteger(entity.isCompany());
        statement.bindLong(13, _tmp_3);
        if (entity.companyName == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.companyName);
        }
        if (entity.companyTaxpayerIdentificationNumber == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.companyTaxpayerIdentificationNumber);
        }
        if (entity.companyIdentificationNumber == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.companyIdentificationNumber);
        }
        if (entity.firstRowText == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.firstRowText);
        }
        if (entity.secondRowText == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.secondRowText);
        }
        if (entity.mobile == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.mobile);
        }
        if (entity.email == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.email);
        }
        if (entity.registeredIsicNumber == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.registeredIsicNumber);
        }
        if (entity.language == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.language);
        }
        final String _tmp_4 = TypeConverters.INSTANCE.formatLocalDateTime(entity.customerProfileChanged);
        if (_tmp_4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_4);
        }
        // Verified and adult flags follow the same 1/0 rule, filling columns 24 and 25.
        final int _tmp_5 = __tBooleanAsInteger(entity.isVerified());
        statement.bindLong(24, _tmp_5);
        final int _tmp_6 = __tBooleanAsInteger(entity.isAdult());
        statement.bindLong(25, _tmp_6);
        if (entity.firebaseCloudMessagingToken == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.firebaseCloudMessagingToken);
        }
        // isLoggedIn is read as a field, not through a getter. Its stored 1 or 0 is exactly what
        // getAll (0), getAllSnapshot and observeAll (both 1) filter on, so writing any other value
        // would hide the row from all three.
        final int _tmp_7 = __tBooleanAsInteger(entity.isLoggedIn);
        statement.bindLong(27, _tmp_7);
        final String _tmp_8 = TypeConverters.INSTANCE.formatLocalDateTime(entity.lastSync);
        if (_tmp_8 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_8);
        }
        if (entity.sessionId == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.sessionId);
        }
        // Session expiry is formatted like the other date-times; a null converter result leaves
        // column 30 NULL.
        final String _tmp_9 = TypeConverters.INSTANCE.formatLocalDateTime(entity.sessionValidTo);
        if (_tmp_9 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_9);
        }
        // Photo states become an Integer code through toPhotoStateCode; a null code is stored as
        // NULL, otherwise the code is bound as a long. idPhotoStatus fills
        // CustomerLastPhotoPhotoStateId, portraitPhotoStatus fills
        // CustomerLastPersonalIdentityDocumentPhotoStateId and signaturePhotoStatus fills
        // CustomerLastDiscountEntitlementDocumentPhotoStateId; the readers use the same three
        // pairings.
        final Integer _tmp_10 = TypeConverters.INSTANCE.toPhotoStateCode(entity.idPhotoStatus);
        if (_tmp_10 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_10);
        }
        final Integer _tmp_11 = TypeConverters.INSTANCE.toPhotoStateCode(entity.portraitPhotoStatus);
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_11);
        }
        final Integer _tmp_12 = TypeConverters.INSTANCE.toPhotoStateCode(entity.signaturePhotoStatus);
        if (_tmp_12 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_12);
        }
        // The first embedded validity record is flattened into columns 34 to 37. When the record
        // exists its number is always bound, so column 34 is never NULL for a stored record; the
        // readers treat a row as having no record only when all four columns are NULL. For example
        // a record with no 2 and a null name is stored as 2 and NULL in columns 34 and 35 and is
        // read back as a record, not as null.
        final CustomerProfileValidity _tmp_13 = entity.customerProfileValidity1;
        if (_tmp_13 != null) {
          statement.bindLong(34, _tmp_13.no);
          if (_tmp_13.name == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmp_13.name);
          }
          final String _tmp_14 = TypeConverters.INSTANCE.formatLocalDateTime(_tmp_13.validFrom);
          if (_tmp_14 == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmp_14);
          }
          final String _tmp_15 = TypeConverters.INSTANCE.formatLocalDateTime(_tmp_13.validTo);
          if (_tmp_15 == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmp_15);
          }
        } else {
          // A missing record clears all four of its columns, which is exactly the all-NULL pattern
          // the readers turn back into a null record, so null survives a write and a read.
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // The second validity record uses the same rules in columns 38 to 41; the two records are
        // independent, so either may be null while the other is present.
        final CustomerProfileValidity _tmp_16 = entity.customerProfileValidity2;
        if (_tmp_16 != null) {
          statement.bindLong(38, _tmp_16.no);
          if (_tmp_16.name == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmp_16.name);
          }
          final String _tmp_17 = TypeConverters.INSTANCE.formatLocalDateTime(_tmp_16.validFrom);
          if (_tmp_17 == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_17);
          }
          final String _tmp_18 = TypeConverters.INSTANCE.formatLocalDateTime(_tmp_16.validTo);
          if (_tmp_18 == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmp_18);
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
      }
    };
    // Delete helper: EntityDeletionOrUpdateAdapter binds the entity, runs the statement and
    // returns how many rows it changed.
    this.__deletionAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // A Customer whose id matches no row deletes nothing and raises no error; deletePhoto
        // discards the affected-row count, so callers cannot tell the two cases apart.
        return "DELETE FROM `Customer` WHERE `CustomerId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Customer entity) {
        // The statement has a single placeholder, so only the id is bound and all other fields are
        // irrelevant.
        statement.bindLong(1, entity.getCustomerId());
      }
    };
    // Update helper sharing the insert adapter's column list but with an extra key placeholder at
    // the end.
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Placeholders 1 to 41 set every column, including CustomerId itself, and placeholder 42
        // selects the row by id. Both come from the same getCustomerId(), so the key is rewritten
        // with its own value. There is no nullif here: an entity with id 0 targets a row whose key
        // is 0, and if no row has that key the update changes nothing.
        return "UPDATE OR ABORT `Customer` SET `CustomerId` = ?,`CustomerEshopCustomerId` = ?,`CustomerLogin` = ?,`CustomerPassword` = ?,`CustomerCreated` = ?,`CustomerEdited` = ?,`CustomerDisplayName` = ?,`CustomerTitle` = ?,`CustomerFirstName` = ?,`CustomerMiddleName` = ?,`CustomerLastName` = ?,`CustomerDateOfBirth` = ?,`CustomerCompany` = ?,`CustomerCompanyName` = ?,`CustomerCompanyTaxpayerIdentificationNumber` = ?,`CustomerCompanyIdentificationNumber` = ?,`CustomerCompanyFirstRowText` = ?,`CustomerCompanySecondRowText` = ?,`CustomerMobile` = ?,`CustomerEmail` = ?,`CustomerRegisteredIsicNumber` = ?,`CustomerLanguage` = ?,`CustomerCustomerProfileChanged` = ?,`CustomerVerified` = ?,`CustomerAdult` = ?,`CustomerFirebaseCloudMessagingToken` = ?,`CustomerLoggedIn` = ?,`CustomerLastSync` = ?,`CustomerSessionId` = ?,`CustomerSessionValidTo` = ?,`CustomerLastPhotoPhotoStateId` = ?,`CustomerLastPersonalIdentityDocumentPhotoStateId` = ?,`CustomerLastDiscountEntitlementDocumentPhotoStateId` = ?,`CustomerProfileValidity1No` = ?,`CustomerProfileValidity1Name` = ?,`CustomerProfileValidity1ValidFrom` = ?,`CustomerProfileValidity1ValidTo` = ?,`CustomerProfileValidity2No` = ?,`CustomerProfileValidity2Name` = ?,`CustomerProfileValidity2ValidFrom` = ?,`CustomerProfileValidity2ValidTo` = ? WHERE `CustomerId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Customer entity) {
        // Binding for 1 to 41 repeats the insert adapter exactly, column for column, so a new or
        // renamed column has to be added to both SQL texts and both bind methods.
        statement.bindLong(1, entity.getCustomerId());
        if (entity.eshopCustomerId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.eshopCustomerId);
        }
        if (entity.login == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.login);
        }
        if (entity.password == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.password);
        }
        final String _tmp = TypeConverters.INSTANCE.formatLocalDateTime(entity.created);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = TypeConverters.INSTANCE.formatLocalDateTime(entity.edited);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.salutation == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.salutation);
        }
        if (entity.title == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.title);
        }
        if (entity.firstName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.firstName);
        }
        if (entity.middleName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.middleName);
        }
        if (entity.lastName == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.lastName);
        }
        final String _tmp_2 = TypeConverters.INSTANCE.formatLocalDate(entity.dateOfBirth);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        final int _tmp_3 = __tBooleanAsInteger(entity.isCompany());
        statement.bindLong(13, _tmp_3);
        if (entity.companyName == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.companyName);
        }
        if (entity.companyTaxpayerIdentificationNumber == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.companyTaxpayerIdentificationNumber);
        }
        if (entity.companyIdentificationNumber == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.companyIdentificationNumber);
        }
        if (entity.firstRowText == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.firstRowText);
        }
        if (entity.secondRowText == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.secondRowText);
        }
        if (entity.mobile == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.mobile);
        }
        if (entity.email == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.email);
        }
        if (entity.registeredIsicNumber == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.registeredIsicNumber);
        }
        if (entity.language == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.language);
        }
        final String _tmp_4 = TypeConverters.INSTANCE.formatLocalDateTime(entity.customerProfileChanged);
        if (_tmp_4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_4);
        }
        final int _tmp_5 = __tBooleanAsInteger(entity.isVerified());
        statement.bindLong(24, _tmp_5);
        final int _tmp_6 = __tBooleanAsInteger(entity.isAdult());
        statement.bindLong(25, _tmp_6);
        if (entity.firebaseCloudMessagingToken == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.firebaseCloudMessagingToken);
        }
        final int _tmp_7 = __tBooleanAsInteger(entity.isLoggedIn);
        statement.bindLong(27, _tmp_7);
        final String _tmp_8 = TypeConverters.INSTANCE.formatLocalDateTime(entity.lastSync);
        if (_tmp_8 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_8);
        }
        if (entity.sessionId == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.sessionId);
        }
        final String _tmp_9 = TypeConverters.INSTANCE.formatLocalDateTime(entity.sessionValidTo);
        if (_tmp_9 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_9);
        }
        final Integer _tmp_10 = TypeConverters.INSTANCE.toPhotoStateCode(entity.idPhotoStatus);
        if (_tmp_10 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_10);
        }
        final Integer _tmp_11 = TypeConverters.INSTANCE.toPhotoStateCode(entity.portraitPhotoStatus);
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_11);
        }
        final Integer _tmp_12 = TypeConverters.INSTANCE.toPhotoStateCode(entity.signaturePhotoStatus);
        if (_tmp_12 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_12);
        }
        final CustomerProfileValidity _tmp_13 = entity.customerProfileValidity1;
        if (_tmp_13 != null) {
          statement.bindLong(34, _tmp_13.no);
          if (_tmp_13.name == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmp_13.name);
          }
          final String _tmp_14 = TypeConverters.INSTANCE.formatLocalDateTime(_tmp_13.validFrom);
          if (_tmp_14 == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmp_14);
          }
          final String _tmp_15 = TypeConverters.INSTANCE.formatLocalDateTime(_tmp_13.validTo);
          if (_tmp_15 == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmp_15);
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final CustomerProfileValidity _tmp_16 = entity.customerProfileValidity2;
        if (_tmp_16 != null) {
          statement.bindLong(38, _tmp_16.no);
          if (_tmp_16.name == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmp_16.name);
          }
          final String _tmp_17 = TypeConverters.INSTANCE.formatLocalDateTime(_tmp_16.validFrom);
          if (_tmp_17 == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_17);
          }
          final String _tmp_18 = TypeConverters.INSTANCE.formatLocalDateTime(_tmp_16.validTo);
          if (_tmp_18 == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmp_18);
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // The WHERE key comes last, at index 42, one past the last SET placeholder; moving it
        // would make the UPDATE match on a different value.
        statement.bindLong(42, entity.getCustomerId());
      }
    };
    // Delete-all helper; because it extends SharedSQLiteStatement, a caller must acquire it,
    // execute and release it so the compiled statement can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The newlines and spaces around the statement are whitespace that SQLite ignores, so the
        // SQL is just an unconditional DELETE of every Customer row.
        final String _query = "\n        DELETE FROM Customer\n        ";
        return _query;
      }
    };
  }

  /**
   * Stores one Customer through the insert adapter as a suspending call. The Continuation
   * parameter and Object return are the Java shape of a Kotlin suspend function: the Object is
   * either the finished result or the marker that the coroutine has suspended.
   */
  @Override
  public Object insertPhoto(final Customer customer,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom the block is a transaction, so Room runs it in a context
    // suited to transactions and resumes the continuation with its Unit result or its exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction before the write and endTransaction in finally bracket the insert. The
        // change is committed only if setTransactionSuccessful ran, so an exception thrown by
        // insert skips that call and the insert is rolled back.
        __db.beginTransaction();
        try {
          // insert acquires the shared statement, binds this customer, executes it and releases
          // it; with OR REPLACE a key clash replaces the old row instead of throwing.
          __insertionAdapterOfCustomer.insert(customer);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin Unit value the suspend signature expects as its result.
          return Unit.INSTANCE;
        } finally {
          // endTransaction must run on every path, including after an exception, or the database
          // would stay inside an open transaction.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the stored row whose CustomerId matches customer's id, with the same transaction
   * bracketing as insertPhoto; it does not create a row when none matches.
   */
  @Override
  public Object updatePhoto(final Customer customer,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the UPDATE and returns the changed-row count, which is
          // dropped; an id not present in the table changes nothing and completes normally.
          __updateAdapterOfCustomer.handle(customer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Closes the transaction on every path; without setTransactionSuccessful having run, any
          // partial change is rolled back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose CustomerId matches customer's id inside a transaction; only the id of
   * the argument matters.
   */
  @Override
  public Object deletePhoto(final Customer customer, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing row is not an error: handle returns 0 and the call still commits and returns
          // Unit.
          __deletionAdapterOfCustomer.handle(customer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending one-shot read that returns only logged-out customers with a non-empty messaging
   * token, not every row of the table. The result is a new list on each call.
   */
  @Override
  public Object getAll(final Continuation<? super List<Customer>> continuation) {
    // A NULL token fails IS NOT NULL and an empty string fails LENGTH > 0, so a row with
    // CustomerLoggedIn 0 and token NULL or an empty string is left out, while one with token 'x'
    // is returned. Only an exact 0 in CustomerLoggedIn matches; the write adapters only ever store
    // 0 or 1 there.
    final String _sql = "\n        SELECT *\n        FROM Customer\n        WHERE\n            CustomerLoggedIn = 0 AND\n            CustomerFirebaseCloudMessagingToken IS NOT NULL AND\n            LENGTH(CustomerFirebaseCloudMessagingToken) > 0\n        ";
    // acquire takes the SQL and its argument count, 0 here, and hands out a pooled query object;
    // it must be released once the read is done, which the finally block inside call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute so the library can react when
    // the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read rather than a transaction; Room picks where call runs and
    // delivers its list, or its exception, to the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Customer>>() {
      @Override
      @NonNull
      public List<Customer> call() throws Exception {
        // SELECT * returns every column; the false argument asks DBUtil not to copy the cursor
        // into memory before returning it, and no cancellation signal is passed to the query
        // itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so the order of columns in the table does
          // not matter. getColumnIndexOrThrow throws when a column is absent, which stops the read
          // before any row is built and still closes the cursor through finally.
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEshopCustomerId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLogin");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPassword");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCreated");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEdited");
          // CustomerDisplayName feeds the salutation value, matching how both adapters write it.
          final int _cursorIndexOfSalutation = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerDisplayName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerTitle");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFirstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerMiddleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastName");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerDateOfBirth");
          final int _cursorIndexOfIsCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompany");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyName");
          final int _cursorIndexOfCompanyTaxpayerIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyTaxpayerIdentificationNumber");
          final int _cursorIndexOfCompanyIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyIdentificationNumber");
          final int _cursorIndexOfFirstRowText = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyFirstRowText");
          final int _cursorIndexOfSecondRowText = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanySecondRowText");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerMobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
          final int _cursorIndexOfRegisteredIsicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerRegisteredIsicNumber");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLanguage");
          final int _cursorIndexOfCustomerProfileChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCustomerProfileChanged");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerVerified");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerAdult");
          final int _cursorIndexOfFirebaseCloudMessagingToken = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFirebaseCloudMessagingToken");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLoggedIn");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastSync");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerSessionId");
          final int _cursorIndexOfSessionValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerSessionValidTo");
          // The three photo-state columns map back to idPhotoStatus, portraitPhotoStatus and
          // signaturePhotoStatus in that pairing, mirroring placeholders 31 to 33 of the adapters.
          final int _cursorIndexOfIdPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastPhotoPhotoStateId");
          final int _cursorIndexOfPortraitPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastPersonalIdentityDocumentPhotoStateId");
          final int _cursorIndexOfSignaturePhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastDiscountEntitlementDocumentPhotoStateId");
          // The four columns of each embedded validity record are looked up separately; the _1
          // suffix marks the second record's columns.
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1No");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1Name");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1ValidFrom");
          final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1ValidTo");
          final int _cursorIndexOfNo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2No");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2Name");
          final int _cursorIndexOfValidFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2ValidFrom");
          final int _cursorIndexOfValidTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2ValidTo");
          // The list is sized to the row count up front. An empty result produces an empty list,
          // never null, and the loop simply does not run.
          final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Customer _item;
            final int _tmpCustomerId;
            // CustomerId is read with getInt and no null test, so the id always arrives as a plain
            // int.
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final String _tmpEshopCustomerId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _tmpEshopCustomerId = null;
            } else {
              _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final byte[] _tmpPassword;
            // Each nullable column is tested with isNull before reading, because a NULL must reach
            // Customer as a Java null rather than as an empty or default value.
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              // The password comes back as the raw byte array stored by bindBlob.
              _tmpPassword = _cursor.getBlob(_cursorIndexOfPassword);
            }
            final LocalDateTime _tmpCreated;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreated);
            }
            // The raw text, or null when the column is NULL, goes to parseLocalDateTime, and
            // whatever it returns is passed to Customer unchanged; this method adds no date
            // validation of its own.
            _tmpCreated = TypeConverters.INSTANCE.parseLocalDateTime(_tmp);
            final LocalDateTime _tmpEdited;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEdited)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEdited);
            }
            _tmpEdited = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_1);
            final String _tmpSalutation;
            if (_cursor.isNull(_cursorIndexOfSalutation)) {
              _tmpSalutation = null;
            } else {
              _tmpSalutation = _cursor.getString(_cursorIndexOfSalutation);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final LocalDate _tmpDateOfBirth;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            // Date of birth is parsed with parseLocalDate, pairing with the formatLocalDate used
            // on write.
            _tmpDateOfBirth = TypeConverters.INSTANCE.parseLocalDate(_tmp_2);
            final boolean _tmpIsCompany;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompany);
            // Any nonzero stored value counts as true: 1 gives true and 0 gives false; the
            // adapters only store 1 or 0, so these are the only values a row written by this class
            // holds.
            _tmpIsCompany = _tmp_3 != 0;
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyTaxpayerIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyTaxpayerIdentificationNumber)) {
              _tmpCompanyTaxpayerIdentificationNumber = null;
            } else {
              _tmpCompanyTaxpayerIdentificationNumber = _cursor.getString(_cursorIndexOfCompanyTaxpayerIdentificationNumber);
            }
            final String _tmpCompanyIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyIdentificationNumber)) {
              _tmpCompanyIdentificationNumber = null;
            } else {
              _tmpCompanyIdentificationNumber = _cursor.getString(_cursorIndexOfCompanyIdentificationNumber);
            }
            final String _tmpFirstRowText;
            if (_cursor.isNull(_cursorIndexOfFirstRowText)) {
              _tmpFirstRowText = null;
            } else {
              _tmpFirstRowText = _cursor.getString(_cursorIndexOfFirstRowText);
            }
            final String _tmpSecondRowText;
            if (_cursor.isNull(_cursorIndexOfSecondRowText)) {
              _tmpSecondRowText = null;
            } else {
              _tmpSecondRowText = _cursor.getString(_cursorIndexOfSecondRowText);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpRegisteredIsicNumber;
            if (_cursor.isNull(_cursorIndexOfRegisteredIsicNumber)) {
              _tmpRegisteredIsicNumber = null;
            } else {
              _tmpRegisteredIsicNumber = _cursor.getString(_cursorIndexOfRegisteredIsicNumber);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final LocalDateTime _tmpCustomerProfileChanged;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCustomerProfileChanged)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCustomerProfileChanged);
            }
            _tmpCustomerProfileChanged = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_4);
            final boolean _tmpIsVerified;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_5 != 0;
            final boolean _tmpIsAdult;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = _tmp_6 != 0;
            final String _tmpFirebaseCloudMessagingToken;
            if (_cursor.isNull(_cursorIndexOfFirebaseCloudMessagingToken)) {
              _tmpFirebaseCloudMessagingToken = null;
            } else {
              _tmpFirebaseCloudMessagingToken = _cursor.getString(_cursorIndexOfFirebaseCloudMessagingToken);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            // The login flag is rebuilt from the same column the WHERE clause tested, so every
            // Customer from this query has isLoggedIn false.
            _tmpIsLoggedIn = _tmp_7 != 0;
            final LocalDateTime _tmpLastSync;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastSync);
            }
            _tmpLastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_8);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final LocalDateTime _tmpSessionValidTo;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSessionValidTo)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSessionValidTo);
            }
            _tmpSessionValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_9);
            final VerificationStatus _tmpIdPhotoStatus;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIdPhotoStatus)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIdPhotoStatus);
            }
            // A NULL state column passes null to fromPhotoStateCode; otherwise the stored int code
            // is boxed and passed. The resulting VerificationStatus is used unchanged.
            _tmpIdPhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_10);
            final VerificationStatus _tmpPortraitPhotoStatus;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPortraitPhotoStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfPortraitPhotoStatus);
            }
            _tmpPortraitPhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_11);
            final VerificationStatus _tmpSignaturePhotoStatus;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSignaturePhotoStatus)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfSignaturePhotoStatus);
            }
            _tmpSignaturePhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_12);
            final CustomerProfileValidity _tmpCustomerProfileValidity1;
            // The record is null only when all four of its columns are NULL; a single non-NULL
            // column, such as a name with the other three NULL, is enough to build it. Rows
            // written by the adapters never hit that mixed case, because a present record always
            // stores its number.
            if (_cursor.isNull(_cursorIndexOfNo) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfValidFrom) && _cursor.isNull(_cursorIndexOfValidTo)) {
              _tmpCustomerProfileValidity1 = null;
            } else {
              _tmpCustomerProfileValidity1 = new CustomerProfileValidity();
              // no is read with getShort and, unlike name and the two dates, without a null test;
              // rows written through the adapters always have this column set whenever the record
              // exists.
              _tmpCustomerProfileValidity1.no = _cursor.getShort(_cursorIndexOfNo);
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCustomerProfileValidity1.name = null;
              } else {
                _tmpCustomerProfileValidity1.name = _cursor.getString(_cursorIndexOfName);
              }
              final LocalDateTime _tmpValidFrom;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfValidFrom);
              }
              _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_13);
              _tmpCustomerProfileValidity1.validFrom = _tmpValidFrom;
              final LocalDateTime _tmpValidTo;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfValidTo)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfValidTo);
              }
              _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_14);
              _tmpCustomerProfileValidity1.validTo = _tmpValidTo;
            }
            final CustomerProfileValidity _tmpCustomerProfileValidity2;
            // Same all-four-NULL test for the second validity record, using its own four column
            // indices, so the two records are decided independently.
            if (_cursor.isNull(_cursorIndexOfNo_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfValidFrom_1) && _cursor.isNull(_cursorIndexOfValidTo_1)) {
              _tmpCustomerProfileValidity2 = null;
            } else {
              _tmpCustomerProfileValidity2 = new CustomerProfileValidity();
              _tmpCustomerProfileValidity2.no = _cursor.getShort(_cursorIndexOfNo_1);
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpCustomerProfileValidity2.name = null;
              } else {
                _tmpCustomerProfileValidity2.name = _cursor.getString(_cursorIndexOfName_1);
              }
              final LocalDateTime _tmpValidFrom_1;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfValidFrom_1)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfValidFrom_1);
              }
              _tmpValidFrom_1 = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_15);
              _tmpCustomerProfileValidity2.validFrom = _tmpValidFrom_1;
              final LocalDateTime _tmpValidTo_1;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfValidTo_1)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfValidTo_1);
              }
              _tmpValidTo_1 = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_16);
              _tmpCustomerProfileValidity2.validTo = _tmpValidTo_1;
            }
            // Argument order differs from column order: the two validity records go right after
            // language and before customerProfileChanged, so a change to the Customer constructor
            // must be matched here position by position.
            _item = new Customer(_tmpCustomerId,_tmpEshopCustomerId,_tmpLogin,_tmpPassword,_tmpCreated,_tmpEdited,_tmpSalutation,_tmpTitle,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpDateOfBirth,_tmpIsCompany,_tmpCompanyName,_tmpCompanyTaxpayerIdentificationNumber,_tmpCompanyIdentificationNumber,_tmpFirstRowText,_tmpSecondRowText,_tmpMobile,_tmpEmail,_tmpRegisteredIsicNumber,_tmpLanguage,_tmpCustomerProfileValidity1,_tmpCustomerProfileValidity2,_tmpCustomerProfileChanged,_tmpIsVerified,_tmpIsAdult,_tmpFirebaseCloudMessagingToken,_tmpIsLoggedIn,_tmpLastSync,_tmpSessionId,_tmpSessionValidTo,_tmpIdPhotoStatus,_tmpPortraitPhotoStatus,_tmpSignaturePhotoStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run even if mapping a row throws, so
          // neither leaks; _statement must not be used again after this release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending one-shot read of every logged-in customer; it selects the same rows as one emission
   * of observeAll but returns once instead of tracking changes.
   */
  @Override
  public Object getAllSnapshot(final Continuation<? super List<Customer>> continuation) {
    // Only rows with CustomerLoggedIn exactly 1 match; the token is not tested here, unlike in
    // getAll, so logged-in rows with a NULL or empty token are included.
    final String _sql = "\n        SELECT *\n        FROM Customer\n        WHERE CustomerLoggedIn = 1\n        ";
    // Acquired with 0 arguments because the filter is a literal; released in finally after the
    // single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Customer>>() {
      @Override
      @NonNull
      public List<Customer> call() throws Exception {
        // The cursor is opened inside call, on whatever context Room chose, not when
        // getAllSnapshot itself is invoked.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups again; a missing column throws before the list is created.
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEshopCustomerId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLogin");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPassword");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCreated");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEdited");
          final int _cursorIndexOfSalutation = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerDisplayName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerTitle");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFirstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerMiddleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastName");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerDateOfBirth");
          final int _cursorIndexOfIsCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompany");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyName");
          final int _cursorIndexOfCompanyTaxpayerIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyTaxpayerIdentificationNumber");
          final int _cursorIndexOfCompanyIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyIdentificationNumber");
          final int _cursorIndexOfFirstRowText = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyFirstRowText");
          final int _cursorIndexOfSecondRowText = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanySecondRowText");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerMobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
          final int _cursorIndexOfRegisteredIsicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerRegisteredIsicNumber");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLanguage");
          final int _cursorIndexOfCustomerProfileChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCustomerProfileChanged");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerVerified");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerAdult");
          final int _cursorIndexOfFirebaseCloudMessagingToken = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFirebaseCloudMessagingToken");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLoggedIn");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastSync");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerSessionId");
          final int _cursorIndexOfSessionValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerSessionValidTo");
          final int _cursorIndexOfIdPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastPhotoPhotoStateId");
          final int _cursorIndexOfPortraitPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastPersonalIdentityDocumentPhotoStateId");
          final int _cursorIndexOfSignaturePhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastDiscountEntitlementDocumentPhotoStateId");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1No");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1Name");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1ValidFrom");
          final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1ValidTo");
          final int _cursorIndexOfNo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2No");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2Name");
          final int _cursorIndexOfValidFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2ValidFrom");
          final int _cursorIndexOfValidTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2ValidTo");
          // Starts at the row count, so a table with no logged-in customers returns an empty list.
          final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Customer _item;
            final int _tmpCustomerId;
            // As in getAll, the id comes back with getInt and no null check.
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final String _tmpEshopCustomerId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _tmpEshopCustomerId = null;
            } else {
              _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final byte[] _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getBlob(_cursorIndexOfPassword);
            }
            final LocalDateTime _tmpCreated;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreated);
            }
            _tmpCreated = TypeConverters.INSTANCE.parseLocalDateTime(_tmp);
            final LocalDateTime _tmpEdited;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEdited)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEdited);
            }
            _tmpEdited = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_1);
            final String _tmpSalutation;
            if (_cursor.isNull(_cursorIndexOfSalutation)) {
              _tmpSalutation = null;
            } else {
              _tmpSalutation = _cursor.getString(_cursorIndexOfSalutation);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final LocalDate _tmpDateOfBirth;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            _tmpDateOfBirth = TypeConverters.INSTANCE.parseLocalDate(_tmp_2);
            final boolean _tmpIsCompany;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompany);
            // Flags use the nonzero-is-true rule; the login flag of every returned Customer is
            // true because of the WHERE clause.
            _tmpIsCompany = _tmp_3 != 0;
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyTaxpayerIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyTaxpayerIdentificationNumber)) {
              _tmpCompanyTaxpayerIdentificationNumber = null;
            } else {
              _tmpCompanyTaxpayerIdentificationNumber = _cursor.getString(_cursorIndexOfCompanyTaxpayerIdentificationNumber);
            }
            final String _tmpCompanyIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyIdentificationNumber)) {
              _tmpCompanyIdentificationNumber = null;
            } else {
              _tmpCompanyIdentificationNumber = _cursor.getString(_cursorIndexOfCompanyIdentificationNumber);
            }
            final String _tmpFirstRowText;
            if (_cursor.isNull(_cursorIndexOfFirstRowText)) {
              _tmpFirstRowText = null;
            } else {
              _tmpFirstRowText = _cursor.getString(_cursorIndexOfFirstRowText);
            }
            final String _tmpSecondRowText;
            if (_cursor.isNull(_cursorIndexOfSecondRowText)) {
              _tmpSecondRowText = null;
            } else {
              _tmpSecondRowText = _cursor.getString(_cursorIndexOfSecondRowText);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpRegisteredIsicNumber;
            if (_cursor.isNull(_cursorIndexOfRegisteredIsicNumber)) {
              _tmpRegisteredIsicNumber = null;
            } else {
              _tmpRegisteredIsicNumber = _cursor.getString(_cursorIndexOfRegisteredIsicNumber);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final LocalDateTime _tmpCustomerProfileChanged;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCustomerProfileChanged)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCustomerProfileChanged);
            }
            _tmpCustomerProfileChanged = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_4);
            final boolean _tmpIsVerified;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_5 != 0;
            final boolean _tmpIsAdult;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = _tmp_6 != 0;
            final String _tmpFirebaseCloudMessagingToken;
            if (_cursor.isNull(_cursorIndexOfFirebaseCloudMessagingToken)) {
              _tmpFirebaseCloudMessagingToken = null;
            } else {
              _tmpFirebaseCloudMessagingToken = _cursor.getString(_cursorIndexOfFirebaseCloudMessagingToken);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp_7 != 0;
            final LocalDateTime _tmpLastSync;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastSync);
            }
            _tmpLastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_8);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final LocalDateTime _tmpSessionValidTo;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSessionValidTo)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSessionValidTo);
            }
            _tmpSessionValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_9);
            final VerificationStatus _tmpIdPhotoStatus;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIdPhotoStatus)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIdPhotoStatus);
            }
            _tmpIdPhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_10);
            final VerificationStatus _tmpPortraitPhotoStatus;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPortraitPhotoStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfPortraitPhotoStatus);
            }
            _tmpPortraitPhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_11);
            final VerificationStatus _tmpSignaturePhotoStatus;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSignaturePhotoStatus)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfSignaturePhotoStatus);
            }
            _tmpSignaturePhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_12);
            final CustomerProfileValidity _tmpCustomerProfileValidity1;
            // The first validity record is null only when all four of its columns are NULL,
            // exactly as in getAll.
            if (_cursor.isNull(_cursorIndexOfNo) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfValidFrom) && _cursor.isNull(_cursorIndexOfValidTo)) {
              _tmpCustomerProfileValidity1 = null;
            } else {
              _tmpCustomerProfileValidity1 = new CustomerProfileValidity();
              // The number is read without a null test, relying on the adapters always writing it
              // for a present record.
              _tmpCustomerProfileValidity1.no = _cursor.getShort(_cursorIndexOfNo);
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCustomerProfileValidity1.name = null;
              } else {
                _tmpCustomerProfileValidity1.name = _cursor.getString(_cursorIndexOfName);
              }
              final LocalDateTime _tmpValidFrom;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfValidFrom);
              }
              _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_13);
              _tmpCustomerProfileValidity1.validFrom = _tmpValidFrom;
              final LocalDateTime _tmpValidTo;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfValidTo)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfValidTo);
              }
              _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_14);
              _tmpCustomerProfileValidity1.validTo = _tmpValidTo;
            }
            final CustomerProfileValidity _tmpCustomerProfileValidity2;
            if (_cursor.isNull(_cursorIndexOfNo_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfValidFrom_1) && _cursor.isNull(_cursorIndexOfValidTo_1)) {
              _tmpCustomerProfileValidity2 = null;
            } else {
              _tmpCustomerProfileValidity2 = new CustomerProfileValidity();
              _tmpCustomerProfileValidity2.no = _cursor.getShort(_cursorIndexOfNo_1);
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpCustomerProfileValidity2.name = null;
              } else {
                _tmpCustomerProfileValidity2.name = _cursor.getString(_cursorIndexOfName_1);
              }
              final LocalDateTime _tmpValidFrom_1;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfValidFrom_1)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfValidFrom_1);
              }
              _tmpValidFrom_1 = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_15);
              _tmpCustomerProfileValidity2.validFrom = _tmpValidFrom_1;
              final LocalDateTime _tmpValidTo_1;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfValidTo_1)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfValidTo_1);
              }
              _tmpValidTo_1 = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_16);
              _tmpCustomerProfileValidity2.validTo = _tmpValidTo_1;
            }
            // The constructor arguments follow the same order as in getAll, with the validity
            // records placed before customerProfileChanged.
            _item = new Customer(_tmpCustomerId,_tmpEshopCustomerId,_tmpLogin,_tmpPassword,_tmpCreated,_tmpEdited,_tmpSalutation,_tmpTitle,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpDateOfBirth,_tmpIsCompany,_tmpCompanyName,_tmpCompanyTaxpayerIdentificationNumber,_tmpCompanyIdentificationNumber,_tmpFirstRowText,_tmpSecondRowText,_tmpMobile,_tmpEmail,_tmpRegisteredIsicNumber,_tmpLanguage,_tmpCustomerProfileValidity1,_tmpCustomerProfileValidity2,_tmpCustomerProfileChanged,_tmpIsVerified,_tmpIsAdult,_tmpFirebaseCloudMessagingToken,_tmpIsLoggedIn,_tmpLastSync,_tmpSessionId,_tmpSessionValidTo,_tmpIdPhotoStatus,_tmpPortraitPhotoStatus,_tmpSignaturePhotoStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled query are freed on every path, including a mapping exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending lookup of one customer by its e-shop customer id string; the result is the mapped
   * Customer or null.
   */
  @Override
  public Object getCustomerById(final String id,
      final Continuation<? super Customer> continuation) {
    // Matches on CustomerEshopCustomerId, not on the integer CustomerId key, so this is a text
    // comparison and the search value must equal the stored string exactly.
    final String _sql = "\n        SELECT *\n        FROM Customer\n        WHERE CustomerEshopCustomerId = ?\n        ";
    // Acquired with one argument slot for the id bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder indices start at 1, and this query has only that one argument.
    int _argIndex = 1;
    // A null id is bound as NULL; since a comparison with NULL is never true in SQL, the query
    // then matches no row and the call returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Created before execute, so it is ready as soon as Room starts the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the list readers, the callable's type is Customer and its result may be null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Customer>() {
      @Override
      @Nullable
      public Customer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEshopCustomerId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLogin");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPassword");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCreated");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEdited");
          final int _cursorIndexOfSalutation = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerDisplayName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerTitle");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFirstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerMiddleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastName");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerDateOfBirth");
          final int _cursorIndexOfIsCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompany");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyName");
          final int _cursorIndexOfCompanyTaxpayerIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyTaxpayerIdentificationNumber");
          final int _cursorIndexOfCompanyIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyIdentificationNumber");
          final int _cursorIndexOfFirstRowText = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyFirstRowText");
          final int _cursorIndexOfSecondRowText = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanySecondRowText");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerMobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
          final int _cursorIndexOfRegisteredIsicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerRegisteredIsicNumber");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLanguage");
          final int _cursorIndexOfCustomerProfileChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCustomerProfileChanged");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerVerified");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerAdult");
          final int _cursorIndexOfFirebaseCloudMessagingToken = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFirebaseCloudMessagingToken");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLoggedIn");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastSync");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerSessionId");
          final int _cursorIndexOfSessionValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerSessionValidTo");
          final int _cursorIndexOfIdPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastPhotoPhotoStateId");
          final int _cursorIndexOfPortraitPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastPersonalIdentityDocumentPhotoStateId");
          final int _cursorIndexOfSignaturePhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastDiscountEntitlementDocumentPhotoStateId");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1No");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1Name");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1ValidFrom");
          final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1ValidTo");
          final int _cursorIndexOfNo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2No");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2Name");
          final int _cursorIndexOfValidFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2ValidFrom");
          final int _cursorIndexOfValidTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2ValidTo");
          final Customer _result;
          // Only the first row is mapped. If several rows share the same e-shop id, which one
          // comes first is left to SQLite, because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final int _tmpCustomerId;
            // The id is taken as an int without a null test, as in the list readers.
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final String _tmpEshopCustomerId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _tmpEshopCustomerId = null;
            } else {
              _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final byte[] _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getBlob(_cursorIndexOfPassword);
            }
            final LocalDateTime _tmpCreated;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreated);
            }
            _tmpCreated = TypeConverters.INSTANCE.parseLocalDateTime(_tmp);
            final LocalDateTime _tmpEdited;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEdited)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEdited);
            }
            _tmpEdited = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_1);
            final String _tmpSalutation;
            if (_cursor.isNull(_cursorIndexOfSalutation)) {
              _tmpSalutation = null;
            } else {
              _tmpSalutation = _cursor.getString(_cursorIndexOfSalutation);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final LocalDate _tmpDateOfBirth;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            // Date of birth again goes through parseLocalDate rather than the date-time parser.
            _tmpDateOfBirth = TypeConverters.INSTANCE.parseLocalDate(_tmp_2);
            final boolean _tmpIsCompany;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompany);
            _tmpIsCompany = _tmp_3 != 0;
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyTaxpayerIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyTaxpayerIdentificationNumber)) {
              _tmpCompanyTaxpayerIdentificationNumber = null;
            } else {
              _tmpCompanyTaxpayerIdentificationNumber = _cursor.getString(_cursorIndexOfCompanyTaxpayerIdentificationNumber);
            }
            final String _tmpCompanyIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyIdentificationNumber)) {
              _tmpCompanyIdentificationNumber = null;
            } else {
              _tmpCompanyIdentificationNumber = _cursor.getString(_cursorIndexOfCompanyIdentificationNumber);
            }
            final String _tmpFirstRowText;
            if (_cursor.isNull(_cursorIndexOfFirstRowText)) {
              _tmpFirstRowText = null;
            } else {
              _tmpFirstRowText = _cursor.getString(_cursorIndexOfFirstRowText);
            }
            final String _tmpSecondRowText;
            if (_cursor.isNull(_cursorIndexOfSecondRowText)) {
              _tmpSecondRowText = null;
            } else {
              _tmpSecondRowText = _cursor.getString(_cursorIndexOfSecondRowText);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpRegisteredIsicNumber;
            if (_cursor.isNull(_cursorIndexOfRegisteredIsicNumber)) {
              _tmpRegisteredIsicNumber = null;
            } else {
              _tmpRegisteredIsicNumber = _cursor.getString(_cursorIndexOfRegisteredIsicNumber);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final LocalDateTime _tmpCustomerProfileChanged;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCustomerProfileChanged)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCustomerProfileChanged);
            }
            _tmpCustomerProfileChanged = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_4);
            final boolean _tmpIsVerified;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_5 != 0;
            final boolean _tmpIsAdult;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = _tmp_6 != 0;
            final String _tmpFirebaseCloudMessagingToken;
            if (_cursor.isNull(_cursorIndexOfFirebaseCloudMessagingToken)) {
              _tmpFirebaseCloudMessagingToken = null;
            } else {
              _tmpFirebaseCloudMessagingToken = _cursor.getString(_cursorIndexOfFirebaseCloudMessagingToken);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp_7 != 0;
            final LocalDateTime _tmpLastSync;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastSync);
            }
            _tmpLastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_8);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final LocalDateTime _tmpSessionValidTo;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSessionValidTo)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSessionValidTo);
            }
            _tmpSessionValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_9);
            final VerificationStatus _tmpIdPhotoStatus;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIdPhotoStatus)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIdPhotoStatus);
            }
            _tmpIdPhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_10);
            final VerificationStatus _tmpPortraitPhotoStatus;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPortraitPhotoStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfPortraitPhotoStatus);
            }
            _tmpPortraitPhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_11);
            final VerificationStatus _tmpSignaturePhotoStatus;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSignaturePhotoStatus)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfSignaturePhotoStatus);
            }
            _tmpSignaturePhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_12);
            final CustomerProfileValidity _tmpCustomerProfileValidity1;
            // Same all-four-NULL rule decides whether the first validity record is null.
            if (_cursor.isNull(_cursorIndexOfNo) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfValidFrom) && _cursor.isNull(_cursorIndexOfValidTo)) {
              _tmpCustomerProfileValidity1 = null;
            } else {
              _tmpCustomerProfileValidity1 = new CustomerProfileValidity();
              _tmpCustomerProfileValidity1.no = _cursor.getShort(_cursorIndexOfNo);
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCustomerProfileValidity1.name = null;
              } else {
                _tmpCustomerProfileValidity1.name = _cursor.getString(_cursorIndexOfName);
              }
              final LocalDateTime _tmpValidFrom;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfValidFrom);
              }
              _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_13);
              _tmpCustomerProfileValidity1.validFrom = _tmpValidFrom;
              final LocalDateTime _tmpValidTo;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfValidTo)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfValidTo);
              }
              _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_14);
              _tmpCustomerProfileValidity1.validTo = _tmpValidTo;
            }
            final CustomerProfileValidity _tmpCustomerProfileValidity2;
            if (_cursor.isNull(_cursorIndexOfNo_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfValidFrom_1) && _cursor.isNull(_cursorIndexOfValidTo_1)) {
              _tmpCustomerProfileValidity2 = null;
            } else {
              _tmpCustomerProfileValidity2 = new CustomerProfileValidity();
              _tmpCustomerProfileValidity2.no = _cursor.getShort(_cursorIndexOfNo_1);
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpCustomerProfileValidity2.name = null;
              } else {
                _tmpCustomerProfileValidity2.name = _cursor.getString(_cursorIndexOfName_1);
              }
              final LocalDateTime _tmpValidFrom_1;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfValidFrom_1)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfValidFrom_1);
              }
              _tmpValidFrom_1 = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_15);
              _tmpCustomerProfileValidity2.validFrom = _tmpValidFrom_1;
              final LocalDateTime _tmpValidTo_1;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfValidTo_1)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfValidTo_1);
              }
              _tmpValidTo_1 = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_16);
              _tmpCustomerProfileValidity2.validTo = _tmpValidTo_1;
            }
            // Built only when moveToFirst found a row; argument order matches the list readers.
            _result = new Customer(_tmpCustomerId,_tmpEshopCustomerId,_tmpLogin,_tmpPassword,_tmpCreated,_tmpEdited,_tmpSalutation,_tmpTitle,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpDateOfBirth,_tmpIsCompany,_tmpCompanyName,_tmpCompanyTaxpayerIdentificationNumber,_tmpCompanyIdentificationNumber,_tmpFirstRowText,_tmpSecondRowText,_tmpMobile,_tmpEmail,_tmpRegisteredIsicNumber,_tmpLanguage,_tmpCustomerProfileValidity1,_tmpCustomerProfileValidity2,_tmpCustomerProfileChanged,_tmpIsVerified,_tmpIsAdult,_tmpFirebaseCloudMessagingToken,_tmpIsLoggedIn,_tmpLastSync,_tmpSessionId,_tmpSessionValidTo,_tmpIdPhotoStatus,_tmpPortraitPhotoStatus,_tmpSignaturePhotoStatus);
          } else {
            // No matching row gives null rather than an exception, which is why call is marked
            // @Nullable.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor closed and pooled query released on every path, including after an exception
          // while mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow of the logged-in customers. Nothing runs until the flow is collected; each
   * collection queries once and then again after every change to the Customer table.
   */
  @Override
  public Flow<List<Customer>> observeAll() {
    // Same filter as getAllSnapshot: only rows with CustomerLoggedIn exactly 1.
    final String _sql = "\n        SELECT *\n        FROM Customer\n        WHERE CustomerLoggedIn = 1\n        ";
    // Acquired once, when observeAll is called, and reused by every query the flow runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names Customer, so a change to that table made through this database makes
    // the flow run call again and emit a fresh list; changes to other tables do not trigger it.
    // false marks each run as a plain read rather than a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Customer"}, new Callable<List<Customer>>() {
      @Override
      @NonNull
      public List<Customer> call() throws Exception {
        // Each emission opens a new cursor over the same reused query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on every run, so each emission pays for the lookups again.
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEshopCustomerId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLogin");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerPassword");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCreated");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEdited");
          final int _cursorIndexOfSalutation = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerDisplayName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerTitle");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFirstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerMiddleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastName");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerDateOfBirth");
          final int _cursorIndexOfIsCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompany");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyName");
          final int _cursorIndexOfCompanyTaxpayerIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyTaxpayerIdentificationNumber");
          final int _cursorIndexOfCompanyIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyIdentificationNumber");
          final int _cursorIndexOfFirstRowText = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanyFirstRowText");
          final int _cursorIndexOfSecondRowText = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCompanySecondRowText");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerMobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
          final int _cursorIndexOfRegisteredIsicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerRegisteredIsicNumber");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLanguage");
          final int _cursorIndexOfCustomerProfileChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerCustomerProfileChanged");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerVerified");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerAdult");
          final int _cursorIndexOfFirebaseCloudMessagingToken = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerFirebaseCloudMessagingToken");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLoggedIn");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastSync");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerSessionId");
          final int _cursorIndexOfSessionValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerSessionValidTo");
          final int _cursorIndexOfIdPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastPhotoPhotoStateId");
          final int _cursorIndexOfPortraitPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastPersonalIdentityDocumentPhotoStateId");
          final int _cursorIndexOfSignaturePhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerLastDiscountEntitlementDocumentPhotoStateId");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1No");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1Name");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1ValidFrom");
          final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity1ValidTo");
          final int _cursorIndexOfNo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2No");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2Name");
          final int _cursorIndexOfValidFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2ValidFrom");
          final int _cursorIndexOfValidTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerProfileValidity2ValidTo");
          // Each emission builds a new list; an empty table or no logged-in rows emits an empty
          // list, not null.
          final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Customer _item;
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final String _tmpEshopCustomerId;
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _tmpEshopCustomerId = null;
            } else {
              _tmpEshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final byte[] _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getBlob(_cursorIndexOfPassword);
            }
            final LocalDateTime _tmpCreated;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreated);
            }
            _tmpCreated = TypeConverters.INSTANCE.parseLocalDateTime(_tmp);
            final LocalDateTime _tmpEdited;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEdited)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEdited);
            }
            _tmpEdited = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_1);
            final String _tmpSalutation;
            if (_cursor.isNull(_cursorIndexOfSalutation)) {
              _tmpSalutation = null;
            } else {
              _tmpSalutation = _cursor.getString(_cursorIndexOfSalutation);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final LocalDate _tmpDateOfBirth;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            _tmpDateOfBirth = TypeConverters.INSTANCE.parseLocalDate(_tmp_2);
            final boolean _tmpIsCompany;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompany);
            _tmpIsCompany = _tmp_3 != 0;
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyTaxpayerIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyTaxpayerIdentificationNumber)) {
              _tmpCompanyTaxpayerIdentificationNumber = null;
            } else {
              _tmpCompanyTaxpayerIdentificationNumber = _cursor.getString(_cursorIndexOfCompanyTaxpayerIdentificationNumber);
            }
            final String _tmpCompanyIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyIdentificationNumber)) {
              _tmpCompanyIdentificationNumber = null;
            } else {
              _tmpCompanyIdentificationNumber = _cursor.getString(_cursorIndexOfCompanyIdentificationNumber);
            }
            final String _tmpFirstRowText;
            if (_cursor.isNull(_cursorIndexOfFirstRowText)) {
              _tmpFirstRowText = null;
            } else {
              _tmpFirstRowText = _cursor.getString(_cursorIndexOfFirstRowText);
            }
            final String _tmpSecondRowText;
            if (_cursor.isNull(_cursorIndexOfSecondRowText)) {
              _tmpSecondRowText = null;
            } else {
              _tmpSecondRowText = _cursor.getString(_cursorIndexOfSecondRowText);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpRegisteredIsicNumber;
            if (_cursor.isNull(_cursorIndexOfRegisteredIsicNumber)) {
              _tmpRegisteredIsicNumber = null;
            } else {
              _tmpRegisteredIsicNumber = _cursor.getString(_cursorIndexOfRegisteredIsicNumber);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final LocalDateTime _tmpCustomerProfileChanged;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCustomerProfileChanged)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCustomerProfileChanged);
            }
            _tmpCustomerProfileChanged = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_4);
            final boolean _tmpIsVerified;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_5 != 0;
            final boolean _tmpIsAdult;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = _tmp_6 != 0;
            final String _tmpFirebaseCloudMessagingToken;
            if (_cursor.isNull(_cursorIndexOfFirebaseCloudMessagingToken)) {
              _tmpFirebaseCloudMessagingToken = null;
            } else {
              _tmpFirebaseCloudMessagingToken = _cursor.getString(_cursorIndexOfFirebaseCloudMessagingToken);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp_7 != 0;
            final LocalDateTime _tmpLastSync;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastSync);
            }
            _tmpLastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_8);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final LocalDateTime _tmpSessionValidTo;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSessionValidTo)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSessionValidTo);
            }
            _tmpSessionValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_9);
            final VerificationStatus _tmpIdPhotoStatus;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIdPhotoStatus)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIdPhotoStatus);
            }
            _tmpIdPhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_10);
            final VerificationStatus _tmpPortraitPhotoStatus;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPortraitPhotoStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfPortraitPhotoStatus);
            }
            _tmpPortraitPhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_11);
            final VerificationStatus _tmpSignaturePhotoStatus;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSignaturePhotoStatus)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfSignaturePhotoStatus);
            }
            _tmpSignaturePhotoStatus = TypeConverters.INSTANCE.fromPhotoStateCode(_tmp_12);
            final CustomerProfileValidity _tmpCustomerProfileValidity1;
            // The validity records are rebuilt with the same all-four-NULL rule as in the other
            // readers.
            if (_cursor.isNull(_cursorIndexOfNo) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfValidFrom) && _cursor.isNull(_cursorIndexOfValidTo)) {
              _tmpCustomerProfileValidity1 = null;
            } else {
              _tmpCustomerProfileValidity1 = new CustomerProfileValidity();
              _tmpCustomerProfileValidity1.no = _cursor.getShort(_cursorIndexOfNo);
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCustomerProfileValidity1.name = null;
              } else {
                _tmpCustomerProfileValidity1.name = _cursor.getString(_cursorIndexOfName);
              }
              final LocalDateTime _tmpValidFrom;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfValidFrom);
              }
              _tmpValidFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_13);
              _tmpCustomerProfileValidity1.validFrom = _tmpValidFrom;
              final LocalDateTime _tmpValidTo;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfValidTo)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfValidTo);
              }
              _tmpValidTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_14);
              _tmpCustomerProfileValidity1.validTo = _tmpValidTo;
            }
            final CustomerProfileValidity _tmpCustomerProfileValidity2;
            if (_cursor.isNull(_cursorIndexOfNo_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfValidFrom_1) && _cursor.isNull(_cursorIndexOfValidTo_1)) {
              _tmpCustomerProfileValidity2 = null;
            } else {
              _tmpCustomerProfileValidity2 = new CustomerProfileValidity();
              _tmpCustomerProfileValidity2.no = _cursor.getShort(_cursorIndexOfNo_1);
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpCustomerProfileValidity2.name = null;
              } else {
                _tmpCustomerProfileValidity2.name = _cursor.getString(_cursorIndexOfName_1);
              }
              final LocalDateTime _tmpValidFrom_1;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfValidFrom_1)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfValidFrom_1);
              }
              _tmpValidFrom_1 = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_15);
              _tmpCustomerProfileValidity2.validFrom = _tmpValidFrom_1;
              final LocalDateTime _tmpValidTo_1;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfValidTo_1)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfValidTo_1);
              }
              _tmpValidTo_1 = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_16);
              _tmpCustomerProfileValidity2.validTo = _tmpValidTo_1;
            }
            // Same constructor argument order as the other readers; a change to Customer must be
            // applied in all four mapping blocks.
            _item = new Customer(_tmpCustomerId,_tmpEshopCustomerId,_tmpLogin,_tmpPassword,_tmpCreated,_tmpEdited,_tmpSalutation,_tmpTitle,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpDateOfBirth,_tmpIsCompany,_tmpCompanyName,_tmpCompanyTaxpayerIdentificationNumber,_tmpCompanyIdentificationNumber,_tmpFirstRowText,_tmpSecondRowText,_tmpMobile,_tmpEmail,_tmpRegisteredIsicNumber,_tmpLanguage,_tmpCustomerProfileValidity1,_tmpCustomerProfileValidity2,_tmpCustomerProfileChanged,_tmpIsVerified,_tmpIsAdult,_tmpFirebaseCloudMessagingToken,_tmpIsLoggedIn,_tmpLastSync,_tmpSessionId,_tmpSessionValidTo,_tmpIdPhotoStatus,_tmpPortraitPhotoStatus,_tmpSignaturePhotoStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each emission closes its own cursor, even when mapping a row throws.
          _cursor.close();
        }
      }

      // The query is reused by every emission of the flow, so it is only released on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Converts a flag to the 1 or 0 stored in the flag columns: true gives 1 and false gives 0. The
   * parameter is a boxed Boolean that is unboxed here, so it must not be null; a null would throw
   * NullPointerException and abort the write in progress.
   */
  private int __tBooleanAsInteger(final Boolean value) {
    return value ? 1 : 0;
  }

  /**
   * Reports that this DAO needs no converter instances supplied by the database; the conversions
   * it uses are reached directly through TypeConverters.INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    // An immutable empty list, so a caller cannot add converters through it.
    return Collections.emptyList();
  }
}
