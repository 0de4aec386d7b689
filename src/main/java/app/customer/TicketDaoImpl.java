package app.customer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import dd.v_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

/**
 * Ticket table access. Dates are kept as text and enum-like fields as small numeric codes via
 * TypeConverters, and both SELECTs map the same 23 columns back into a Ticket2.
 */
public final class TicketDaoImpl implements TicketDao {
  private final RoomDatabase __db;

  private final q3.h_2<Ticket2> __insertionAdapterOfTicket;

  private final q3.g_2<Ticket2> __deletionAdapterOfTicket;

  private final q3.g_2<Ticket2> __updateAdapterOfTicket;

  private final q3.n_2 __preparedStmtOfDeleteAllTickets;

  /**
   * Every statement below belongs to the database given here. The insert and delete methods open
   * their own transactions around them.
   */
  public TicketDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicket = new q3.h_2<Ticket2>(__db) {
      @Override
      public String d() {
        // nullif(?, 0) turns a ticket id of 0 into NULL, so a ticket not yet given an id is
        // inserted without one rather than as id 0. Because of OR REPLACE, a ticket whose key is
        // already stored replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `Ticket` (`TicketId`,`TicketEshopTransactionId`,`TicketEshopCustomerCardId`,`TicketEshopCustomerId`,`TicketPurchased`,`TicketCustomerProfileNo`,`TicketCustomerProfileName`,`TicketTariffProfileNo`,`TicketTariffProfileName`,`TicketTariffProfileTimeTypeCode`,`TicketTariffProfileTimeValue`,`TicketZonesNo`,`TicketCouponTypeNo`,`TicketJourneyTypeNo`,`TicketPassengersCount`,`TicketValidFrom`,`TicketValidTo`,`TicketAmount`,`TicketAmountVat`,`TicketAmountVatFree`,`TicketVat`,`TicketPaymentMethodTypeId`,`TicketLastSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final u3.k_2 statement, final Ticket2 entity) {
        // The positions bound here must follow the column list in the INSERT text one for one: 23
        // placeholders, TicketId first and TicketLastSync last. Adding or reordering a column
        // means changing both together.
        statement.M(1, entity.getTicketId());
        if (entity.eshopTransactionId == null) {
          statement.n0(2);
        } else {
          statement.s(2, entity.eshopTransactionId);
        }
        if (entity.eshopCustomerCardId == null) {
          statement.n0(3);
        } else {
          statement.s(3, entity.eshopCustomerCardId);
        }
        if (entity.eshopCustomerId == null) {
          statement.n0(4);
        } else {
          statement.s(4, entity.eshopCustomerId);
        }
        // Dates are stored as the text formatLocalDateTime produces. updateLastSync compares such
        // text through SQLite's datetime(), so the format has to stay one that datetime() can
        // parse.
        final String _tmp = TypeConverters.INSTANCE.formatLocalDateTime(entity.purchased);
        if (_tmp == null) {
          statement.n0(5);
        } else {
          statement.s(5, _tmp);
        }
        statement.M(6, entity.customerProfileNo);
        if (entity.customerProfileName == null) {
          statement.n0(7);
        } else {
          statement.s(7, entity.customerProfileName);
        }
        statement.M(8, entity.tariffProfileNo);
        if (entity.tariffProfileName == null) {
          statement.n0(9);
        } else {
          statement.s(9, entity.tariffProfileName);
        }
        // A null code is kept apart from a stored one. The queries below check isNull on these
        // columns and hand null to the matching codeTo converter, so a null round-trips.
        final Character _tmp_1 = TypeConverters.tariffTimeTypeToCode(entity.tariffProfileTimeTypeCode);
        if (_tmp_1 == null) {
          statement.n0(10);
        } else {
          statement.M(10, _tmp_1);
        }
        statement.M(11, entity.tariffProfileTimeTypeValue);
        if (entity.zonesNo == null) {
          statement.n0(12);
        } else {
          statement.s(12, entity.zonesNo);
        }
        final Byte _tmp_2 = TypeConverters.couponTypeToCode(entity.couponTypeNo);
        if (_tmp_2 == null) {
          statement.n0(13);
        } else {
          statement.M(13, _tmp_2);
        }
        final Byte _tmp_3 = TypeConverters.journeyTypeToCode(entity.journeyTypeNo);
        if (_tmp_3 == null) {
          statement.n0(14);
        } else {
          statement.M(14, _tmp_3);
        }
        statement.M(15, entity.passengersCount);
        final String _tmp_4 = TypeConverters.INSTANCE.formatLocalDateTime(entity.validFrom);
        if (_tmp_4 == null) {
          statement.n0(16);
        } else {
          statement.s(16, _tmp_4);
        }
        final String _tmp_5 = TypeConverters.INSTANCE.formatLocalDateTime(entity.validTo);
        if (_tmp_5 == null) {
          statement.n0(17);
        } else {
          statement.s(17, _tmp_5);
        }
        statement.B(18, entity.amount);
        statement.B(19, entity.amountVat);
        statement.B(20, entity.amountVatFree);
        statement.B(21, entity.vat);
        final Byte _tmp_6 = TypeConverters.paymentMethodTypeToCode(entity.paymentMethodType);
        if (_tmp_6 == null) {
          statement.n0(22);
        } else {
          statement.M(22, _tmp_6);
        }
        final String _tmp_7 = TypeConverters.INSTANCE.formatLocalDateTime(entity.lastSync);
        if (_tmp_7 == null) {
          statement.n0(23);
        } else {
          statement.s(23, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfTicket = new q3.g_2<Ticket2>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `Ticket` WHERE `TicketId` = ?";
      }

      @Override
      public void g(final u3.k_2 statement, final Ticket2 entity) {
        statement.M(1, entity.getTicketId());
      }
    };
    this.__updateAdapterOfTicket = new q3.g_2<Ticket2>(__db) {
      @Override
      public String d() {
        // TicketId is set from the entity and also matched in the WHERE clause, so the key itself
        // never changes here. OR ABORT makes a constraint violation undo this statement and raise,
        // instead of replacing another row.
        return "UPDATE OR ABORT `Ticket` SET `TicketId` = ?,`TicketEshopTransactionId` = ?,`TicketEshopCustomerCardId` = ?,`TicketEshopCustomerId` = ?,`TicketPurchased` = ?,`TicketCustomerProfileNo` = ?,`TicketCustomerProfileName` = ?,`TicketTariffProfileNo` = ?,`TicketTariffProfileName` = ?,`TicketTariffProfileTimeTypeCode` = ?,`TicketTariffProfileTimeValue` = ?,`TicketZonesNo` = ?,`TicketCouponTypeNo` = ?,`TicketJourneyTypeNo` = ?,`TicketPassengersCount` = ?,`TicketValidFrom` = ?,`TicketValidTo` = ?,`TicketAmount` = ?,`TicketAmountVat` = ?,`TicketAmountVatFree` = ?,`TicketVat` = ?,`TicketPaymentMethodTypeId` = ?,`TicketLastSync` = ? WHERE `TicketId` = ?";
      }

      @Override
      public void g(final u3.k_2 statement, final Ticket2 entity) {
        statement.M(1, entity.getTicketId());
        if (entity.eshopTransactionId == null) {
          statement.n0(2);
        } else {
          statement.s(2, entity.eshopTransactionId);
        }
        if (entity.eshopCustomerCardId == null) {
          statement.n0(3);
        } else {
          statement.s(3, entity.eshopCustomerCardId);
        }
        if (entity.eshopCustomerId == null) {
          statement.n0(4);
        } else {
          statement.s(4, entity.eshopCustomerId);
        }
        final String _tmp = TypeConverters.INSTANCE.formatLocalDateTime(entity.purchased);
        if (_tmp == null) {
          statement.n0(5);
        } else {
          statement.s(5, _tmp);
        }
        statement.M(6, entity.customerProfileNo);
        if (entity.customerProfileName == null) {
          statement.n0(7);
        } else {
          statement.s(7, entity.customerProfileName);
        }
        statement.M(8, entity.tariffProfileNo);
        if (entity.tariffProfileName == null) {
          statement.n0(9);
        } else {
          statement.s(9, entity.tariffProfileName);
        }
        final Character _tmp_1 = TypeConverters.tariffTimeTypeToCode(entity.tariffProfileTimeTypeCode);
        if (_tmp_1 == null) {
          statement.n0(10);
        } else {
          statement.M(10, _tmp_1);
        }
        statement.M(11, entity.tariffProfileTimeTypeValue);
        if (entity.zonesNo == null) {
          statement.n0(12);
        } else {
          statement.s(12, entity.zonesNo);
        }
        final Byte _tmp_2 = TypeConverters.couponTypeToCode(entity.couponTypeNo);
        if (_tmp_2 == null) {
          statement.n0(13);
        } else {
          statement.M(13, _tmp_2);
        }
        final Byte _tmp_3 = TypeConverters.journeyTypeToCode(entity.journeyTypeNo);
        if (_tmp_3 == null) {
          statement.n0(14);
        } else {
          statement.M(14, _tmp_3);
        }
        statement.M(15, entity.passengersCount);
        final String _tmp_4 = TypeConverters.INSTANCE.formatLocalDateTime(entity.validFrom);
        if (_tmp_4 == null) {
          statement.n0(16);
        } else {
          statement.s(16, _tmp_4);
        }
        final String _tmp_5 = TypeConverters.INSTANCE.formatLocalDateTime(entity.validTo);
        if (_tmp_5 == null) {
          statement.n0(17);
        } else {
          statement.s(17, _tmp_5);
        }
        statement.B(18, entity.amount);
        statement.B(19, entity.amountVat);
        statement.B(20, entity.amountVatFree);
        statement.B(21, entity.vat);
        final Byte _tmp_6 = TypeConverters.paymentMethodTypeToCode(entity.paymentMethodType);
        if (_tmp_6 == null) {
          statement.n0(22);
        } else {
          statement.M(22, _tmp_6);
        }
        final String _tmp_7 = TypeConverters.INSTANCE.formatLocalDateTime(entity.lastSync);
        if (_tmp_7 == null) {
          statement.n0(23);
        } else {
          statement.s(23, _tmp_7);
        }
        // Placeholder 24 is the WHERE key and carries the same id as placeholder 1, so 23 SET
        // values are followed by the key.
        statement.M(24, entity.getTicketId());
      }
    };
    // There is no WHERE clause, so every ticket of every card is removed.
    this.__preparedStmtOfDeleteAllTickets = new q3.n_2(__db) {
      @Override
      public String d() {
        final String _query = "\n"
                + "            DELETE FROM Ticket\n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public Object deleteTicket(final Ticket2 ticket, final hd.d_2<? super v_2> arg1) {
    return q3.f_2.c(__db, true, new Callable<v_2>() {
      @Override
      public v_2 call() throws Exception {
        // If the delete throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the transaction back. Keep begin and end paired so no transaction is left open.
        __db.beginTransaction();
        try {
          // Only the id is bound, so the other fields of ticket play no part in which row is
          // removed. An id with no row deletes nothing.
          __deletionAdapterOfTicket.h(ticket);
          __db.setTransactionSuccessful();
          return v_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * This method only reads. It returns the latest TicketValidTo among the card's tickets whose
   * validity ends at or after maxLastSync. Comparing through datetime() drops any row whose stored
   * text is not a time SQLite can parse, because datetime() then yields NULL.
   */
  @Override
  public Object updateLastSync(final String eshopCustomerCardId, final LocalDateTime maxLastSync,
      final hd.d_2<? super LocalDateTime> arg2) {
    // MAX over no matching rows still returns one row holding NULL. So LIMIT 1 never trims
    // anything, and an empty match reaches parseLocalDateTime with null instead of the else branch
    // below.
    final String _sql = "\n"
            + "        SELECT MAX(TicketValidTo)\n"
            + "        FROM Ticket\n"
            + "        WHERE\n"
            + "            TicketEshopCustomerCardId = ? AND\n"
            + "            datetime(?) <= datetime(TicketValidTo)\n"
            + "        LIMIT 1\n"
            + "        ";
    final q3.m_2 _statement = q3.m_2.e(_sql, 2);
    int _argIndex = 1;
    // A null card id binds NULL, and "= NULL" is never true in SQL, so no ticket matches. The
    // result is then the single NULL row of MAX.
    if (eshopCustomerCardId == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.s(_argIndex, eshopCustomerCardId);
    }
    _argIndex = 2;
    final String _tmp = TypeConverters.INSTANCE.formatLocalDateTime(maxLastSync);
    if (_tmp == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.s(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = s3.c_2.a();
    return q3.f_2.b(__db, false, _cancellationSignal, new Callable<LocalDateTime>() {
      @Override
      public LocalDateTime call() throws Exception {
        final Cursor _cursor = s3.c_2.e(__db, _statement, false, null);
        try {
          final LocalDateTime _result;
          if (_cursor.moveToFirst()) {
            final String _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(0);
            }
            _result = TypeConverters.INSTANCE.parseLocalDateTime(_tmp_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.j();
        }
      }
    }, arg2);
  }

  @Override
  public Object insertTicket(final Ticket2 ticket, final hd.d_2<? super v_2> arg1) {
    return q3.f_2.c(__db, true, new Callable<v_2>() {
      @Override
      public v_2 call() throws Exception {
        // This uses the same pattern as deleteTicket: an exception from the insert leaves the
        // transaction unmarked, so endTransaction discards it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTicket.h(ticket);
          __db.setTransactionSuccessful();
          return v_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public ee.e_2<List<Ticket2>> observeSyncRecords(final String eshopCustomerCardId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM Ticket\n"
            + "        WHERE TicketEshopCustomerCardId = ?\n"
            + "        ";
    final q3.m_2 _statement = q3.m_2.e(_sql, 1);
    int _argIndex = 1;
    // A null card id matches no row, since "= NULL" is never true, and yields an empty list.
    if (eshopCustomerCardId == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.s(_argIndex, eshopCustomerCardId);
    }
    // Unlike the one-shot queries, _statement.j() is not called after each run here. The same
    // bound statement serves every run of this Callable, and j() is left to finalize.
    return q3.f_2.a(__db, false, new String[] {"Ticket"}, new Callable<List<Ticket2>>() {
      @Override
      public List<Ticket2> call() throws Exception {
        final Cursor _cursor = s3.c_2.e(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTicketId = s3.b_2.e(_cursor, "TicketId");
          final int _cursorIndexOfEshopTransactionId = s3.b_2.e(_cursor, "TicketEshopTransactionId");
          final int _cursorIndexOfEshopCustomerCardId = s3.b_2.e(_cursor, "TicketEshopCustomerCardId");
          final int _cursorIndexOfEshopCustomerId = s3.b_2.e(_cursor, "TicketEshopCustomerId");
          final int _cursorIndexOfPurchased = s3.b_2.e(_cursor, "TicketPurchased");
          final int _cursorIndexOfCustomerProfileNo = s3.b_2.e(_cursor, "TicketCustomerProfileNo");
          final int _cursorIndexOfCustomerProfileName = s3.b_2.e(_cursor, "TicketCustomerProfileName");
          final int _cursorIndexOfTariffProfileNo = s3.b_2.e(_cursor, "TicketTariffProfileNo");
          final int _cursorIndexOfTariffProfileName = s3.b_2.e(_cursor, "TicketTariffProfileName");
          final int _cursorIndexOfTariffProfileTimeTypeCode = s3.b_2.e(_cursor, "TicketTariffProfileTimeTypeCode");
          final int _cursorIndexOfTariffProfileTimeTypeValue = s3.b_2.e(_cursor, "TicketTariffProfileTimeValue");
          final int _cursorIndexOfZonesNo = s3.b_2.e(_cursor, "TicketZonesNo");
          final int _cursorIndexOfCouponTypeNo = s3.b_2.e(_cursor, "TicketCouponTypeNo");
          final int _cursorIndexOfJourneyTypeNo = s3.b_2.e(_cursor, "TicketJourneyTypeNo");
          final int _cursorIndexOfPassengersCount = s3.b_2.e(_cursor, "TicketPassengersCount");
          final int _cursorIndexOfValidFrom = s3.b_2.e(_cursor, "TicketValidFrom");
          final int _cursorIndexOfValidTo = s3.b_2.e(_cursor, "TicketValidTo");
          final int _cursorIndexOfAmount = s3.b_2.e(_cursor, "TicketAmount");
          final int _cursorIndexOfAmountVat = s3.b_2.e(_cursor, "TicketAmountVat");
          final int _cursorIndexOfAmountVatFree = s3.b_2.e(_cursor, "TicketAmountVatFree");
          final int _cursorIndexOfVat = s3.b_2.e(_cursor, "TicketVat");
          final int _cursorIndexOfPaymentMethodType = s3.b_2.e(_cursor, "TicketPaymentMethodTypeId");
          final int _cursorIndexOfLastSync = s3.b_2.e(_cursor, "TicketLastSync");
          // getCount() only presizes the list. Zero rows give an empty list, never null.
          final List<Ticket2> _result = new ArrayList<Ticket2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ticket2 _item;
            _item = new Ticket2();
            final int _tmpTicketId;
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
              // The column holds the character's numeric code. Casting back to char keeps its low
              // 16 bits, so 65 reads as 'A'.
              _tmpTariffProfileTimeTypeCode = (char) (_tmp);
            }
            _item.tariffProfileTimeTypeCode = TypeConverters.codeToTariffTimeType(_tmpTariffProfileTimeTypeCode);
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
              // Codes are read as short and narrowed to byte, so stored values outside -128..127
              // wrap before reaching the converter; 300 becomes 44.
              _tmpCouponTypeNo = (byte) (_tmp_1);
            }
            _item.couponTypeNo = TypeConverters.codeToCouponType(_tmpCouponTypeNo);
            final Byte _tmpJourneyTypeNo;
            if (_cursor.isNull(_cursorIndexOfJourneyTypeNo)) {
              _tmpJourneyTypeNo = null;
            } else {
              final short _tmp_2;
              _tmp_2 = _cursor.getShort(_cursorIndexOfJourneyTypeNo);
              _tmpJourneyTypeNo = (byte) (_tmp_2);
            }
            _item.journeyTypeNo = TypeConverters.codeToJourneyType(_tmpJourneyTypeNo);
            final short _tmpPassengersCount;
            _tmpPassengersCount = _cursor.getShort(_cursorIndexOfPassengersCount);
            // The narrowing cast wraps anything outside -128..127, so a stored 200 reads back as
            // -56.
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
            // SQLite keeps REAL as a double, but each amount is read as a float, which holds about
            // 7 significant digits; 16777217 reads back as 16777216.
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
            _item.paymentMethodType = TypeConverters.codeToPaymentMethodType(_tmpPaymentMethodType);
            final String _tmpLastSync;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmpLastSync = null;
            } else {
              _tmpLastSync = _cursor.getString(_cursorIndexOfLastSync);
            }
            _item.lastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmpLastSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public Object getSyncRecords(final String eshopCustomerCardId,
      final hd.d_2<? super List<Ticket2>> arg1) {
    // This is a one-shot read of every ticket stored for the card. A null card id matches nothing
    // and gives an empty list.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM Ticket\n"
            + "        WHERE TicketEshopCustomerCardId = ?\n"
            + "        ";
    final q3.m_2 _statement = q3.m_2.e(_sql, 1);
    int _argIndex = 1;
    if (eshopCustomerCardId == null) {
      _statement.n0(_argIndex);
    } else {
      _statement.s(_argIndex, eshopCustomerCardId);
    }
    final CancellationSignal _cancellationSignal = s3.c_2.a();
    return q3.f_2.b(__db, false, _cancellationSignal, new Callable<List<Ticket2>>() {
      @Override
      public List<Ticket2> call() throws Exception {
        final Cursor _cursor = s3.c_2.e(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTicketId = s3.b_2.e(_cursor, "TicketId");
          final int _cursorIndexOfEshopTransactionId = s3.b_2.e(_cursor, "TicketEshopTransactionId");
          final int _cursorIndexOfEshopCustomerCardId = s3.b_2.e(_cursor, "TicketEshopCustomerCardId");
          final int _cursorIndexOfEshopCustomerId = s3.b_2.e(_cursor, "TicketEshopCustomerId");
          final int _cursorIndexOfPurchased = s3.b_2.e(_cursor, "TicketPurchased");
          final int _cursorIndexOfCustomerProfileNo = s3.b_2.e(_cursor, "TicketCustomerProfileNo");
          final int _cursorIndexOfCustomerProfileName = s3.b_2.e(_cursor, "TicketCustomerProfileName");
          final int _cursorIndexOfTariffProfileNo = s3.b_2.e(_cursor, "TicketTariffProfileNo");
          final int _cursorIndexOfTariffProfileName = s3.b_2.e(_cursor, "TicketTariffProfileName");
          final int _cursorIndexOfTariffProfileTimeTypeCode = s3.b_2.e(_cursor, "TicketTariffProfileTimeTypeCode");
          final int _cursorIndexOfTariffProfileTimeTypeValue = s3.b_2.e(_cursor, "TicketTariffProfileTimeValue");
          final int _cursorIndexOfZonesNo = s3.b_2.e(_cursor, "TicketZonesNo");
          final int _cursorIndexOfCouponTypeNo = s3.b_2.e(_cursor, "TicketCouponTypeNo");
          final int _cursorIndexOfJourneyTypeNo = s3.b_2.e(_cursor, "TicketJourneyTypeNo");
          final int _cursorIndexOfPassengersCount = s3.b_2.e(_cursor, "TicketPassengersCount");
          final int _cursorIndexOfValidFrom = s3.b_2.e(_cursor, "TicketValidFrom");
          final int _cursorIndexOfValidTo = s3.b_2.e(_cursor, "TicketValidTo");
          final int _cursorIndexOfAmount = s3.b_2.e(_cursor, "TicketAmount");
          final int _cursorIndexOfAmountVat = s3.b_2.e(_cursor, "TicketAmountVat");
          final int _cursorIndexOfAmountVatFree = s3.b_2.e(_cursor, "TicketAmountVatFree");
          final int _cursorIndexOfVat = s3.b_2.e(_cursor, "TicketVat");
          final int _cursorIndexOfPaymentMethodType = s3.b_2.e(_cursor, "TicketPaymentMethodTypeId");
          final int _cursorIndexOfLastSync = s3.b_2.e(_cursor, "TicketLastSync");
          final List<Ticket2> _result = new ArrayList<Ticket2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ticket2 _item;
            _item = new Ticket2();
            final int _tmpTicketId;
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
            _item.tariffProfileTimeTypeCode = TypeConverters.codeToTariffTimeType(_tmpTariffProfileTimeTypeCode);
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
            _item.couponTypeNo = TypeConverters.codeToCouponType(_tmpCouponTypeNo);
            final Byte _tmpJourneyTypeNo;
            if (_cursor.isNull(_cursorIndexOfJourneyTypeNo)) {
              _tmpJourneyTypeNo = null;
            } else {
              final short _tmp_2;
              _tmp_2 = _cursor.getShort(_cursorIndexOfJourneyTypeNo);
              _tmpJourneyTypeNo = (byte) (_tmp_2);
            }
            _item.journeyTypeNo = TypeConverters.codeToJourneyType(_tmpJourneyTypeNo);
            final short _tmpPassengersCount;
            _tmpPassengersCount = _cursor.getShort(_cursorIndexOfPassengersCount);
            // This wraps like the same read in observeSyncRecords: values outside the byte range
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
            // These amounts are read as float here as well, with the same loss of digits beyond
            // about 7.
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
            _item.paymentMethodType = TypeConverters.codeToPaymentMethodType(_tmpPaymentMethodType);
            final String _tmpLastSync;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmpLastSync = null;
            } else {
              _tmpLastSync = _cursor.getString(_cursorIndexOfLastSync);
            }
            _item.lastSync = TypeConverters.INSTANCE.parseLocalDateTime(_tmpLastSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement serves this single run only, so j() follows the cursor close here,
          // unlike in observeSyncRecords.
          _statement.j();
        }
      }
    }, arg1);
  }

  /**
   * This list is empty because the conversions in this class call TypeConverters directly rather
   * than through a declared converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
