/*
 * Stores and reads Ticket2 records in the SQLite table Ticket through a RoomDatabase. It converts
 * date-times, coded values and numbers between Java fields and column values. The constructor
 * builds reusable insert, delete, update and delete-all statements on the one database handle. The
 * suspend-style methods hand their work to CoroutinesRoom: writes run inside an explicit
 * transaction, reads run as one-shot queries, and observeByCard returns a Flow that reruns its
 * query whenever Ticket changes. Insert and update bind the same 23 columns in the same positions,
 * and both readers map those columns back by name with matching conversions, so adding or moving a
 * column means changing all four places.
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
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

/**
 * Implements SyncDao for Ticket2. Every method works through the single RoomDatabase given to the
 * constructor, and the adapters built there are reused on each call instead of being rebuilt.
 */
public final class TicketDaoImpl implements SyncDao {
  /**
   * Database handle shared by every adapter, statement and query here; the write methods open and
   * close transactions on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement replaces a row with a clashing key instead of failing.
   */
  private final EntityInsertionAdapter<Ticket2> __insertionAdapterOfTicket;

  /**
   * Delete adapter that matches on TicketId alone, so the other fields of the passed Ticket2 play
   * no part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<Ticket2> __deletionAdapterOfTicket;

  /**
   * Update adapter that rewrites every column of the row whose TicketId equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<Ticket2> __updateAdapterOfTicket;

  /**
   * Statement that removes every row of Ticket; as a SharedSQLiteStatement it keeps one compiled
   * copy for reuse across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTickets;

  /**
   * Only builds the adapters and statements; no SQL runs until a method uses them.
   */
  public TicketDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Each adapter subclass supplies its SQL through createQuery and its argument binding through
    // bind, and the base class calls both when insert or handle runs.
    this.__insertionAdapterOfTicket = new EntityInsertionAdapter<Ticket2>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a unique key and then inserts
        // this one, so inserting a Ticket2 whose id is already stored overwrites that row.
        // nullif(?, 0) makes an id of 0 reach the table as NULL, leaving the key to the table's
        // handling of a NULL key; any other id is stored as given.
        return "INSERT OR REPLACE INTO `Ticket` (`TicketId`,`TicketEshopTransactionId`,`TicketEshopCustomerCardId`,`TicketEshopCustomerId`,`TicketPurchased`,`TicketCustomerProfileNo`,`TicketCustomerProfileName`,`TicketTariffProfileNo`,`TicketTariffProfileName`,`TicketTariffProfileTimeTypeCode`,`TicketTariffProfileTimeValue`,`TicketZonesNo`,`TicketCouponTypeNo`,`TicketJourneyTypeNo`,`TicketPassengersCount`,`TicketValidFrom`,`TicketValidTo`,`TicketAmount`,`TicketAmountVat`,`TicketAmountVatFree`,`TicketVat`,`TicketPaymentMethodTypeId`,`TicketLastSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 23 placeholders in the column order of the INSERT text, so position n here must
      // match the n-th column name there. Nullable strings and converter results are bound as NULL
      // when null; primitive fields are bound directly.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Ticket2 entity) {
        // Position 1 is the value nullif examines, so a Ticket2 whose id is 0 is stored without an
        // explicit id.
        statement.bindLong(1, entity.getTicketId());
        if (entity.eshopTransactionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.eshopTransactionId);
        }
        if (entity.eshopCustomerCardId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eshopCustomerCardId);
        }
        if (entity.eshopCustomerId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.eshopCustomerId);
        }
        // Date-times pass through formatLocalDateTime and are stored as text. The datetime()
        // comparison in updateLastSync reads these strings; if SQLite's datetime() cannot read the
        // format, it yields NULL and the row never matches there.
        final String _tmp = TypeConverters.INSTANCE.formatLocalDateTime(entity.purchased);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Short fields widen to long without loss, and the readers take them back with getShort.
        statement.bindLong(6, entity.customerProfileNo);
        if (entity.customerProfileName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.customerProfileName);
        }
        statement.bindLong(8, entity.tariffProfileNo);
        if (entity.tariffProfileName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.tariffProfileName);
        }
        // The time-unit code is a Character, and bindLong stores its numeric char value. For
        // example, 'X' is stored as 88, and the readers cast 88 back to char to get 'X' again.
        final Character _tmp_1 = TypeConverters.toTimeUnitCode(entity.tariffProfileTimeTypeCode);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        statement.bindLong(11, entity.tariffProfileTimeTypeValue);
        if (entity.zonesNo == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.zonesNo);
        }
        // Coupon type, journey type and payment method are stored as the signed byte their
        // converter returns, widened to long. For example, -3 is stored as -3 and comes back as -3
        // through getShort and a byte cast.
        final Byte _tmp_2 = TypeConverters.toTicketTypeCode(entity.couponTypeNo);
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        final Byte _tmp_3 = TypeConverters.toZoneSearchTypeCode(entity.journeyTypeNo);
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        statement.bindLong(15, entity.passengersCount);
        // validFrom and validTo are stored as formatted text, which updateLastSync compares and
        // the readers parse back.
        final String _tmp_4 = TypeConverters.INSTANCE.formatLocalDateTime(entity.validFrom);
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        final String _tmp_5 = TypeConverters.INSTANCE.formatLocalDateTime(entity.validTo);
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        // Float amounts widen to double for binding, which is exact, and the readers use getFloat,
        // which narrows back to the same float. For example, 0.1f is stored as 0.10000000149011612
        // and reads back as 0.1f.
        statement.bindDouble(18, entity.amount);
        statement.bindDouble(19, entity.amountVat);
        statement.bindDouble(20, entity.amountVatFree);
        statement.bindDouble(21, entity.vat);
        // Position 22 takes the payment-method byte, or NULL when the converter returns null.
        final Byte _tmp_6 = TypeConverters.toPaymentMethodCode(entity.paymentMethodType);
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_6);
        }
        // lastSync is formatted like the other date-times, and a null field is stored as NULL.
        final String _tmp_7 = TypeConverters.INSTANCE.formatLocalDateTime(entity.lastSync);
        if (_tmp_7 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_7);
        }
      }
    };
    // handle() on this adapter deletes at most the row with the entity's TicketId. A Ticket2 with
    // no stored row changes nothing and raises no error.
    this.__deletionAdapterOfTicket = new EntityDeletionOrUpdateAdapter<Ticket2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Ticket` WHERE `TicketId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Ticket2 entity) {
        statement.bindLong(1, entity.getTicketId());
      }
    };
    // Shares its binding rules with the insert adapter but fails on a conflict instead of
    // replacing.
    this.__updateAdapterOfTicket = new EntityDeletionOrUpdateAdapter<Ticket2>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops on a constraint violation, undoes this statement's changes and
        // throws. TicketId is both set and matched, and both placeholders get getTicketId(), so
        // the key stays as it was and an update never moves a row to a new id.
        return "UPDATE OR ABORT `Ticket` SET `TicketId` = ?,`TicketEshopTransactionId` = ?,`TicketEshopCustomerCardId` = ?,`TicketEshopCustomerId` = ?,`TicketPurchased` = ?,`TicketCustomerProfileNo` = ?,`TicketCustomerProfileName` = ?,`TicketTariffProfileNo` = ?,`TicketTariffProfileName` = ?,`TicketTariffProfileTimeTypeCode` = ?,`TicketTariffProfileTimeValue` = ?,`TicketZonesNo` = ?,`TicketCouponTypeNo` = ?,`TicketJourneyTypeNo` = ?,`TicketPassengersCount` = ?,`TicketValidFrom` = ?,`TicketValidTo` = ?,`TicketAmount` = ?,`TicketAmountVat` = ?,`TicketAmountVatFree` = ?,`TicketVat` = ?,`TicketPaymentMethodTypeId` = ?,`TicketLastSync` = ? WHERE `TicketId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Ticket2 entity) {
        // Positions 1 to 23 repeat the insert binding for the SET list; keep the two bind methods
        // in step when a column changes.
        statement.bindLong(1, entity.getTicketId());
        if (entity.eshopTransactionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.eshopTransactionId);
        }
        if (entity.eshopCustomerCardId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eshopCustomerCardId);
        }
        if (entity.eshopCustomerId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.eshopCustomerId);
        }
        final String _tmp = TypeConverters.INSTANCE.formatLocalDateTime(entity.purchased);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, entity.customerProfileNo);
        if (entity.customerProfileName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.customerProfileName);
        }
        statement.bindLong(8, entity.tariffProfileNo);
        if (entity.tariffProfileName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.tariffProfileName);
        }
        final Character _tmp_1 = TypeConverters.toTimeUnitCode(entity.tariffProfileTimeTypeCode);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        statement.bindLong(11, entity.tariffProfileTimeTypeValue);
        if (entity.zonesNo == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.zonesNo);
        }
        final Byte _tmp_2 = TypeConverters.toTicketTypeCode(entity.couponTypeNo);
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        final Byte _tmp_3 = TypeConverters.toZoneSearchTypeCode(entity.journeyTypeNo);
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        statement.bindLong(15, entity.passengersCount);
        final String _tmp_4 = TypeConverters.INSTANCE.formatLocalDateTime(entity.validFrom);
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        final String _tmp_5 = TypeConverters.INSTANCE.formatLocalDateTime(entity.validTo);
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        statement.bindDouble(18, entity.amount);
        statement.bindDouble(19, entity.amountVat);
        statement.bindDouble(20, entity.amountVatFree);
        statement.bindDouble(21, entity.vat);
        final Byte _tmp_6 = TypeConverters.toPaymentMethodCode(entity.paymentMethodType);
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_6);
        }
        final String _tmp_7 = TypeConverters.INSTANCE.formatLocalDateTime(entity.lastSync);
        if (_tmp_7 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_7);
        }
        // Position 24 is the WHERE TicketId placeholder. With id 7, the statement updates the row
        // whose TicketId is 7 and sets its TicketId to 7 again.
        statement.bindLong(24, entity.getTicketId());
      }
    };
    // Binds no arguments, so every use removes all rows of Ticket whatever their card.
    this.__preparedStmtOfDeleteAllTickets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The newlines and spaces around the statement are whitespace to SQLite and do not change
        // what it deletes.
        final String _query = "\n"
                + "            DELETE FROM Ticket\n"
                + "            ";
        return _query;
      }
    };
  }

  /**
   * Deletes the row whose TicketId matches the ticket. The Object return and trailing Continuation
   * are how a Kotlin suspend function looks from Java; the coroutine resumes with Unit once the
   * delete has committed.
   */
  @Override
  public Object deletePhoto(final Ticket2 ticket, final Continuation<? super Unit> arg1) {
    // true makes CoroutinesRoom run the Callable on the dispatcher Room keeps for transactions,
    // off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if handle returns. endTransaction in finally
        // commits when that mark was set and rolls back otherwise, so a failed delete leaves the
        // table unchanged and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __deletionAdapterOfTicket.handle(ticket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Rewrites every column of the row whose TicketId matches. When no row has that id, nothing
   * changes and no error is raised.
   */
  @Override
  public Object updatePhoto(final Ticket2 ticket, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure makes UPDATE OR ABORT throw here, which skips the success mark,
          // so endTransaction rolls back.
          __updateAdapterOfTicket.handle(ticket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Reads only. Returns the latest TicketValidTo among the card's tickets that end at or after
   * maxLastSync. For example, with tickets ending at 10:00 and 12:00 on one day and maxLastSync at
   * 11:00 that day, only 12:00 passes the filter and is returned; with maxLastSync at 13:00, no
   * row passes and the result comes from parsing null.
   */
  @Override
  public Object updateLastSync(final String eshopCustomerCardId, final LocalDateTime maxLastSync,
      final Continuation<? super LocalDateTime> arg2) {
    // MAX without GROUP BY returns exactly one row, holding NULL when nothing matches, so LIMIT 1
    // leaves the result as it is. datetime() on both sides compares the strings as timestamps; a
    // value it cannot read becomes NULL, and the comparison then drops that row.
    final String _sql = "\n"
            + "        SELECT MAX(TicketValidTo)\n"
            + "        FROM Ticket\n"
            + "        WHERE\n"
            + "            TicketEshopCustomerCardId = ? AND\n"
            + "            datetime(?) <= datetime(TicketValidTo)\n"
            + "        LIMIT 1\n"
            + "        ";
    // Takes a statement with two argument slots from Room's pool; release() in the finally below
    // gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null card id binds NULL, and TicketEshopCustomerCardId = NULL is never true in SQL, so no
    // row matches and MAX yields NULL.
    if (eshopCustomerCardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eshopCustomerCardId);
    }
    _argIndex = 2;
    // maxLastSync is formatted the same way as stored date-times, so both sides of the datetime()
    // comparison start from one text form.
    final String _tmp = TypeConverters.INSTANCE.formatLocalDateTime(maxLastSync);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false asks for no transaction, since this only reads; the Callable runs once and its return
    // value resumes the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocalDateTime>() {
      @Override
      public LocalDateTime call() throws Exception {
        // The Callable uses the statement acquired and bound outside it, so the arguments are
        // fixed before the query runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LocalDateTime _result;
          // moveToFirst fails only on a cursor with no rows, and then the result is null without
          // calling the parser.
          if (_cursor.moveToFirst()) {
            final String _tmp_1;
            // The single column is read as text, and a NULL from MAX is passed on as null instead
            // of being read as a string.
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(0);
            }
            // parseLocalDateTime turns the MAX text back into a LocalDateTime, the same converter
            // the readers below use for every date column.
            _result = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both happen even when
          // reading or parsing throws.
          _cursor.close();
          // release() returns the statement to Room's pool, so it must not be bound or run again
          // after this point.
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Inserts the ticket inside a transaction, replacing any row that already holds its key, and
   * resumes with Unit once committed.
   */
  @Override
  public Object insertPhoto(final Ticket2 ticket, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This uses the same pattern as deletePhoto: an exception from the insert leaves the
        // transaction unmarked, so endTransaction discards it.
        __db.beginTransaction();
        try {
          // insert() runs the INSERT OR REPLACE statement with the entity bound by the adapter's
          // bind method.
          __insertionAdapterOfTicket.insert(ticket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns a Flow that runs the query when collected and again each time Room reports a change to
   * the Ticket table, emitting a fresh list of the card's tickets. Change tracking works per
   * table, so a write to another card's row also triggers a rerun.
   */
  @Override
  public Flow<List<Ticket2>> observeByCard(final String eshopCustomerCardId) {
    // Selects every column of the card's tickets; with no ORDER BY, the row order is not defined.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM Ticket\n"
            + "        WHERE TicketEshopCustomerCardId = ?\n"
            + "        ";
    // The statement is acquired and bound once, when observeByCard is called and not when the Flow
    // is collected, so every emission uses this card id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the WHERE test never holds, and each emission is an empty list.
    if (eshopCustomerCardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eshopCustomerCardId);
    }
    // Unlike the one-shot queries, _statement.release() is not called after each run here. The same
    // bound statement serves every run of this Callable, and release() is left to finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Ticket"}, new Callable<List<Ticket2>>() {
      // Runs once per emission: the first on collection, the rest after each change to Ticket.
      @Override
      public List<Ticket2> call() throws Exception {
        // Each run opens its own cursor on the shared statement and closes it in the finally
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, so the table's column order does not
          // matter. getColumnIndexOrThrow throws IllegalArgumentException when a name is absent,
          // which fails the whole run.
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
          final int _cursorIndexOfEshopTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketEshopTransactionId");
          final int _cursorIndexOfEshopCustomerCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketEshopCustomerCardId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketEshopCustomerId");
          final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketPurchased");
          final int _cursorIndexOfCustomerProfileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketCustomerProfileNo");
          final int _cursorIndexOfCustomerProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketCustomerProfileName");
          final int _cursorIndexOfTariffProfileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketTariffProfileNo");
          final int _cursorIndexOfTariffProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketTariffProfileName");
          final int _cursorIndexOfTariffProfileTimeTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketTariffProfileTimeTypeCode");
          final int _cursorIndexOfTariffProfileTimeTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketTariffProfileTimeValue");
          final int _cursorIndexOfZonesNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketZonesNo");
          final int _cursorIndexOfCouponTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketCouponTypeNo");
          final int _cursorIndexOfJourneyTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketJourneyTypeNo");
          final int _cursorIndexOfPassengersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketPassengersCount");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketValidFrom");
          final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketValidTo");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketAmount");
          final int _cursorIndexOfAmountVat = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketAmountVat");
          final int _cursorIndexOfAmountVatFree = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketAmountVatFree");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketVat");
          final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketPaymentMethodTypeId");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketLastSync");
          // getCount sizes the list to the row count, so it does not grow while filling.
          final List<Ticket2> _result = new ArrayList<Ticket2>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop and returns
          // an empty list.
          while (_cursor.moveToNext()) {
            final Ticket2 _item;
            _item = new Ticket2();
            final int _tmpTicketId;
            // TicketId is read as int and set through setTicketId; the other fields are assigned
            // directly.
            _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
            _item.setTicketId(_tmpTicketId);
            if (_cursor.isNull(_cursorIndexOfEshopTransactionId)) {
              _item.eshopTransactionId = null;
            } else {
              _item.eshopTransactionId = _cursor.getString(_cursorIndexOfEshopTransactionId);
            }
            if (_cursor.isNull(_cursorIndexOfEshopCustomerCardId)) {
              _item.eshopCustomerCardId = null;
            } else {
              _item.eshopCustomerCardId = _cursor.getString(_cursorIndexOfEshopCustomerCardId);
            }
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _item.eshopCustomerId = null;
            } else {
              _item.eshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final String _tmpPurchased;
            if (_cursor.isNull(_cursorIndexOfPurchased)) {
              _tmpPurchased = null;
            } else {
              _tmpPurchased = _cursor.getString(_cursorIndexOfPurchased);
            }
            _item.purchased = TypeConverters.INSTANCE.parseLocalDateTime(_tmpPurchased);
            // Primitive fields are read with no isNull check, unlike the nullable string and code
            // columns.
            _item.customerProfileNo = _cursor.getShort(_cursorIndexOfCustomerProfileNo);
            if (_cursor.isNull(_cursorIndexOfCustomerProfileName)) {
              _item.customerProfileName = null;
            } else {
              _item.customerProfileName = _cursor.getString(_cursorIndexOfCustomerProfileName);
            }
            _item.tariffProfileNo = _cursor.getShort(_cursorIndexOfTariffProfileNo);
            if (_cursor.isNull(_cursorIndexOfTariffProfileName)) {
              _item.tariffProfileName = null;
            } else {
              _item.tariffProfileName = _cursor.getString(_cursorIndexOfTariffProfileName);
            }
            final Character _tmpTariffProfileTimeTypeCode;
            if (_cursor.isNull(_cursorIndexOfTariffProfileTimeTypeCode)) {
              _tmpTariffProfileTimeTypeCode = null;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTariffProfileTimeTypeCode);
              // The stored integer is narrowed back to char, so a stored 88 becomes 'X' before
              // fromTimeUnitCode maps it.
              _tmpTariffProfileTimeTypeCode = (char) (_tmp);
            }
            _item.tariffProfileTimeTypeCode = TypeConverters.fromTimeUnitCode(_tmpTariffProfileTimeTypeCode);
            _item.tariffProfileTimeTypeValue = _cursor.getShort(_cursorIndexOfTariffProfileTimeTypeValue);
            if (_cursor.isNull(_cursorIndexOfZonesNo)) {
              _item.zonesNo = null;
            } else {
              _item.zonesNo = _cursor.getString(_cursorIndexOfZonesNo);
            }
            final Byte _tmpCouponTypeNo;
            if (_cursor.isNull(_cursorIndexOfCouponTypeNo)) {
              _tmpCouponTypeNo = null;
            } else {
              final short _tmp_1;
              _tmp_1 = _cursor.getShort(_cursorIndexOfCouponTypeNo);
              // Casting the short to byte undoes the widening done when binding, so values from
              // -128 to 127 come back unchanged.
              _tmpCouponTypeNo = (byte) (_tmp_1);
            }
            _item.couponTypeNo = TypeConverters.fromTicketTypeCode(_tmpCouponTypeNo);
            final Byte _tmpJourneyTypeNo;
            if (_cursor.isNull(_cursorIndexOfJourneyTypeNo)) {
              _tmpJourneyTypeNo = null;
            } else {
              final short _tmp_2;
              _tmp_2 = _cursor.getShort(_cursorIndexOfJourneyTypeNo);
              _tmpJourneyTypeNo = (byte) (_tmp_2);
            }
            _item.journeyTypeNo = TypeConverters.fromZoneSearchTypeCode(_tmpJourneyTypeNo);
            final short _tmpPassengersCount;
            _tmpPassengersCount = _cursor.getShort(_cursorIndexOfPassengersCount);
            _item.passengersCount = (byte) _tmpPassengersCount;
            final String _tmpValidFrom;
            if (_cursor.isNull(_cursorIndexOfValidFrom)) {
              _tmpValidFrom = null;
            } else {
              _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            }
            _item.validFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmpValidFrom);
            final String _tmpValidTo;
            if (_cursor.isNull(_cursorIndexOfValidTo)) {
              _tmpValidTo = null;
            } else {
              _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
            }
            _item.validTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmpValidTo);
            final float _tmpAmount;
            // Amounts are read with getFloat, which returns the float that bindDouble widened.
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.amount = _tmpAmount;
            final float _tmpAmountVat;
            _tmpAmountVat = _cursor.getFloat(_cursorIndexOfAmountVat);
            _item.amountVat = _tmpAmountVat;
            final float _tmpAmountVatFree;
            _tmpAmountVatFree = _cursor.getFloat(_cursorIndexOfAmountVatFree);
            _item.amountVatFree = _tmpAmountVatFree;
            final float _tmpVat;
            _tmpVat = _cursor.getFloat(_cursorIndexOfVat);
            _item.vat = _tmpVat;
            final Byte _tmpPaymentMethodType;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodType)) {
              _tmpPaymentMethodType = null;
            } else {
              final short _tmp_3;
              _tmp_3 = _cursor.getShort(_cursorIndexOfPaymentMethodType);
              _tmpPaymentMethodType = (byte) (_tmp_3);
            }
            // Payment method follows the same path as coupon and journey type: NULL check, byte
            // cast, then converter.
            _item.paymentMethodType = TypeConverters.fromPaymentMethodCode(_tmpPaymentMethodType);
            final String _tmpLastSync;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmpLastSync = null;
            } else {
              _tmpLastSync = _cursor.getString(_cursorIndexOfLastSync);
            }
            _item.lastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmpLastSync);
            _result.add(_item);
          }
          // Each run builds a new ArrayList, so every Flow emission is a separate list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when the garbage collector reclaims this Callable, at a time the
      // collector chooses; until then the pooled statement stays out of the pool.
      @Override
      protected void finalize() {
        // Returns the statement to Room's pool, after which no further run of the query may use
        // it.
        _statement.release();
      }
    });
  }

  /**
   * Returns all tickets stored for the card, read once with the same column mapping as
   * observeByCard; a null card id gives an empty list.
   */
  @Override
  public Object getSyncRecords(final String eshopCustomerCardId,
      final Continuation<? super List<Ticket2>> arg1) {
    // Same query as observeByCard; with no ORDER BY, the row order is not defined.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM Ticket\n"
            + "        WHERE TicketEshopCustomerCardId = ?\n"
            + "        ";
    // The statement is bound here, before the coroutine runs, and used by a single run only.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eshopCustomerCardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eshopCustomerCardId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false asks for no transaction, like the other one-shot read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Ticket2>>() {
      @Override
      public List<Ticket2> call() throws Exception {
        // The cursor holds every column of the matching rows, and an empty match produces an empty
        // list rather than null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
          final int _cursorIndexOfEshopTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketEshopTransactionId");
          final int _cursorIndexOfEshopCustomerCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketEshopCustomerCardId");
          final int _cursorIndexOfEshopCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketEshopCustomerId");
          final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketPurchased");
          final int _cursorIndexOfCustomerProfileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketCustomerProfileNo");
          final int _cursorIndexOfCustomerProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketCustomerProfileName");
          final int _cursorIndexOfTariffProfileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketTariffProfileNo");
          final int _cursorIndexOfTariffProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketTariffProfileName");
          final int _cursorIndexOfTariffProfileTimeTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketTariffProfileTimeTypeCode");
          final int _cursorIndexOfTariffProfileTimeTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketTariffProfileTimeValue");
          final int _cursorIndexOfZonesNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketZonesNo");
          final int _cursorIndexOfCouponTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketCouponTypeNo");
          final int _cursorIndexOfJourneyTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketJourneyTypeNo");
          final int _cursorIndexOfPassengersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketPassengersCount");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketValidFrom");
          final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketValidTo");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketAmount");
          final int _cursorIndexOfAmountVat = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketAmountVat");
          final int _cursorIndexOfAmountVatFree = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketAmountVatFree");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketVat");
          final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketPaymentMethodTypeId");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketLastSync");
          final List<Ticket2> _result = new ArrayList<Ticket2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ticket2 _item;
            _item = new Ticket2();
            final int _tmpTicketId;
            // The loop body fills each Ticket2 field by field with the same conversions as
            // observeByCard, so a conversion changed in one reader should change in the other too.
            _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
            _item.setTicketId(_tmpTicketId);
            if (_cursor.isNull(_cursorIndexOfEshopTransactionId)) {
              _item.eshopTransactionId = null;
            } else {
              _item.eshopTransactionId = _cursor.getString(_cursorIndexOfEshopTransactionId);
            }
            if (_cursor.isNull(_cursorIndexOfEshopCustomerCardId)) {
              _item.eshopCustomerCardId = null;
            } else {
              _item.eshopCustomerCardId = _cursor.getString(_cursorIndexOfEshopCustomerCardId);
            }
            if (_cursor.isNull(_cursorIndexOfEshopCustomerId)) {
              _item.eshopCustomerId = null;
            } else {
              _item.eshopCustomerId = _cursor.getString(_cursorIndexOfEshopCustomerId);
            }
            final String _tmpPurchased;
            if (_cursor.isNull(_cursorIndexOfPurchased)) {
              _tmpPurchased = null;
            } else {
              _tmpPurchased = _cursor.getString(_cursorIndexOfPurchased);
            }
            _item.purchased = TypeConverters.INSTANCE.parseLocalDateTime(_tmpPurchased);
            _item.customerProfileNo = _cursor.getShort(_cursorIndexOfCustomerProfileNo);
            if (_cursor.isNull(_cursorIndexOfCustomerProfileName)) {
              _item.customerProfileName = null;
            } else {
              _item.customerProfileName = _cursor.getString(_cursorIndexOfCustomerProfileName);
            }
            _item.tariffProfileNo = _cursor.getShort(_cursorIndexOfTariffProfileNo);
            if (_cursor.isNull(_cursorIndexOfTariffProfileName)) {
              _item.tariffProfileName = null;
            } else {
              _item.tariffProfileName = _cursor.getString(_cursorIndexOfTariffProfileName);
            }
            final Character _tmpTariffProfileTimeTypeCode;
            if (_cursor.isNull(_cursorIndexOfTariffProfileTimeTypeCode)) {
              _tmpTariffProfileTimeTypeCode = null;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTariffProfileTimeTypeCode);
              _tmpTariffProfileTimeTypeCode = (char) (_tmp);
            }
            _item.tariffProfileTimeTypeCode = TypeConverters.fromTimeUnitCode(_tmpTariffProfileTimeTypeCode);
            _item.tariffProfileTimeTypeValue = _cursor.getShort(_cursorIndexOfTariffProfileTimeTypeValue);
            if (_cursor.isNull(_cursorIndexOfZonesNo)) {
              _item.zonesNo = null;
            } else {
              _item.zonesNo = _cursor.getString(_cursorIndexOfZonesNo);
            }
            final Byte _tmpCouponTypeNo;
            if (_cursor.isNull(_cursorIndexOfCouponTypeNo)) {
              _tmpCouponTypeNo = null;
            } else {
              final short _tmp_1;
              _tmp_1 = _cursor.getShort(_cursorIndexOfCouponTypeNo);
              _tmpCouponTypeNo = (byte) (_tmp_1);
            }
            _item.couponTypeNo = TypeConverters.fromTicketTypeCode(_tmpCouponTypeNo);
            final Byte _tmpJourneyTypeNo;
            if (_cursor.isNull(_cursorIndexOfJourneyTypeNo)) {
              _tmpJourneyTypeNo = null;
            } else {
              final short _tmp_2;
              _tmp_2 = _cursor.getShort(_cursorIndexOfJourneyTypeNo);
              _tmpJourneyTypeNo = (byte) (_tmp_2);
            }
            _item.journeyTypeNo = TypeConverters.fromZoneSearchTypeCode(_tmpJourneyTypeNo);
            final short _tmpPassengersCount;
            _tmpPassengersCount = _cursor.getShort(_cursorIndexOfPassengersCount);
            // This wraps like the same read in observeByCard: values outside the byte range
            // come back with a different value.
            _item.passengersCount = (byte) _tmpPassengersCount;
            final String _tmpValidFrom;
            if (_cursor.isNull(_cursorIndexOfValidFrom)) {
              _tmpValidFrom = null;
            } else {
              _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            }
            _item.validFrom = TypeConverters.INSTANCE.parseLocalDateTime(_tmpValidFrom);
            final String _tmpValidTo;
            if (_cursor.isNull(_cursorIndexOfValidTo)) {
              _tmpValidTo = null;
            } else {
              _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
            }
            _item.validTo = TypeConverters.INSTANCE.parseLocalDateTime(_tmpValidTo);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.amount = _tmpAmount;
            final float _tmpAmountVat;
            _tmpAmountVat = _cursor.getFloat(_cursorIndexOfAmountVat);
            _item.amountVat = _tmpAmountVat;
            final float _tmpAmountVatFree;
            _tmpAmountVatFree = _cursor.getFloat(_cursorIndexOfAmountVatFree);
            _item.amountVatFree = _tmpAmountVatFree;
            final float _tmpVat;
            _tmpVat = _cursor.getFloat(_cursorIndexOfVat);
            _item.vat = _tmpVat;
            final Byte _tmpPaymentMethodType;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodType)) {
              _tmpPaymentMethodType = null;
            } else {
              final short _tmp_3;
              _tmp_3 = _cursor.getShort(_cursorIndexOfPaymentMethodType);
              _tmpPaymentMethodType = (byte) (_tmp_3);
            }
            _item.paymentMethodType = TypeConverters.fromPaymentMethodCode(_tmpPaymentMethodType);
            final String _tmpLastSync;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmpLastSync = null;
            } else {
              _tmpLastSync = _cursor.getString(_cursorIndexOfLastSync);
            }
            _item.lastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmpLastSync);
            _result.add(_item);
          }
          // The returned list is new on each call, and this class keeps no reference to it.
          return _result;
        } finally {
          _cursor.close();
          // The statement serves this single run only, so release() follows the cursor close here,
          // unlike in observeByCard.
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Reports no converter classes for the database to supply; the conversions in this class go
   * straight to TypeConverters, through INSTANCE or its static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
